/*
 * Implements the user service: it hands out the user-centre fragment, asks LoginUtils whether the
 * stored login is still valid, and reads the stored phone number from the app config.
 */
package com.elledor.webtv.module_user.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_user.home.UserCenterFragment;
import com.elledor.webtv.module_user.util.LoginUtils;

/**
 * The user service: the user-centre tab, and whether the stored login token is still signed in (asked of
 * the server through LoginUtils).
 */
@Route(path = "/user/userInfo")
public class UserServiceImpl implements UserService {

    @Override
    public void init(Context context) {
    }

    @Override
    public BaseFragment getUserCenterFragment(HomeActivityInterface homeActivityInterface) {
        return UserCenterFragment.newInstance(homeActivityInterface);
    }

    @Override
    public void checkUserLogin(final LoginCallBack callBack) {
        // Passes LoginUtils' answer straight on: a result goes to onLoginResult, a failure message
        // to onLoginError.
        LoginUtils.requestLogin(new LoginUtils.LoginCallBack() {
            @Override
            public void onResult(boolean success) {
                callBack.onLoginResult(success);
            }

            @Override
            public void onFailure(String msg) {
                callBack.onLoginError(msg);
            }
        });
    }

    @Override
    public String getUserPhone() {
        // The config value is cast to String, so a value of any other type would throw
        // ClassCastException.
        return (String) AppConfigUtil.getInstance().get("phoneNum");
    }
}
