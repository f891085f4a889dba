/*
 * Supplies the activity's ViewPager with fragments by position and tab labels from a separate
 * titles list.
 */
package com.elledor.webtv.module_circle.circle.userlist;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class UserListPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private List<String> titles;

    public UserListPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    /**
     * Must be set before the pager is attached, since getCount and getPageTitle both read this
     * list.
     */
    public void setTitles(List<String> titles){
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // The count follows titles, not fragments, so getItem relies on fragments having an entry
        // for every title.
        return titles.size();
    }


}
