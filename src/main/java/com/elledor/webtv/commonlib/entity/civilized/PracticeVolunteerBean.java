/*
 * Holds a volunteer's profile: identity, contact and image fields, score, ranking and service
 * counters, and the teams the volunteer belongs to as PracticeTeamBean entries. The class is
 * Serializable, and so is PracticeTeamBean. The orgs list therefore serializes along with the
 * volunteer whenever the list implementation itself is Serializable, as ArrayList is.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeVolunteerBean implements Serializable {
    public int id;//志愿者ID
    public int level;//等级
    public String name;//志愿者名称
    public String logo;
    public String qrcode;//二维码
    public String phoneNum;//手机
    public String createDate;

    public int annualScore;//年度积分
    public int totalScore;//总积分
    public int loveQuantity;//爱心数量
    /**
     * ranking and orgRanking are ints here, and 0 when unset. PracticeVolunteerDetailBean keeps
     * ranking as a String, so copying a value between the two beans needs an explicit conversion
     * in one direction or the other.
     */
    public int ranking;//全国排名
    public int orgRanking;//地区排名
    public int serviceNums;//服务次数
    public int serviceTimes;//服务时长
    public String sex;
    /**
     * Stays null until it is set. getOrgs returns this same list rather than a copy, so edits made
     * through it change the bean, and setOrgs stores the caller's list as it is.
     */
    public List<PracticeTeamBean> orgs;

    public int getId() {
        return id;
    }

    public int getAnnualScore() {
        return annualScore;
    }

    public int getLevel() {
        return level;
    }

    public int getLoveQuantity() {
        return loveQuantity;
    }

    public int getOrgRanking() {
        return orgRanking;
    }

    public int getRanking() {
        return ranking;
    }

    public int getServiceNums() {
        return serviceNums;
    }

    public int getServiceTimes() {
        return serviceTimes;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getSex() {
        return sex;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getQrcode() {
        return qrcode;
    }

    public List<PracticeTeamBean> getOrgs() {
        return orgs;
    }

    public void setAnnualScore(int annualScore) {
        this.annualScore = annualScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoveQuantity(int loveQuantity) {
        this.loveQuantity = loveQuantity;
    }

    public void setOrgRanking(int orgRanking) {
        this.orgRanking = orgRanking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setServiceNums(int serviceNums) {
        this.serviceNums = serviceNums;
    }

    public void setServiceTimes(int serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgs(List<PracticeTeamBean> orgs) {
        this.orgs = orgs;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
