/*
 * Describes one record that links a volunteer id to an item through itemId and a nested itemInfo,
 * with a code, a point value, creation and use times, and a useState flag. The top-level itemId
 * and the nested item are stored separately, and nothing here checks that they agree or that point
 * matches item.point. itemInfo is a non-static inner class, so each instance is bound to an
 * enclosing record and is serialized together with it.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

public class PracticeScoreMyShoppingBean implements Serializable {

    public String code;
    public int point;
    public int itemId;
    public itemInfo item;
    public int volunteerId;
    public String createTime;
    public int id;
    public String useTime;
    /**
     * useState and useTime are independent: setting useState to true does not fill useTime, so a
     * record can carry one without the other.
     */
    public boolean useState;

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the nested object itself, so edits through it change this record's item; it is null
     * until setItem or direct assignment.
     */
    public itemInfo getItem() {
        return item;
    }

    public int getItemId() {
        return itemId;
    }

    public int getPoint() {
        return point;
    }

    public String getUseTime() {
        return useTime;
    }

    public int getVolunteerId() {
        return volunteerId;
    }

    public boolean isUseState() {
        return useState;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem(itemInfo item) {
        this.item = item;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setUseState(boolean useState) {
        this.useState = useState;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setVolunteerId(int volunteerId) {
        this.volunteerId = volunteerId;
    }

    /**
     * Holds the item's own details: site and shop ids, name, description, picture string, total,
     * status, receipt, point and three time strings. Instances need an outer record and are
     * created as record.new itemInfo().
     */
    public class itemInfo implements  Serializable{
        public int siteId;
        public int shopId;
        public String itemName;
        /**
         * exchangeTime, createTime and updateTime are unparsed strings, separate from the outer
         * record's createTime and useTime.
         */
        public String exchangeTime;
        public String itemPic;
        public int total;
        /**
         * status and receipt are ints whose values the class does not interpret, and total and
         * point carry no range check, so negative values are stored as given.
         */
        public int status;
        public String creator;
        public String itemDesc;
        public String createTime;
        public int receipt;
        public String updateTime;
        public int point;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemPic() {
            return itemPic;
        }

        public int getPoint() {
            return point;
        }

        public int getReceipt() {
            return receipt;
        }

        public int getShopId() {
            return shopId;
        }

        public int getSiteId() {
            return siteId;
        }

        public int getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setReceipt(int receipt) {
            this.receipt = receipt;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
