/*
 * Sends the sign-up screen's network requests with EasyHttp and reports results to the presenter.
 * fetchUpToken and submitForm send DESede-encrypted bodies. Each builds a per-call key from a
 * millisecond timestamp and sends that same timestamp in the query. loadActivity and submitSignUp
 * send plain parameters. Each callback maps to one presenter method, and for submitForm the
 * server's code chooses between success and onSignError.
 */
package com.elledor.module_activities.act.signup;

import com.elledor.module_activities.R;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.ActivityViewBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SignUpActModel implements SignUpActContract.SignUpActModel {

    public final SignUpActContract.SignUpActPresenter presenter;

    public SignUpActModel(SignUpActContract.SignUpActPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchUpToken(final boolean isVideo) {
        // The 17-digit timestamp appears both in the key and in the query, for each request
        // separately.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String url = CommonUtils.getInstance().getCircleUrl() + "?timestamp=" + timeStamp;
        // The plain-text body before encryption: site id, method getUpToken and type 3.
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=getUpToken&type=3";
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key, content))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // isVideo is passed back unchanged so the presenter can tell which upload
                        // the token failure belongs to.
                        presenter.onUpTokenError(isVideo);
                    }

                    @Override
                    public void onSuccess(UpTokenBean upTokenBean) {
                        presenter.onUpTokenReceived(upTokenBean, isVideo);
                    }
                });
    }

    @Override
    public void submitForm(HashMap<String, String> params) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String url = ActUrl.joinActEncryptUrl + "?timestamp=" + timeStamp;

        StringBuilder paramsBuilder = new StringBuilder();
        // HashMap iteration order is not defined, so the order of pairs in the body can vary from
        // call to call.
        for (String s : params.keySet()) {
            paramsBuilder.append(s).append("=").append(params.get(s)).append("&");
        }
        // Removes the trailing ampersand; params must be non-empty, since for an empty map there
        // is no character to delete.
        paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
        String paramsString = paramsBuilder.toString();

        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key, paramsString))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // -1 marks a transport failure, so it can be told apart from server codes.
                        presenter.onSignError(-1, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_sign));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Only code 200 counts as success; any other code is forwarded together
                        // with the server's message.
                        ApiResult bean = new Gson().fromJson(s, ApiResult.class);
                        if (bean.getCode() == 200) {
                            presenter.onSubmitSuccess();
                        } else {
                            presenter.onSignError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadActivity(int actId) {
        EasyHttp.get(ActUrl.playerViewUrl)
                .params("actId", String.valueOf(actId))
                .execute(new SimpleCallBack<List<ActivityViewBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A load failure is reported with showMessage type 2 rather than a
                        // dedicated callback.
                        presenter.showMessage(2, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void onSuccess(List<ActivityViewBean> activityViewBeans) {
                        presenter.onActivityLoaded(activityViewBeans);
                    }
                });
    }

    @Override
    public void submitSignUp(String actId) {
        // The user name is read from the shared CommonUtils instance at call time, not passed in.
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.post(ActUrl.isSignUrl)
                .params("userName", userName)
                .params("actId", actId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onSignUpError(ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Any successful response calls onLoadComplete; the body s is not parsed.
                        presenter.onLoadComplete();
                    }
                });
    }
}
