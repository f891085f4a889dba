/*
 * Relays between the fragment and the model. loadNews goes to the model this constructor creates,
 * while showNews and showLoadState pass straight through to the view.
 */
package com.elledor.webtv.module_news.news.jlnews.multi.fragment;

import com.elledor.webtv.commonlib.entity.news.JLMultiNewsListBean;

import java.util.List;

public class JLMultiNewsItemPresenter implements JLMultiNewsItemContract.JLMultiNewsItemPresenter
{
    public JLMultiNewsItemContract.JLMultiNewsItemView view;
    public JLMultiNewsItemModel model;

    public JLMultiNewsItemPresenter(JLMultiNewsItemContract.JLMultiNewsItemView view)
    {
        this.view = view;
        // Passing this lets the model's callbacks reach the view through this presenter.
        model = new JLMultiNewsItemModel(this);
    }

    @Override
    public void showNews(List<JLMultiNewsListBean> list)
    {
        view.showNews(list);
    }

    @Override
    public void loadNews(int cityId)
    {
        model.loadNews(cityId);
    }

    @Override
    public void showLoadState(int type)
    {
        view.showLoadState(type);
    }
}
