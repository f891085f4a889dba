/*
 * Describes one score entry by a time and a type string plus three optional detail objects,
 * Transfer, Check and Exchange, each with its own site, score and timestamp fields. Nothing in the
 * class links type to which detail object is filled in, so readers must null-check all three. The
 * detail types are non-static inner classes, so each instance holds a reference to an enclosing
 * PracticeScoreBillBean, and Java serialization writes that outer bean along with it.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

public class PracticeScoreBillBean implements Serializable {

    public String time;
    public String type;
    /**
     * These three default to null and are set independently, so any combination, including none or
     * all three, can be present at once.
     */
    public Transfer transfer;
    public Check check;
    public Exchange exchange;

    public Check getCheck() {
        return check;
    }

    public Exchange getExchange() {
        return exchange;
    }

    public String getTime() {
        return time;
    }

    public Transfer getTransfer() {
        return transfer;
    }

    public String getType() {
        return type;
    }

    public void setCheck(Check check) {
        this.check = check;
    }

    public void setExchange(Exchange exchange) {
        this.exchange = exchange;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Records a score value with a sender and senderVolid on one side, a receiver and reciverVolid
     * on the other, and siteId, creatTime and an isDel flag. As an inner class, it can only be
     * created with an enclosing bean, for example bill.new Transfer().
     */
    public class Transfer implements Serializable{

        public int id;
        public int score;
        public int siteId;
        /**
         * Both volunteer ids here are strings, while Check and Exchange hold volId as an int, so
         * matching a transfer party to those entries needs a conversion.
         */
        public String senderVolid;
        public String receiver;
        public String creatTime;
        /**
         * isDel is read through isDel() and written through setDel(boolean), following bean naming
         * for a boolean field prefixed with is.
         */
        public boolean isDel;
        public String reciverVolid;
        public String sender;

        public String getCreatTime() {
            return creatTime;
        }

        public int getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReciverVolid() {
            return reciverVolid;
        }

        public int getScore() {
            return score;
        }

        public String getSender() {
            return sender;
        }

        public String getSenderVolid() {
            return senderVolid;
        }

        public int getSiteId() {
            return siteId;
        }

        public boolean isDel() {
            return isDel;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public void setDel(boolean del) {
            isDel = del;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setReciverVolid(String reciverVolid) {
            this.reciverVolid = reciverVolid;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setSenderVolid(String senderVolid) {
            this.senderVolid = senderVolid;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }
    }

    /**
     * Holds a score with siteId, an int volId, detail text, createTime and username, plus two
     * separate ids, id and checkId, which the class keeps independent of each other.
     */
    public class Check implements Serializable{
        public int siteId;
        public int volId;
        public int score;
        public String detail;
        public String createTime;
        public String username;
        public int id;
        public int checkId;
        public int getCheckId() {
            return checkId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDetail() {
            return detail;
        }

        public int getId() {
            return id;
        }

        public int getScore() {
            return score;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getUsername() {
            return username;
        }

        public int getVolId() {
            return volId;
        }

        public void setCheckId(int checkId) {
            this.checkId = checkId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVolId(int volId) {
            this.volId = volId;
        }
    }

    /**
     * Has the same shape as Check without the two ids, plus an isDel flag read through isDel() and
     * written through setDel. It is likewise bound to an enclosing bean, created as bill.new
     * Exchange().
     */
    public class Exchange implements Serializable{
        public boolean isDel;
        public String username;
        public int siteId;
        public int volId;
        public int score;
        public String detail;
        public String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getDetail() {
            return detail;
        }

        public int getScore() {
            return score;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getUsername() {
            return username;
        }

        public int getVolId() {
            return volId;
        }

        public boolean isDel() {
            return isDel;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDel(boolean del) {
            isDel = del;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVolId(int volId) {
            this.volId = volId;
        }
    }
}
