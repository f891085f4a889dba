/*
 * Groups three lists: teams, PracticeListBean records and volunteers. Nothing here sorts them, so
 * entries keep whatever order their list held when it was set, and the getters return those same
 * list references.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeRankBean implements Serializable {

    public List<PracticeTeamBean> orgList;
    public List<PracticeListBean> insList;
    public List<PracticeVolunteerBean> volList;

    public List<PracticeListBean> getInsList() {
        return insList;
    }

    public List<PracticeTeamBean> getOrgList() {
        return orgList;
    }

    public List<PracticeVolunteerBean> getVolList() {
        return volList;
    }

    public void setInsList(List<PracticeListBean> insList) {
        this.insList = insList;
    }

    public void setOrgList(List<PracticeTeamBean> orgList) {
        this.orgList = orgList;
    }

    public void setVolList(List<PracticeVolunteerBean> volList) {
        this.volList = volList;
    }
}
