/*
 * Passes calls between the fragment and the model without changing any data: load calls go to the
 * model, and result callbacks go straight to the view. The constructor creates a model that keeps
 * this presenter, so the two call each other for as long as the fragment keeps the presenter.
 */
package com.elledor.webtv.module_news.news.information.program;

import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

/**
 * @desc 节目页面表现实现类
 */
public class ProgramPresenter implements ProgramContract.ProgramPresenter {
    public ProgramContract.ProgramView view;
    public ProgramModel model;

    public ProgramPresenter(ProgramContract.ProgramView view) {
        this.view = view;
        model = new ProgramModel(this);
    }

    @Override
    public void loadSections(String menuId, String menuType) {
        model.requestSections(menuId, menuType);
    }

    @Override
    public void onSectionsLoaded(List<SectionBean> sections) {
        view.showSections(sections);
    }

    @Override
    public void onNewsLoaded(List<NewsBean> news) {
        view.showNews(news);
    }

    @Override
    public void loadNews(String sectionIds) {
        model.requestNews(sectionIds);
    }

    /**
     * Only the news area is hidden; the sections and the loading mask stay as they are.
     */
    @Override
    public void onNewsEmpty() {
        view.hideNews();
    }

    @Override
    public void showMessage(int messageType, String message) {
        // The codes are 0 for network error, 1 for error and 2 for empty. Any other value is
        // ignored, which leaves both the refresh and the mask in their current state.
        switch (messageType) {
            case 0://网络错误
                view.showNetworkError(message);
                break;
            case 1://加载出错
                view.showError(message);
                break;
            case 2://暂无数据
                view.showEmpty(message);
                break;
            default:
                break;
        }
    }
}
