/*
 * Holds one points-shop item with its point cost, counts, the shop that hands it out and its
 * detail images. The nested Shop and ShopDetailImage types are filled as parts of it and read
 * through getShop and getImgs. All fields are public, and only getters are offered.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

/**
 * An item of the points shop, with the shop that hands it out and its detail pictures.
 */
public class PracticeShopListBean implements Serializable {

    public int id;
    public String itemPic;
    public String itemName;
    public String itemDesc;
    public int point;
    public int receipt;
    public int stock;
    public int total;
    /**
     * Left null until assigned, so a call such as getShop().getAddress() needs this set first.
     */
    public Shop shop;
    /**
     * Each entry wraps one picture URL instead of holding a bare String.
     */
    public List<ShopDetailImage> imgs;

    public int getId() {
        return id;
    }

    public String getItemPic() {
        return itemPic;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public int getPoint() {
        return point;
    }

    public int getReceipt() {
        return receipt;
    }

    public int getStock() {
        return stock;
    }

    public int getTotal() {
        return total;
    }

    public Shop getShop() {
        return shop;
    }

    public List<ShopDetailImage> getImgs() {
        return imgs;
    }

    public static class Shop implements Serializable {
        public String address;
        public String phone;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class ShopDetailImage implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
