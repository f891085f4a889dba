/*
 * Holds one comment, filled either by the five-argument constructor or by writing the public
 * fields; there is no no-argument constructor.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

/**
 * A comment on a practice activity.
 */
public class PracticeCommentBean implements Serializable {

    public String content;
    /**
     * Stored by the constructor but, unlike the other fields, has no getter; it is reached only
     * through the public field.
     */
    public String phone;
    public String createDate;
    public String nickName;
    public String logo;

    public PracticeCommentBean(String content, String phone, String createDate, String nickName, String logo) {
        this.content = content;
        this.phone = phone;
        this.createDate = createDate;
        this.nickName = nickName;
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }
}
