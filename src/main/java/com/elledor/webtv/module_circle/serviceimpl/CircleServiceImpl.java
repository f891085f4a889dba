/*
 * Exposes the circle module's chat message fragment, home fragment and message notice check
 * through the CircleService interface, registered with ARouter under the path in the Route
 * annotation.
 */
package com.elledor.webtv.module_circle.serviceimpl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_circle.circle.home.CircleHomeFragment;
import com.elledor.webtv.module_circle.circle.msg.chat.ChatMessageFragment;
import com.elledor.webtv.module_circle.common.CircleUtils;

@Route(path = "/circles/services")
public class CircleServiceImpl implements CircleService {

    /**
     * Does nothing, so the service needs no setup before use.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getChatMessageFragment() {
        return ChatMessageFragment.newInstance();
    }

    @Override
    public BaseFragment getCircleHomeFragment(String addTime, HomeActivityInterface onScrollSmoothListener) {
        return CircleHomeFragment.newInstance(addTime,onScrollSmoothListener);
    }

    @Override
    public void getCircleMessage(CircleMessageCallBack callBack) {
        // Runs the encrypted notice request in CircleUtils, so the callback gets either the loaded
        // bean or onNoMessage.
        CircleUtils.requestCircleMessage(callBack);
    }
}
