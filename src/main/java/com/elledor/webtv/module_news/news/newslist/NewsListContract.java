/*
 * Declares the roles for a column's news list. The view renders news, ads, a top article and
 * several status messages. The presenter starts the three loads and forwards their results. The
 * model performs the requests for a column id.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public interface NewsListContract
{
    interface NewsListView
    {
        /**
         * In NewsListModel, hasMore is false when the request type is "0" or "1" and true for any
         * other type.
         */
        void showNews(List<NewsBean> newsList, boolean hasMore);

        void showAds(List<AdvHomeBean> adsList);

        void showAdError(String msg);

        /*显示顶部文章信息*/
        void showTopArticle(int articleId);

        void showInfo(String msg);

        void showEmptyMessage(String msg);

        void showNoMore(String msg);

        void showParseError(String msg);

        void showLoadError(String msg);

        void showLoadFailed();
    }

    interface NewsListPresenter
    {
        void showNews(List<NewsBean> newsList, boolean hasMore);

        void loadNews(String columnId, String type);

        void loadTopArticle(String columnId, String actId);

        void showLoadFailed();

        void showAdError(String msg);

        void loadAds(String columnId);

        void showAds(List<AdvHomeBean> adsList);

        /*显示顶部文章信息*/
        void showTopArticle(int articleId);

        /**
         * state picks the view method: 0 is info, 1 and 5 are load error, 2 is empty, 3 is parse
         * error and 4 is no more. Any other value calls nothing.
         */
        void showState(int state, String msg);
    }

    interface NewsListModel
    {
        void loadNews(String columnId, String type);

        /*加载顶部置顶文章*/
        void loadTopArticle(String columnId, String actId);

        void loadAds(String columnId);
    }
}
