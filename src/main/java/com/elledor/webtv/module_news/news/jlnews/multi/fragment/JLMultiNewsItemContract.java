/*
 * Declares the three roles of a per-city item list. The model's loadNews reports back through the
 * presenter, which passes items or a numeric load state on to the view.
 */
package com.elledor.webtv.module_news.news.jlnews.multi.fragment;

import com.elledor.webtv.commonlib.entity.news.JLMultiNewsListBean;

import java.util.List;

public interface JLMultiNewsItemContract
{
    interface JLMultiNewsItemView
    {
        void showNews(List<JLMultiNewsListBean> list);

        void showLoadState(int type);
    }

    interface JLMultiNewsItemPresenter
    {
        void showNews(List<JLMultiNewsListBean> list);

        void loadNews(int cityId);

        void showLoadState(int type);
    }

    interface JLMultiNewsItemModel
    {
        void loadNews(int cityId);
    }
}
