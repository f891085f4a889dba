/*
 * Sends the list, block and unblock requests as encrypted POSTs to the circle endpoint and reports
 * each outcome to the presenter. Every call formats one millisecond timestamp, builds its key from
 * it with fixed text, puts the same timestamp in the query string, and encrypts the form-style
 * parameters with DESede using that key. The key also goes to EasyHttp as the secret key for the
 * response. Callbacks run asynchronously, so the presenter hears back only after the request
 * finishes.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CircleShieldModel implements
        CircleShieldContract.CircleShieldModel {

    public CircleShieldPresenter presenter;

    public CircleShieldModel(CircleShieldPresenter circleShieldPresenter) {
        this.presenter = circleShieldPresenter;
    }

    @Override
    public void fetchShieldList() {
        // The pattern yields 17 digits down to milliseconds. It uses the default locale and time
        // zone and a new formatter per call. Formatting once keeps the key and the query timestamp
        // from the same instant.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String queryUrl = CircleUrl.baseUrl + "?timestamp=" + timeStamp;
        // 登录用户名
        String username = CommonUtils.getInstance().getUserName();
        // 站点ID
        String param = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=defriendList&username=" + username;
        // 参数加密
        String enParams = DESedeUtil.encrypt(key, param);

        EasyHttp.post(queryUrl)
                .upString(enParams)
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<List<CircleHomeBean.User>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every list failure is reported as type 1, so the activity shows the
                        // Error state. The message is mapped from the exception's code.
                        presenter.handleListError(1, CircleUtils.getRequestErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.User> users) {
                        // The parsed list is forwarded unchanged, and the activity copies it into
                        // its own list.
                        presenter.showUsers(users);
                    }
                });
    }

    @Override
    public void blockUser(String username, ImageView status) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String queryUrl = CircleUrl.baseUrl + "?timestamp=" + timeStamp;
        // 登录用户名
        String user = CommonUtils.getInstance().getUserName();
        // 站点ID
        String param = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=block&username=" + user + "&dstUsername=" + username;
        // 参数加密
        String enParams = DESedeUtil.encrypt(key, param);

        EasyHttp.post(queryUrl)
                .upString(enParams)
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Transport failures use a fixed message whatever the error code, unlike
                        // list failures, which map the code.
                        presenter.showBlockError("网络异常，屏蔽失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult result = new Gson().fromJson(s, ApiResult.class);
                        // Only code 200 counts as success. Any other code is turned into a message
                        // by CircleUtils and the icon is left unchanged.
                        if (result.getCode() == 200) {
                            presenter.showBlockSuccess("您已屏蔽该用户！", status);
                        } else {
                            presenter.showBlockError(CircleUtils.getRequestErrorMessage(result.getCode()));
                        }
                    }
                });
    }

    @Override
    public void unblockUser(String username, ImageView status) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String queryUrl = CircleUrl.baseUrl + "?timestamp=" + timeStamp;
        // 登录用户名
        String user = CommonUtils.getInstance().getUserName();
        // 站点ID
        String param = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unblock&username=" + user + "&dstUsername=" + username;
        // 参数加密
        String enParams = DESedeUtil.encrypt(key, param);

        EasyHttp.post(queryUrl)
                .upString(enParams)
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showUnblockError("网络异常，取消失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult result = new Gson().fromJson(s, ApiResult.class);
                        // As with blocking, only code 200 flips the icon to on. Other codes
                        // produce a mapped error message.
                        if (result.getCode() == 200) {
                            presenter.showUnblockSuccess("解除屏蔽成功！", status);
                        } else {
                            presenter.showUnblockError(CircleUtils.getRequestErrorMessage(result.getCode()));
                        }
                    }
                });
    }
}
