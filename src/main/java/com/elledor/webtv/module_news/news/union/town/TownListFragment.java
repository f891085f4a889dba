package com.elledor.webtv.module_news.news.union.town;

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
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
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
 * Home-tab list of the towns of a section, one row per town with its logo; a tap opens the town's
 * detail. The title bar is shown only when a title is supplied.
 */
public class TownListFragment extends BaseFragment implements TownListContract.TownListView {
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

    public String sectionId = "";
    public String titleText;

    public TownListPresenter presenter;
    public CommonAdapter<UnionBean> adapter;
    public List<UnionBean> unionList;
    public RequestOptions requestOptions;

    public View rootView;

    /**
     * The section and title are kept in plain fields, set before the views are built.
     */
    public static TownListFragment newInstance(String sectionId, String title) {
        TownListFragment fragment = new TownListFragment();
        fragment.sectionId = sectionId;
        fragment.titleText = title;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_union_town, null);
        return rootView;
    }

    @Override
    public void initViews() {
        presenter = new TownListPresenter(this);
        loadMask.setStatus(4);
        unionList = new ArrayList<>();
        if (StringUtils.isEmpty(titleText)) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(titleText);
        }
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(4));
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<UnionBean>(getContext(), R.layout.news_item_union_town, unionList) {
            @Override
            public void convert(ViewHolder holder, UnionBean unionBean, int position) {
                TextView title = holder.getView(R.id.title);
                ImageView cover = holder.getView(R.id.cover);
                title.setText(unionBean.getName());
                Glide.with(TownListFragment.this)
                        .load(unionBean.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadMask.setOnReloadListener(v -> presenter.loadData(sectionId));
        refresh.setOnRefreshListener(refreshLayout -> presenter.loadData(sectionId));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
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

    @Override
    public void lazyLoad() {
        presenter.loadData(sectionId);
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void initImmersionBar() {
        if (!StringUtils.isEmpty(titleText)) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("底部乡镇列表");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("底部乡镇列表");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void showList(List<UnionBean> unionBeans) {
        refresh.finishRefresh();
        loadMask.setStatus(0);
        unionList.clear();
        unionList.addAll(unionBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(1);
    }

    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(2);
    }

    @Override
    public void showRetry(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(3);
    }
}
