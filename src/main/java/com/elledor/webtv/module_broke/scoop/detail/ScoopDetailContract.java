/*
 * Declares the three roles of the scoop detail screen's model-view-presenter split. The view shows
 * a loaded item and the outcome of follow and unfollow. The model issues those requests. The
 * presenter sits between them, taking requests from the view and results from the model.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

public interface ScoopDetailContract {
    interface ScoopDetailView{
        void showFollowError(String message);
        void onFollowSuccess();
        void showUnfollowError(String message);
        void showDetail(ScoopListBean data);
        void showLoadError(String message);
        void showToast(String message);
        void onUnfollowSuccess();
    }

    interface ScoopDetailPresenter{
        void showFollowError(String message);
        void onFollowSuccess();
        void showUnfollowError(String message);
        void unfollow(String id);
        void loadDetail(String id);
        void follow(String id);
        void onUnfollowSuccess();
        void showDetail(ScoopListBean data);
        void showMessage(int code, String message);
    }

    interface ScoopDetailModel{
        void unfollow(String id);
        void loadDetail(String id);
        void follow(String id);
    }
}
