/*
 * Fetches the news list for one inner code over HTTP and reports the outcome to the presenter that
 * created it.
 */
package com.elledor.module_practice.newhome.fragment.news;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class PracticeHomeNewsModel implements PracticeHomeNewsContract.PracticeHomeNewsModel {
    private PracticeHomeNewsPresenter presenter;

    public PracticeHomeNewsModel(PracticeHomeNewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadNews(String innerCode) {
        // Site id and site name come from the shared CommonUtils instance; ID is always sent as
        // "0".
        EasyHttp.get(PracticeUrl.NEWS_LIST)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("InnerCode", innerCode)
                .params("ID", "0")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The exception is discarded; the view receives only a fixed failure
                        // message.
                        presenter.showError("获取失败！");
                    }

                    @Override
                    public void onSuccess(List<NewsBean> newsBeans) {
                        // A null or empty body is reported as an error whose text contains the
                        // marker the fragment checks for its empty-content image, so showNews
                        // never receives an empty list.
                        if (newsBeans != null && newsBeans.size() > 0) {
                            presenter.showNews(newsBeans);
                        } else {
                            presenter.showError("暂无内容");
                        }
                    }
                });
    }
}
