/*
 * Groups a survey activity with its list of vote entries. Each entry holds support and oppose
 * counts, percentages, labels, and the current user's own support and oppose values. Unlike the
 * Player beans, it is not Parcelable, so it cannot be written to a Parcel as it stands. Both
 * nested classes are static, so they can be created without an outer instance. Nothing here
 * computes the percentages or checks them against the counts; they are stored as given.
 */
package com.elledor.webtv.commonlib.entity.act;

import java.util.List;

public class TeleVoteBean {

    /**
     * Either field may be null until it is set. The getters return the stored reference.
     */
    public SurveyActBean surveyAct;
    public List<EntityListBean> entityList;

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public SurveyActBean getSurveyAct() {
        return surveyAct;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    public void setSurveyAct(SurveyActBean surveyAct) {
        this.surveyAct = surveyAct;
    }

    /**
     * Survey header: id, siteId, status and title, with start, end and creation times kept as
     * strings, so nothing here parses or compares them.
     */
    public static class SurveyActBean {

        public String createTime;
        public String creator;
        public String endTime;
        public int id;
        public int siteId;
        public String startTime;
        /**
         * status is a raw int, and no constants or checks here give its values a meaning.
         */
        public int status;
        public String title;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One votable entry: counts and percentages for each side, display names for each side, and
     * the current user's own marks.
     */
    public static class EntityListBean {

        public int id;
        public String name;
        public int oppose;
        public String opposeName;
        /**
         * Percentages are doubles set from outside. Nothing here keeps supportPer plus opposePer
         * at any total or ties them to support and oppose.
         */
        public double opposePer;
        public int sactId;
        public int support;
        public String supportName;
        public double supportPer;
        /**
         * userOppose and userSupport are ints, not booleans, so their range is up to whoever sets
         * them.
         */
        public int userOppose;
        public int userSupport;
        /**
         * canVote starts true for every new entry and changes only through setCanVote. Nothing in
         * this class links it to userSupport or userOppose.
         */
        public boolean canVote = true;


        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOppose() {
            return oppose;
        }

        public String getOpposeName() {
            return opposeName;
        }

        public double getOpposePer() {
            return opposePer;
        }

        public int getSactId() {
            return sactId;
        }

        public int getSupport() {
            return support;
        }

        public String getSupportName() {
            return supportName;
        }

        public double getSupportPer() {
            return supportPer;
        }

        public int getUserOppose() {
            return userOppose;
        }

        public int getUserSupport() {
            return userSupport;
        }

        public boolean isCanVote() {
            return canVote;
        }

        public void setCanVote(boolean canVote) {
            this.canVote = canVote;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOppose(int oppose) {
            this.oppose = oppose;
        }

        public void setOpposeName(String opposeName) {
            this.opposeName = opposeName;
        }

        public void setOpposePer(double opposePer) {
            this.opposePer = opposePer;
        }

        public void setSactId(int sactId) {
            this.sactId = sactId;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public void setSupportName(String supportName) {
            this.supportName = supportName;
        }

        public void setSupportPer(double supportPer) {
            this.supportPer = supportPer;
        }

        public void setUserOppose(int userOppose) {
            this.userOppose = userOppose;
        }

        public void setUserSupport(int userSupport) {
            this.userSupport = userSupport;
        }
    }


}
