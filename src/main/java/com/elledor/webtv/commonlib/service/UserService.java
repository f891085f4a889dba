/*
 * Provider contract for the user module: it builds the user-center fragment from the home activity
 * interface, checks login status through LoginCallBack instead of returning it, and returns the
 * user's phone number as a string.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;

public interface UserService extends IProvider {
    /**
     * 获取用户中心
     */
    public BaseFragment getUserCenterFragment(HomeActivityInterface homeActivityInterface);

    public interface LoginCallBack{
        void onLoginResult(boolean isLogin);

        void onLoginError(String error);
    }

    /**
     * 检查用户登录状态
     */
    public void checkUserLogin(LoginCallBack callBack);

    public String getUserPhone();
}
