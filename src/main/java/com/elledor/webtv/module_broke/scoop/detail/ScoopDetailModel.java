/*
 * Sends the detail screen's three GET requests and routes each outcome back to the presenter it
 * was built with. The user name is read from CommonUtils on every call, so each request uses
 * whatever name is current when it is sent. Follow and unfollow receive a raw string body, parse
 * it with Gson into ApiResult and treat only code 200 as success. The detail call lets the HTTP
 * library deliver a ScoopListBean directly.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;

public class ScoopDetailModel implements ScoopDetailContract.ScoopDetailModel {
    /**
     * Set once in the constructor; the callbacks run later, when a response arrives, and report
     * through it.
     */
    public ScoopDetailPresenter presenter;

    public ScoopDetailModel(ScoopDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void unfollow(String id) {
        String userName = CommonUtils.getInstance().getUserName();
        // The item id goes under the key "borkeId", the same key the follow request uses.
        EasyHttp.get(BrokeUrl.UNFOLLOW)
                .params("userName", userName)
                .params("borkeId", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport failure and a non-200 code both end in showUnfollowError;
                        // only the message text differs.
                        presenter.showUnfollowError("网络异常，取消失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult responseModel = (new Gson()).fromJson(s, ApiResult.class);

                        if (responseModel.getCode() == 200) {
                            presenter.onUnfollowSuccess();
                        } else {
                            presenter.showUnfollowError("解析异常，取消失败！");
                        }
                    }
                });
    }

    @Override
    public void loadDetail(String id) {
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.SCOOP_DETAIL)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("brokeId", id)
                .params("userName", userName)
                .execute(new SimpleCallBack<ScoopListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 1 makes the presenter call showLoadError rather than showToast.
                        presenter.showMessage(1, "解析出错，加载失败！");
                    }

                    @Override
                    public void onSuccess(ScoopListBean data) {
                        presenter.showDetail(data);
                    }
                });
    }

    @Override
    public void follow(String id) {
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.FOLLOW)
                .params("userName", userName)
                .params("borkeId", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showFollowError("网络异常，关注失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Success rests on the code field of the parsed body, not on the request
                        // merely completing.
                        ApiResult responseModel = (new Gson()).fromJson(s, ApiResult.class);
                        if (responseModel.getCode() == 200) {
                            presenter.onFollowSuccess();
                        } else {
                            presenter.showFollowError("解析异常，关注失败！");
                        }
                    }
                });
    }
}
