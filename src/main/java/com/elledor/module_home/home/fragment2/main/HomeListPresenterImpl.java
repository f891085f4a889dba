/*
 * Sits between view and model. The load calls pass through unchanged, and model results are turned
 * into view calls, with empty sections hidden and error codes mapped to view methods. The Hawk
 * cache links the two sides: showError checks the "home" entry, and showGather deletes cached
 * entries when the view throws.
 */
package com.elledor.module_home.home.fragment2.main;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

public class HomeListPresenterImpl implements HomeListContract.HomeListViewPresenter, HomeListContract.HomeListModelPresenter {

    public HomeListContract.HomeListView view;
    /**
     * The model is built in a field initializer before the constructor assigns view, so no load
     * should start during construction.
     */
    public HomeListContract.HomeListModel model = new HomeListModelImpl(this);

    public HomeListPresenterImpl(HomeListContract.HomeListView view) {
        this.view = view;
    }

    /**
     * Releases nothing, and both model and view stay referenced after this call.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void loadHome() {
        model.loadHome();
    }

    @Override
    public void loadAdv() {
        model.loadAdv();
    }

    @Override
    public void showGather(List<GatherBean> list, boolean isMore) {
        // The exception is swallowed. Deleting "home" here means a later code-1 error finds no
        // cache and shows the full network error.
        try {
            view.showGather(list, isMore);
        } catch (Exception e) {
            Hawk.delete("home");
            Hawk.delete("gather");
        }
    }

    @Override
    public void loadGather(int page, int ID, String modular) {
        model.loadGather(page, ID, modular);
    }

    @Override
    public void showAdv(boolean needAdv, List<AdvHomeBean> list) {
        // When needAdv is false, the list is dropped and null is passed.
        if (needAdv) {
            view.showAdv(true, list);
        } else {
            view.showAdv(false, null);
        }
    }

    @Override
    public void showError(int type, String msg) {
        if (type == 1) {//首页接口错误
            // The full-page network error appears only when no home response was ever cached.
            // view.showError runs in both cases.
            if (!Hawk.contains("home")) {
                view.showNetError(msg);
            }
            view.showError(msg);
        } else if (type == 2) {//网络错误
            view.showError(msg);
        } else if (type == 3) {//网络错误
            view.showError(msg);
        } else if (type == 4) {
            view.showError(msg);
        } else if (type == 5) {//空数据
            view.showEmpty("无结果！");
        }
    }


    /**
     * A null homeBean is handled as an empty one; empty or missing lists hide their sections.
     */
    @Override
    public void showHome(HomeBean homeBean) {
        List<HomeBean.TopNews> topNewsList = homeBean == null ? null : homeBean.getTopNews();
        List<HomeBean.SecMenus> secMenusList = homeBean == null ? null : homeBean.getSecMenus();

        // Each section is decided on its own. With 3 top news items and no menus, this gives
        // showTopNews(true, list) and showSecMenus(false, null).
        if (topNewsList != null && topNewsList.size() != 0) {
            view.showTopNews(true, topNewsList);
        } else {
            view.showTopNews(false, null);
        }

        if (secMenusList != null && secMenusList.size() != 0) {
            view.showSecMenus(true, secMenusList);
        } else {
            view.showSecMenus(false, null);
        }


    }

}
