/*
 * Runs the two network calls of the short-video upload flow and reports each outcome to the
 * presenter it was built with. requestUpToken asks the server for an upload credential using an
 * encrypted body and a key made from the current time, then passes either the parsed UpTokenBean
 * or the failure to the presenter. The caller's agent flag is passed back unchanged. submitVideo
 * posts the video's details as form fields and turns the server's reply into a success or failure
 * message. Both calls are asynchronous, so their results arrive later in callbacks.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShortVideoUploadModel implements ShortVideoUploadContract.ShortVideoUploadModel {
    public ShortVideoUploadPresenter presenter;

    public ShortVideoUploadModel(ShortVideoUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestUpToken(final boolean agent) {
        // The pattern gives a 17-character run of digits from year down to milliseconds; the
        // format object is local, so concurrent calls share nothing.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String time = sdfDate.format(date);
        // 以时间戳生成密钥，加密请求参数
        String ismp = "Z5" + time + "I2863";

        // The one time string goes both into the query string and into the key, so both must come
        // from the single format call above; the key is used to encrypt the body and is also given
        // to the request itself.
        PostRequest request = (PostRequest) EasyHttp.post(VideoUrl.webBaseUrl + "?" + "timestamp=" + time)
                .upString(DESedeUtil.encrypt(ismp, "siteId=" + CommonUtils.getInstance().getSiteId()
                        + "&method=getUpToken"
                        + "&type=3"))
                .encrypted(true)
                .secretKey(ismp);
        // agent is final so each callback can pass it back to the presenter exactly as the caller
        // gave it.
        request.execute(new SimpleCallBack<UpTokenBean>() {
            @Override
            public void onError(ApiException e) {
                presenter.onUpTokenError(agent);
            }

            @Override
            public void onSuccess(UpTokenBean bean) {
                presenter.onUpTokenReceived(bean, agent);
            }
        });
    }

    @Override
    public void submitVideo(String title, String videoUrl, String logo, String phone, String tag, String id) {
        // tag is sent as tagId and id as actId, and siteId is sent as a string.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) EasyHttp.post(VideoUrl.worksAddUrl)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("title", title)
                .params("videoUrl", videoUrl)
                .params("logo", logo)
                .params("phone", phone))
                .params("tagId", tag))
                .params("actId", id);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                presenter.showFailure("上传失败，请重新尝试！");
            }

            @Override
            public void onSuccess(String o) {
                // Only code 200 counts as success; data equal to "1" picks the awaiting-review
                // message and any other data the plain success message.
                ApiResult result = new Gson().fromJson(o, ApiResult.class);
                if (result.getCode() == 200) {
                    if (result.getData().toString().equals("1")) {
                        presenter.showSuccess("上传成功，请等待审核！");
                    } else {
                        presenter.showSuccess("上传成功！");
                    }
                } else {
                    presenter.showFailure("上传失败，请重新尝试！");
                }
            }
        });
    }
}
