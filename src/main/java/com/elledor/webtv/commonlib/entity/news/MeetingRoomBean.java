package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/** A union's meeting room: its id (the street its messages belong to), its name and its message rule. */
public class MeetingRoomBean implements Serializable {
    private int id;
    private String meetingName;
    /**
     * The raw rule number as sent; this bean gives it no meaning.
     */
    private int messageRule;

    public int getId() {
        return id;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public int getMessageRule() {
        return messageRule;
    }
}
