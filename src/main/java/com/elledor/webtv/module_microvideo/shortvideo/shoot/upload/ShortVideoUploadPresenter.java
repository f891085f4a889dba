/*
 * Relays calls between the upload screen and ShortVideoUploadModel and holds no state beyond those
 * two references. Requests from the screen go straight to the model, and the model's callbacks go
 * straight back to the activity. These callbacks carry token results and success or failure
 * messages.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public class ShortVideoUploadPresenter implements ShortVideoUploadContract.ShortVideoUploadPresenter {
    public ShortVideoUploadActivity activity;
    public ShortVideoUploadModel model;

    public ShortVideoUploadPresenter(ShortVideoUploadActivity activity) {
        this.activity = activity;
        // The model is built with this instance, so its callbacks always come back here and then
        // reach this activity.
        model = new ShortVideoUploadModel(this);
    }

    @Override
    public void showSuccess(String message) {
        activity.showSuccess(message);
    }

    @Override
    public void showFailure(String message) {
        activity.showFailure(message);
    }

    @Override
    public void requestUpToken(boolean agent) {
        model.requestUpToken(agent);
    }

    @Override
    public void onUpTokenError(boolean agent) {
        activity.onUpTokenError(agent);
    }

    @Override
    public void onUpTokenReceived(UpTokenBean bean, boolean agent) {
        activity.onUpTokenReceived(bean, agent);
    }

    @Override
    public void submitVideo(String title, String videoUrl, String logo, String phone, String tag, String id) {
        model.submitVideo(title, videoUrl, logo, phone, tag, id);
    }
}
