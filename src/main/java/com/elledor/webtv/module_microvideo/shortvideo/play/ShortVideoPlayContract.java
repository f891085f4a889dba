/*
 * Declares the roles of the play screen: a view that shows results, a model with four requests,
 * and a presenter that repeats those four requests together with the view's callbacks.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

public interface ShortVideoPlayContract {
    /**
     * Every ShortVideoPlayView method appears here too, alongside the four model requests, so one
     * object can accept requests from the screen and pass results back to it.
     */
    interface ShortVideoPlayPresenter{
        void showLoadFailed(String message);
        void onVideoUpdated(ShortVideoBean shortVideo);
        void onPlayFailed(String message);

        void loadVideoDetail(String videoId, String userId);
        void loadVideoList(String activityId, String page, int type);
        void reportShare(String videoId);
        void likeVideo(String videoId, String userId);
        void onMoreVideosLoaded(List<ShortVideoBean> videoBeans);
        void showMessage(String message);
        void showLiked();

        void showForwardCount(String forwardCount);
    }
    interface ShortVideoPlayModel {
        void loadVideoDetail(String videoId, String userId);
        void loadVideoList(String activityId, String page, int type);
        void reportShare(String videoId);
        void likeVideo(String videoId, String userId);
    }
    /**
     * Implemented by ShortVideoPlayActivity, which applies each result to the page on screen.
     */
    interface ShortVideoPlayView {
        void showLoadFailed(String message);
        void onVideoUpdated(ShortVideoBean shortVideo);
        void onPlayFailed(String message);
        void onMoreVideosLoaded(List<ShortVideoBean> videoBeans);
        void showMessage(String message);
        void showLiked();

        void showForwardCount(String forwardCount);
    }
}
