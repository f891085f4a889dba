/*
 * Pairs a list of PracticeListBean records with a list of PracticeOrderOptionBean options; both
 * are public fields whose accessors store and return the list references without copying.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeOrderListBean implements Serializable {

    public List<PracticeListBean> streetList;
    public List<PracticeOrderOptionBean> types;

    public List<PracticeListBean> getStreetList() {
        return streetList;
    }

    public List<PracticeOrderOptionBean> getTypes() {
        return types;
    }

    public void setStreetList(List<PracticeListBean> streetList) {
        this.streetList = streetList;
    }

    public void setTypes(List<PracticeOrderOptionBean> types) {
        this.types = types;
    }
}
