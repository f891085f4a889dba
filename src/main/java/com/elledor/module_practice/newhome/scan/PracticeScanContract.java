/*
 * Declares the scan-sign roles: the view receives results, the presenter relays requests and
 * results, and the model sends the sign request.
 */
package com.elledor.module_practice.newhome.scan;

public interface PracticeScanContract {

    interface PracticeScanView {
        void onSignSuccess(String message);
        void onSignError(String message);
        void showSignOutDialog();
    }

    interface PracticeScanPresenter {
        void submitSign(String phone, String code, String type);
        void onSignSuccess(String message);
        void onSignError(String message);
        void showSignOutDialog();
    }

    interface PracticeScanModel {
        void submitSign(String phone, String code, String type);
    }

}
