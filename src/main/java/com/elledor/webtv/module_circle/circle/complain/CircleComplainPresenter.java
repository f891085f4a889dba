/*
 * Passes report requests from the activity to the model, and passes the model's results back to
 * the activity. Creating it also creates the model, which keeps a reference back to it for those
 * callbacks.
 */
package com.elledor.webtv.module_circle.circle.complain;

public class CircleComplainPresenter implements CircleComplainContract.ComplainPresenter {

    public CircleComplainModel model;
    public CircleComplainActivity activity;

    public CircleComplainPresenter(CircleComplainActivity activity) {
        this.activity = activity;
        model = new CircleComplainModel(this);
    }

    @Override
    public void showError(String s) {
        activity.showError(s);
    }

    @Override
    public void report(String objectId, String dstUserName, String type, String reason) {
        model.report(objectId, dstUserName, type, reason);
    }

    @Override
    public void showSuccess(String s) {
        activity.showSuccess(s);
    }


}
