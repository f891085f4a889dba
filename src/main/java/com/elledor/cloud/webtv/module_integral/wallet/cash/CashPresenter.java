/*
 * Runs the withdraw screen's three requests through IntergralUtils.post and routes each result to
 * the view held from construction. Each entry point first checks connectivity and stops with a
 * network error when offline. loadCashInfo starts the limits request and then loadUserInfo, so the
 * two answers arrive independently and in either order. submitCash adds the amount and the channel
 * as extra fields.
 */
package com.elledor.cloud.webtv.module_integral.wallet.cash;

import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.cloud.webtv.module_integral.common.IntergralUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.AccountBean;
import com.elledor.webtv.commonlib.entity.intergral.CashLimitBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;

/**
 * Loads the withdrawal amounts and the balance and sends withdrawals through the integral endpoint
 * ("cashLimit", "userInfo", "putForward"), reporting to the withdraw screen.
 */
public class CashPresenter implements CashContract.CashPresenter {
    /**
     * The activity given to the constructor, which receives every callback below.
     */
    public CashContract.CashView view;

    public CashPresenter(CashActivity activity) {
        this.view = activity;
    }

    /**
     * Needs IntegralApplication's static Application to be set by the module hooks before any
     * request runs.
     */
    private boolean checkNetwork() {
        if (NetUtil.isConnected(IntegralApplication.getAppContext())) {
            return true;
        }
        view.showNetworkError("无网络连接，请检查您的网络...");
        return false;
    }

    @Override
    public void loadCashInfo() {
        if (!checkNetwork()) {
            return;
        }
        String userName = CommonUtils.getInstance().getUserName();
        IntergralUtils.getInstance().post("cashLimit", userName, new SimpleCallBack<CashLimitBean>() {
            @Override
            public void onSuccess(CashLimitBean cashLimitBean) {
                view.showCashLimits(cashLimitBean);
            }

            @Override
            public void onError(ApiException e) {
                // A limits failure is shown as a warning, a balance failure goes to showMessage,
                // and a submit failure goes to showErrorMessage.
                view.showWarning(IntergralUtils.getInstance().getErrorMessage(e.getCode()));
            }
        });
        // Called right after the limits request starts, not inside its callback, so the balance
        // loads even when the limits fail. It checks the network again.
        loadUserInfo(userName);
    }

    @Override
    public void loadUserInfo(String userName) {
        if (!checkNetwork()) {
            return;
        }
        IntergralUtils.getInstance().post("userInfo", userName, new SimpleCallBack<IntegralUserInfoBean>() {
            @Override
            public void onSuccess(IntegralUserInfoBean userInfoBean) {
                view.showUserInfo(userInfoBean);
            }

            @Override
            public void onError(ApiException e) {
                view.showMessage(IntergralUtils.getInstance().getErrorMessage(e.getCode()));
            }
        });
    }

    @Override
    public void submitCash(String userName, int value, String channel) {
        if (!checkNetwork()) {
            return;
        }
        IntergralUtils.getInstance().post("putForward", userName, new SimpleCallBack<AccountBean>() {
            @Override
            public void onSuccess(AccountBean accountBean) {
                view.onAccountSubmitted(accountBean);
            }

            @Override
            public void onError(ApiException e) {
                view.showErrorMessage(IntergralUtils.getInstance().getErrorMessage(e.getCode()));
            }
        }, "money", value, "channel", channel);
    }
}
