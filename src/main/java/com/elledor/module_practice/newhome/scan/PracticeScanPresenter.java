/*
 * Relays between the scan activity and the model. The constructor creates the model with a
 * reference back to this presenter, submitSign forwards to the model, and each result callback
 * passes its message straight to the activity.
 */
package com.elledor.module_practice.newhome.scan;

public class PracticeScanPresenter implements PracticeScanContract.PracticeScanPresenter {

    public PracticeScanActivity activity;
    public PracticeScanModel model;

    public PracticeScanPresenter(PracticeScanActivity activity) {
        this.activity = activity;
        this.model = new PracticeScanModel(this);
    }

    @Override
    public void submitSign(String phone, String code, String type) {
        model.submitSign(phone,code,type);
    }

    @Override
    public void onSignSuccess(String message) {
        activity.onSignSuccess(message);
    }

    @Override
    public void onSignError(String message) {
        activity.onSignError(message);
    }

    @Override
    public void showSignOutDialog() {
        activity.showSignOutDialog();
    }
}
