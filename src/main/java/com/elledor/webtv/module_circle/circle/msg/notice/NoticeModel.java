/*
 * Builds and sends the system-message request for the notice list. Each call takes the current
 * time, builds a key from it, encrypts the query with DESedeUtil and posts it to
 * CircleUrl.baseUrl. The reply is parsed as a list of CircleNoticeBean and passed to the
 * presenter, with the page flag returned unchanged.
 */
package com.elledor.webtv.module_circle.circle.msg.notice;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleNoticeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeModel implements NoticeContract.NoticeModel {
    private final NoticeContract.NoticePresenter presenter;

    public NoticeModel(NoticeContract.NoticePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void requestNotices(final int lastMsgId, final int page) {
        // A 17-digit timestamp down to milliseconds; the same value is used both in the key and in
        // the URL query.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        // the encryption key is built around the request timestamp
        final String appKey = "Z5" + timestamp + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        String userName = CommonUtils.getInstance().getUserName();
        // Only lastMsgId goes into the query; page is not sent and is kept only for the callback.
        String query = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=systemMsg" + "&username=" + userName + "&lastMsgId=" + lastMsgId;
        String params = DESedeUtil.encrypt(appKey, query);
        // The body is the encrypted query string, and the same key is given to EasyHttp for the
        // encrypted exchange.
        EasyHttp.post(url)
                .upString(params)
                .encrypted(true)
                .secretKey(appKey)
                .execute(new SimpleCallBack<List<CircleNoticeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onLoadError();
                    }

                    @Override
                    public void onSuccess(List<CircleNoticeBean> circleNoticeBeans) {
                        // The page flag is passed back so the view knows whether to replace or
                        // append.
                        presenter.onNoticesLoaded(circleNoticeBeans, page);
                    }
                });
    }
}
