/*
 * Relays between the activity and the model. Requests from the activity go straight to the model
 * this presenter creates, and every model result is forwarded to the same activity instance
 * without any change. Its only decision is in handleListError, which picks the activity's error
 * display from a numeric type.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

/**
 * 屏蔽列表
 */
public class CircleShieldPresenter implements
        CircleShieldContract.CircleShieldPresenter {

    public CircleShieldActivity activity;
    public CircleShieldModel model;

    public CircleShieldPresenter(CircleShieldActivity activity) {
        this.activity = activity;
        // The model is built with this presenter, so its asynchronous callbacks reach here. Both
        // exist once the activity's initView has run.
        model = new CircleShieldModel(this);
    }

    @Override
    public void fetchShieldList() {
        model.fetchShieldList();
    }

    @Override
    public void blockUser(String username, ImageView status) {
        model.blockUser(username, status);
    }

    @Override
    public void unblockUser(String username, ImageView status) {
        model.unblockUser(username, status);
    }

    @Override
    public void handleListError(int type, String message) {
        // 0 goes to the no-network display and 1 to the request-error display. Other values are
        // ignored, so nothing is shown and the refresh indicator is not finished.
        switch (type) {
            case 0:
                activity.showLoadError(message);
                break;
            case 1:
                // Case 1 continues into default, which only breaks, so the effect is the same as
                // breaking here.
                activity.showRequestError(message);
            default:
                break;
        }
    }

    @Override
    public void showUsers(List<CircleHomeBean.User> users) {
        activity.showUsers(users);
    }

    @Override
    public void showBlockSuccess(String message, ImageView status) {
        activity.showBlockSuccess(message, status);
    }

    @Override
    public void showUnblockSuccess(String message, ImageView status) {
        activity.showUnblockSuccess(message, status);
    }

    @Override
    public void showBlockError(String message) {
        activity.showBlockError(message);
    }

    @Override
    public void showUnblockError(String message) {
        activity.showUnblockError(message);
    }
}
