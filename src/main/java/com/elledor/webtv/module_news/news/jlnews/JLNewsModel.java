/*
 * Fetches one news item's detail over HTTP and reports the outcome to its presenter. It sends a
 * GET to NewsUrl.otherNewsDetailUrl with a newsId parameter. On success the parsed JLNewDetailBean
 * goes to presenter.onDetailLoaded; on failure it calls presenter.unsubscribe, which in
 * JLNewsPresenter shows the load-error state.
 */
package com.elledor.webtv.module_news.news.jlnews;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.news.JLNewDetailBean;
import com.elledor.webtv.module_news.common.NewsUrl;

public class JLNewsModel implements JLNewsContract.JLNewsModel {
    public JLNewsPresenter presenter;

    public JLNewsModel(JLNewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(String newsId) {
        EasyHttp.get(NewsUrl.otherNewsDetailUrl)
                .params("newsId", newsId)
                .execute(new SimpleCallBack<JLNewDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is not inspected, so every kind of failure takes this
                        // same error path.
                        presenter.unsubscribe();
                    }

                    @Override
                    public void onSuccess(JLNewDetailBean jlNewDetailBean) {
                        presenter.onDetailLoaded(jlNewDetailBean);
                    }
                });
    }
}
