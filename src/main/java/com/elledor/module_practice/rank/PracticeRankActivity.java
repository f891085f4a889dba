/*
 * Hosts three ranking tabs that share the institution id and volunteer id from the launching
 * intent and differ only in ranking type 1, 2 or 3. initView builds one PracticeRankFragment per
 * type and gives them, with matching tab titles, to the inner pager adapter. It then links the tab
 * strip to the pager, and the back button finishes the activity.
 */
package com.elledor.module_practice.rank;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文明实践排行榜Activity
 */
@Route(path = "/practice/rank")
public class PracticeRankActivity extends BaseActivity {
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.title)
    public TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_rank;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Each tab fragment builds its own presenter, so the activity needs none.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tabLayout, viewPager and title and wires back_btn; those fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // 获取场馆Id
        String instId = getIntent().getStringExtra("instId");
        // 获取志愿者Id
        int volunteerId = getIntent().getIntExtra("id", 0);
        // 获取title
        String titleStr = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the fixed default heading.
        if (StringUtils.isEmpty(titleStr)) {
            title.setText("排行榜");
        } else {
            title.setText(titleStr);
        }
        // 初始化Tab标题和内容
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added in the same order, so tab i is labelled titles[i] and
        // holds type i+1; for example, tab 0 shows type 1. volunteerId is 0 when the intent had no
        // "id" extra.
        titles.add("服务时长");
        titles.add("志愿数据");
        titles.add("爱心积分");
        fragments.add(PracticeRankFragment.newInstance(instId, volunteerId, 1));
        fragments.add(PracticeRankFragment.newInstance(instId, volunteerId,2));
        fragments.add(PracticeRankFragment.newInstance(instId, volunteerId,3));
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(),fragments,titles));
        // The pager's adapter is set first because the tab strip builds its tabs from the
        // adapter's page titles.
        tabLayout.setViewPager(viewPager);
    }

    @OnClick(R2.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * getCount follows the fragment list, so titles must have at least as many entries for
     * getPageTitle to succeed.
     */
    public class Adapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;
        public Adapter(FragmentManager fm,List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
