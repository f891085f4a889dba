/*
 * Holds one volunteer activity as public fields, each also readable through a getter. Only
 * selected has a setter, so it is the one value a screen is expected to change on the bean after
 * it is filled; it starts false for every new instance. The nested PracticeActTag supplies the
 * entries of types, while vol and volunteers reuse PracticeVolunteerBean for volunteer records.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

/**
 * A volunteer activity of the practice centre. status is RECRUIT, SERVICE, BEGINNING, END or NOT_BEGIN; signinType 0 signs in by location, 1 and 2 by QR code; isSign 1 signed up, 2 refused; selected marks the ones picked on the apply page.
 */
public class PracticeAcitivityBean implements Serializable {

    public int id;
    public String name;
    public String logo;
    public String address;
    public String content;
    public String source;
    public String status;
    public String startTime;
    public String endTime;
    public String registrationStart;
    public String registrationDeadline;
    /**
     * An int code compared by value, while status beside it is a String, so the two are checked in
     * different ways.
     */
    public int signinType;
    public int actSignType;
    public String serviceTime;
    public int score;
    public int volunteerNum;
    public int quantityDemanded;
    public int hitCount;
    public int commentCount;
    public int fabulous;
    public int isLike;
    public int isSign;
    public int isCheck;
    public int volId;
    public PracticeVolunteerBean vol;
    /**
     * Left null until assigned; getVolunteers returns this list itself, so changes made through it
     * alter the bean.
     */
    public List<PracticeVolunteerBean> volunteers;
    public List<PracticeActTag> types;
    /**
     * Both isSelected and setSelected work on this same public field, so writing either the field
     * or the setter changes what isSelected returns.
     */
    public boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRegistrationStart() {
        return registrationStart;
    }

    public String getRegistrationDeadline() {
        return registrationDeadline;
    }

    public int getSigninType() {
        return signinType;
    }

    public int getActSignType() {
        return actSignType;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public int getScore() {
        return score;
    }

    public int getVolunteerNum() {
        return volunteerNum;
    }

    public int getQuantityDemanded() {
        return quantityDemanded;
    }

    public int getHitCount() {
        return hitCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getFabulous() {
        return fabulous;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getVolId() {
        return volId;
    }

    public PracticeVolunteerBean getVol() {
        return vol;
    }

    public List<PracticeVolunteerBean> getVolunteers() {
        return volunteers;
    }

    public List<PracticeActTag> getTypes() {
        return types;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only mutator in the class; it just stores the flag and triggers nothing else.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A service type of the activity.
     */
    public static class PracticeActTag implements Serializable {

        /**
         * A String, while the activity's own id is an int, so the two ids cannot be compared
         * directly.
         */
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
