/*
 * Full-screen grid of one section's entries. The screen opens in the loading state and asks
 * GovernmentListPresenter for the entries; the presenter's callbacks then switch the LoadingLayout
 * to success, no-network, error or empty. initView builds the presenter and the grid adapter over
 * the shared unions list. initData uses that presenter to wire listeners and start the first load,
 * so it has to run after initView. Pull-to-refresh and the reload button repeat the same load, and
 * tapping a cell routes to /news/detailGov with that entry's id, name and logo.
 */
package com.elledor.webtv.module_news.news.union.government;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/gov")
public class GovernmentListActivity extends BaseActivity implements GovernmentListContract.GovernmentListView {
    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.gridview)
    public GridView gridview;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Backing list shared with the grid adapter; showUnions refills it in place, so the adapter
     * keeps holding this same instance.
     */
    public List<UnionBean> unions;
    /**
     * Filled from the Intent by the ARouter injector and passed unchanged to every load, even when
     * null.
     */
    @Autowired(name = "sectionId")
    public String sectionId;
    @Autowired(name = "title")
    public String mTitle;
    public RequestOptions requestOptions;
    public GovernmentListPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_union_gov;
    }

    @Override
    public void initView() {
        // The presenter is created here, not in createPresenter, and initData depends on this
        // field already being set.
        mPresenter = new GovernmentListPresenter(this);
        initView10();
    }

    @Override
    public void initData() {
        initListeners();
        // First load. Until a callback arrives, the mask stays in the Loading state set in
        // initView10.
        mPresenter.loadUnions(sectionId);
    }

    private void initView10() {
        loadMask.setStatus(LoadingLayout.Loading);
        unions = new ArrayList<>();
        // Falls back to a fixed title when the route carried no title or an empty one.
        title.setText(StringUtils.isEmpty(mTitle) ? "政务" : mTitle);
        // One options object for every cell: the default cover serves as both placeholder and
        // error image, loads run at high priority, and corners are rounded by
        // GlideRoundTransform(4).
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(4));
        // Paging is switched off, so only pull-to-refresh and the reload button fetch data again.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setEnableAutoLoadMore(true);
        gridview.setColumnWidth(4);
        // The adapter holds the same unions list object, so refilling that list plus
        // notifyDataSetChanged updates the grid.
        gridview.setAdapter(new CommonAdapter<UnionBean>(this, R.layout.news_item_union_gov, unions) {
            @Override
            public void convert(ViewHolder viewHolder, UnionBean union, int position) {
                // This local title shadows the activity's title field and refers to the cell's own
                // TextView.
                TextView title = viewHolder.getView(R.id.title);
                ImageView cover = viewHolder.getView(R.id.cover);
                title.setText(union.getName());
                // Glide is bound to the activity, so its image requests follow the activity's
                // lifecycle.
                Glide.with(GovernmentListActivity.this)
                        .load(union.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        });
    }

    private void initListeners() {
        // The reload button shows a loading label while the retry runs; each show* callback sets
        // it back to the retry text.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            mPresenter.loadUnions(sectionId);
        });
        refresh.setOnRefreshListener(refreshlayout -> mPresenter.loadUnions(sectionId));
        gridview.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // position indexes the same unions list the adapter renders, so it matches the tapped
            // cell.
            bundle.putString("id", unions.get(position).getId());
            bundle.putString("title", unions.get(position).getName());
            bundle.putString("cover", unions.get(position).getLogo());
            RouterManager.router("/news/detailGov", bundle);
        });
        backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void showUnions(List<UnionBean> unions) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // Clear then addAll keeps the adapter's list reference; assigning a new list to the field
        // would leave the grid showing the old one.
        this.unions.clear();
        this.unions.addAll(unions);
        ((BaseAdapter) gridview.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Reached through presenter state 0; it shows msg in the LoadingLayout No_Network state.
     */
    @Override
    public void showNetworkError(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached through presenter state 1, which the model uses for its parse-failure message; it
     * shows msg with the LoadingLayout Error status.
     */
    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached through presenter state 2, the model's no-content case (error code 202, or a null or
     * empty list); it shows msg with the LoadingLayout Empty status.
     */
    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking comes in pairs: onPageStart here and onPageEnd in onPause use the same
        // page name.
        MobclickAgent.onPageStart("政务");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("政务");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
