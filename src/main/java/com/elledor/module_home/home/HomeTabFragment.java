/*
 * Gives each home news tab its shared flow. The subclass inflates rootView in createView, then
 * calls setUp from initViews with its list and its presenter's three loads. setUp builds the
 * HomeContent and connects refresh, load-more and reload to those loads. lazyLoad starts loadAll.
 * The presenter answers through the show methods, which stop the refresh spinners and pass the
 * data to content. content.requested records which page was last asked for, so showEmpty can tell
 * an empty first page from an empty later page.
 */
package com.elledor.module_home.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home news tabs (HomeFragment, NanBuHomeFragment, HomeListFragment) share around HomeContent: the
 * refresh layout and loading mask (bound by each tab's _ViewBinding), the three loads of the tab's presenter, and
 * the presenter's answers.
 */
public abstract class HomeTabFragment extends BaseFragment {
    /**
     * Receives the page number and the menu to load. menuId 0 with an empty name means no menu has
     * been chosen yet.
     */
    public interface GatherLoader {
        void loadGather(int page, int menuId, String menuName);
    }

    /**
     * setUp and every show method use these two, so they must be bound before setUp runs.
     */
    public SmartRefreshLayout refresh;
    public LoadingLayout loadingMask;
    /**
     * Must be set by createView before setUp, because HomeContent looks up the header views inside
     * it.
     */
    public View rootView;
    public HomeContent content;
    private Runnable loadHome;
    private Runnable loadAdv;
    private GatherLoader gatherLoader;

    /**
     * Shows the content in the list; a menu tap, a refresh, a load-more and a reload go to the presenter's loads.
     */
    protected void setUp(RecyclerView list, Runnable loadHome, Runnable loadAdv, GatherLoader gatherLoader) {
        this.loadHome = loadHome;
        this.loadAdv = loadAdv;
        this.gatherLoader = gatherLoader;
        content = new HomeContent(getActivity(), rootView, list,
                menu -> gatherLoader.loadGather(content.requested = 1, menu.getMenuId(), menu.getMenuName()));
        refresh.setOnRefreshListener(refreshLayout -> loadAll());
        // Load-more asks for the page after the last one shown, on the stored menu. With page 2 it
        // sets requested to 3 and asks for page 3.
        refresh.setOnLoadMoreListener(refreshLayout -> gatherLoader.loadGather(content.requested = content.page + 1, content.menuId, content.menuName));
        loadingMask.setOnReloadListener(v -> loadAll());
    }

    /**
     * Puts the mask into its loading state, then starts all three loads. The gather list restarts
     * at page 1 of the current menu.
     */
    public void loadAll() {
        loadingMask.setStatus(LoadingLayout.Loading);
        loadHome.run();
        loadAdv.run();
        gatherLoader.loadGather(content.requested = 1, content.menuId, content.menuName);
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        loadAll();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    /**
     * A failed load: the loading mask shows the message.
     */
    public void showError(String message) {
        refresh.finishRefresh();
        loadingMask.setErrorText(message);
        loadingMask.setStatus(LoadingLayout.Error);
    }

    public void showEmpty(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadingMask.setStatus(LoadingLayout.Success);
        // Only an empty first page clears the list. An empty later page keeps the items and just
        // stops the load-more spinner.
        if (content.requested == 1) {
            content.showGather(new ArrayList<>(), false);
        }
        showToast(message);
    }

    public void showAdv(boolean success, List<AdvHomeBean> beans) {
        content.showAdv(beans);
    }

    /**
     * Of the three loads, only this answer and showEmpty move the mask out of its loading state.
     * Ad and menu answers never touch the mask or the spinners.
     */
    public void showTopNews(boolean success, List<HomeBean.TopNews> data) {
        refresh.finishRefresh();
        loadingMask.setStatus(LoadingLayout.Success);
        content.showTopNews(data);
    }

    public void showMessage(String s) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        showToast(s);
    }

    /**
     * append comes from the presenter. HomeContent uses it to decide whether to replace the list
     * and reset page or to add to the list and advance page.
     */
    public void showGather(List<GatherBean> data, boolean append) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        content.showGather(data, append);
    }

    public void showSecMenus(boolean success, List<HomeBean.SecMenus> data) {
        content.showSecMenus(data);
    }
}
