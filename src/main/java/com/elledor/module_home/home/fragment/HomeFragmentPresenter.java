/*
 * Sits between the home feed view and HomeFragmentModel: load calls go to the model, and its
 * results are checked and forwarded to the view. Missing or empty data becomes a false flag with a
 * null list, so the view gets a list only when it has items. Message types from the model choose
 * between an error screen, a short message and the empty state.
 */
package com.elledor.module_home.home.fragment;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

public class HomeFragmentPresenter implements HomeFragmentContract.HomeFragmentPresenter {
    public HomeFragmentContract.HomeFragmentView view;
    public HomeFragmentModel model;

    public HomeFragmentPresenter(HomeFragmentContract.HomeFragmentView view) {
        this.view = view;
        // The model keeps this presenter as its callback target.
        this.model = new HomeFragmentModel(this);
    }

    @Override
    public void loadHome() {
        model.loadHome();
    }

    @Override
    public void loadGather(int page, int menuId, String firstItem) {
        model.loadGather(page, menuId, firstItem);
    }

    @Override
    public void showGather(List<GatherBean> data, boolean append) {
        /**
         * append:true,添加整个列表到原有adapter.
         *        false,清空原数据，并填充当前数据。
         * **/
        try {
            // Any exception the view throws while showing the list is swallowed, and in that case
            // the cached "home" and "gather" entries are deleted.
            view.showGather(data, append);
        }catch (Exception e){
            Hawk.delete("home");
            Hawk.delete("gather");
        }

    }

    @Override
    public void showHome(HomeBean bean) {
        // The model can pass a null body; it is handled as an empty one.
        List<HomeBean.TopNews> topNews = bean == null ? null : bean.getTopNews();
        List<HomeBean.SecMenus> secMenus = bean == null ? null : bean.getSecMenus();

        if (topNews == null || topNews.size() == 0) {
            //空处理
            view.showTopNews(false, null);
        } else {
            view.showTopNews(true, topNews);
        }

        /**secMenus==》二级菜单
         * **/
        if (secMenus == null || secMenus.size() == 0) {
            //空处理
            view.showSecMenus(false, null);
        } else {
            view.showSecMenus(true, secMenus);
        }

    }

    @Override
    public void showAdv(boolean success, List<AdvHomeBean> beans) {
        // beans reaches the view only when success is true; otherwise null is sent whatever was
        // passed.
        if (success) {
            view.showAdv(true, beans);
        } else {
            //处理空
            view.showAdv(false, null);
        }

    }

    @Override
    public void showMessage(int type, String s) {
        // Type 1 is a failed home load: the error screen appears only without cached home data,
        // and the message is shown either way. Types 2 to 4 only show the message. Type 5 shows
        // the empty state with a fixed text and ignores s. Any other type does nothing.
        if (type == 1) {
            //加载失败，重新加载
            if (!Hawk.contains("home")){
                view.showError(s);
            }
            view.showMessage(s);
        } else if (type == 2) {
            view.showMessage(s);
        } else if (type == 3) {
            view.showMessage(s);
        } else if (type == 4) {
            view.showMessage(s);
        } else if (type == 5) {
            //无结果显示空
            view.showEmpty("无结果！");
        }

    }

    @Override
    public void loadAdv() {
        model.loadAdv();
    }
}
