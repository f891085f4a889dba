/*
 * Sits between a detail view and a government detail model that it creates itself. Each get method
 * forwards straight to the model. Each callback translates the model's result into the matching
 * view call, and none of them keeps any state of its own.
 */
package com.elledor.webtv.module_news.news.union.government.detail;

import com.elledor.webtv.commonlib.entity.news.MeetingRoomBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.entity.news.UnionRecBean;
import com.elledor.webtv.module_news.news.union.town.detail.TownDetailContract;

import java.util.List;

/**
 * Forwards the screen's four loads to the model and maps the model's results onto the view.
 */
public class GovernmentDetailPresenter {
    /**
     * Any view implementing the town detail contract can be served.
     */
    public TownDetailContract.TownDetailView view;
    public GovernmentDetailModel model;

    public GovernmentDetailPresenter(TownDetailContract.TownDetailView view) {
        this.view = view;
        // The model receives this presenter, so all four requests report back through the
        // callbacks below.
        this.model = new GovernmentDetailModel(this);
    }

    public void getUnions(String sectionId) {
        model.getUnions(sectionId);
    }

    public void getBanners(String sectionIds) {
        model.getBanners(sectionIds);
    }

    public void getRecommends(String sectionIds) {
        model.getRecommends(sectionIds);
    }

    public void getMeetingRoom(String sectionId) {
        model.getMeetingRoom(sectionId);
    }

    public void onUnionsLoaded(List<UnionBean> unions) {
        view.onUnionsLoaded(unions);
    }

    /**
     * 0 no network, 1 failed load, 2 nothing to show.
     */
    public void onUnionsError(int state, String msg) {
        // For example, state 2 with its message calls showEmpty; an unknown state such as 5 falls
        // to default and the view keeps its current mask.
        switch (state) {
            case 0:
                view.showNoNetwork(msg);
                break;
            case 1:
                view.showFailure(msg);
                break;
            case 2:
                view.showEmpty(msg);
                break;
            default:
                break;
        }
    }

    public void onBannerLoaded(List<NewsBean> banners) {
        view.onBannerLoaded(banners);
    }

    public void onBannerEmpty(String msg) {
        view.onBannerEmpty(msg);
    }

    public void onRecommendLoaded(List<UnionRecBean> recommends) {
        view.onRecommendLoaded(recommends);
    }

    /**
     * The code is passed unchanged, so the view applies the keep-rows rule for 1.
     */
    public void onListError(int code, String msg) {
        view.onListError(code, msg);
    }

    public void onMeetingRoomLoaded(MeetingRoomBean room) {
        view.showMeetingRoom(room);
    }

    /**
     * The view gets no message; it only hides the meeting-room row.
     */
    public void onMeetingRoomError() {
        view.hideMeetingRoom();
    }
}
