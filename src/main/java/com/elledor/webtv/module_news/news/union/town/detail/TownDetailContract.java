package com.elledor.webtv.module_news.news.union.town.detail;

import com.elledor.webtv.commonlib.entity.news.MeetingRoomBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.entity.news.UnionRecBean;

import java.util.List;

/**
 * Contract of a union's detail screen (a town's or a government unit's): its sub-sections, the
 * banner of their top news, their recommended news by catalog, and its meeting room.
 */
public interface TownDetailContract {
    /**
     * Every model call returns nothing; its results reach the screen only through the
     * TownDetailView methods.
     */
    interface TownDetailModel {
        void getUnions(String sectionId);

        /**
         * Unlike getUnions and getMeetingRoom, getBanners and getRecommends take several section
         * ids in one string.
         */
        void getBanners(String sectionIds);

        void getRecommends(String sectionIds);

        void getMeetingRoom(String sectionId);
    }

    interface TownDetailView {
        void onBannerEmpty(String msg);

        void onBannerLoaded(List<NewsBean> list);

        void onRecommendLoaded(List<UnionRecBean> list);

        void onUnionsLoaded(List<UnionBean> list);

        /**
         * Code 1 keeps the rows already shown; any other code empties the list.
         */
        void onListError(int code, String msg);

        void showNoNetwork(String netError);

        void showEmpty(String empty);

        void showFailure(String error);

        void showMeetingRoom(MeetingRoomBean bean);

        void hideMeetingRoom();
    }
}
