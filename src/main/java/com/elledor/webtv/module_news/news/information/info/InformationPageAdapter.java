/*
 * Pager adapter that pairs each position with a fragment from the given list and a title from a
 * section list set separately. The page count comes from sections, so setSections must be called
 * before the pager asks for the count or titles. The activity calls it before attaching the
 * adapter and builds one fragment per section, so both lists have the same length.
 */
package com.elledor.webtv.module_news.news.information.info;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public class InformationPageAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;
    public List<SectionBean> sections;

    public InformationPageAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setSections(List<SectionBean> sections){
        this.sections = sections;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getSectionName();
    }

    @Override
    public int getCount() {
        return sections.size();
    }
}
