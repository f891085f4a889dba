/*
 * Serializable holder for four push parameter strings, reachable both as public fields and through
 * getters and setters; all start as null. The field Type begins with a capital, which lets setType
 * assign it without this. With no declared serialVersionUID, Java derives one from the class
 * shape, so adding or renaming a field breaks reading earlier serialized copies.
 */
package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * 推送参数回调bean
 */
public class PushParametersBean implements Serializable {
    public String Type;
    public String newID;
    public String sectionID;
    public String liveType;

    public String getType() {
        return Type;
    }

    public String getNewID() {
        return newID;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setNewID(String newID) {
        this.newID = newID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

}
