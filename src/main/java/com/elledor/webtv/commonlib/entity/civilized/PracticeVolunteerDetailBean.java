/*
 * Holds a fuller volunteer view: the identity, contact and score fields also found in
 * PracticeVolunteerBean, plus a role string, three rankings kept as strings, the volunteer's teams
 * as PracticeTeamBean entries and an activity list of PracticeAcitivityBean entries. It does not
 * extend PracticeVolunteerBean, so the shared fields are separate declarations. Changing a field
 * in one class leaves the other as it is.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeVolunteerDetailBean implements Serializable {
    public int id;//志愿者ID
    public int level;//等级
    public String name;//志愿者名称
    public String logo;
    public String qrcode;//二维码
    public String phoneNum;//手机
    public String createDate;

    public String role;
    /**
     * Kept as a String, unlike the int ranking of PracticeVolunteerBean. No numeric parsing
     * happens here, so the value comes back exactly as set, or null when it was never set. This
     * class has no orgRanking field at all.
     */
    public String ranking;//全国排名
    public String rankingByTime;
    public String rankingByActNum;
    public int annualScore;//年度积分
    public int totalScore;//总积分
    public int loveQuantity;//爱心数量
    public int serviceNums;//服务次数
    public int serviceTimes;//服务时长
    public String sex;
    public List<PracticeTeamBean> orgs;
    /**
     * Stays null until it is set. getActs and getOrgs hand out the stored lists themselves, so
     * callers that change them change this bean. Whether acts serializes with the bean depends on
     * PracticeAcitivityBean and the list implementation both being Serializable.
     */
    public List<PracticeAcitivityBean> acts;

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

    public String getRanking() {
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

    public List<PracticeAcitivityBean> getActs() {
        return acts;
    }

    public String getRankingByActNum() {
        return rankingByActNum;
    }

    public String getRankingByTime() {
        return rankingByTime;
    }

    public String getRole() {
        return role;
    }

    public void setActs(List<PracticeAcitivityBean> acts) {
        this.acts = acts;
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

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRankingByActNum(String rankingByActNum) {
        this.rankingByActNum = rankingByActNum;
    }

    public void setRankingByTime(String rankingByTime) {
        this.rankingByTime = rankingByTime;
    }

    public void setRole(String role) {
        this.role = role;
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
