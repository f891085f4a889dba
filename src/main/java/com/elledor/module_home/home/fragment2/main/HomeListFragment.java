package com.elledor.module_home.home.fragment2.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.module_home.home.HomeContent;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list tab (no title bar): banner ads, top news, menu grid and the paged gather list.
 */
public class HomeListFragment extends BaseFragment implements HomeListContract.HomeListView {
    @BindView(R2.id.listview)
    public RecyclerView listview;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.loading_mask)
    public LoadingLayout loadingMask;
    @BindView(R2.id.media_enter)
    public ImageView mediaEnter;

    public View rootView;
    public HomeListPresenterImpl presenter;
    public HomeContent content;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_home_list, container, false);
        return rootView;
    }

    @Override
    public void initViews() {
        presenter = new HomeListPresenterImpl(this);
        content = new HomeContent(getActivity(), rootView, listview,
                menu -> presenter.loadGather(content.requested = 1, menu.getMenuId(), menu.getMenuName()));
        refresh.setOnRefreshListener(refreshLayout -> loadAll());
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadGather(content.requested = content.page + 1, content.menuId, content.menuName));
        loadingMask.setOnReloadListener(v -> loadAll());
    }

    public void loadAll() {
        loadingMask.setStatus(LoadingLayout.Loading);
        presenter.loadHome();
        presenter.loadAdv();
        presenter.loadGather(content.requested = 1, content.menuId, content.menuName);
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

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showNetError(String msg) {
        refresh.finishRefresh();
        loadingMask.setErrorText(msg);
        loadingMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadingMask.setStatus(LoadingLayout.Success);
        if (content.requested == 1) {
            content.showGather(new ArrayList<>(), false);
        }
        showToast(msg);
    }

    @Override
    public void showAdv(boolean needAdv, List<AdvHomeBean> list) {
        content.showAdv(list);
    }

    @Override
    public void showTopNews(boolean needTopNews, List<HomeBean.TopNews> topNewsList) {
        refresh.finishRefresh();
        loadingMask.setStatus(LoadingLayout.Success);
        content.showTopNews(topNewsList);
    }

    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void showGather(List<GatherBean> list, boolean isMore) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        content.showGather(list, isMore);
    }

    @Override
    public void showSecMenus(boolean needSecMenus, List<HomeBean.SecMenus> secMenusList) {
        content.showSecMenus(secMenusList);
    }
}
