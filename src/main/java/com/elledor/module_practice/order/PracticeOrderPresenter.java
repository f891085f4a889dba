/*
 * Connects PracticeOrderActivity and PracticeOrderModel. The activity calls the three request
 * methods, which go straight to the model. The model's results come back through the six result
 * methods to the activity. The constructor builds the model with this presenter as its callback,
 * so every result passes through here.
 */
package com.elledor.module_practice.order;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeOrderListBean;

/**
 * Passes requests to the model and results to the activity without changing them.
 */
public class PracticeOrderPresenter implements PracticeOrderContract.PracticeOrderPresenter {

    public PracticeOrderActivity activity;
    public PracticeOrderModel model;

    /**
     * Every result call dereferences activity, which is set only here.
     */
    public PracticeOrderPresenter(PracticeOrderActivity activity) {
        this.activity = activity;
        model = new PracticeOrderModel(this);
    }

    /**
     * Each request is forwarded with its arguments unchanged and returns at once; results come
     * later through the methods below.
     */
    @Override
    public void getOptionList(String instId) {
        model.getOptionList(instId);
    }

    @Override
    public void getUpToken(boolean flag) {
        model.getUpToken(flag);
    }

    @Override
    public void submitOrder(String orderId, String matterId, String address, String content, String name,
                            String userName, String typeName, String photos, String phone) {
        model.submitOrder(orderId, matterId, address, content, name, userName, typeName, photos, phone);
    }

    @Override
    public void onOptionsLoaded(PracticeOrderListBean bean) {
        activity.onOptionsLoaded(bean);
    }

    @Override
    public void showLoadError(String error) {
        activity.showLoadError(error);
    }

    /**
     * flag arrives exactly as the caller sent it to getUpToken.
     */
    @Override
    public void onTokenLoaded(UpTokenBean bean, boolean flag) {
        activity.onTokenLoaded(bean, flag);
    }

    @Override
    public void onUploadResult(boolean flag) {
        activity.onUploadResult(flag);
    }

    @Override
    public void onSubmitSuccess(String message) {
        activity.onSubmitSuccess(message);
    }

    @Override
    public void onSubmitError(String message) {
        activity.onSubmitError(message);
    }
}
