/*
 * Serves pager pages from a fixed list of fragments, with tab titles supplied separately.
 */
package com.elledor.webtv.module_news.luckydraw;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class LuckDrawPageAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public List<String> titles;

    public LuckDrawPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Must be called before the pager asks for its count or titles, since both read this list
     * without a null check.
     */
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
        // The page count follows the titles, so fragments needs at least as many entries as
        // titles.
        return titles.size();
    }
}
