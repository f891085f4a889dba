/*
 * Pairs an image index with an upload percent. Both are plain numbers with no range checks and
 * default to 0.
 */
package com.elledor.webtv.commonlib.entity.act;

public class UploadImageBean {

    public int index;
    public double percent;

    public int getIndex() {
        return index;
    }

    public double getPercent() {
        return percent;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
