/*
 * Holds one album picture's full-size path, its thumbnail path and the contact shown with it, all
 * as public String fields with getters only; nothing here sets or checks them.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

/**
 * A picture of a street's album, with its contact.
 */
public class PracticeAlbumBean implements Serializable {

    public String name;
    public String imagePath;
    public String thumbPath;
    public String contactName;
    public String contactPhone;

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
