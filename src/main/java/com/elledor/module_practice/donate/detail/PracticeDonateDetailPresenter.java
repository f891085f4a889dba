/*
 * Relays between the activity and the model. postDonate passes its arguments unchanged to the
 * model, and the model's result calls go straight to the activity. The constructor creates its own
 * model and passes itself in, so each presenter owns exactly one model.
 */
package com.elledor.module_practice.donate.detail;

public class PracticeDonateDetailPresenter implements PracticeDonateDetailContract.PracticeDonateDetailPresenter {

    public PracticeDonateDetailActivity activity;
    public PracticeDonateDetailModel model;

    public PracticeDonateDetailPresenter(PracticeDonateDetailActivity activity){
        this.activity = activity;
        // The model holds this presenter and reports results back through showError and
        // showSuccess.
        model = new PracticeDonateDetailModel(this);
    }

    @Override
    public void showError(String message) {
        activity.showError(message);
    }

    @Override
    public void showSuccess(String message) {
        activity.showSuccess(message);
    }

    @Override
    public void postDonate(String id, String name, String address, String phone, String postNum, String content, String remark) {
        model.postDonate(id,name,address,phone,postNum,content,remark);
    }
}
