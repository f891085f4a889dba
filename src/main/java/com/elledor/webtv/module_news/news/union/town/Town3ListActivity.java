/*
 * Shows a two-column grid of union entries, each with a name and a logo, for a section id received
 * through routing, and opens a town detail screen when an entry is tapped. TownListPresenter does
 * the loading and answers through the four TownListView methods at the end. Each of those methods
 * ends the pull-to-refresh and switches the LoadingLayout overlay to success, empty, error or
 * no-network. initView must run before initData, because it builds the presenter, the list and the
 * adapter that setListeners and the first load use. The same request is sent on first display, on
 * pull-to-refresh and from the overlay's retry button.
 */
package com.elledor.webtv.module_news.news.union.town;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/unionTown3")
public class Town3ListActivity extends BaseActivity implements TownListContract.TownListView {
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    /**
     * 上级页面传递过来的分页id
     */
    @Autowired(name = "sectionId")
    public String sectionId;

    /**
     * Filled from the "title" extra. When it is null or empty, initAdapter shows a default header
     * text.
     */
    @Autowired(name = "title")
    public String mTitle;

    public TownListPresenter presenter;
    public CommonAdapter adapter;
    /**
     * The adapter's backing list. It is created once and then only cleared and refilled, never
     * reassigned, so the adapter always sees the current data.
     */
    public List<UnionBean> unionList;
    /**
     * Image options shared by every cell: the default cover as placeholder and on error, high load
     * priority, and rounded corners.
     */
    public RequestOptions requestOptions;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_union_town3;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is handed to the base class. This screen builds its own TownListPresenter
        // in initView instead.
        return null;
    }

    @Override
    public void initView() {
        this.presenter = new TownListPresenter(this);
        initAdapter();
    }

    @Override
    public void initData() {
        // setListeners dereferences the adapter and loadData uses the presenter, so initView must
        // already have run.
        setListeners();
        presenter.loadData(sectionId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking. The page end here pairs with the page start in onResume, so both
        // page-name strings must stay identical.
        MobclickAgent.onPageEnd("乡镇");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("乡镇");
        MobclickAgent.onResume(this);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    /**
     * 初始化适配器等
     */
    private void initAdapter() {
        // The overlay starts in the loading state and stays there until one of the show methods
        // replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        unionList = new ArrayList<>();
        title.setText(StringUtils.isEmpty(mTitle) ? "乡镇" : mTitle);
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                // 设置图片加载优先级
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(2));
        // 刷新视图
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setEnableAutoLoadMore(true);
        // 主要内容区域
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Each cell shows the entry's name and loads its logo with Glide. The Glide request is
        // bound to this activity, so it follows the activity's lifecycle.
        adapter = new CommonAdapter<UnionBean>(this, R.layout.news_item_union_town3, unionList) {
            @Override
            public void convert(ViewHolder holder, UnionBean unionBean, int position) {
                TextView title = (TextView) holder.getView(R.id.title);
                ImageView cover = (ImageView) holder.getView(R.id.cover);
                title.setText(unionBean.getName());
                Glide.with(Town3ListActivity.this)
                        .load(unionBean.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        // 加载失败点击重试
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading label while the retry runs. Every show method below
                // sets it back to the retry label.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadData(sectionId);
            }
        });
        // 刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadData(sectionId);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes unionList directly, which matches the grid because the adapter
                // displays this same list. The detail route receives the entry's id, its name as
                // title and its logo as cover.
                bundle.putString("id", unionList.get(position).getId());
                bundle.putString("title", unionList.get(position).getName());
                bundle.putString("cover", unionList.get(position).getLogo());
                RouterManager.router("/news/detailTown", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showList(List<UnionBean> unionBeans) {
        // Every result path first calls refresh.finishRefresh() to end any refresh that is still running.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Restores the retry label that onReload replaced with the loading label.
        loadMask.setReloadButtonText("点击重试~~");
        // unionList is the adapter's own backing list, so it is changed in place rather than
        // replaced, and the adapter is then notified.
        unionList.clear();
        unionList.addAll(unionBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        // Each failure method writes the message into the overlay's matching text slot (empty,
        // error or no-network) and then switches to that state.
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showRetry(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }
}
