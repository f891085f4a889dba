/*
 * Sits between the news list view and NewsListModel, which this constructor creates with itself as
 * callback. Load calls are passed to the model. The model's results come back through the show
 * methods and go to the view. showState turns a numeric code into one of the view's status
 * methods.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class NewsListPresenter implements NewsListContract.NewsListPresenter
{
    public NewsListContract.NewsListView view;
    public NewsListModel model;

    public NewsListPresenter(NewsListContract.NewsListView view)
    {
        this.view = view;
        model = new NewsListModel(this);
    }

    @Override
    public void loadNews(String columnId, String type)
    {
        model.loadNews(columnId, type);
    }

    @Override
    public void loadTopArticle(String columnId, String actId)
    {
        // Catches exceptions thrown while the model builds and starts the request. Failures
        // reported by the request callbacks come back separately through showLoadFailed.
        try
        {
            model.loadTopArticle(columnId, actId);
        }
        catch (Exception e)
        {
            view.showLoadFailed();
        }
    }

    @Override
    public void showNews(List<NewsBean> newsList, boolean hasMore)
    {
        view.showNews(newsList, hasMore);
    }

    @Override
    public void showLoadFailed()
    {
        view.showLoadFailed();
    }

    @Override
    public void showAdError(String msg)
    {
        view.showAdError(msg);
    }

    @Override
    public void loadAds(String columnId)
    {
        model.loadAds(columnId);
    }

    @Override
    public void showAds(List<AdvHomeBean> adsList)
    {
        view.showAds(adsList);
    }

    /*显示顶部文章信息*/
    @Override
    public void showTopArticle(int articleId)
    {
        view.showTopArticle(articleId);
    }

    @Override
    public void showState(int state, String msg)
    {
        // A state outside 0 to 5 matches no case, so the view is not called. States 1 and 5 both
        // reach showLoadError.
        switch (state)
        {
            case 0:
                view.showInfo(msg);
                break;
            case 1:
                view.showLoadError(msg);
                break;
            case 2:
                view.showEmptyMessage(msg);
                break;
            case 3:
                view.showParseError(msg);
                break;
            case 4:
                view.showNoMore(msg);
                break;
            case 5:
                view.showLoadError(msg);
                break;
        }
    }
}
