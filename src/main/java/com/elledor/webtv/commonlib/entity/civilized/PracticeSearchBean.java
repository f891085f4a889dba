/*
 * Holds two result lists, PracticeListBean entries in inst and activity beans in act, as public
 * fields whose accessors store and return the same list references.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeSearchBean implements Serializable {

    public List<PracticeListBean> inst;

    public List<PracticeAcitivityBean> act;

    public List<PracticeAcitivityBean> getAct() {
        return act;
    }

    public List<PracticeListBean> getInst() {
        return inst;
    }

    public void setAct(List<PracticeAcitivityBean> act) {
        this.act = act;
    }

    public void setInst(List<PracticeListBean> inst) {
        this.inst = inst;
    }
}
