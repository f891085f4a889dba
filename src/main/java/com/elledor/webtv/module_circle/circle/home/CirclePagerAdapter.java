/*
 * Serves a fixed list of page fragments to a ViewPager, with a separate list of tab titles.
 */
package com.elledor.webtv.module_circle.circle.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CirclePagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;
    public List<String> titles;

    public CirclePagerAdapter(FragmentManager fm,List<Fragment> list) {
        super(fm);
        // The list is kept by reference, not copied, so changes to the caller's list change the
        // pages.
        fragments = list;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so setTitles must be called before the adapter is
        // attached; otherwise this throws NullPointerException.
        return titles.size();
    }
}
