/*
 * Loads user-center data for the presenter. Sign-in info, lucky-draw adverts and the exchange rate
 * come from an injected integral service, while an invite code is sent with an HTTP GET. Every
 * result or failure is forwarded to the presenter through callbacks, so nothing is returned
 * directly. Sign-in and invite-code requests check connectivity first; lucky-draw and
 * exchange-rate requests do not.
 */
package com.elledor.webtv.module_user.home;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_user.app.UserApplication;
import com.elledor.webtv.module_user.common.UserUrl;

import java.util.List;

public class UserCenterModel implements UserCenterContract.UserCenterModel {
    public UserCenterPresenter presenter;
    public final String tag = "UserCenterTag";
    /**
     * Filled by ARouter's inject call in the constructor from the service registered under this
     * path, and unset before that call.
     */
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public UserCenterModel(UserCenterPresenter presenter) {
        this.presenter = presenter;
        ARouter.getInstance().inject(this);
    }

    @Override
    public void loadLuckDraw() {
        intergralService.getLuckDraw(new IntergralService.LuckDraw() {
            @Override
            public void onLuckDrawLoaded(List<LuckDrawAdvBean> lists) {
                presenter.showLuckDraw(lists);
            }

            @Override
            public void onLuckDrawError(String error) {
                // A load failure is reported as a null list rather than an error message, so the
                // presenter and view must treat null as "no adverts".
                presenter.showLuckDraw(null);
            }
        });
    }

    @Override
    public void loadExchangeRate() {
        intergralService.getExchangerRate(new IntergralService.ExchangerRate() {
            @Override
            public void onExchangerRateLoaded(ExchangerRateBean exchangerRateSetEntity) {
                presenter.showExchangeRate(exchangerRateSetEntity);
            }

            @Override
            public void onExchangerRateError(String error) {
                presenter.showExchangeRateError();
            }
        });
    }

    @Override
    public void commitInviteCode(String code) {
        // When offline, no request is sent and the presenter gets a fixed no-connection message
        // through showError.
        if (NetUtil.isConnected(UserApplication.initFresco())) {
            // The current user name from CommonUtils is sent alongside the code as query
            // parameters.
            String username = CommonUtils.getInstance().getUserName();
            EasyHttp.get(UserUrl.submitInviteCodeUrl)
                    .params("username", username)
                    .params("code", code)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // A transport failure shows a fixed network-error message, and the
                            // exception's details are not passed on.
                            presenter.showError("网络异常，提交失败！");
                        }

                        @Override
                        public void onSuccess(String s) {
                            // The body is parsed as ApiResult. Only a code of 200 counts as
                            // success; any other code shows the server's message through
                            // showError.
                            ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                            if (apiResult.getCode() == 200) {
                                presenter.showSuccess("提交成功！");
                            } else {
                                presenter.showError(apiResult.getMessage());
                            }
                        }
                    });
        } else {
            presenter.showError("无网络连接，请检查您的网络...");
        }
    }



    @Override
    public void loadSignInfo() {
        if (NetUtil.isConnected(UserApplication.initFresco())) {
            intergralService.getSignInfo(new IntergralService.SignInCallBack() {
                @Override
                public void onSignInfoLoaded(IntegralUserInfoBean integralUserBean) {
                    presenter.showSignInfo(integralUserBean);
                }

                @Override
                public void onSignInError(String msg) {
                    presenter.showSignInError(msg);
                }
            });
        } else {
            // Offline sign-in goes through showSignInError rather than showError, so it reaches
            // the view's sign-in-specific error path.
            presenter.showSignInError("无网络连接，请检查您的网络...");
        }
    }
}
