/*
 * Declares the three roles in a donation submit: the view receives result messages, the presenter
 * accepts the submit and relays results, and the model performs it. Presenter and model share the
 * same postDonate parameter order, with phone before postNum.
 */
package com.elledor.module_practice.donate.detail;

public interface PracticeDonateDetailContract {
    interface PracticeDonateDetailView{
        void showError(String message);
        void showSuccess(String message);
    }

    interface PracticeDonateDetailPresenter{
        void showError(String message);
        void showSuccess(String message);
        void postDonate(String id,String name,String address,String phone,String postNum,String content,String remark);
    }

    interface PracticeDonateDetailModel{
        void postDonate(String id,String name,String address,String phone,String postNum,String content,String remark);
    }
}
