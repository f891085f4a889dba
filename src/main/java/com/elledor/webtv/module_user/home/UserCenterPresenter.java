/*
 * Sits between the fragment and UserCenterModel. Request methods delegate to the model, and show
 * methods, which the model calls from its callbacks, pass results straight to the fragment. It
 * holds no state beyond these two references and adds no logic of its own.
 */
package com.elledor.webtv.module_user.home;

import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;

import java.util.List;

public class UserCenterPresenter implements UserCenterContract.UserCenterPresenter {

    public UserCenterFragment view;
    public UserCenterModel model;

    public UserCenterPresenter(UserCenterFragment userCenterView) {
        this.view = userCenterView;
        // The model is built here with a back-reference to this presenter, so it is usable as soon
        // as the constructor returns. Its constructor also runs the ARouter injection that
        // supplies the integral service.
        this.model = new UserCenterModel(this);
    }

    @Override
    public void commitInviteCode(String code) {
        model.commitInviteCode(code);
    }

    @Override
    public void requestLuckDraw() {
        model.loadLuckDraw();
    }

    @Override
    public void requestExchangeRate() {
        model.loadExchangeRate();
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void showSuccess(String message) {
        view.showSuccess(message);
    }

    @Override
    public void showExchangeRateError() {
        view.showExchangeRateError();
    }

    @Override
    public void showLuckDraw(List<LuckDrawAdvBean> lists) {
        view.showLuckDraw(lists);
    }

    @Override
    public void showSignInError(String msg) {
        view.showSignInError(msg);
    }

    @Override
    public void requestSignInfo() {
        model.loadSignInfo();
    }

    @Override
    public void showSignInfo(IntegralUserInfoBean integralUserInfoBean) {
        view.showSignInfo(integralUserInfoBean);
    }

    @Override
    public void showExchangeRate(ExchangerRateBean exchangerRateBean) {
        view.showExchangeRate(exchangerRateBean);
    }
}
