/*
 * Declares the three roles of a model-view-presenter trio for a news list screen. The model
 * fetches a pinned-article count, a page of news and a list of ads. The presenter both starts
 * those loads and receives their results, and the view renders them. The presenter repeats some of
 * the view's display methods so a model can report through the presenter alone. dispatchState
 * folds several list outcomes into one integer-coded call.
 */
package com.elledor.webtv.module_news.news.information.info.fragment;

import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public interface InformationFragmentContract {
    interface InformationFragmentView {

        /**
         * 功能：显示置顶文章数
         */
        void showTopArticle(int number);

        void showAdv(List<AdvHomeBean> list);

        /**
         * 功能：显示数据
         */
        void showNews(List<NewsBean> list, boolean isLoadMore);

        void showLoadFailure(String message);

        void showNoMore(String msg);

        /**
         * 功能：显示错误消息
         */
        void showToast(String msg);

        /**
         * 功能：显示加载错误界面
         */
        void showLoadError();


        /**
         * 功能：显示暂无内容界面
         */
        void showNoContent(String msg);

        /**
         * 功能：显示无法解析的界面
         */
        void showParseError(String msg);

        void showAdvMessage(String message);
    }


    interface InformationFragmentPresenter {

        void showTopArticle(int number);

        void showAdv(List<AdvHomeBean> list);

        /**
         * 功能：显示数据
         */
        void showNews(List<NewsBean> list, boolean isLoadMore);

        /**
         * Takes a numeric outcome code with its message; the implementing presenter maps each code
         * to one of the view's display methods.
         */
        void dispatchState(int state, String msg);

        /**
         * 功能：显示加载错误界面
         */
        void showLoadError();

        void showAdvMessage(String message);

        void loadTopArticle(String catalogId);

        void loadNews(String InnerCode, String ID);

        void loadAdv(String catalogId);
    }

    interface InformationFragmentModel {
        void loadTopArticle(String catalogId);

        void loadNews(String InnerCode, String ID);

        void loadAdv(String catalogId);

    }

}
