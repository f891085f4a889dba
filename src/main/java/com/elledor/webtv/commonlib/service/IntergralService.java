/*
 * Provider contract for points features: sign-in info, gaining coins, the exchange rate and the
 * lucky-draw list. Each request returns void and reports through its own nested callback, which
 * pairs one success method carrying a bean or list with one error method carrying a message
 * string. Only gainCoin takes arguments, an action name and a user id.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;

import java.util.List;

public interface IntergralService extends IProvider {
    public interface SignInCallBack {

        void onSignInfoLoaded(IntegralUserInfoBean signInfoBean);

        void onSignInError(String error);
    }

    public interface GainCoinCallBack {

        void onCoinGained(CoinBean coinBean);

        void onGainCoinError(String error);
    }

    public interface ExchangerRate {
        void onExchangerRateLoaded(ExchangerRateBean exchangerRateBean);
        void onExchangerRateError(String error);
    }

    public interface LuckDraw {
        void onLuckDrawLoaded(List<LuckDrawAdvBean> drawList);
        void onLuckDrawError(String error);
    }

    public void getSignInfo(SignInCallBack callBack);
    public void gainCoin(String action, String userId, GainCoinCallBack callBack);
    public void getExchangerRate(ExchangerRate callBack);
    public void getLuckDraw(LuckDraw callBack);
}
