/*
 * Shows a two-level section screen. The presenter loads a flat list of UnionBean items for
 * sectionId. showData turns each direct child of sectionId into a tab of a vertical tab strip, and
 * that child's own children become a Town2ListFragment page of a vertical pager. The tab strip and
 * pager keep each other in step through their selection listeners. loadMask switches between
 * loading, success, empty, error and no-network states. initView reads sectionId and name, so both
 * must be set before it runs.
 */
package com.elledor.webtv.module_news.news.union.town2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.utils.vertical.QTabView;
import com.elledor.webtv.commonlib.utils.vertical.TabAdapter;
import com.elledor.webtv.commonlib.utils.vertical.TabView;
import com.elledor.webtv.commonlib.utils.vertical.VerticalTabLayout;
import com.elledor.webtv.commonlib.utils.vertical.VerticalViewPager;
import com.elledor.webtv.module_news.luckydraw.LuckDrawPageAdapter;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened through ARouter at this path; callers pass the "id" and "title" extras read into
 * sectionId and name.
 */
@Route(path = "/news/union_town2")
public class Town2ListActivity extends BaseActivity implements Town2ListContract.Town2ListView {
    /**
     * Used by the page transformer: a page one full step from centre is drawn at 75% size and 75%
     * opacity.
     */
    public static final float MIN_SCALE = 0.75F;
    public static final float MIN_ALPHA = 0.75F;

    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @BindView(R2.id.title)
    public TextView title;

    @BindView(R2.id.tablayout)
    public VerticalTabLayout tablayout;
    @BindView(R2.id.verticalviewpager)
    public VerticalViewPager verticalViewPager;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Holds the latest flat list from the presenter; showData replaces it on each load.
     */
    public List<UnionBean> unionList;
    /**
     * fragments and titles are parallel by index: tab i shows titles[i] and pages to fragments[i].
     * The same titles list is handed to MyTabAdapter and the pager adapter.
     */
    public List<Fragment> fragments;
    public List<String> titles;
    public LuckDrawPageAdapter pagerAdapter;
    public Town2ListPresenter presenter;

    @Autowired(name = "title")
    public String name;

    @Autowired(name = "id")
    public String sectionId;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_union_town2;
    }

    @Override
    public void initView() {
        // The presenter is built here with this view, not through createPresenter, which returns
        // null.
        presenter = new Town2ListPresenter(this);
        initViews();
        initListeners();
        // The result comes back through one of showData, showEmpty, showError or showNetError.
        presenter.loadData(sectionId);
    }

    private void initViews() {
        // The mask stays in loading state until one of the show callbacks changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        unionList = new ArrayList<>();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        title.setText(name);
    }


    private void initListeners() {
        // Retry shows a busy label on the button and asks again; each show callback puts the retry
        // label back.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadData(sectionId);
        });

        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // 刷新列表，使用tab的position
                // 选中的VerticalTabLayout获取到该position
                verticalViewPager.setCurrentItem(position);
                // Paints every tab: the selected one white and the rest in the global background
                // colour. The bound is titles.size(), which is the tab count because the tab
                // adapter is built from titles.
                for (int i = 0; i < getTitles(Town2ListActivity.this).size(); i++) {
                    if (i == position) {
                        tab.setBackgroundColor(ContextCompat.getColor(Town2ListActivity.this, R.color.white));
                    } else {
                        tablayout.getTabAt(i).setBackgroundColor(ContextCompat.getColor(Town2ListActivity.this, R.color.global_background));

                    }
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        // Page to tab direction: a swipe on the pager selects the matching tab, which in turn runs
        // the tab listener above.
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 改变VerticalTabLayout下标，从VerticalViewPager获取到position
                tablayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void showData(List<UnionBean> unionList) {
        // Also resets the reload button label that the retry handler changed.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        this.unionList = unionList;
        // Both lists are rebuilt on every load, so titles.size() always matches fragments.size().
        fragments.clear();
        titles.clear();

        // A null result means grouping threw, for example on an item with a null parent id.
        Map<UnionBean, List<UnionBean>> newlist = buildSectionMap(this.unionList);
        // Both lists are already cleared at this point; the mask switches to the error state
        // instead of showing content.
        if (newlist == null) {
            showError("解析异常，加载失败！");
            return;
        }

        // The LinkedHashMap keeps parents in their order within unionList, so tab i and page i
        // refer to the same parent.
        for (Map.Entry<UnionBean, List<UnionBean>> entry : newlist.entrySet()) {
            titles.add(entry.getKey().getName());
            fragments.add(Town2ListFragment.newInstance(entry.getValue()));
        }
        tablayout.setTabAdapter(new MyTabAdapter(titles));

        // Covers the case with no tab 0, for example when no item has sectionId as parent. Any
        // exception is ignored so the pager is still set up.
        try {
            tablayout.getTabAt(0).setBackgroundColor(ContextCompat.getColor(this, R.color.white)); // highlight the first tab
        } catch (Exception e) {
        }
        pagerAdapter = new LuckDrawPageAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setTitles(titles);
        verticalViewPager.setAdapter(pagerAdapter);
        verticalViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.news_pagemargin));
        verticalViewPager.setPageMarginDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));
        // Example: page height 1000, width 600, position 0.1. scaleFactor = max(0.75, 0.9) = 0.9,
        // vertMargin = 1000*0.1/2 = 50, horzMargin = 600*0.1/2 = 30. Translation is -50+15 = -35
        // and alpha is 0.75 + 0.15/0.25*0.25 = 0.9. At position 0.5 or beyond, both scale and
        // alpha bottom out at 0.75.
        verticalViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                int pageWidth = view.getWidth();
                int pageHeight = view.getHeight();

                // Only pages within one step of the centre stay visible; anything farther out is
                // made fully transparent.
                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen above.
                    view.setAlpha(0);

                } else if (position <= 1) { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    // Pages above the centre are pushed down and pages below are pushed up, which
                    // pulls both towards the middle as they shrink.
                    if (position < 0) {
                        view.setTranslationY(vertMargin - horzMargin / 2);
                    } else {
                        view.setTranslationY(-vertMargin + horzMargin / 2);
                    }

                    // Scale the page down (between MIN_SCALE and 1)
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    view.setAlpha(MIN_ALPHA +
                            (scaleFactor - MIN_SCALE) /
                                    (1 - MIN_SCALE) * (1 - MIN_ALPHA));

                } else { // (1,+Infinity]
                    // This page is way off-screen below.
                    view.setAlpha(0);
                }
            }
        });
    }

    /**
     * Groups the flat list into parent to children. Example: with sectionId "5" and items A(id 10,
     * parent 5), B(id 11, parent 10), C(id 12, parent 10), D(id 13, parent 5), the result is {A:
     * [B, C], D: []}. D still gets a tab, and its page shows the empty view. The nested scan is
     * quadratic in list size.
     */
    private Map<UnionBean, List<UnionBean>> buildSectionMap(List<UnionBean> unionList) {
        Map<UnionBean, List<UnionBean>> map = new LinkedHashMap<>();
        try {
            for (int i = 0; i < unionList.size(); i++) {
                // Every item's parent id is dereferenced, so a null parent id, or a null
                // unionList, throws and is caught below. A null sectionId matches nothing and
                // yields an empty map.
                if (unionList.get(i).getParentid().equals(sectionId)) {
                    List<UnionBean> unionBeans = new ArrayList<>();
                    for (int j = 0; j < unionList.size(); j++) {
                        if (unionList.get(j).getParentid().equals(unionList.get(i).getId())) {
                            unionBeans.add(unionList.get(j));
                        }
                    }
                    map.put(unionList.get(i), unionBeans);
                }
            }
            return map;
        } catch (Exception e) {
            // Any failure discards the partial map; showData turns null into a parse error
            // message.
            return null;
        }
    }

    @Override
    public void showEmpty(String data) {
        // Each of the three state callbacks sets its mask state, restores the retry label, and
        // shows the given message.
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setEmptyText(data);
    }

    @Override
    public void showError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(error);
    }

    @Override
    public void showNetError(String error) {
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setNoNetworkText(error);
    }

    /**
     * Gives only titles to the vertical tab strip: no icon, an icon colour of 0, and no badge.
     */
    public class MyTabAdapter implements TabAdapter {
        public List<String> titles;

        public MyTabAdapter(List<String> titles) {
            this.titles = titles;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public QTabView.TabIcon getTabIcon(int position) {
            return null;
        }

        @Override
        public int getTabIconColor(int position) {
            return 0;
        }

        @Override
        public QTabView.TabTitle getTabTitle(int position) {
            // Builds each tab title from titles[position], using the colours global_base and
            // global_black_lv1.
            return new QTabView.TabTitle.Builder(Town2ListActivity.this)
                    .setContent(titles.get(position))
                    .setTextColor(Town2ListActivity.this.getResources().getColor(R.color.global_base),
                            Town2ListActivity.this.getResources().getColor(R.color.global_black_lv1))
                    .build();
        }

        @Override
        public int getTabBadge(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            // The tab count follows the list passed in, which showData builds as the activity's
            // titles.
            return titles.size();
        }
    }

    /**
     * Static accessor that the tab listener uses to read titles; it returns a raw List.
     */
    public static List getTitles(Town2ListActivity activity) {
        return activity.titles;
    }

    @Override
    public void initData() {
        // Runs the same two steps as the end of initView: it registers listeners and requests
        // sectionId's data.
        initListeners();
        presenter.loadData(sectionId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        // The passed ImmersionBar is not used; setupImmersionBar configures the bar itself.
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
