/*
 * Fetches the user's wallet figures and the coin exchange rate for the wallet presenter. Both
 * requests post an encrypted JSON body to the url parsed from the base url, and a name field,
 * "myCoin" or "coinRate", selects the operation. Results reach the presenter through getPresenter,
 * which reads the current field, so once onDestroy clears it any late response is dropped. getData
 * checks connectivity first and reports an error at once when offline, while loadCoinRate sends
 * without that check.
 */
package com.elledor.cloud.webtv.module_integral.wallet;

import android.text.TextUtils;

import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.WallerBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletModel implements WallerContract.WallerModel {

    public final String tag = "Wallet";
    public WallerContract.WallerPresenter presenter;

    public WalletModel(WallerContract.WallerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getData() {
        // When offline, no request is made and the presenter gets a fixed message through
        // showError.
        if (NetUtil.isConnected(IntegralApplication.getAppContext())) {
            // 取出接口地址与加密密钥
            Map map = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
            JSONObject jsonObject = new JSONObject();
            // The body holds the name "myCoin", the style version, the current user name and the
            // site id. A JSONException is only printed, and the request still goes out.
            String userName = CommonUtils.getInstance().getUserName();
            try {
                jsonObject.put("name", "myCoin");
                jsonObject.put("version", PathConfigConstant.selectedStyle);
                jsonObject.put("username", userName);
                jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            } catch (JSONException e) {
                e.printStackTrace();
            }


            EasyHttp.post((String) map.get("url"))
                    .encrypted(true)
                    .secretKey((String) map.get("codeKey"))
                    .upString(DESedeUtil.encrypt((String) map.get("codeKey"), jsonObject.toString()))
                    .execute(new SimpleCallBack<WallerBean>() {
                        @Override
                        public void onError(ApiException e) {
                            WallerContract.WallerPresenter presenter = getPresenter(WalletModel.this);
                            // The presenter is null after onDestroy; the screen is gone, so the
                            // error is not shown.
                            if (presenter == null) {
                                return;
                            }
                            // Falls back to a fixed message when the exception has none, so this
                            // path never passes an empty string to showError.
                            String msg = "请求失败";
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                msg = e.getMessage();
                            }
                            presenter.showError(msg);
                        }

                        @Override
                        public void onSuccess(WallerBean walletInfo) {
                            WallerContract.WallerPresenter presenter = getPresenter(WalletModel.this);
                            if (presenter == null) {
                                return;
                            }
                            presenter.showWalletInfo(walletInfo);
                        }

                    });

        } else {
            // This branch runs synchronously, before getData returns.
            presenter.showError("无网络连接，请检查您的网络...");
        }
    }

    @Override
    public void onDestroy() {
        // Only clears the reference. Requests already sent still complete, and their callbacks
        // then return early.
        this.presenter = null;
    }


    /**
     * Static helper that reads the instance field when a callback runs, rather than capturing the
     * presenter when the request was sent.
     */
    private static  WallerContract.WallerPresenter getPresenter(WalletModel model){
        return model.presenter;
    }

    @Override
    public void loadCoinRate() {
        Map map = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
        // Only name and version are sent; this request carries no user name or site id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "coinRate");
            jsonObject.put("version", PathConfigConstant.selectedStyle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post((String) map.get("url"))
                .upString(DESedeUtil.encrypt((String) map.get("codeKey"), jsonObject.toString()))
                .encrypted(true)
                .secretKey((String) map.get("codeKey"))
                .execute(new SimpleCallBack<ExchangerRateBean>() {
                    @Override
                    public void onSuccess(ExchangerRateBean exchangerRateBean) {
                        // The presenter is null once onDestroy has run, and in that case the rate
                        // is discarded.
                        WallerContract.WallerPresenter presenter = getPresenter(WalletModel.this);
                        if (presenter != null) {
                            presenter.showRate(exchangerRateBean.getRate());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
