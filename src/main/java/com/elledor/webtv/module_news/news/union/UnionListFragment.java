/*
 * The fragment inflates the subclass's layout. initViews then hides or fills the title bar and
 * builds an adapter over the shared unions list, and initData hooks the reload button,
 * pull-to-refresh and item taps to it, so initData relies on the adapter that initViews made.
 * lazyLoad starts the first load. The subclass's presenter answers through showUnits or one of the
 * mask methods, and each of these ends any refresh in progress.
 */
package com.elledor.webtv.module_news.news.union;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home-tab union lists (SpecialListFragment, TownListFragment) share: an optional title bar and a
 * refreshable list of a section's units with their logos; a tap opens the unit's detail route with its id, title
 * and cover. The subclass names its layouts, cover options, detail route and page, and loads through its presenter.
 */
public abstract class UnionListFragment extends BaseFragment {
    @BindView(R2.id.title)
    public TextView mTitle;
    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.barlayout)
    public RelativeLayout barlayout;

    /**
     * Empty until a subclass copies the section from newInstance or its arguments; each subclass's
     * load passes it to its presenter.
     */
    public String sectionId = "";
    public String titleText;
    public CommonAdapter<UnionBean> adapter;
    /**
     * The adapter is built over this list, so showUnits refills it in place instead of assigning a
     * new list, and taps read it by row position.
     */
    public List<UnionBean> unions = new ArrayList<>();
    public View rootView;

    private final int layout;
    private final int itemLayout;
    private final String detailRoute;
    private final String pageName;

    /**
     * Each subclass fixes its screen and row layouts, the route a tap opens and the analytics page
     * name here; none can change afterwards.
     */
    protected UnionListFragment(int layout, int itemLayout, String detailRoute, String pageName) {
        this.layout = layout;
        this.itemLayout = itemLayout;
        this.detailRoute = detailRoute;
        this.pageName = pageName;
    }

    /**
     * The title bar's text, or null when the bar stays hidden.
     */
    protected abstract String barTitle();

    /**
     * Glide options for every row's logo; fetched once per initViews and shared by all rows.
     */
    protected abstract RequestOptions coverOptions();

    /**
     * Asks the presenter for the section's units.
     */
    protected abstract void load();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's XML layout parameters; the view is kept in
        // rootView for the base class.
        rootView = inflater.inflate(layout, null);
        return rootView;
    }

    @Override
    public void initViews() {
        // The loading mask covers the list until the presenter answers.
        loadMask.setStatus(LoadingLayout.Loading);
        // barTitle is asked again in initImmersionBar, so a subclass must give the same answer
        // each time for the bar and status bar to agree.
        if (barTitle() == null) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(barTitle());
        }
        RequestOptions requestOptions = coverOptions();
        // The whole list comes from one request, so only pull-to-refresh is on, and it reloads
        // everything.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<UnionBean>(getContext(), itemLayout, unions) {
            @Override
            public void convert(ViewHolder holder, UnionBean union, int position) {
                TextView title = holder.getView(R.id.title);
                ImageView cover = holder.getView(R.id.cover);
                title.setText(union.getName());
                // Binding Glide to the fragment ties each logo load to the fragment's lifecycle.
                Glide.with(UnionListFragment.this)
                        .load(union.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The mask's reload button and a pull-down both run the same load; every show method calls
        // finishRefresh, so the header stops whichever one started it.
        loadMask.setOnReloadListener(v -> load());
        refresh.setOnRefreshListener(refreshLayout -> load());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes unions directly, which matches the rows because the adapter
                // shares that list; id, name and logo reach the detail route under the keys id,
                // title and cover.
                bundle.putString("id", unions.get(position).getId());
                bundle.putString("title", unions.get(position).getName());
                bundle.putString("cover", unions.get(position).getLogo());
                RouterManager.router(detailRoute, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {
        load();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void initImmersionBar() {
        // The white status bar with dark icons is set only when the title bar is shown; with the
        // bar hidden, the status bar is left as the host set it.
        if (barTitle() != null) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session tracking here are paired with onPause under the same pageName.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(getContext());
    }

    /**
     * Replaces the whole list: a refresh that returns 3 units while 5 were shown leaves exactly 3
     * rows.
     */
    public void showUnits(List<UnionBean> results) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        unions.clear();
        unions.addAll(results);
        adapter.notifyDataSetChanged();
    }

    /**
     * The three masks differ only in their text setter and status; none clears unions, so the
     * earlier rows stay in the adapter behind the mask.
     */
    public void showEmptyMask(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    public void showErrorMask(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    public void showNoNetworkMask(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }
}
