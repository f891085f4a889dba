/*
 * Fetches random recommended small-video news for a news id, and reports clicks, over HTTP with
 * EasyHttp. Results go back only through the presenter given at construction: a successful load
 * calls showNewsList, and any load error becomes a fixed message through showMessage. Click
 * reporting ignores both outcomes.
 */
package com.elledor.webtv.module_news.news.smallvideo.homelist;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class SmallVideoListModel implements SmallVideoListContract.SmallViddeoListModel {

    public SmallVideoListPresenter presenter;

    public SmallVideoListModel(SmallVideoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadNews(String newsId) {
        EasyHttp.get(NewsUrl.recommendRandomBySectionUrl)
                .params("newsId", newsId)
                .params("secId", "0")
                .execute(new SimpleCallBack<List<CatchSmallBean.NewsDetail>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every failure, whatever its cause, reports the same fixed text, so the
                        // view sees an empty result and a network error alike.
                        presenter.showMessage("暂无更多内容！");
                    }

                    @Override
                    public void onSuccess(List<CatchSmallBean.NewsDetail> data) {
                        presenter.showNewsList(data);
                    }
                });
    }

    @Override
    public void recordClick(String newsId) {
        // Nothing comes back from this request: both callbacks are empty, so callers are never
        // told whether the click was recorded.
        EasyHttp.get(NewsUrl.recommendOnClickUrl)
                .params("siteId", "142")
                .params("newsId", newsId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String data) {

                    }
                });
    }
}
