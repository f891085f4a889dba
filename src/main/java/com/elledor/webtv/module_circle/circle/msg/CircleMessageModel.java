/*
 * Tells the server that the current user's system messages are read, using the method name
 * systemMsgFlag. The request uses the same scheme as the circle list: a millisecond timestamp in
 * the URL, a key built from it, and parameters encrypted with DESedeUtil. Both the success and
 * error callbacks are empty, so the caller gets no result and no error.
 */
package com.elledor.webtv.module_circle.circle.msg;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_circle.common.CircleUrl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CircleMessageModel implements CircleMessageContract.CircleMessageModel {
    @Override
    public void markSystemMessagesRead() {
        final String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // "Z5", the 17-digit timestamp and "I2863" make a 24-character key that matches the
        // timestamp in the URL.
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        String username = CommonUtils.getInstance().getUserName();
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=systemMsgFlag&username=" + username;
        EasyHttp.post(url).upString(DESedeUtil.encrypt(key, params)).encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    // A failure is dropped here, and nothing reaches the presenter or the page.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }
}
