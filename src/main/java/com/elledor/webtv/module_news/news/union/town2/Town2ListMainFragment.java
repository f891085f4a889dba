/*
 * lazyLoad asks the presenter for the section's flat list of units. showData groups that list by
 * parent id, builds one page fragment per top-level unit and installs both a tab adapter and a
 * pager adapter from the same titles list. Two listeners keep the vertical tabs and the vertical
 * pager on the same index and recolor the tabs. The mask's reload button shows a loading caption
 * until a result method restores the retry caption.
 */
package com.elledor.webtv.module_news.news.union.town2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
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
 * Home-tab form of Town2ListActivity: each direct child of the section is a vertical tab, and its
 * own children fill that tab's grid page.
 */
public class Town2ListMainFragment extends BaseFragment implements Town2ListContract.Town2ListView {
    @BindView(R2.id.tablayout)
    public VerticalTabLayout tablayout;
    @BindView(R2.id.verticalviewpager)
    public VerticalViewPager verticalViewPager;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Set by newInstance and read again from the arguments in initViews, because a fragment
     * recreated by the system keeps its arguments but not this field.
     */
    public String sectionId;
    /**
     * Kept index-aligned with titles: page i belongs to tab i.
     */
    public List<Fragment> fragments;
    public List<String> titles;
    public LuckDrawPageAdapter pagerAdapter;
    public Town2ListPresenter presenter;
    public View rootView;

    public static Town2ListMainFragment newInstance(String sectionId) {
        Town2ListMainFragment fragment = new Town2ListMainFragment();
        fragment.sectionId = sectionId;
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_union_town2, null);
        return rootView;
    }

    @Override
    public void initViews() {
        // The arguments win over the field when both exist.
        if (getArguments() != null) {
            sectionId = getArguments().getString("sectionId");
        }
        // The presenter is created here, so initData's reload listener and lazyLoad both find it
        // in place.
        presenter = new Town2ListPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        // Both lists start empty, and showData clears and refills them on every successful load.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        loadMask.setOnReloadListener(v -> {
            // The button shows a loading caption while the request runs; each result method sets
            // the retry caption back.
            loadMask.setReloadButtonText("加载中...");
            presenter.loadData(sectionId);
        });
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                verticalViewPager.setCurrentItem(position);
                // Loops over titles.size(), which equals the tab count the adapter reports: the
                // selected tab turns white and every other tab takes the global background.
                for (int i = 0; i < titles.size(); i++) {
                    tablayout.getTabAt(i).setBackgroundColor(ContextCompat.getColor(getContext(),
                            i == position ? R.color.white : R.color.global_background));
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        });
        verticalViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe on the pager marks the matching tab as selected, so tabs follow pages as
                // well as pages following tabs.
                tablayout.setTabSelected(position);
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
    public void showData(List<UnionBean> unions) {
        // Success is set before grouping, so a list with no unit under this section still clears
        // the mask and leaves an empty tab column.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        fragments.clear();
        titles.clear();
        // A LinkedHashMap keeps tabs in the order the units arrive. For example, with section S
        // and units [A(parent S), B(parent S), a1(parent A), a2(parent A)], the tabs are A then B,
        // A's page holds a1 and a2, and B's page gets an empty list.
        Map<UnionBean, List<UnionBean>> groups = new LinkedHashMap<>();
        for (UnionBean union : unions) {
            // Only units whose parent is this section become tabs; units further down appear only
            // on the page of their direct parent.
            if (sectionId.equals(union.getParentid())) {
                List<UnionBean> children = new ArrayList<>();
                // Each tab scans the whole list for its children, so the work grows with the
                // number of tabs times the number of units.
                for (UnionBean child : unions) {
                    if (union.getId().equals(child.getParentid())) {
                        children.add(child);
                    }
                }
                groups.put(union, children);
            }
        }
        for (Map.Entry<UnionBean, List<UnionBean>> entry : groups.entrySet()) {
            titles.add(entry.getKey().getName());
            fragments.add(Town2ListFragment.newInstance(entry.getValue()));
        }
        // Tabs are built from titles alone: no icon, zero icon color and zero badge.
        tablayout.setTabAdapter(new TabAdapter() {
            @Override
            public int getCount() {
                return titles.size();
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
                return new QTabView.TabTitle.Builder(getContext())
                        .setContent(titles.get(position))
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.global_base),
                                ContextCompat.getColor(getContext(), R.color.global_black_lv1))
                        .build();
            }

            @Override
            public int getTabBadge(int position) {
                return 0;
            }
        });
        // The first tab gets the selected background up front, matching the pager's first page;
        // with no groups there is no tab to color.
        if (!titles.isEmpty()) {
            tablayout.getTabAt(0).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // Pages live in the child fragment manager, so they belong to this fragment; each
        // successful load installs a new adapter over the refilled lists.
        pagerAdapter = new LuckDrawPageAdapter(getChildFragmentManager(), fragments);
        pagerAdapter.setTitles(titles);
        verticalViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void showEmpty(String msg) {
        // Each mask sets its status, restores the retry caption and then sets its own text.
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setEmptyText(msg);
    }

    @Override
    public void showError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(msg);
    }

    @Override
    public void showNetError(String msg) {
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setNoNetworkText(msg);
    }
}
