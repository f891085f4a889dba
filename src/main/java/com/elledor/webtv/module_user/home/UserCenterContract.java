/*
 * Defines the user-center screen's three roles as nested interfaces. The view receives display
 * calls. The presenter takes requests from the view and receives results from the model. The model
 * loads data. Requests flow view → presenter → model, and results come back through the matching
 * show methods.
 */
package com.elledor.webtv.module_user.home;

import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;

import java.util.List;

public interface UserCenterContract {
    /**
     * None of the load methods returns a value; each one reports back later through the
     * presenter's show methods.
     */
    interface UserCenterModel {
        void loadSignInfo();
        void commitInviteCode(String code);
        void loadLuckDraw();
        void loadExchangeRate();
    }

    interface UserCenterPresenter {
        void requestSignInfo();
        void showExchangeRate(ExchangerRateBean exchangerRateBean);
        void showSignInfo(IntegralUserInfoBean integralUserInfoBean);
        void commitInviteCode(String code);
        void requestLuckDraw();
        void requestExchangeRate();
        void showError(String error);
        void showSuccess(String message);
        void showExchangeRateError();

        void showLuckDraw(List<LuckDrawAdvBean> lists);
        void showSignInError(String msg);
    }

    interface UserCenterView {
        void showExchangeRate(ExchangerRateBean exchangerRateBean);
        void showSignInfo(IntegralUserInfoBean integralUserInfoBean);
        void showError(String error);
        void showSuccess(String message);
        void showExchangeRateError();

        void showLuckDraw(List<LuckDrawAdvBean> lists);
        void showSignInError(String msg);
    }

}
