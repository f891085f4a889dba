/*
 * Shows the good-life home screen: a banner carousel of featured news, three category buttons, and
 * a recommended news list inside a pull-to-refresh scroll view. initViews creates the presenter
 * and sets the list adapter over newsList, and initData then wires the listeners and starts the
 * banner and recommendation loads. The presenter calls back into the view methods, which end the
 * refresh, set the full-screen and list loading masks, and refill newsList or bannerList. After
 * setup these lists are cleared and refilled rather than replaced, because the adapters and click
 * handlers keep using the same objects.
 */
package com.elledor.webtv.module_news.news.goodlife;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodLifeFragment extends BaseFragment implements GoodLifeContract.GoodLifeView {

    @BindView(R.id.banner)
    public SimpleBannerView banner;
    @BindView(R.id.goods)
    public TextView goods;
    @BindView(R.id.play)
    public TextView play;
    @BindView(R.id.value)
    public TextView value;
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;
    @BindView(R.id.listview)
    public MyListView listview;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.list_mask)
    public LoadingLayout listMask;
    @BindView(R.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R.id.scrollview)
    public ScrollView scrollview;

    /**
     * Created in initView. The list adapter and the banner pages hold these same list objects, and
     * click handlers index into them by position.
     */
    public List<NewsBean> newsList, bannerList;
    public View rootView;
    /**
     * Created in initViews; initData and every listener call through it, so it must exist before
     * initData runs.
     */
    public GoodLifePresenter presenter;
    /**
     * Shared by list covers and banner pages: a default cover is shown while loading and on error,
     * at high load priority.
     */
    public RequestOptions requestOptions;

    public static GoodLifeFragment newInstance() {
        return new GoodLifeFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout_* attributes are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.news_fragment_good_life, null);
        return rootView;
    }

    @Override
    public void initViews() {
        presenter = new GoodLifePresenter(this);
        initView();
    }

    private void initView() {
        // The whole screen stays masked as loading until the first result arrives; every view
        // callback below sets this mask to Success.
        loadMask.setStatus(LoadingLayout.Loading);

        newsList = new ArrayList<>();
        bannerList = new ArrayList<>();

        // Only pull-down refresh is used; no more pages are loaded at the bottom.
        refresh.setEnableLoadMore(false);
        MaterialHeader header = new MaterialHeader(getActivity());
        refresh.setRefreshHeader(header);
        refresh.setEnableAutoLoadMore(true);

        // Ripple drawables need API 21 or later, so older devices keep the buttons' layout
        // background.
        if (Build.VERSION.SDK_INT >= 21) {
            goods.setBackgroundResource(R.drawable.news_center_item_ripple);
            value.setBackgroundResource(R.drawable.news_center_item_ripple);
            play.setBackgroundResource(R.drawable.news_center_item_ripple);
        }

        //Glide的请求
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)
                .priority(Priority.HIGH);

        // The adapter wraps newsList itself, so refilling that list and notifying the adapter is
        // how new recommendations appear.
        listview.setAdapter(new CommonAdapter<NewsBean>(getActivity(), R.layout.news_item_glife_list, newsList) {
            @Override
            public void convert(ViewHolder viewHolder, NewsBean item, int position) {
                TextView title = (TextView) viewHolder.getView(R.id.title);
                TextView summary = (TextView) viewHolder.getView(R.id.summary);
                ImageView cover = (ImageView) viewHolder.getView(R.id.cover);

                title.setText(item.getTitle());

                // An empty summary is hidden with GONE, so no blank line takes space in the row.
                if (StringUtils.isNotEmpty(item.getSummary())) {
                    summary.setVisibility(View.VISIBLE);
                    summary.setText(item.getSummary());
                } else {
                    summary.setVisibility(View.GONE);
                }

                Glide
                        .with(getActivity())
                        .load(item.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        });
        //首部局部获取焦点，防止默认定位到listview子项
        scrollview.scrollTo(0, 0);

    }

    @Override
    public void initData() {
        // The banner and list loads run independently, and each reports through its own view
        // callback.
        initListener();

        presenter.loadBanner();
        presenter.loadRecommend();
    }

    private void initListener() {
        // position indexes bannerList. That matches the pages shown because showBanner hands the
        // banner this same list.
        banner.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("newsId", bannerList.get(position).getID());
            RouterManager.router("/news/goodLifeDetail", bundle);
        });

        // Both loads restart. Every view callback calls finishRefresh, so whichever result arrives
        // first stops the spinner.
        refresh.setOnRefreshListener(layout -> {

            presenter.loadBanner();
            presenter.loadRecommend();
        });
        // Retry in the list area reloads only the recommendations. The button reads as in progress
        // until a callback sets it back to the retry label.
        listMask.setOnReloadListener(v -> {
            listMask.setReloadButtonText("加载中...");
            presenter.loadRecommend();
        });
        // Retry on the full-screen mask reloads both the banner and the list.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadBanner();
            presenter.loadRecommend();
        });
        // All three category buttons log the same action and open the same list route; only the
        // category id and title differ between them.
        goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "goodLife");
                Bundle bundle = new Bundle();
                bundle.putString("id", "9836");
                bundle.putString("title", "趣物");
                RouterManager.router("/news/glifeList", bundle);
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "goodLife");
                Bundle bundle = new Bundle();
                bundle.putString("id", "9837");
                bundle.putString("title", "汇生活");
                RouterManager.router("/news/glifeList", bundle);
            }
        });
        value.setOnClickListener(v -> {
            ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "goodLife");
            Bundle bundle = new Bundle();
            bundle.putString("id", "9838");
            bundle.putString("title", "新知");
            RouterManager.router("/news/glifeList", bundle);
        });
        // The row position is used directly as an index into newsList. The detail page opens with
        // custom enter and exit animations, unlike the banner route.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "goodLife");
            Bundle bundle = new Bundle();
            bundle.putString("newsId", newsList.get(position).getID());
            RouterManager.router("/news/goodLifeDetail", bundle, R.anim.open_next, R.anim.close_main);
        });
    }

    /**
     * This and the next three overrides do nothing; all setup happens in initViews and initData.
     */
    @Override
    public void setListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * Reached for any status other than 0 or 1. The full-screen mask is lifted so the header stays
     * usable, and only the list area shows the error with a retry button.
     */
    @Override
    public void showRequestFailed(String msg) {
        refresh.finishRefresh();

        listMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");

        listMask.setStatus(LoadingLayout.Error);
        listMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached for status 1. Same pattern as a failure, but the list mask shows its empty state and
     * text.
     */
    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();

        listMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");

        listMask.setStatus(LoadingLayout.Empty);
        listMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached for status 0. Lifts the full-screen mask and puts the list area into its no-network
     * state.
     */
    @Override
    public void showLoadFailed(String msg) {
        refresh.finishRefresh();

        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.Success);

        listMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        listMask.setReloadButtonText("点击重试~~");
    }

    /**
     * A successful list lifts both masks before the data is swapped in.
     */
    @Override
    public void showRecommend(List<NewsBean> newsBeanList) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);

        listMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        listMask.setReloadButtonText("点击重试~~");

        // newsList is refilled in place, and the adapter is told the data changed.
        newsList.clear();
        newsList.addAll(newsBeanList);
        ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();

    }

    /**
     * Called when the banner request fails or returns nothing. The full-screen mask is lifted but
     * the list mask is left untouched, so a pending list result still decides the list state.
     */
    @Override
    public void hideBanner() {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        banner.setVisibility(View.GONE);
    }

    @Override
    public void showBanner(List<NewsBean> bannerList) {
        refresh.finishRefresh();

        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");

        // The field is refilled from the parameter of the same name, so the banner's click handler
        // and pages see the new items.
        this.bannerList.clear();
        this.bannerList.addAll(bannerList);

        //表示没有数据的情况
        try {
            // The banner is shown only when the first item has a non-empty ID. Hiding it in the
            // else branch does not return, so the pages below are still set; only an exception
            // returns early. For example, one item with an empty ID is hidden but still paged.
            if (this.bannerList == null || bannerList.size() <= 0 || !StringUtils.isNotEmpty(this.bannerList.get(0).getID())) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            banner.setVisibility(View.GONE);
            return;
        }

        // Titles are kept in bannerList order, so index i of local_data is the caption for page i
        // of the indicator.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < this.bannerList.size(); i++) {
            list.add(this.bannerList.get(i).getTitle());
        }
        String[] local_data = new String[list.size()];
        list.toArray(local_data);

        // With exactly one item, looping is off and its title is set as the banner text; two or
        // more items loop.
        if (this.bannerList.size() == 1) {
            banner.setCanLoop(false);
            banner.setTextBanner((String) local_data[0]);
        } else {
            banner.setCanLoop(true);
        }
        // Pages are built over this.bannerList, one holder per page from the creator, and turn
        // automatically with an interval of 3000.
        banner.setPages(new SimpleHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new BannerViewHolder();
                    }
                }, this.bannerList)
                .startTurning(3000)
                .setPageIndicator(new int[]{
                        R.drawable.news_banner_indicator_off,
                        R.drawable.news_banner_indicator_on}, local_data)
                .setPageIndicatorAlign(SimpleBannerView.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    /**
     * Ends the same named analytics page that onResume starts, so both names must stay identical
     * for the page time to pair up.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("新趣汇首页");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("新趣汇首页");
        MobclickAgent.onResume(getActivity());
    }

    /**
     * Inner class so bindData can reach the fragment's shared requestOptions. createItemView must
     * run before bindData, because bindData loads into the imageView it creates.
     */
    public class BannerViewHolder implements SimpleHolder<NewsBean> {

        public ImageView imageView;

        @Override
        public View createItemView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void bindData(Context context, int i, NewsBean s) {
            // Loads use the application context, so they are tied to the app's lifetime rather
            // than to the fragment's.
            Glide.with(context.getApplicationContext())
                    .load(s.getLogo())
                    .apply(requestOptions)
                    .into(imageView);

        }
    }
}
