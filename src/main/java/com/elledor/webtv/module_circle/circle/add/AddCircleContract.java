/*
 * Defines the three roles of the post-publishing screen. The model makes the server and reward
 * calls, the presenter forwards the screen's requests to it, and the view receives each result
 * through its own callback. The submit flag given to getAuditState and getUpToken comes back
 * unchanged in the matching view callback, so the view can tell a check made during submit from a
 * standalone one.
 */
package com.elledor.webtv.module_circle.circle.add;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;

import java.util.List;

/**
 * 发布帖子
 */
public interface AddCircleContract {

    interface AddCircleModel {
        void getAuditState(boolean submit);

        void getUpToken(boolean submit);

        void getTags();

        /**
         * images is a comma-joined URL list, and video and videoThumb are single URLs.
         * AddCirclePresenter passes empty strings for any of these that a post type does not use.
         */
        void publish(String title, String tagIds, String position, int type, String images, String video, String videoThumb);

        void getCoin(String phone);
    }

    interface AddCirclePresenter {
        void getAuditState(boolean submit);

        void getUpToken(boolean submit);

        void getTags();

        void publishCircle(String title, String tagIds, String position, int type);

        void publishImageCircle(String title, String tagIds, String position, int type, List<UploadBean> list);

        void publishVideoCircle(String title, String tagIds, String position, int type, List<UploadBean> list);

        void getCoin(String phone);
    }

    interface AddCircleView {
        void onUpTokenReceived(UpTokenBean upToken, boolean submit);

        void onAuditStateReceived(int streamType, boolean submit);

        void onPublishSuccess(int id);

        /**
         * Also receives the integral service's message when the coin reward call fails.
         */
        void onFinishRequested(String message);

        void onTagsLoaded(List<CircleHomeBean.TagList> tagList);

        void onTagsLoadFailed();

        void onUploadInfoFailed();

        void onSubmitFailed(String message);

        void onCoinReward(CoinBean coinBean);
    }
}
