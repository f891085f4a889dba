/*
 * Makes the screen's three network calls with EasyHttp and turns each outcome into a single
 * presenter callback carrying a ready-made user message. The activity list is fetched by volunteer
 * id, and the form is posted with the site id added. The upload token is fetched through a signed,
 * encrypted request keyed by a per-call nonce. Callbacks go to the presenter given in the
 * constructor, not directly to the activity.
 */
package com.elledor.module_practice.activity.detail.apply;

import com.google.gson.Gson;
import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PracticeActApplyModel implements PracticeActApplyContract.PracticeActApplyModel {
    public PracticeActApplyPresenter presenter;

    public PracticeActApplyModel(PracticeActApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadActivities(String volId) {
        ((GetRequest) EasyHttp.get(PracticeUrl.APPLY_ACTIVITY_LIST)
                .params("volId", volId)
        ).execute(new SimpleCallBack<List<PracticeAcitivityBean>>() {
            @Override
            public void onSuccess(List<PracticeAcitivityBean> practiceActivityApplys) {
                // A null or empty list is reported with the empty-state message, the same as a 202
                // error code, so the screen shows its empty image in both cases.
                if (practiceActivityApplys != null && practiceActivityApplys.size() > 0) {
                    presenter.showActivities(practiceActivityApplys);
                } else {
                    presenter.showLoadError("暂无未上传资料申请积分的志愿者服务项目！");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 202) {
                    presenter.showLoadError("暂无未上传资料申请积分的志愿者服务项目！");
                } else {
                    // Any other failure gets a generic retry message, and the screen shows its
                    // error image.
                    presenter.showLoadError("获取出错，请稍后再试！");
                }
            }
        });
    }

    @Override
    public void submitApplication(String volId, String title, String description, String activityId, String userName, String imgs) {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) EasyHttp.post(PracticeUrl.APPLY_ACTIVITY_SUBMIT)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId()))
                .params("volId", volId))
                .params("title", title))
                .params("desc", description))
                .params("actId", activityId))
                .params("creator", userName))
                .params("imgs", imgs))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        // The reply is parsed here and only code 200 counts as success. Any other
                        // code, like a transport error, produces a failure message.
                        ApiResult<Object> apiResult = gson.fromJson(result, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.onSubmitSuccess("提交成功，请耐心等待积分审核发放！");
                        } else {
                            presenter.showError("提交出错，请稍后再试！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.showError("提交失败，请稍后再试！");
                    }
                });
    }

    @Override
    public void requestUpToken(boolean isAutoCommit) {
        // 签名时间戳
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String dateStr = dateFormat.format(new Date());

        // 签名nonce
        String nonce = "Z5" + dateStr + "I2863";

        // 原字符串
        String srcStr = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=getUpToken&type=3";
        // 3des加密
        String signatureStr = DESedeUtil.encrypt(nonce, srcStr);

        // 链接
        String connector = "?";
        // The plain timestamp goes in the query string alongside the encrypted body.
        String url = CommonUtils.getInstance().getUpTokenUrl() + connector + "timestamp=" + dateStr;

        ((PostRequest) EasyHttp.post(url)
                .upString(signatureStr)
                .encrypted(true)
                .secretKey(nonce))
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onSuccess(UpTokenBean upTokenBean) {
                        // isAutoCommit is captured from the call and passed back unchanged, so the
                        // activity knows whether to resubmit.
                        presenter.onUpTokenReceived(upTokenBean, isAutoCommit);
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.showUploadError(isAutoCommit);
                    }
                });
    }

}
