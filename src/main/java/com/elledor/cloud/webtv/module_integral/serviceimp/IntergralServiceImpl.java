/*
 * Exposes the points features under the router path and forwards each coin, exchange-rate,
 * lucky-draw and sign-in request to the shared IntergralUtils instance. Each caller's callback is
 * passed through unchanged.
 */
package com.elledor.cloud.webtv.module_integral.serviceimp;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.cloud.webtv.module_integral.common.IntergralUtils;
import com.elledor.webtv.commonlib.service.IntergralService;

@Route(path = "/intergral/service")
public class IntergralServiceImpl implements IntergralService {
    public Context mContext;

    @Override
    public void gainCoin(String key, String messageId, GainCoinCallBack callback) {
        IntergralUtils.getInstance().gainCoin(key, messageId, callback);
    }

    @Override
    public void getExchangerRate(ExchangerRate callBack) {
        IntergralUtils.getInstance().getExchangerRate(callBack);
    }

    @Override
    public void getLuckDraw(LuckDraw callBack) {
        IntergralUtils.getInstance().getLuckDraw(callBack);
    }

    @Override
    public void getSignInfo(SignInCallBack callback) {
        IntergralUtils.getInstance().getSignInfo(callback);
    }

    @Override
    public void init(Context context) {
        // The context is only stored here; none of the forwarding methods in this class read it.
        mContext = context;

    }
}
