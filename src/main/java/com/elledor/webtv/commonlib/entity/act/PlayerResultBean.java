/*
 * Setters fill each answer field, and all fields are public; only viewId also has a getter.
 */
package com.elledor.webtv.commonlib.entity.act;

/**
 * One answer of a sign-up form as sent to the server.
 */
public class PlayerResultBean {
    public String type;
    public String resultText;
    /**
     * viewId and isShow are ints and stay 0 when their setters are not called, while the String
     * fields stay null.
     */
    public int viewId;
    public String viewText;
    public int isShow;
    public String optionsIds;

    public void setType(String type) {
        this.type = type;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setOptionsIds(String optionsIds) {
        this.optionsIds = optionsIds;
    }
}
