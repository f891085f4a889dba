/*
 * Shows a lottery catalog's second-level sections as tabs: initViews creates the presenter and
 * shows the loading state, initData asks the presenter for the sections of catalogId, and the
 * presenter answers through showSections, showEmpty, showDefaultPage or showError. showSections
 * builds one LuckDrawFragment page per section inside a ViewPager bound to the tab strip. The
 * loading layout's reload button repeats the same request, and every outcome restores its retry
 * text.
 */
package com.elledor.webtv.module_news.luckydraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_news.luckydraw.fragment.LuckDrawFragment;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of the invoice lottery: the second-level sections of the tab's catalog as tabs, one
 * LuckDrawFragment per section.
 */
public class LuckDrawHomeFragment extends BaseFragment implements LuckDrawContract.LuckDrawView {
    public ImageView back;
    public ImageView shareBtn;
    public TextView mTitle;
    public SlidingTabLayout mTabLayout;
    public ViewPager mViewPager;
    public LoadingLayout loadMask;
    public RelativeLayout luck_title;

    /**
     * Created in initViews; initData and the reload listener use it, so initViews must have run
     * first.
     */
    public LuckDrawPresenter presenter;
    public String catalogId; // 栏目id
    public String title;
    public HomeActivityInterface homeListener;
    public List<Fragment> fragments;

    public LuckDrawHomeFragment() {

    }

    /**
     * @param catalogId 栏目id，其二级栏目作为标签页
     * @param title     标题
     * @param listener  对浮动窗口的监听，交给每个标签页
     */
    public static LuckDrawHomeFragment newInstance(String catalogId, String title, HomeActivityInterface listener) {
        // Arguments are stored in fields rather than a Bundle, so they are set only on instances
        // created here.
        LuckDrawHomeFragment fragment = new LuckDrawHomeFragment();
        fragment.catalogId = catalogId;
        fragment.title = title;
        fragment.homeListener = listener;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_luck_draw_home, null);
    }

    @Override
    public void initViews() {
        presenter = new LuckDrawPresenter(this);
        fragments = new ArrayList<>();
        // The home tab has no screen to go back to, so back and share stay hidden.
        back.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        mTitle.setText(title == null ? "发票抽奖" : title);
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        // Reloading swaps the button text to a loading caption until one of the show methods sets
        // it back to the retry text.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadSections(catalogId, "1");
        });
        presenter.loadSections(catalogId, "1");
    }

    @Override
    public void showSections(List<SectionBean> list) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // Clearing first means a reload rebuilds the pages instead of appending to the old ones; a
        // new adapter is set each time.
        fragments.clear();
        List<String> titles = new ArrayList<>();
        for (SectionBean section : list) {
            // Each section's id is passed as both string arguments, and homeListener goes to every
            // page.
            fragments.add(LuckDrawFragment.newInstance(section.getSectionId() + "", section.getSectionId() + "", true, homeListener));
            titles.add(section.getSectionName());
        }
        LuckDrawPageAdapter adapter = new LuckDrawPageAdapter(getChildFragmentManager(), fragments);
        adapter.setTitles(titles);
        mViewPager.setAdapter(adapter);
        // setViewPager reads the adapter and its titles, so it comes after setAdapter.
        mTabLayout.setViewPager(mViewPager);
        // A single section needs no tab bar.
        mTabLayout.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty(String msg) {
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showDefaultPage() {
        // Same Empty state as showEmpty, but with a fixed text instead of the presenter's message.
        loadMask.setEmptyText("暂无任何内容！");
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showError(String msg) {
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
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
}
