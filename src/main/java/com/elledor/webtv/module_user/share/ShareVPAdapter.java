/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, in list order.
 */
package com.elledor.webtv.module_user.share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ShareVPAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public ShareVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Index 0 gets the invite-friends title; any other index, for example 1, gets the
        // friend-list title.
        if (position == 0) {
            return "邀请好友";
        } else {
            return "好友列表";
        }
    }
}
