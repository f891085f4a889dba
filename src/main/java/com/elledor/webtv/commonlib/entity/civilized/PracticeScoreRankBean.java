/*
 * Combines two int positions, ranking and orgRanking, one volunteer bean and a list of volunteer
 * beans. The ints default to 0 when never set, so 0 cannot be told apart from a missing value; vol
 * and volList are set independently, and nothing requires vol to appear in volList.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeScoreRankBean implements Serializable {

    public int ranking;
    public int orgRanking;
    public PracticeVolunteerBean vol;
    public List<PracticeVolunteerBean> volList;

    public int getOrgRanking() {
        return orgRanking;
    }

    public int getRanking() {
        return ranking;
    }

    public PracticeVolunteerBean getVol() {
        return vol;
    }

    public List<PracticeVolunteerBean> getVolList() {
        return volList;
    }

    public void setOrgRanking(int orgRanking) {
        this.orgRanking = orgRanking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setVol(PracticeVolunteerBean vol) {
        this.vol = vol;
    }

    public void setVolList(List<PracticeVolunteerBean> volList) {
        this.volList = volList;
    }
}
