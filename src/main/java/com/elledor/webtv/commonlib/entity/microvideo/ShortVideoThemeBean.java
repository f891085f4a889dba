/*
 * Describes one theme: its id, name, introduction, logo, owning activity, an approved-work count
 * and an optional list of ShortVideoBean works. Fields are public and accessors only pass values
 * through, so nothing here links participateNumber to the list or checks that the IDs exist.
 * ShortVideoSearchBean uses a list of these as its tags.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ShortVideoThemeBean
 * @Description 短视频主题实体类
 */
public class ShortVideoThemeBean implements Serializable {
    /**
     * Null until set. For Java serialization of the theme to succeed, the list implementation must
     * be serializable as well.
     */
    public List<ShortVideoBean> worksList;
    public int activityId; //活动ID
    /**
     * Carries the same label as ShortVideoBean.tagId. Nothing in either class checks that the two
     * values agree.
     */
    public int id;//主题ID
    /**
     * An independent count, not worksList.size(). A theme can report 50 here while worksList holds
     * 5 entries.
     */
    public int participateNumber;//该活动的审核通过的作品数量
    public String logo;
    public String name;//主题名字
    public String information;//主题介绍
    public String createDate;
    public String modifyDate;


    /**
     * 作品列表
     */
    public List<ShortVideoBean> getWorksList() {
        return worksList;
    }

    /**
     * 作品列表
     */
    public void setWorksList(List<ShortVideoBean> worksList) {
        this.worksList = worksList;
    }

    /**
     * 作品参与数量
     */
    public int getParticipateNumber() {
        return participateNumber;
    }

    /**
     * 作品参与数量
     */
    public void setParticipateNumber(int participateNumber) {
        this.participateNumber = participateNumber;
    }

    /**
     * 活动ID
     */
    public int getActivityId() {
        return activityId;
    }

    /**
     * 主题或话题名称
     */
    public String getName() {
        return name;
    }

    /**
     * 主题或话题名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 主题介绍
     */
    public String getInformation() {
        return information;
    }

    /**
     * 主题介绍
     */
    public void setInformation(String information) {
        this.information = information;
    }

    /**
     * 活动ID
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * These remaining accessors carry no Javadoc and pass values straight through.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
