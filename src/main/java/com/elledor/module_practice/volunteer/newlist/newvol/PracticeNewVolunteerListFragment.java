/*
 * Hosts a search button above a three-tab pager of volunteer lists, each tab a
 * PracticeVolunteerNewFragment built with sort type 0, 1 or 2. initViews runs init, which fills a
 * title list and a fragment list in matching order and hands both to the inner Adapter on the
 * child fragment manager, then links the SlidingTabLayout to the pager. The search button, wired
 * through the binding class, opens the volunteer search route through RouterManager.
 */
package com.elledor.module_practice.volunteer.newlist.newvol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.module_practice.volunteer.newlist.newvol.fragment.PracticeVolunteerNewFragment;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import java.util.ArrayList;
import java.util.List;

public class PracticeNewVolunteerListFragment extends BaseFragment {

    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    public View rootView;

    public static PracticeNewVolunteerListFragment newInstance() {
        PracticeNewVolunteerListFragment fragment = new PracticeNewVolunteerListFragment();
        return fragment;
    }

    /**
     * Titles and fragments are paired by index, so the tab labelled for project, time or points
     * ordering shows the fragment made with sort type 0, 1 or 2 respectively; a new tab must be
     * added to both lists at the same position.
     */
    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("项目排序");
        titles.add("时间排序");
        titles.add("积分排序");

        fragments.add(PracticeVolunteerNewFragment.newInstance(0));
        fragments.add(PracticeVolunteerNewFragment.newInstance(1));
        fragments.add(PracticeVolunteerNewFragment.newInstance(2));

        // The child fragment manager is used because the pages live inside this fragment;
        // setViewPager comes after setAdapter because the tab strip builds its tabs from the
        // adapter's count and page titles.
        viewPager.setAdapter(new Adapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    private void init() {
        setupTabs();
    }

    private void setupListeners() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.practice_fragment_volunteer_list_new, null);
        return rootView;
    }

    @Override
    public void initData() {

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

    @OnClick({R2.id.search_btn})
    public void onViewClicked() {
        //跳转搜索
        RouterManager.router("/practice/volSearch");
    }

    @Override
    public void initViews() {
        init();
    }


    /**
     * Serves pages straight from the two lists it is given; getCount follows the fragment list, so
     * the title list must be at least as long or getPageTitle fails with an index error.
     */
    public class Adapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
