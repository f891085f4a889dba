/*
 * Sets up a tabbed team page. The title comes from the intent with a fallback, two fragments built
 * once from orgId sit in a ViewPager, and a SlidingTabLayout follows that pager. The app bar is
 * kept in a field so other code holding this activity can expand or collapse it with animation.
 */
package com.elledor.module_practice.team.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.activity.PracticeActFragment;
import com.elledor.module_practice.substreet.trend.PracticeTrendFragment;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;

/**
 * A service team: its activities and its trends in two tabs under a collapsing title bar.
 * Extras: orgId (the team), volId, instId, title.
 */
@Route(path = "/practice/practice_team_detail")
public class PracticeTeamDetailActivity extends BaseActivity {

    /**
     * Used by expandAppBar and collapseAppBar, which rely on initView having set it.
     */
    private AppBarLayout appBar;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_team_detail;
    }

    @Override
    public void initView() {
        // Of the intent extras, only orgId, instId and title are read here.
        String orgId = getIntent().getStringExtra("orgId");
        String instId = getIntent().getStringExtra("instId");
        String pageTitle = getIntent().getStringExtra("title");
        appBar = findViewById(R.id.appBar);
        ((TextView) findViewById(R.id.title)).setText(StringUtils.isEmpty(pageTitle) ? "服务队伍" : pageTitle);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Both fragments are built once here, each given orgId, and the pager adapter hands back
        // these same instances.
        Fragment[] pages = {PracticeActFragment.newInstance(orgId, 2, instId, ""), PracticeTrendFragment.newInstance(orgId, true)};
        // titles must line up index by index with pages, because getCount follows pages.length.
        String[] titles = {"队伍活动", "队伍动态"};
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The tab layout reads these strings as the tab labels.
                return titles[position];
            }
        });
        ((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);
    }

    public void expandAppBar() {
        // The second argument animates the change.
        appBar.setExpanded(true, true);
    }

    public void collapseAppBar() {
        appBar.setExpanded(false, true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
