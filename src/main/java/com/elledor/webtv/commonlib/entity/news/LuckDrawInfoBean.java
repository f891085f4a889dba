package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/** One invoice entered in the lottery: its activity name, invoice code and number, and invoice date. */
public class LuckDrawInfoBean implements Serializable {
    private int id;
    private String activity;
    private String receiptCode;
    private String receiptCodeNum;
    private String receiptDate;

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
}
