package com.elledor.module_home.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.module_home.home.HomeContent;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home news tab: banner ads, top news, menu grid, the paged gather list of the chosen menu, and the
 * site's messages in a popup.
 */
public class HomeFragment extends BaseFragment implements HomeFragmentContract.HomeFragmentView {
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.search)
    public ImageView search;
    @BindView(R2.id.circleMessage)
    public ImageView circleMessage;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.listview)
    public RecyclerView listview;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.loading_mask)
    public LoadingLayout loadingMask;
    @BindView(R2.id.media_enter)
    public ImageView mediaEnter;

    public View rootView;
    public HomeFragmentPresenter presenter;
    public HomeContent content;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_home, container, false);
        return rootView;
    }

    @Override
    public void initViews() {
        presenter = new HomeFragmentPresenter(this);
        content = new HomeContent(getActivity(), rootView, listview,
                menu -> presenter.loadGather(content.requested = 1, menu.getMenuId(), menu.getMenuName()));
        title.setText(CommonUtils.getInstance().getSiteName());
        refresh.setOnRefreshListener(refreshLayout -> loadAll());
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadGather(content.requested = content.page + 1, content.menuId, content.menuName));
        loadingMask.setOnReloadListener(v -> loadAll());
        circleMessage.setOnClickListener(v -> content.loadMessages());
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
        content.loadMessages();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void showError(String message) {
        refresh.finishRefresh();
        loadingMask.setErrorText(message);
        loadingMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showEmpty(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadingMask.setStatus(LoadingLayout.Success);
        if (content.requested == 1) {
            content.showGather(new ArrayList<>(), false);
        }
        showToast(message);
    }

    @Override
    public void showAdv(boolean success, List<AdvHomeBean> beans) {
        content.showAdv(beans);
    }

    @Override
    public void showTopNews(boolean success, List<HomeBean.TopNews> data) {
        refresh.finishRefresh();
        loadingMask.setStatus(LoadingLayout.Success);
        content.showTopNews(data);
    }

    @Override
    public void showMessage(String s) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        showToast(s);
    }

    @Override
    public void showGather(List<GatherBean> data, boolean append) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        content.showGather(data, append);
    }

    @Override
    public void showSecMenus(boolean success, List<HomeBean.SecMenus> data) {
        content.showSecMenus(data);
    }
}
