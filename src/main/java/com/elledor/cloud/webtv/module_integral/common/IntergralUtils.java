/*
 * Sends every integral call as one encrypted POST and turns the endpoint's error codes into
 * user-facing text. post builds the JSON body from the operation name, the shared site fields and
 * the caller's pairs, encrypts it with the key parsed from the base URL, and runs it through
 * EasyHttp. gainCoin, getExchangerRate, getLuckDraw and getSignInfo each pass the current user
 * name and adapt the SimpleCallBack result to the matching IntergralService callback. They send
 * failures through getErrorMessage.
 */
package com.elledor.cloud.webtv.module_integral.common;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.service.IntergralService;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The integral requests the other modules make through IntergralService, and the text of the endpoint's error codes.
 */
public class IntergralUtils {
    /**
     * Eager singleton created when the class loads; the class has no other fields, so sharing it
     * carries no state between requests.
     */
    private static final IntergralUtils instance = new IntergralUtils();

    public static IntergralUtils getInstance() {
        return instance;
    }

    /**
     * One encrypted POST to IntergralUrl.BASE_URL: a JSON body with the operation name, site, version, user and the
     * extra key/value pairs; the answer is decrypted with the same key.
     */
    public <T> void post(String name, String username, SimpleCallBack<T> callBack, Object... fields) {
        // The parsed map is read for "url", the request address, and "codeKey", which both
        // encrypts the body and is handed to EasyHttp as the secret key.
        Map<String, String> map = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.selectedStyle);
            jsonObject.put("username", username);
            // fields alternate key and value, and the i + 1 bound drops a trailing key with no
            // value, e.g. ("money", 5, "channel") puts only money=5. Keys must be Strings for the
            // cast. A repeated key replaces the earlier value, including name, siteId, version and
            // username.
            for (int i = 0; i + 1 < fields.length; i += 2) {
                jsonObject.put((String) fields[i], fields[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .encrypted(true)
                .secretKey(map.get("codeKey"))
                .execute(callBack);
    }

    /** Coins for a task: key is the task type ("4" comment, "5" share, "7" circle), name the operation. */
    public void gainCoin(String key, String name, final IntergralService.GainCoinCallBack callBack) {
        // The task type is the one extra field; both outcomes go to the service callback, errors
        // as text.
        post(name, CommonUtils.getInstance().getUserName(), new SimpleCallBack<CoinBean>() {
            @Override
            public void onSuccess(CoinBean coinBean) {
                callBack.onCoinGained(coinBean);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onGainCoinError(getErrorMessage(e.getCode()));
            }
        }, "type", key);
    }

    public void getExchangerRate(final IntergralService.ExchangerRate callBack) {
        post("coinRate", CommonUtils.getInstance().getUserName(), new SimpleCallBack<ExchangerRateBean>() {
            @Override
            public void onSuccess(ExchangerRateBean exchangerRateBean) {
                callBack.onExchangerRateLoaded(exchangerRateBean);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onExchangerRateError(getErrorMessage(e.getCode()));
            }
        });
    }

    public void getLuckDraw(final IntergralService.LuckDraw callBack) {
        post("luckDraw", CommonUtils.getInstance().getUserName(), new SimpleCallBack<List<LuckDrawAdvBean>>() {
            @Override
            public void onSuccess(List<LuckDrawAdvBean> luckDrawAdvBeans) {
                callBack.onLuckDrawLoaded(luckDrawAdvBeans);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onLuckDrawError(getErrorMessage(e.getCode()));
            }
        });
    }

    /** The user's coins and money. */
    public void getSignInfo(final IntergralService.SignInCallBack callBack) {
        post("userInfo", CommonUtils.getInstance().getUserName(), new SimpleCallBack<IntegralUserInfoBean>() {
            @Override
            public void onSuccess(IntegralUserInfoBean userInfoBean) {
                callBack.onSignInfoLoaded(userInfoBean);
            }

            @Override
            public void onError(ApiException e) {
                callBack.onSignInError(getErrorMessage(e.getCode()));
            }
        });
    }

    /**
     * NETWORK_ERROR must be a constant distinct from 401 and 601–606, or the switch would not
     * compile. Any code not listed falls to the generic retry message.
     */
    public String getErrorMessage(int code) {
        switch (code) {
            case ApiException.NETWORK_ERROR:
                return "网络异常，请检查您的网络！";
            case 401:
                return "请先登录！";
            case 601:
                return "今日已签到！";
            case 602:
                return "今日该任务金币已达上限！";
            case 603:
                return "零钱余额不足！";
            case 604:
                return "未绑定提现账号！";
            case 605:
                return "支付宝账号或姓名有误！";
            case 606:
                return "无效的提现金额！";
            default:
                return "请求失败，请稍后再试！";
        }
    }
}
