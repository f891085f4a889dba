/*
 * Shows a page with a rotating banner, three category shortcuts and a recommended list, fed by
 * GoodLifePresenter. initView creates the presenter and the list adapter. initData wires the
 * listeners and asks for the banner and recommendations, and pull-to-refresh or the reload buttons
 * repeat those requests. The presenter answers through the show and hide callbacks, which end the
 * refresh and set two LoadingLayouts: loadMask for the whole page and listMask for the list area.
 * Banner and list taps open a detail route with the item id; shortcut taps open a list route with
 * a fixed id and title.
 */
package com.elledor.webtv.module_news.news.goodlife;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/goodlife")
public class GoodLifeActivity extends BaseActivity implements GoodLifeContract.GoodLifeView {

    @BindView(R2.id.back_btn)
    public ImageView backBtn;

    @BindView(R2.id.title)
    public TextView title;    //标题

    @BindView(R2.id.list_mask)
    public LoadingLayout listMask;

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R2.id.scrollview)
    public ScrollView scrollview;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    @BindView(R2.id.banner)
    public SimpleBannerView banner;

    @BindView(R2.id.listview)
    public MyListView listview;

    @BindView(R2.id.headerLayout)
    public LinearLayout headerLayout;

    @BindView(R2.id.goods)
    public TextView goods;

    @BindView(R2.id.value)
    public TextView value;

    @BindView(R2.id.play)
    public TextView play;

    /**
     * Built in initView with this activity as its view; loads start in initData and from the
     * refresh and reload listeners.
     */
    public GoodLifePresenter presenter;
    /**
     * Backing lists refilled in place by showBanner and showRecommend; the click handlers index
     * into them by position.
     */
    public List<NewsBean> bannerList;
    public List<NewsBean> newsList;
    /**
     * Shared by the list rows and the banner pages: the default cover is used as placeholder and
     * on error, and loads run at high priority.
     */
    public RequestOptions requestOptions;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_goodlife;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The base class gets no presenter; this screen keeps its own in the presenter field.
        return null;
    }

    @Override
    public void initView() {
        presenter = new GoodLifePresenter(this);
        setupViews();
    }

    private void setupViews() {
        // The whole page shows loading until the first presenter callback sets it to Success.
        loadMask.setStatus(LoadingLayout.Loading);

        newsList = new ArrayList<>();
        bannerList = new ArrayList<>();

        title.setText("新趣汇");
        // Only pull-to-refresh is used; paging is turned off.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader((RefreshHeader) new MaterialHeader(this));
        refresh.setEnableAutoLoadMore(true);

        // Ripple drawables need API 21 (Lollipop), so older devices keep the layout's own
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goods.setBackgroundResource(R.drawable.news_center_item_ripple);
            value.setBackgroundResource(R.drawable.news_center_item_ripple);
            play.setBackgroundResource(R.drawable.news_center_item_ripple);
        }

       requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)
                .priority(Priority.HIGH);

        listview.setAdapter(new CommonAdapter<NewsBean>(this, R.layout.news_item_glife_list, newsList) {
            @Override
            public void convert(ViewHolder holder, NewsBean topic, int position) {
                // Row views come from the holder, so convert only fills them for the current item.
                TextView title = holder.getView(R.id.title);
                TextView summary = holder.getView(R.id.summary);
                ImageView cover = holder.getView(R.id.cover);

                title.setText(topic.getTitle());
                // An empty summary uses GONE, so the row collapses instead of leaving a blank
                // line; VISIBLE must be set again because ListView reuses rows.
                if (StringUtils.isNotEmpty(topic.getSummary())) {
                    summary.setVisibility(View.VISIBLE);
                    summary.setText(topic.getSummary());
                } else {
                    summary.setVisibility(View.GONE);
                }
                Glide.with(GoodLifeActivity.this)
                        .load(topic.getLogo()).apply(requestOptions).into(cover);
            }
        });

        // Keeps the scroll position at the top once the views are set up.
        scrollview.scrollTo(0, 0);

    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // 初始化沉浸式
        setupImmersionBar();
    }

    @Override
    public void initData() {
        initEvent();
        // 加载轮播
        presenter.loadBanner();
        // 加载推荐
        presenter.loadRecommend();
    }

    private void initEvent() {
        // position indexes bannerList, so this relies on the banner pages being that same list.
        banner.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("newsId", bannerList.get(position).getID());
            RouterManager.router("/news/goodLifeDetail", bundle);
        });

        // A refresh repeats both loads, and each callback ends the refresh animation.
        refresh.setOnRefreshListener(refreshLayout -> {
            // 加载轮播
            presenter.loadBanner();
            // 加载推荐
            presenter.loadRecommend();
        });

        // The list's reload retries only the recommendations; the next callback puts back the
        // retry label.
        listMask.setOnReloadListener(view -> {
            listMask.setReloadButtonText("加载中...");
            // 加载推荐
            presenter.loadRecommend();
        });

        // The page-level reload retries both parts.
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            // 加载轮播
            presenter.loadBanner();
            // 加载推荐
            presenter.loadRecommend();
        });

        // Each shortcut routes to the same list screen; only the id and title extras differ.
        goods.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", "9836");
            bundle.putString("title", "趣物");
            RouterManager.router("/news/glifeList", bundle);
        });

        play.setOnClickListener(view -> {
            ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "goodLife");
            Bundle bundle = new Bundle();
            bundle.putString("id", "9837");
            bundle.putString("title", "汇生活");
            RouterManager.router("/news/glifeList", bundle);
        });

        value.setOnClickListener(view -> {
            ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "goodLife");
            Bundle bundle = new Bundle();
            bundle.putString("id", "9838");
            bundle.putString("title", "新知");
            RouterManager.router("/news/glifeList", bundle);
        });

        // Opens the detail screen with custom enter and exit animations, unlike the banner path.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "goodLife");
            Bundle bundle = new Bundle();
            bundle.putString("newsId", newsList.get(position).getID());
            RouterManager.router("/news/goodLifeDetail", bundle, R.anim.open_next, R.anim.close_main);
        });

        backBtn.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing is paired with onPageStart in onResume, under the same page name.
        MobclickAgent.onPageEnd("新趣汇首页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("新趣汇首页");
        MobclickAgent.onResume(this);
    }

    /**
     * 显示轮播图新闻
     *
     * @param bannerNewsList 轮播图新闻
     */
    @Override
    public void showBanner(List<NewsBean> bannerNewsList) {
        // The banner copy is replaced in place, and the banner is hidden when the list is empty or
        // its first item has an empty ID.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        bannerList.clear();
        bannerList.addAll(bannerNewsList);
        try {
            if (null == bannerList || bannerNewsList.size() <= 0 || !StringUtils.isNotEmpty(bannerList.get(0).getID())) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception during the check hides the banner and skips the page setup entirely.
            banner.setVisibility(View.GONE);
            return;
        }
        // Titles are gathered in banner order, so titleAry[i] labels page i.
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            titleList.add(bannerList.get(i).getTitle());
        }
        String[] titleAry = new String[titleList.size()];
        titleList.toArray(titleAry);
        // Example: one item turns looping off and shows its title as a text banner; two or more
        // items loop.
        if (bannerList.size() == 1) {
            banner.setCanLoop(false);
            banner.setTextBanner(titleAry[0]);
        } else {
            banner.setCanLoop(true);
        }
        // 设置数据对象、标题对象和轮播滚动间隔
        banner.setPages(new SimpleHolderCreator() {
            // Each page gets a fresh BannerViewHolder. Pages turn every 3000 ms, with off/on
            // indicator dots and titles aligned to the right.
            @Override
            public Object createHolder() {
                return new BannerViewHolder();
            }
        }, bannerList).startTurning(3000L).setPageIndicator(new int[]{R.drawable.news_banner_indicator_off, R.drawable.news_banner_indicator_on}, titleAry)
                .setPageIndicatorAlign(SimpleBannerView.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    @Override
    public void hideBanner() {
        // The banner is absent or failed, but the page still becomes Success so the list can show.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        banner.setVisibility(View.GONE);
    }

    /**
     * 显示推荐
     *
     * @param topicList 推荐新闻列表
     */
    @Override
    public void showRecommend(List<NewsBean> topicList) {
        // Data arrived, so both masks leave any empty or error state and their retry labels are
        // restored.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        listMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        listMask.setReloadButtonText("点击重试~~");
        // newsList is the list handed to the adapter in setupViews, so it is cleared and refilled
        // rather than replaced before notifyDataSetChanged.
        newsList.clear();
        newsList.addAll(topicList);
        ((CommonAdapter<?>) listview.getAdapter()).notifyDataSetChanged();
    }

    /**
     * 没有更多内容
     *
     * @param msg 提示信息
     */
    @Override
    public void showEmpty(String msg) {
        // Here and in the two failure callbacks the page mask turns Success, which keeps the
        // banner and shortcuts usable, while only listMask shows the empty, no-network or error
        // state.
        refresh.finishRefresh();
        listMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        listMask.setStatus(LoadingLayout.Empty);
        listMask.setReloadButtonText("点击重试~~");
    }

    /**
     * 加载失败
     *
     * @param msg 提示信息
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
     * 请求失败
     *
     * @param msg 提示信息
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

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class BannerViewHolder implements SimpleHolder<NewsBean> {
        /**
         * Created in createItemView and reused by bindData for the same page.
         */
        public ImageView imageView;

        @Override
        public View createItemView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the logo to fill the page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void bindData(Context context, int position, NewsBean topic) {
            // Glide is given the application context, so the load is tied to the application's
            // lifecycle rather than to this activity's.
            Glide.with(context.getApplicationContext()).load(topic.getLogo())
                    .apply(requestOptions).into(imageView);
        }
    }
}
