/*
 * Fetches one page of recommended small-video items for a column and reports the result to
 * SmallVideoFragmentPresenter. Whether page is "1" decides which error type is sent, so the
 * presenter can tell first-load states from load-more states.
 */
package com.elledor.webtv.module_news.news.smallvideo.fragment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class SmallVideoFragmentModel implements SmallVideoFragmentContract.SVFragmentModel {
    public SmallVideoFragmentPresenter presenter;

    public SmallVideoFragmentModel(SmallVideoFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadList(final String columnId, final String page) {
        final boolean first = "1".equals(page);
        // Sends the site id, column id and page as GET parameters to the recommend list URL.
        EasyHttp.get(NewsUrl.recommendListUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("secId", columnId)
                .params("page", page)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onSuccess(List<NewsBean> list) {
                        if (list != null && list.size() > 0) {
                            // The second argument is true for every page other than "1".
                            presenter.showNewsList(list, !first);
                        } else {
                            // An empty result is type 2 on page "1" and type 4 on later pages; for
                            // example, page "3" with no items sends type 4.
                            presenter.dispatchError(first ? 2 : 4, "暂无任何内容！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is handled as an empty result through onSuccess(null); any
                        // other error is type 1 on the first page and type 3 afterwards.
                        if (e.getCode() == 202) {
                            onSuccess(null);
                        } else {
                            presenter.dispatchError(first ? 1 : 3, "加载失败，请稍后重试！");
                        }
                    }
                });
    }
}
