/*
 * Defines the callback roles of a home-list screen. The view asks a view-facing presenter to load,
 * that presenter hands the call to a model, the model reports back through the model-facing
 * presenter interface, and the presenter then calls the view. A single class can implement both
 * presenter interfaces, as HomeListPresenterImpl does.
 */
package com.elledor.module_home.home.fragment2.main;

import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

public interface HomeListContract {
    interface HomeListModel {
        void loadHome();

        void loadGather(int page, int ID, String tabName);

        void loadAdv();
    }

    interface HomeListModelPresenter {
        /**
         * The type is a numeric code chosen by the model: 1 is a failed home request, 2 a failed
         * first gather page, 3 a failed later page, and 5 an empty gather result.
         */
        void showError(int type, String msg);

        void showHome(HomeBean homeBean);

        void showAdv(boolean needAdv, List<AdvHomeBean> list);

        void showGather(List<GatherBean> list, boolean isMore);
    }

    interface HomeListViewPresenter {
        void onDestroy();

        void loadHome();

        void loadGather(int page, int ID, String tabName);

        void loadAdv();
    }

    interface HomeListView {
        //首页
        void showNetError(String msg);

        void showEmpty(String msg);

        void showAdv(boolean needAdv, List<AdvHomeBean> list);

        void showTopNews(boolean needTopNews, List<HomeBean.TopNews> topNewsList);

        void showError(String msg);

        void showGather(List<GatherBean> list, boolean isMore);

        void showSecMenus(boolean needSecMenus, List<HomeBean.SecMenus> secMenusList);


    }
}
