/*
 * Declares the three roles of the good-life screen: a model that starts the banner and
 * recommendation loads, a presenter those loads report back to, and a view that shows the results
 * or failures. The presenter sits between the two and relays each outcome to the view.
 */
package com.elledor.webtv.module_news.news.goodlife;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public interface GoodLifeContract {
    interface GoodLifeModel {
        void loadBanner();

        void loadRecommend();
    }

    interface GoodLifeView {

        void showRequestFailed(String msg);

        void showEmpty(String msg);

        void showLoadFailed(String msg);

        void showRecommend(List<NewsBean> newsBeanList);

        void hideBanner();

        void showBanner(List<NewsBean> bannerList);

    }

    interface GoodLifePresenter {
        void loadBanner();

        /**
         * status chooses which of the view's three failure methods the presenter calls.
         */
        void onLoadError(int status, String msg);

        void loadRecommend();

        void showRecommend(List<NewsBean> newsBeanList);

        //隐藏banner
        void hideBanner();

        void showBanner(List<NewsBean> bannerList);
    }
}
