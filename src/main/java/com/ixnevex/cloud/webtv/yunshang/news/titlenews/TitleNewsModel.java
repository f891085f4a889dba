/*
 * Sends a view count for one news item to the counting endpoint and only logs how it went. Nothing
 * is returned to the caller or passed to the stored presenter. count builds a GET request from the
 * item id, the channel's site name and a fixed site id. The callback logs either a transport error
 * or whether the reply code was 200.
 */
package com.ixnevex.cloud.webtv.yunshang.news.titlenews;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonString;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TitleNewsModel implements TitleNewsContract.TitleNewsModel {

    private TitleNewsPresenter mPresenter;

    public TitleNewsModel(TitleNewsPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void count(String newsId) {
        OkHttpUtils
                .get()
                .url("http://conf.appserver.example/App_Config/news/NewsCount")
                .addParams("newsId", newsId)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", String.valueOf(131))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls also arrive in onError. They are skipped so that a
                        // cancellation is not logged as a failure.
                        if (!call.isCanceled()) {
                            Log.e("error_http", "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(JsonString response, int id) {
                        // Only the reply code is examined; any code other than 200, such as 202 or
                        // 500, is logged as a count error.
                        if (response.getCode() == 200) {
                            Log.i("count", "count success");
                        } else {
                            Log.i("count", "count error");
                        }
                    }
                });
    }
}
