/*
 * Provider contract for the circle feature: a circle-message lookup whose result comes back
 * through CircleMessageCallBack, and factories for the chat-message fragment and for the circle
 * home fragment, which takes a URL and the home activity interface.
 */
package com.elledor.webtv.commonlib.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.circle.CircleMessageBean;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;

public interface CircleService extends IProvider {
    public interface CircleMessageCallBack{

        void onMessageLoaded(CircleMessageBean circleMessageBean);

        void onNoMessage();
    }

    public void getCircleMessage(CircleMessageCallBack callBack);

    public Fragment getChatMessageFragment();

    public BaseFragment getCircleHomeFragment(String url,HomeActivityInterface homeActivityInterface);
}
