/*
 * Declares the rank screen's model, presenter and view roles. loadRank takes the page as a string,
 * and the isLoadMore flag on showVideoList and showError tells the view whether to append or
 * replace.
 */
package com.elledor.webtv.module_microvideo.shortvideo.rank;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

public interface ShortVideoRankContract {

    interface ShortVideoRankModel {

        void loadRank(int type, String activityId, String page);

    }

    interface ShortVideoRankPresenter {

        void loadRank(int type, String activityId, String page);

        void showVideoList(List<ShortVideoBean> list, boolean isLoadMore);

        void showError(String error, boolean isLoadMore);
    }

    interface ShortVideoRankView {

        void showVideoList(List<ShortVideoBean> list, boolean isLoadMore);

        void showError(String error, boolean isLoadMore);


    }

}
