/*
 * Defines the three roles of a view, presenter and model split for a page of program sections and
 * their news. The view draws results and status screens, the model sends requests, and the
 * presenter passes calls between them. A sections request ends in a sections callback. The view
 * then asks for news by section ids, and the answer comes back as a loaded callback or an empty
 * callback.
 */
package com.elledor.webtv.module_news.news.information.program;

import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

/**
 * @desc 节目内容契约接口类
 */
public interface ProgramContract {
    /**
     * 视图接口
     */
    interface ProgramView {
        /**
         * 加载节目版块
         * @param sections
         */
        void showSections(List<SectionBean> sections);

        /**
         * 加载节目新闻列表
         * @param news
         */
        void showNews(List<NewsBean> news);

        /**
         * 隐藏新闻列表
         */
        void hideNews();

        /**
         * 显示出现错误的提示界面
         * @param errorMsg
         */
        void showError(String errorMsg);

        /**
         * 显示数据为空的提示界面
         * @param emptyMsg
         */
        void showEmpty(String emptyMsg);

        /**
         * 显示网络错误的界面
         * @param networkErrorMsg
         */
        void showNetworkError(String networkErrorMsg);
    }

    /**
     * 业务接口
     */
    interface ProgramModel {
        /**
         * 加载节目版块
         */
        void requestSections(String menuId, String menuType);

        /**
         * 加载节目新闻列表
         */
        void requestNews(String sectionIds);
    }

    /**
     * Takes load requests from the view and result callbacks from the model, and passes data or
     * status messages on to the view.
     */
    interface ProgramPresenter {
        /**
         * 加载节目版块
         */
        void loadSections(String menuId, String menuType);

        /**
         * 加载节目版块成功后回调
         * @param sections
         */
        void onSectionsLoaded(List<SectionBean> sections);

        /**
         * 加载节目新闻列表
         */
        void loadNews(String sectionIds);

        /**
         * 加载节目新闻列表成功后回调
         * @param news
         */
        void onNewsLoaded(List<NewsBean> news);

        /**
         * 加载节目新闻列表为空或失败后回调
         */
        void onNewsEmpty();

        /**
         * Entry point for status messages. The type code picks the status screen; the
         * implementation maps 0 to network error, 1 to error and 2 to empty.
         */
        void showMessage(int type, String message);
    }
}
