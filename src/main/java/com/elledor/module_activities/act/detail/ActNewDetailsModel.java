/*
 * Makes the network calls behind the activity details screen and turns each outcome into a
 * presenter callback. loadDetails fetches the details bean, signUp posts a registration, and
 * loadStatus sends a flag for the activity. The two String replies are parsed as ApiResult, where
 * code 200 means success. loadDetails and loadStatus check connectivity first and report an
 * offline message without sending anything.
 */
package com.elledor.module_activities.act.detail;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elledor.module_activities.R;
import com.elledor.module_activities.app.ActivitiesApplication;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.ActDetailsBean;

public class ActNewDetailsModel implements ActNewDetailsContract.ActDetailsModel {
    public ActNewDetailsContract.ActDetailsPresenter presenter;

    public ActNewDetailsModel(ActNewDetailsContract.ActDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetails(final int actId, final int type) {
        // type picks the error kind passed to the presenter: 0 maps to 1 and any other value maps
        // to 2. This holds both when offline and when the request fails.
        boolean isNetConnect = NetUtil.isConnected(ActivitiesApplication.initFresco());
        if(isNetConnect){
            GetRequest getRequest = EasyHttp.get(ActUrl.actDetailsUrl)
                    .params("actId", String.valueOf(actId));
            String phone = CommonUtils.getInstance().getUserName();
            // Without a stored user name, the request still sends a phone value, the fixed string
            // 1.
            if(TextUtils.isEmpty(phone)) {
                phone = "1";
            }
            getRequest.params("phone", phone)
                    .execute(new SimpleCallBack<ActDetailsBean>() {
                        @Override
                        public void onError(ApiException e) {
                            if (type == 0) {
                                presenter.onLoadError(1, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                            } else {
                                presenter.onLoadError(2, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                            }
                        }

                        @Override
                        public void onSuccess(ActDetailsBean activityDetailsBean) {
                            presenter.onDetailsLoaded(activityDetailsBean);
                        }
                    });
        }else{
            if (type == 0) {
                presenter.onLoadError(1, "无网络连接，请检查您的网络...");
            } else {
                presenter.onLoadError(2, "无网络连接，请检查您的网络...");
            }
        }
    }


    @Override
    public void signUp(String actId) {
        String phone = CommonUtils.getInstance().getUserName();
        PostRequest postRequest = EasyHttp.post(ActUrl.isSignUrl)
                .params("userName",phone)
                .params("actId",actId);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // -1 marks a request failure, kept apart from the server codes that onSuccess
                // passes through.
                presenter.onSignUpError(-1);
            }

            @Override
            public void onSuccess(String s) {
                // The reply body is parsed here. Code 200 is success, and any other code goes to
                // the view unchanged as the sign-up error code.
                ApiResult bean = new Gson().fromJson(s,ApiResult.class);
                if (bean.getCode() == 200){//成功
                    presenter.onSignUpSuccess();
                }else{
                    presenter.onSignUpError(bean.getCode());
                }
            }
        });
    }

    @Override
    public void loadStatus(String actId, String flag) {
        boolean isNetConnect = NetUtil.isConnected(ActivitiesApplication.initFresco());
        if(isNetConnect){
            // Unlike loadDetails, no fallback value is used when the user name is empty.
            String phone = CommonUtils.getInstance().getUserName();
            GetRequest getRequest = EasyHttp.get(ActUrl.collectionUrl)
                    .params("phone", phone)
                    .params("actId", actId)
                    .params("flag", flag);
            getRequest
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            presenter.showMessage("网络繁忙，请稍后再试");
                        }

                        @Override
                        public void onSuccess(String s) {
                            ApiResult bean = new Gson().fromJson(s,ApiResult.class);
                            if (bean.getCode() == 200){//成功
                                // Success is reported through onStart, which the presenter
                                // forwards to the view as onActionSuccess.
                                presenter.onStart();
                            }else{
                                // A non-200 reply is shown as code--message; for example, code 500
                                // with message busy shows 500--busy.
                                presenter.showMessage(bean.getCode()+"--"+bean.getMessage());
                            }
                        }
                    });
        }else{
            presenter.showMessage("无网络连接，请检查您的网络...");
        }
    }
}
