/*
 * Posts a sign request with the QR text, phone, site id and sign type, then maps the server's JSON
 * reply onto presenter callbacks. The reply's code picks the path: 200 means success, 308 or 314
 * asks for the sign-out dialog, and any other code becomes an error message.
 */
package com.elledor.module_practice.newhome.scan;

import com.google.gson.Gson;
import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.module_practice.common.PracticeUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;

public class PracticeScanModel implements PracticeScanContract.PracticeScanModel {

    public PracticeScanPresenter presenter;

    public PracticeScanModel(PracticeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void submitSign(String phone, String code, String type) {
        EasyHttp.post(PracticeUrl.ACT_SIGN)
                .params("actQrCode",code)
                .params("phone",phone)
                .params("siteId",CommonUtils.getInstance().getSiteId() + "")
                .params("signType",type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        // The raw response string is parsed as an ApiResult, and only its code is
                        // read afterwards.
                        ApiResult result = gson.fromJson(data, ApiResult.class);
                        if (result.getCode() == 200){
                            // The message depends on the type that was sent: "signIn" gives the
                            // sign-in text, and any other value gives the sign-out text.
                            if (type.equals("signIn")){
                                presenter.onSignSuccess("签到成功！");
                            }else {
                                presenter.onSignSuccess("签退成功！");
                            }
                        }else if (result.getCode() == 308 || result.getCode() == 314){
                            // Codes 308 and 314 do not end the flow; they open the sign-out prompt
                            // in the activity.
                            presenter.showSignOutDialog();
                        }else {
                            // Any other code is turned into a message by
                            // PracticeUtils.getErrorMessage.
                            presenter.onSignError(PracticeUtils.getErrorMessage(result.getCode()));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A request failure gives one fixed message, whatever the sign type.
                        presenter.onSignError("签到失败，请稍后再试！");
                    }
                });

    }
}
