/*
 * Sends a GET request for one news item to NewsUrl.newsCountUrl, adding the current site's name
 * and id from CommonUtils, and parses a successful body as an ApiResult. TitleNewsPresenter builds
 * one instance and forwards fetchNews to it. No result or error is passed back to the presenter or
 * view.
 */
package com.elledor.webtv.module_news.news.titlenews;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_news.common.NewsUrl;

public class TitleNewsModel implements TitleNewsContract.TitleNewsModel {
    /**
     * Back-reference set by TitleNewsPresenter's constructor; fetchNews does not read it.
     */
    public TitleNewsPresenter presenter;

    public TitleNewsModel(TitleNewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchNews(String newsId) {
        // The site id goes out as its decimal text, so site id 12 is sent as "12".
        EasyHttp.get(NewsUrl.newsCountUrl)
                .params("newsId", newsId)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // failures are ignored
                    }

                    @Override
                    public void onSuccess(String result) {
                        // the result code is read but not acted on
                        ApiResult apiResult = new Gson().fromJson(result, ApiResult.class);
                        apiResult.getCode();
                    }
                });
    }
}
