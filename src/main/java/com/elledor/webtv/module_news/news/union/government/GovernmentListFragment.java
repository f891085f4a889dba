/*
 * Embeddable version of the section grid. newInstance stores the title and section id both in
 * fields and in the arguments Bundle, and initViews reads them back from the arguments. Data loads
 * only through lazyLoad, pull-to-refresh and the reload button, and each of these calls
 * GovernmentListPresenter.loadUnions with the section id. Presenter callbacks switch the
 * LoadingLayout state the same way the activity's do. With no title, the top bar is hidden and the
 * status bar is left unstyled; tapping a cell logs an action and routes to /news/detailGov.
 */
package com.elledor.webtv.module_news.news.union.government;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GovernmentListFragment extends BaseFragment implements GovernmentListContract.GovernmentListView {

    @BindView(R2.id.title)
    public TextView mTitle;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.gridview)
    public GridView gridview;
    @BindView(R2.id.barlayout)
    public RelativeLayout barlayout;
    public View rootView;
    public List<UnionBean> unions;
    public String sectionId;
    public String titleText;
    public RequestOptions requestOptions;
    public GovernmentListPresenter mPresenter;

    public static GovernmentListFragment newInstance(String titleText, String sectionId) {
        GovernmentListFragment fragment = new GovernmentListFragment();
        fragment.setTitleText(titleText);
        fragment.setSectionId(sectionId);
        // The fields set above are lost when the system re-creates the fragment through its
        // no-argument constructor, but the arguments are kept, which is why initViews reloads from
        // them.
        Bundle args = new Bundle();
        args.putString("titleText", titleText);
        args.putString("sectionId", sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // any container.
        return rootView = inflater.inflate(R.layout.news_fragment_union_gov, null);
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void initViews() {
        // Arguments are null only when the fragment was built without newInstance; the fields then
        // keep whatever the setters stored.
        if (getArguments() != null) {
            titleText = getArguments().getString("titleText");
            sectionId = getArguments().getString("sectionId");
        }
        // The presenter must exist before setupListeners and lazyLoad, because both call it.
        mPresenter = new GovernmentListPresenter(this);
        initView();
    }

    @Override
    public void initData() {
        // Only the listeners are set here; the first load waits for lazyLoad.
        setupListeners();
    }

    @Override
    public void lazyLoad() {
        // Starts a load. Until a callback arrives, the mask stays in the Loading state set in
        // initView.
        loadData();
    }

    @Override
    public void onVisible() {

    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        unions = new ArrayList<>();
        // without a title the bar is hidden
        if (StringUtils.isEmpty(titleText)) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(StringUtils.isEmpty(titleText) ? "政务" : titleText);
        }
        // Same cell image options as the activity: the default cover as placeholder and error
        // image, high priority, and rounded corners via GlideRoundTransform(4).
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(4));
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setEnableAutoLoadMore(true);
        gridview.setColumnWidth(4);
        // Adapter and fragment share the unions list, and showUnions refills that list in place.
        gridview.setAdapter(new CommonAdapter<UnionBean>(getContext(), R.layout.news_item_union_gov, unions) {
            @Override
            public void convert(ViewHolder viewHolder, UnionBean union, int position) {
                TextView title = viewHolder.getView(R.id.title);
                ImageView cover = viewHolder.getView(R.id.cover);
                title.setText(union.getName());
                // Glide is bound to the fragment, so image requests follow the fragment's
                // lifecycle rather than the activity's.
                Glide.with(GovernmentListFragment.this)
                        .load(union.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        });
    }

    private void setupListeners() {
        // Unlike the activity, a reload here leaves the button text as it is, and the show*
        // callbacks in this fragment do not change it.
        loadMask.setOnReloadListener(v -> mPresenter.loadUnions(sectionId));
        refresh.setOnRefreshListener(refreshlayout -> mPresenter.loadUnions(sectionId));
        gridview.setOnItemClickListener((parent, view, position, id) -> {
            // Logs the tap before routing, passing the three strings as given.
            ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "govDetail");

            Bundle bundle = new Bundle();
            bundle.putString("id", unions.get(position).getId());
            bundle.putString("title", unions.get(position).getName());
            bundle.putString("cover", unions.get(position).getLogo());
            RouterManager.router("/news/detailGov", bundle);
        });
    }

    private void loadData() {
        mPresenter.loadUnions(sectionId);
    }

    /**
     * The model calls this only with a non-empty list; finishRefresh ends any pull-to-refresh
     * spinner.
     */
    @Override
    public void showUnions(List<UnionBean> unions) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Clear then addAll keeps the list instance the adapter holds, so notifyDataSetChanged
        // shows the new entries.
        this.unions.clear();
        this.unions.addAll(unions);
        ((CommonAdapter<?>) gridview.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Reached through presenter state 0, shown with the No_Network status.
     */
    @Override
    public void showNetworkError(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    /**
     * Presenter state 1 lands here, the model's parse-failure text, shown with the Error status.
     */
    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    /**
     * Presenter state 2 lands here, meaning no content (error code 202, or a null or empty list),
     * shown with the Empty status.
     */
    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Uses a different page name from the activity, so analytics tracks the two screens
        // separately.
        MobclickAgent.onPageEnd("底部政务");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("底部政务");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Styles the status bar only when a title exists, which is also the only case where the bar
     * layout stays visible.
     */
    @Override
    public void initImmersionBar() {
        if (!StringUtils.isEmpty(titleText)) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Private, so newInstance is the only way to set the section id from outside.
     */
    private void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

}
