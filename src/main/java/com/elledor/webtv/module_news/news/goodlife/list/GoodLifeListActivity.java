/*
 * Shows one news catalog as a pull-to-refresh list, with an optional banner of leading items above
 * it, and acts as the view for a presenter and model pair. initData asks the presenter for the
 * banner count. The answer comes back through onCountLoaded or resetAndLoad; each sets
 * bannerCount, resets the lastId cursor to "0" and requests the first page. Pages return through
 * showNewsList, which either splits a first page between banner and list or appends a later page,
 * and which stores the last item's ID as the cursor for the next load-more. Failures arrive
 * through the show callbacks, which stop the refresh animations and switch the LoadingLayout
 * state.
 */
package com.elledor.webtv.module_news.news.goodlife.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router path "/news/glifeList"; the caller supplies the catalog as the "id"
 * extra and the header text as "title".
 */
@Route(path = "/news/glifeList")
public class GoodLifeListActivity extends BaseActivity implements GoodLifeListContract.GoodLifeListView {
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.banner)
    public SimpleBannerView banner;
    @BindView(R2.id.listview)
    public MyListView listview;
    @BindView(R2.id.scrollview)
    public ScrollView scrollview;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @Autowired(name = "id")
    public String catalogId;
    @Autowired(name = "title")
    public String mTitle;
    // 最后一条数据的ID
    public String lastId;
    // 新闻列表数据
    public List<NewsBean> newsList;
    // 轮播数据
    public List<NewsBean> bannerList;
    /**
     * Created in initView, and it creates the model in turn; every network result reaches this
     * activity through it.
     */
    public GoodLifeListPresenter presenter;
    // 图片加载配置
    public RequestOptions requestOptions;
    // 轮播数量
    public int bannerCount;
    //新闻列表的数据适配器
    public CommonAdapter<NewsBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_goodlife_list;
    }

    /**
     * The model checks for the value "0" to tell a first-page request from a load-more, so the
     * cursor must start there.
     */
    @Override
    public void initView() {
        presenter = new GoodLifeListPresenter(this);
        // 设置最后一条数据的ID为0
        lastId = "0";
        // 初始化view
        initViews();
    }

    /**
     * newsList is handed to the adapter here. Later code only clears and refills it in place, then
     * calls notifyDataSetChanged, and never assigns a new list.
     */
    private void initViews() {
        newsList = new ArrayList<>();
        // mTitle is filled from the "title" extra by the router injection, so that injection must
        // run before this for the header to show it.
        title.setText(mTitle);

        //设置加载状态
        loadMask.setStatus(LoadingLayout.Loading);

        // 设置头部加载样式
        refresh.setRefreshHeader(new MaterialHeader(this));
        // 设置底部加载样式
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        refresh.setEnableAutoLoadMore(true);
        // Load more stays allowed when the list does not fill the screen, so a short first page
        // can still trigger the next request.
        refresh.setEnableLoadMoreWhenContentNotFull(true);

        // 图片加载配置
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)
                .priority(Priority.HIGH);

        // 设置新闻列表的数据适配器
        adapter = new CommonAdapter<NewsBean>(this, R.layout.news_item_glife_list, newsList) {
            // Binds one row. The summary line is hidden when it is empty, and the cover shows the
            // default drawable while loading and on error, through requestOptions.
            @Override
            public void convert(ViewHolder holder, NewsBean newsBean, int position) {
                TextView title = holder.getView(R.id.title);
                TextView summary = holder.getView(R.id.summary);
                ImageView cover = holder.getView(R.id.cover);
                title.setText(newsBean.getTitle());
                if (StringUtils.isNotEmpty(newsBean.getSummary())) {
                    summary.setVisibility(View.VISIBLE);
                    summary.setText(newsBean.getSummary());
                } else {
                    summary.setVisibility(View.GONE);
                }
                // 加载图片
                Glide.with(GoodLifeListActivity.this)
                        .load(newsBean.getLogo())
                        .apply(requestOptions)
                        .into(cover);
            }
        };
        // 设置数据适配器
        listview.setAdapter(adapter);
        // 滚动到顶部
        scrollview.scrollTo(0, 0);
    }

    /**
     * Starts the load chain: queryPageCount leads to onCountLoaded or resetAndLoad, and each of
     * those requests the first page.
     */
    @Override
    public void initData() {
        initListeners();

        // 获取轮播数量
        presenter.queryPageCount(catalogId);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Both click handlers find the tapped item by position in newsList or bannerList, so those
     * lists must stay in the same order as the views they feed.
     */
    private void initListeners() {
        // 设置列表item的点击事件
        listview.setOnItemClickListener((adapterView, view, position, l) -> {
            // 携带数据
            Bundle bundle = new Bundle();
            // position indexes newsList directly, and the adapter displays newsList in that same
            // order.
            bundle.putString("newsId", newsList.get(position).getID());
            // 跳转至详情
            RouterManager.router("/news/goodLifeDetail", bundle);
        });

        // 设置轮播图item的点击事件
        banner.setOnItemClickListener(position -> {
            // 携带数据
            Bundle bundle = new Bundle();
            // bannerList here is the list most recently passed to setPages in showNewsList.
            bundle.putString("newsId", bannerList.get(position).getID());
            // 跳转至详情
            RouterManager.router("/news/goodLifeDetail", bundle, R.anim.open_next, R.anim.close_main);
        });

        // 设置下拉刷新及加载更多的监听
        refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // 重置操作
            presenter.queryPageCount(catalogId);
        });
        // Load more sends the current lastId. Any value other than "0" makes the model answer with
        // isLoadMore true, or with a no-more or error code.
        refresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> presenter.loadNewsList(catalogId, lastId));

        // 设置不同状态时的重试点击事件
        loadMask.setOnReloadListener(v -> {
            // The button shows this text until the next result callback sets it back to the retry
            // text.
            loadMask.setReloadButtonText("加载中...");
            // 获取轮播数量
            presenter.queryPageCount(catalogId);
        });
        //返回键
        backBtn.setOnClickListener(view -> finish());
    }

    /**
     * Fallback when no banner count could be read. Clearing bannerCount makes the whole first page
     * go to the list and hides the banner. The load then starts again from the first page.
     */
    @Override
    public void resetAndLoad() {
        // 初始化轮播数量
        bannerCount = 0;
        // 初始化最后一条数据的ID
        lastId = "0";
        // 重新加载数据
        presenter.loadNewsList(catalogId, lastId);
    }

    /**
     * Example with bannerCount 3: a first page of 10 items puts items 0 to 2 in bannerList and the
     * other 7 in newsList. A first page of 3 or fewer items goes entirely to the banner, and
     * newsList is not changed. A later page of 5 items is appended to what the list already shows.
     */
    @Override
    public void showNewsList(List<NewsBean> list, boolean isLoadMore) {
        // 隐藏刷新动画
        refresh.finishLoadMore();
        // 隐藏加载更多动画
        refresh.finishRefresh();
        // Switches the mask to success so the content shows, even when an earlier callback left it
        // in an error state.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");

        // Takes the cursor before the banner split, so it points at the final item of the page as
        // received. A null or empty list throws here and resets the cursor to "0".
        try {
            lastId = list.get(list.size() - 1).getID();
        } catch (Exception exp) {
            // 设置最后一条数据的ID为0
            lastId = "0";
        }

        // A load-more page only extends the list; the banner is left as it is.
        if (isLoadMore) {
            // 新闻列表数据
            newsList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // 有轮播数量时显示轮播图
            if (bannerCount != 0) {
                // 显示轮播图
                banner.setVisibility(View.VISIBLE);
                // 轮播图数据
                bannerList = new ArrayList<>();
                // 分割轮播图数据
                if (list.size() > bannerCount) {
                    // This branch runs only when the page has more items than bannerCount, so
                    // indices 0 to bannerCount - 1 are in range.
                    for (int i = 0; i < bannerCount; i++) {
                        bannerList.add(list.get(i));
                    }
                    // Removes the banner items from the received list itself, so what remains is
                    // just the list part.
                    list.removeAll(bannerList);
                    newsList.clear();
                    newsList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no more items than bannerCount, every item becomes a banner page and
                    // the list adapter is not notified.
                    bannerList = list;
                }
                // 轮播图标题数据
                List<String> bannerTitleList = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    bannerTitleList.add(bannerList.get(i).getTitle());
                }

                // The titles go to setPageIndicator as an array, in the same order as bannerList.
                String[] bannerTitleArray = new String[bannerTitleList.size()];
                bannerTitleList.toArray(bannerTitleArray);
                // A single banner page turns looping off and shows its title through
                // setTextBanner.
                if (bannerList.size() == 1) {
                    banner.setCanLoop(false);
                    banner.setTextBanner(bannerTitleArray[0]);
                } else {
                    banner.setCanLoop(true);
                }
                // 设置轮播图
                banner.setPages(() -> new BannerViewHolder(), bannerList).startTurning(3000L)
                        .setPageIndicator(new int[]{R.drawable.news_banner_indicator_off, R.drawable.news_banner_indicator_on},
                                bannerTitleArray)
                        .setPageIndicatorAlign(SimpleBannerView.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            } else {
                // 不显示轮播图
                banner.setVisibility(View.GONE);
                // 新闻列表数据
                newsList.clear();
                // With bannerCount 0, the whole first page replaces the list contents.
                newsList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only stops the animations. The list and the mask state stay as they are, and msg is not
     * displayed.
     */
    @Override
    public void showNoMore(String msg) {
        // 停止刷新动画
        refresh.finishLoadMore();
        // 停止加载动画
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached through dispatch code 4, a failed first-page load. It puts msg in the mask's error
     * text and switches to the Error state.
     */
    @Override
    public void showEmpty(String msg) {
        // 停止刷新动画
        refresh.finishLoadMore();
        // 停止加载动画
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached through dispatch code 0. It switches the mask to its No_Network state with msg.
     */
    @Override
    public void showNetworkError(String msg) {
        // 停止刷新动画
        refresh.finishLoadMore();
        // 停止加载动画
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached through dispatch codes 1 and 5. A failed load-more only shows a toast, so the list
     * already on screen stays visible.
     */
    @Override
    public void showErrorToast(String msg) {
        // 停止刷新动画
        refresh.finishLoadMore();
        // 停止加载动画
        refresh.finishRefresh();
        Toasty.normal(this, msg, Toast.LENGTH_SHORT).show();
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached through dispatch code 2, a first page with no content. It shows msg in the mask's
     * Empty state.
     */
    @Override
    public void showError(String msg) {
        // 停止刷新动画
        refresh.finishLoadMore();
        // 停止加载动画
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Pull-to-refresh and the reload button also arrive here through queryPageCount, so every
     * reload re-reads the count and starts again from the first page. A count of 0 hides the
     * banner; a positive count reserves that many leading items of the first page for it.
     */
    @Override
    public void onCountLoaded(int count) {
        // 轮播数量
        bannerCount = count;

        // 重置最后一条数据的ID
        lastId = "0";
        // 重新加载数据
        presenter.loadNewsList(catalogId, lastId);
    }

    /**
     * 为轮播图每个Item实现数据绑定的ViewHolder
     */
    public class BannerViewHolder implements SimpleHolder<NewsBean> {
        /**
         * Set in createItemView and used by bindData, so bindData needs createItemView to have run
         * on the same holder first.
         */
        public ImageView imageView;

        @Override
        public View createItemView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void bindData(Context context, int position, NewsBean bean) {
            // Uses the same placeholder, error image and priority as the list rows through the
            // shared requestOptions.
            Glide.with(context.getApplicationContext())
                    .load(bean.getLogo())
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // Status-bar setup is delegated to the inherited setupImmersionBar.
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    //友盟统计分析两个方法
    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed here and in onPause so each start can be paired with its
        // end.
        MobclickAgent.onPageStart("新趣汇子栏目");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("新趣汇子栏目");
        MobclickAgent.onPause(this);
    }
}
