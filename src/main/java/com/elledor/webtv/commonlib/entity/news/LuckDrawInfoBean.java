package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/** One invoice entered in the lottery: its activity name, invoice code and number, and invoice date; a winning one also has its prize level and money. */
public class LuckDrawInfoBean implements Serializable {
    /**
     * There are no setters or constructor, so these keep their defaults unless a reflection-based
     * parser fills them.
     */
    private int id;
    private String activity;
    private String receiptCode;
    private String receiptCodeNum;
    private String receiptDate;
    /**
     * Only a winning invoice carries a level and money; otherwise they may stay null and 0.0.
     */
    private String levelName;
    private double money;

    public int getId() {
        return id;
    }

    public String getActivity() {
        return activity;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getReceiptCodeNum() {
        return receiptCodeNum;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getLevelName() {
        return levelName;
    }

    public double getMoney() {
        return money;
    }
}
