/*
 * Fetches the city's items over HTTP, sending cityId as a string. It reports exactly one outcome
 * per request to the presenter: the list when it is non-empty, state 0 for an empty result or
 * error code 202, and state 1 for any other error.
 */
package com.elledor.webtv.module_news.news.jlnews.multi.fragment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.news.JLMultiNewsListBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class JLMultiNewsItemModel implements JLMultiNewsItemContract.JLMultiNewsItemModel
{
    public JLMultiNewsItemPresenter presenter;
    public JLMultiNewsItemModel(JLMultiNewsItemPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void loadNews(int cityId)
    {
        EasyHttp.get(NewsUrl.otherNewsSubscribeUrl)
                .params("cityId", cityId + "")
                .execute(new SimpleCallBack<List<JLMultiNewsListBean>>() {
                    @Override
                    public void onError(ApiException e)
                    {
                        // Code 202 counts as "no content" rather than a failure. The view then
                        // shows its empty text instead of the error text.
                        if (e.getCode() == 202)
                        {
                            presenter.showLoadState(0);
                        }
                        else
                        {
                            presenter.showLoadState(1);
                        }
                    }

                    @Override
                    public void onSuccess(List<JLMultiNewsListBean> list)
                    {
                        // A null list and an empty list both end up as state 0, the same as a 202
                        // error.
                        if (list != null && list.size() > 0)
                        {
                            presenter.showNews(list);
                        }
                        else
                        {
                            presenter.showLoadState(0);
                        }
                    }
                });
    }
}
