/*
 * Sends one report request and turns the reply into a presenter callback. Parameters are joined
 * into a query-style string and encrypted with a key that contains the current timestamp. The
 * result is posted to the base URL with that same timestamp appended. A network failure gives a
 * fixed error message. A reply code of 200 gives showSuccess; any other code is turned into a
 * message by CircleUtils and sent to showError.
 */
package com.elledor.webtv.module_circle.circle.complain;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CircleComplainModel implements CircleComplainContract.ComplainModel {

    private CircleComplainPresenter presenter;

    public CircleComplainModel(CircleComplainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void report(String objectId, String dstusername, String type, String reason) {
        // Seventeen digits, down to milliseconds; a new formatter per call avoids sharing one
        // SimpleDateFormat across threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String strDate = dateFormat.format(new Date());
        // The key and the URL both use this single strDate, so both must come from one format
        // call.
        String key = "Z5" + strDate + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + strDate;
        String userName = CommonUtils.getInstance().getUserName();
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=report&username=" +
                userName + "&objectId=" + objectId +
                "&type=" + type + "&content=" + reason + "&dstUsername=" + dstusername;
        String encryptString = DESedeUtil.encrypt(key, params);
        EasyHttp.post(url)
                .upString(encryptString)
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The same message is shown whatever the exception holds.
                        presenter.showError("网络异常，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The raw string reply is parsed only for its code; no other field of
                        // ApiResult is read here.
                        ApiResult result = new Gson().fromJson(s, ApiResult.class);
                        if (result.getCode() == 200) {
                            presenter.showSuccess("举报成功！");
                        } else {
                            presenter.showError(CircleUtils.getRequestErrorMessage(result.getCode()));
                        }
                    }
                });
    }
}
