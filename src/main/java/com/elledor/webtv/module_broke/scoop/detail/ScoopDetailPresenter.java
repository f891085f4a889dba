/*
 * Relays between the detail activity and a ScoopDetailModel. Request methods forward the id to the
 * model, and result methods forward to the matching activity method. The presenter creates its own
 * model and passes itself in, so the two hold references to each other.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

public class ScoopDetailPresenter implements ScoopDetailContract.ScoopDetailPresenter {
    public ScoopDetailModel model;
    public ScoopDetailActivity activity;

    public ScoopDetailPresenter(ScoopDetailActivity activity){
        this.activity = activity;
        this.model = new ScoopDetailModel(this);
    }

    @Override
    public void showFollowError(String message) {
        activity.showFollowError(message);
    }

    @Override
    public void onFollowSuccess() {
        activity.onFollowSuccess();
    }

    @Override
    public void showUnfollowError(String message) {
        activity.showUnfollowError(message);
    }

    @Override
    public void unfollow(String id) {
        model.unfollow(id);
    }

    @Override
    public void loadDetail(String id) {
        model.loadDetail(id);
    }

    @Override
    public void follow(String id) {
        model.follow(id);
    }

    @Override
    public void onUnfollowSuccess() {
        activity.onUnfollowSuccess();
    }

    @Override
    public void showDetail(ScoopListBean data) {
        activity.showDetail(data);
    }

    @Override
    public void showMessage(int code, String message) {
        // Code 0 shows the message as a toast and code 1 as a load error; any other code is
        // dropped without showing anything.
        switch (code){
            case 0:
                activity.showToast(message);
                break;
            case 1:
                activity.showLoadError(message);
                break;
            default:
                break;
        }
    }
}
