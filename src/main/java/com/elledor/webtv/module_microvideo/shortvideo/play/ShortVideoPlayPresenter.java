/*
 * Relays calls between the play activity and ShortVideoPlayModel in both directions. Load, like
 * and share requests go down to the model unchanged, and each model result goes up to the activity
 * method of the same name. It creates and owns its model, and holds the activity it was given, so
 * every result lands on that activity.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

public class ShortVideoPlayPresenter implements ShortVideoPlayContract.ShortVideoPlayPresenter{

    public ShortVideoPlayActivity activity;
    public ShortVideoPlayModel model;

    public ShortVideoPlayPresenter(ShortVideoPlayActivity activity) {
        this.activity = activity;

        // Passing this gives the model its callback target; activity is assigned first, so
        // forwarded results always have a receiver.
        model = new ShortVideoPlayModel(this);
    }

    @Override
    public void loadVideoDetail(String workId, String phone) {
        model.loadVideoDetail(workId, phone);
    }

    @Override
    public void loadVideoList(String id, String page, int type) {
        model.loadVideoList(id, page, type);
    }

    @Override
    public void likeVideo(String workId, String phone) {
        model.likeVideo(workId, phone);
    }

    @Override
    public void reportShare(String workId) {
        model.reportShare(workId);
    }

    @Override
    public void onVideoUpdated(ShortVideoBean bean) {
        activity.onVideoUpdated(bean);
    }

    @Override
    public void onPlayFailed(String error) {
        activity.onPlayFailed(error);
    }

    @Override
    public void onMoreVideosLoaded(List<ShortVideoBean> list) {
        activity.onMoreVideosLoaded(list);
    }

    @Override
    public void showLoadFailed(String error) {
        activity.showLoadFailed(error);
    }

    @Override
    public void showMessage(String message) {
        activity.showMessage(message);
    }

    @Override
    public void showLiked() {
        activity.showLiked();
    }

    @Override
    public void showForwardCount(String count) {
        activity.showForwardCount(count);
    }
}
