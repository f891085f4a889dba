/*
 * Fetches one page of a channel's news and hands the list or the failure to JLNewsListPresenter,
 * which forwards it to the fragment.
 */
package com.elledor.webtv.module_news.news.jlnews.list;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class JLNewsListModel implements JLNewsListContract.JLNewsListModel {
    public JLNewsListPresenter presenter;

    public JLNewsListModel(JLNewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadNews(int channelId, final String page) {
        // Any page other than the string "1" counts as loading more: "2" gives true and "1" gives
        // false.
        final boolean loadMore = !"1".equals(page);
        EasyHttp.get(NewsUrl.otherNewsListUrl)
                .params("channelId", channelId + "")
                .params("page", page)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onSuccess(List<NewsBean> list) {
                        // The list is forwarded as received, with no check for null or empty.
                        presenter.showNews(list, loadMore);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // page must be a decimal integer string, because it is parsed back to int
                        // for the error report.
                        presenter.showLoadError(Integer.parseInt(page), loadMore);
                    }
                });
    }
}
