/*
 * Sends the sign-up screen's requests over EasyHttp and hands each reply to the activity held by
 * the presenter, from the callback's success or error branch. Every request carries the site id;
 * only the upload-token call is encrypted, and it goes to a timestamped URL from
 * DESedeUtil.parseUrl. The model keeps no state besides the presenter, so the activity decides the
 * order of calls. Token failures and submit failures both arrive as onUploadFailed.
 */
package com.elledor.module_practice.volunteer.sign;

import com.google.gson.Gson;
import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeSignBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeSignTagBean;

import java.util.List;
import java.util.Map;

/**
 * The form's fields that it does not collect (the five reserved ones) are not sent.
 */
public class PracticeVolunteerSignModel implements PracticeVolunteerSignContract.PracticeVolunteerSignModel {

    /**
     * Read inside each callback rather than when the request is made, so a reply goes to whatever
     * activity the presenter holds when it arrives.
     */
    public PracticeVolunteerSignPresenter presenter;

    public PracticeVolunteerSignModel(PracticeVolunteerSignPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Turns the site id from CommonUtils into a String by concatenation; every request below sends
     * it as siteId.
     */
    private String siteId() {
        return CommonUtils.getInstance().getSiteId() + "";
    }

    @Override
    public void getSignInfo() {
        EasyHttp.get(PracticeUrl.VOLUNTEER_SIGN_INFO)
                .params("siteId", siteId())
                .execute(new SimpleCallBack<PracticeSignBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 202 gets the no-types message instead of a load failure; any
                        // other code gets the general failure text.
                        presenter.activity.showLoadError(e.getCode() == 202 ? "暂无任何类型！" : "获取服务类型失败！");
                    }

                    @Override
                    public void onSuccess(PracticeSignBean bean) {
                        presenter.activity.showSignInfo(bean);
                    }
                });
    }

    @Override
    public void getSecondTags() {
        EasyHttp.get(PracticeUrl.VOLUNTEER_SECOND_TAGS)
                .params("siteId", siteId())
                .execute(new SimpleCallBack<List<PracticeSignTagBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Same split between 202 and other errors as getSignInfo, answered through
                        // the second-tags error method.
                        presenter.activity.showSecondLoadError(e.getCode() == 202 ? "暂无任何类型！" : "获取服务类型失败！");
                    }

                    @Override
                    public void onSuccess(List<PracticeSignTagBean> list) {
                        presenter.activity.showSecondTags(list);
                    }
                });
    }

    @Override
    public void getInstList(String instId) {
        EasyHttp.get(PracticeUrl.INST_CHILDREN)
                .params("siteId", siteId())
                .params("instId", instId)
                .execute(new SimpleCallBack<List<PracticeListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Unlike the two calls above, every error here, 202 included, gives the
                        // single institution-list failure text.
                        presenter.activity.showError("获取机构列表失败！");
                    }

                    @Override
                    public void onSuccess(List<PracticeListBean> list) {
                        presenter.activity.showInstList(list);
                    }
                });
    }

    @Override
    public void getUpToken(boolean isCommit) {
        // Called once so that the URL and the key come from the same timestamp; a second parseUrl
        // call would pair the URL with a key built from another timestamp.
        Map<String, String> parsed = DESedeUtil.parseUrl(CommonUtils.getInstance().getUpTokenUrl());
        String key = parsed.get("codeKey");
        // The query string with the site id, method and type is encrypted with that key, and the
        // same key goes to secretKey.
        EasyHttp.post(parsed.get("url"))
                .upString(DESedeUtil.encrypt(key, "siteId=" + siteId() + "&method=getUpToken&type=3"))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.activity.onUploadFailed(isCommit);
                    }

                    @Override
                    public void onSuccess(UpTokenBean bean) {
                        presenter.activity.onTokenReceived(bean, isCommit);
                    }
                });
    }

    @Override
    public void commit(String gender, String address, String political, String name, String phone, String headUrl,
                       String serviceTypeIds, String teamIds, String reserved1, String reserved2, String reserved3,
                       String reserved4, String reserved5, String workPlace, String idCard) {
        // headUrl is sent under the name logo; every other field keeps its own name.
        EasyHttp.post(PracticeUrl.VOLUNTEER_SIGN)
                .params("siteId", siteId())
                .params("gender", gender)
                .params("address", address)
                .params("political", political)
                .params("name", name)
                .params("phone", phone)
                .params("logo", headUrl)
                .params("serviceTypeIds", serviceTypeIds)
                .params("teamIds", teamIds)
                .params("workPlace", workPlace)
                .params("idCard", idCard)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network or server error is reported as an upload failure with isCommit
                        // true, the same answer as a rejected result below.
                        presenter.activity.onUploadFailed(true);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The reply arrives as raw text and is parsed here, so only its code
                        // decides the outcome: 200 shows the pending-review success message, and
                        // any other code, such as 500, goes to onUploadFailed(true).
                        ApiResult result = new Gson().fromJson(data, ApiResult.class);
                        if (result.getCode() == 200) {
                            presenter.activity.onSubmitSuccess("提交成功，请等待审核！");
                        } else {
                            presenter.activity.onUploadFailed(true);
                        }
                    }
                });
    }
}
