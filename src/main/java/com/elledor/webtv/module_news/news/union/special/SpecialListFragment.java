package com.elledor.webtv.module_news.news.union.special;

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
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_news.news.union.government.GovernmentListContract;
import com.elledor.webtv.module_news.news.union.government.GovernmentListPresenter;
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
 * Home-tab list of the specials of a section, one cover per special; a tap opens the special's
 * detail. The specials are the section's units, requested as the government list requests them,
 * so the government list presenter serves this list too. When the host already shows catalogs
 * above the fragment (haveCatalogs), the fragment's own title bar stays hidden.
 */
public class SpecialListFragment extends BaseFragment implements GovernmentListContract.GovernmentListView {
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

    public String sectionId;
    public String titleText;
    public boolean haveCatalogs;

    public GovernmentListPresenter presenter;
    public CommonAdapter<UnionBean> adapter;
    public List<UnionBean> specials;
    public RequestOptions requestOptions;

    public View rootView;

    public static SpecialListFragment newInstance(String sectionId, String title, boolean haveCatalogs) {
        SpecialListFragment fragment = new SpecialListFragment();
        fragment.sectionId = sectionId;
        fragment.titleText = title;
        fragment.haveCatalogs = haveCatalogs;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_union_special, null);
        return rootView;
    }

    @Override
    public void initViews() {
        presenter = new GovernmentListPresenter(this);
        loadMask.setStatus(4);
        specials = new ArrayList<>();
        if (haveCatalogs) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(StringUtils.isEmpty(titleText) ? "专题" : titleText);
        }
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)
                .priority(Priority.HIGH);
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<UnionBean>(getContext(), R.layout.news_item_union_special, specials) {
            @Override
            public void convert(ViewHolder holder, UnionBean special, int position) {
                TextView title = holder.getView(R.id.title);
                ImageView cover = holder.getView(R.id.cover);
                title.setText(special.getName());
                Glide.with(SpecialListFragment.this)
                        .load(special.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadMask.setOnReloadListener(v -> presenter.loadUnions(sectionId));
        refresh.setOnRefreshListener(refreshLayout -> presenter.loadUnions(sectionId));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", specials.get(position).getId());
                bundle.putString("title", specials.get(position).getName());
                bundle.putString("cover", specials.get(position).getLogo());
                RouterManager.router("/news/detailSpecial", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {
        presenter.loadUnions(sectionId);
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void initImmersionBar() {
        if (!haveCatalogs) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("底部专题");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("底部专题");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void showUnions(List<UnionBean> results) {
        refresh.finishRefresh();
        loadMask.setStatus(0);
        specials.clear();
        specials.addAll(results);
        adapter.notifyDataSetChanged();
    }

    /**
     * The government presenter's state names are crossed (showEmpty is its failed load, showError
     * its empty list); the masks follow the government list's views.
     */
    @Override
    public void showNetworkError(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(3);
    }

    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(2);
    }

    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(1);
    }
}
