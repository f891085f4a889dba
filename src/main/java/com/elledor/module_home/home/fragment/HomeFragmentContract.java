/*
 * Declares the roles for the home feed screen. The model loads home data, pages of the gathered
 * news list and ads. The presenter turns those results into view calls. The view shows top news,
 * secondary menus, ads, list pages, messages, errors and empty states.
 */
package com.elledor.module_home.home.fragment;

import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

public interface HomeFragmentContract {
    interface HomeFragmentView {

        void showError(String message);//加载失败，重新加载

        void showEmpty(String message);//数据为0

        /**
         * When success is false the presenter passes a null list, so the view must not read beans
         * then.
         */
        void showAdv(boolean success, List<AdvHomeBean> beans);

        void showTopNews(boolean success, List<HomeBean.TopNews> data);

        void showMessage(String s);

        void showGather(List<GatherBean> data, boolean append);

        void showSecMenus(boolean success, List<HomeBean.SecMenus> data);
    }

    interface HomeFragmentPresenter {
        void loadHome();

        void loadGather(int page, int menuId, String firstItem);

        /**
         * type selects how s is shown; HomeFragmentPresenter handles the values 1 to 5.
         */
        void showMessage(int type, String s);

        void showHome(HomeBean bean);

        void loadAdv();

        void showAdv(boolean success, List<AdvHomeBean> beans);

        void showGather(List<GatherBean> data, boolean append);
    }

    interface HomeFragmentModel {
        void loadHome();

        void loadGather(int page, int menuId, String firstItem);

        void loadAdv();
    }
}
