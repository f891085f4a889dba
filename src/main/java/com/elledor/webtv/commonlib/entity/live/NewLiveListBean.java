/*
 * Groups three lists of LiveRoomBean entries, each exposed as a public field and through a getter
 * and setter that pass the same list reference in and out. Unlike its elements, this class is not
 * Serializable, and each list is null until set.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.util.List;

public class NewLiveListBean {
    public List<LiveRoomBean> liveList;
    public List<LiveRoomBean> liveNewsList;
    public List<LiveRoomBean> programList;

    public List<LiveRoomBean> getLiveList() {
        return liveList;
    }

    public List<LiveRoomBean> getLiveNewsList() {
        return liveNewsList;
    }

    public List<LiveRoomBean> getProgramList() {
        return programList;
    }

    public void setLiveList(List<LiveRoomBean> liveList) {
        this.liveList = liveList;
    }

    public void setLiveNewsList(List<LiveRoomBean> liveNewsList) {
        this.liveNewsList = liveNewsList;
    }

    public void setProgramList(List<LiveRoomBean> programList) {
        this.programList = programList;
    }
}
