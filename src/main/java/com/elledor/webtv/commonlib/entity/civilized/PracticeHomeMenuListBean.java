package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

/**
 * The practice home's menus by place: top banners, the menu grid, middle and bottom entries, and
 * the information tabs.
 */
public class PracticeHomeMenuListBean implements Serializable {

    /**
     * Each place is its own list and any of them can be null when unset, so each needs its own
     * check before use.
     */
    public List<PracticeHomeMenuBean> top;
    public List<PracticeHomeMenuBean> menu;
    public List<PracticeHomeMenuBean> middle;
    public List<PracticeHomeMenuBean> bottom;
    public List<PracticeHomeMenuBean> information;

    public List<PracticeHomeMenuBean> getTop() {
        return top;
    }

    public List<PracticeHomeMenuBean> getMenu() {
        return menu;
    }

    public List<PracticeHomeMenuBean> getMiddle() {
        return middle;
    }

    public List<PracticeHomeMenuBean> getBottom() {
        return bottom;
    }

    public List<PracticeHomeMenuBean> getInformation() {
        return information;
    }
}
