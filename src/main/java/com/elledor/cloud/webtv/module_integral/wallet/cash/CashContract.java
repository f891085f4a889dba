/*
 * Declares how the withdraw screen and its presenter talk: the presenter loads the withdrawal
 * amounts and the balance and submits a withdrawal. The view receives the data and the submitted
 * account, and failures at four levels: message, warning, error and network.
 */
package com.elledor.cloud.webtv.module_integral.wallet.cash;

import com.elledor.webtv.commonlib.entity.intergral.AccountBean;
import com.elledor.webtv.commonlib.entity.intergral.CashLimitBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;

/**
 * View and presenter roles of the withdraw screen.
 */
public interface CashContract {

    interface CashView {
        void showMessage(String message);

        void showWarning(String message);

        void showErrorMessage(String message);

        void showNetworkError(String message);

        void showUserInfo(IntegralUserInfoBean userInfoBean);

        void showCashLimits(CashLimitBean cashLimitBean);

        void onAccountSubmitted(AccountBean accountBean);
    }

    interface CashPresenter {
        void loadCashInfo();//提现档位与零钱

        void loadUserInfo(String userName);//零钱

        void submitCash(String userName, int value, String channel);//发起提现
    }
}
