/*
 * Declares the three roles of the user short-video list: the model issues a page request, and
 * results travel back through the presenter to the view as either a page of videos or an error
 * message, each tagged with whether it is a later page.
 */
package com.elledor.webtv.module_microvideo.shortvideo.user.fragment;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

public interface ShortVideoUserContract {
    interface ShortVideoUserView {
        //显示视频
        void showVideos(List<ShortVideoBean> videoBeans, boolean isLoadMore);

        //无视频或者请求错误
        void showError(String msg, boolean isLoadMore);
    }

    interface ShortVideoUserPresenter {
        //请求视频
        void loadVideos(String actId, String page, int type);

        //显示视频
        void showVideos(List<ShortVideoBean> videoBeans, boolean isLoadMore);

        //无视频或者请求错误
        void showError(String msg, boolean isLoadMore);
    }

    interface ShortVideoUserModel {
        //请求视频
        void requestVideos(String phone, String page, int type);
    }
}
