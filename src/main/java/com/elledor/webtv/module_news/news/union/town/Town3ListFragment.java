/*
 * Fragment form of the town grid. It uses the same two-column name-and-logo list, the same
 * presenter and the same routing to the town detail screen. It sends its first request from
 * lazyLoad instead of initData, and it keeps its title and section id in the fragment arguments.
 * With no title, the top bar is hidden and no immersion bar is applied. With a title, it shows a
 * header and a white status bar with dark font. initViews must run before initData and lazyLoad,
 * since it builds the presenter, the list and the adapter they use.
 */
package com.elledor.webtv.module_news.news.union.town;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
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

public class Town3ListFragment extends BaseFragment implements TownListContract.TownListView {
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
     * 上级页面传递过来的分页id
     */
    public String sectionId = "";
    /**
     * Null or empty means no header: initViews2 hides barlayout and initImmersionBar does nothing.
     */
    public String titleText;

    public TownListPresenter presenter;
    public CommonAdapter adapter;
    public List<UnionBean> unionList;
    public RequestOptions requestOptions;

    public View rootView;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Private, so only newInstance uses it. newInstance also writes the same value into the
     * arguments.
     */
    private void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment rebuilt through its no-argument constructor loses any fields set by
        // newInstance, so both values are read back from the arguments. Each lookup falls back to
        // the current field value when the key is absent.
        Bundle args = getArguments();
        if (args != null) {
            titleText = args.getString("title", titleText);
            sectionId = args.getString("sectionId", sectionId);
        }
        // The layout is inflated with a null parent, so the inflater does not apply the layout
        // parameters of the layout's root element.
        rootView = inflater.inflate(R.layout.news_fragment_union_town3, null);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        // The first request for this fragment is sent here. initData only attaches listeners.
        loadData();
    }

    @Override
    public void initImmersionBar() {
        if (!StringUtils.isEmpty(titleText)) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tracked under its own page name, separate from the activity's. The end here must use the
        // same name as the start in onResume.
        MobclickAgent.onPageEnd("底部乡镇");
        MobclickAgent.onPause(getContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("底部乡镇");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
    }

    @Override
    public void initViews() {
        this.presenter = new TownListPresenter(this);
        initViews2();
    }

    @Override
    public void initData() {
        setListeners();
    }

    /**
     * 初始化适配器等
     */
    private void initViews2() {
        loadMask.setStatus(LoadingLayout.Loading);
        unionList = new ArrayList<>();
        // An empty title hides the whole bar, so the title text is only set when there is a title
        // to show.
        if (StringUtils.isEmpty(titleText)) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(StringUtils.isEmpty(titleText) ? "乡镇" : titleText);
        }
        // Same image options as the activity, except the rounding value is 4 instead of 2.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                // 设置图片加载优先级
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(4));
        // 刷新视图
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setEnableAutoLoadMore(true);
        // 主要内容区域
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CommonAdapter<UnionBean>(getContext(), R.layout.news_item_union_town3, unionList) {
            @Override
            public void convert(ViewHolder holder, UnionBean unionBean, int position) {
                TextView title = (TextView) holder.getView(R.id.title);
                ImageView cover = (ImageView) holder.getView(R.id.cover);
                title.setText(unionBean.getName());
                // Glide is bound to the fragment, so image requests follow the fragment's
                // lifecycle.
                Glide.with(Town3ListFragment.this)
                        .load(unionBean.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        presenter.loadData(sectionId);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        // 加载失败点击重试
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry and pull-to-refresh both resend the request for the same sectionId, and
                // the result arrives in the show methods below. Unlike the activity, retry leaves
                // the button text unchanged.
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
                // Logs an action event first, then routes to the detail screen with the entry's
                // id, name and logo.
                ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "townDetail");

                Bundle bundle = new Bundle();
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
    }

    /**
     * Stores the title and section id both in fields and in the arguments Bundle. createView reads
     * them back from the arguments, so the values also hold after the fragment is recreated.
     */
    public static Town3ListFragment newInstance(String title, String sectionId) {
        Town3ListFragment sectionFragment = new Town3ListFragment();
        sectionFragment.setTitleText(title);
        sectionFragment.setSectionId(sectionId);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("sectionId", sectionId);
        sectionFragment.setArguments(args);
        return sectionFragment;
    }

    @Override
    public void showList(List<UnionBean> unionBeans) {
        // Ends any running pull-to-refresh first, as every show method here does.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        unionList.clear();
        // Changes the adapter's backing list in place, then notifies the adapter.
        unionList.addAll(unionBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        // Each failure method writes the message into its own overlay text slot and then switches
        // to that state.
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showRetry(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }
}
