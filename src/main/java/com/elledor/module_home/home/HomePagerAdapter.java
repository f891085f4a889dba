/*
 * Serves a list of fragments to a ViewPager by position: the page count is the list size and each
 * page is the fragment at that index.
 */
package com.elledor.module_home.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference and never checked, so it must not be null; later changes to the list
     * change getCount.
     */
    public List<Fragment> fragments;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
