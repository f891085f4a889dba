/*
 * Sends the order screen's three requests over EasyHttp and turns each outcome into a presenter
 * call. The options and submit requests go to fixed PracticeUrl addresses with the site id. The
 * token request instead reads its address and key from the up-token URL held in CommonUtils and
 * sends an encrypted body. The submit request reads the response body as text and decides success
 * itself from the parsed code.
 */
package com.elledor.module_practice.order;

import com.google.gson.Gson;
import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeOrderListBean;

import java.util.Map;

public class PracticeOrderModel implements PracticeOrderContract.PracticeOrderModel {

    /**
     * Receives every callback; it is set once in the constructor.
     */
    public PracticeOrderPresenter presenter;

    public PracticeOrderModel(PracticeOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getOptionList(String instId) {
        EasyHttp.get(PracticeUrl.ORDER_OPTIONS)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("instId", instId)
                .execute(new SimpleCallBack<PracticeOrderListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 selects the no-options message; any other code selects the
                        // generic retry message.
                        presenter.showLoadError(e.getCode() == 202 ? "暂无点单选项！" : "获取点单选项失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(PracticeOrderListBean bean) {
                        presenter.onOptionsLoaded(bean);
                    }
                });
    }

    @Override
    public void getUpToken(boolean flag) {
        // parseUrl yields a map whose url entry is the endpoint and whose codeKey entry is the
        // key. That key encrypts the query-string body and is also handed to the request through
        // secretKey.
        Map<String, String> parsed = DESedeUtil.parseUrl(CommonUtils.getInstance().getUpTokenUrl());
        String key = parsed.get("codeKey");
        EasyHttp.post(parsed.get("url"))
                .upString(DESedeUtil.encrypt(key, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=getUpToken&type=3"))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed token request calls onUploadResult with the caller's flag
                        // instead of passing an error message, so the activity handles it as an
                        // upload outcome.
                        presenter.onUploadResult(flag);
                    }

                    @Override
                    public void onSuccess(UpTokenBean bean) {
                        // flag is passed back untouched, so the caller can match the token to its
                        // request.
                        presenter.onTokenLoaded(bean, flag);
                    }
                });
    }

    @Override
    public void submitOrder(String orderId, String matterId, String address, String content, String name,
                            String userName, String typeName, String photos, String phone) {
        // userName and phone are separate parameters, so the caller must supply both.
        EasyHttp.post(PracticeUrl.ORDER_SUBMIT)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("orderId", orderId)
                .params("matterId", matterId)
                .params("address", address)
                .params("content", content)
                .params("name", name)
                .params("userName", userName)
                .params("typeName", typeName)
                .params("photos", photos)
                .params("phone", phone)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network or server errors and a reply with a code other than 200 end in
                        // the same failure message.
                        presenter.onSubmitError("提交失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The body is taken as a raw string and parsed here with Gson into
                        // ApiResult, because success depends on the code inside it and not only on
                        // the request completing.
                        ApiResult result = new Gson().fromJson(data, ApiResult.class);
                        // Only code 200 counts as submitted; for example, a reply carrying code
                        // 500 still arrives in onSuccess but ends in onSubmitError.
                        if (result.getCode() == 200) {
                            presenter.onSubmitSuccess("提交成功！");
                        } else {
                            presenter.onSubmitError("提交失败，请稍后再试！");
                        }
                    }
                });
    }
}
