/*
 * Fetches the current user's circle system messages in one encrypted POST and hands the outcome to
 * the notice presenter. getNoticeData builds a key from the request time, encrypts a form-style
 * parameter string with it and gives the same key to the response callback. The result or an error
 * then goes to the presenter held since construction.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.message.notice;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleNotice;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class NoticeModel implements NoticeContract.NoticeModel {

    /**
     * Set once in the constructor; both callbacks below report through it.
     */
    private final NoticeContract.NoticePresenter presenter;

    NoticeModel(NoticeContract.NoticePresenter presenter) {
        this.presenter = presenter ;
    }

    @Override
    public void getNoticeData(int startId, final int what) {
        // The 17-digit millisecond timestamp is computed once and reused in the key and the URL
        // query, so both carry the same value; a fresh SimpleDateFormat per call avoids sharing
        // that non-thread-safe class.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeNow = format.format(new Date());
        // per-request key: fixed parts around the request timestamp
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX";
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow;
        String params = "siteId=131" +
                "&method=systemMsg" +
                "&username=" + MyConfig.userName +
                "&lastMsgId=" + startId;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleNotice>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Requests cancelled through the context tag also end in onError; this
                        // check keeps a cancelled request from reporting an error to the
                        // presenter.
                        if (!call.isCanceled()) {
                            presenter.getMessageError();
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleNotice response, int id) {
                        if (response.getCode() == 200) {
                            // what is never sent to the server; it comes back unchanged so the
                            // presenter can match this reply to the load that asked for it.
                            presenter.getMessageSuccess(response.getData(), what);
                        } else {
                            presenter.getMessageError();
                        }
                    }
                });
    }
}
