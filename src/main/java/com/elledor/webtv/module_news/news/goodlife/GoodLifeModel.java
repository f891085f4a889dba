/*
 * Fetches the two data sets of the good-life screen over HTTP and reports each outcome to the
 * presenter. The recommendation request sends no parameters, while the banner request sends the
 * site id and site name. Both success handlers treat a null or empty list as having no data.
 */
package com.elledor.webtv.module_news.news.goodlife;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class GoodLifeModel implements GoodLifeContract.GoodLifeModel {
    /**
     * Receives every result and failure of both requests.
     */
    public GoodLifePresenter presenter;

    public GoodLifeModel(GoodLifePresenter presenter) {
        this.presenter = presenter;
    }


    @Override //网页加载，显示数据
    public void loadRecommend() {
        EasyHttp.get(NewsUrl.lifeNewsUrl)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Status 2 lands in the presenter's final else branch, so a failed request
                        // shows the list's error state.
                        presenter.onLoadError(2, "信息异常，加载出错！");
                    }

                    @Override
                    public void onSuccess(List<NewsBean> newsBeanList) {
                        // An empty result is reported as status 1, the empty state, not as a
                        // failure.
                        if (newsBeanList == null || newsBeanList.size() < 1) {
                            presenter.onLoadError(1, "暂无推荐内容！");
                        } else {
                            presenter.showRecommend(newsBeanList);
                        }
                    }
                });
    }

    @Override
    public void loadBanner() {
        // siteId is concatenated with an empty string to send it as a text parameter.
        EasyHttp.get(NewsUrl.lifeTopUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed banner request only hides the banner; the list and its mask are
                        // unaffected.
                        presenter.hideBanner();
                    }

                    @Override
                    public void onSuccess(List<NewsBean> newsBeanList) {
                        if (newsBeanList == null || newsBeanList.size() <= 0) {
                            presenter.hideBanner();
                        } else {
                            presenter.showBanner(newsBeanList);
                        }
                    }
                });
    }
}
