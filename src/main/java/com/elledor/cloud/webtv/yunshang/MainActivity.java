/*
 * Acts as an entry screen that at once opens the route "/home/splash" through ARouter and then
 * closes itself. It also declares view fields, which MainActivity_ViewBinding fills from the
 * window's decor view. It defines a tab setup in which parallel lists of titles and
 * TestTabFragment pages feed a FragmentPagerAdapter, and a SlidingTabLayout is linked through the
 * ViewPager.
 */
package com.elledor.cloud.webtv.yunshang;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.vol_num)
    public TextView volNum;
    @BindView(R.id.act_times)
    public TextView actTimes;
    @BindView(R.id.act_duration)
    public TextView actDuration;
    @BindView(R.id.score)
    public TextView score;
    @BindView(R.id.summary)
    public TextView summary;
    @BindView(R.id.introduction_layout)
    public CardView introductionLayout;
    @BindView(R.id.volunteer_list)
    public TextView volunteerList;
    @BindView(R.id.volunteer_list_layout)
    public CardView volunteerListLayout;
    @BindView(R.id.more)
    public ImageView more;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.title)
    public TextView mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //到这里，目前可以定为，Main为应用的启动图代码
        ARouter.getInstance().build("/home/splash").navigation();
        // Finishing right after navigating takes this activity off the back stack, so pressing
        // back on the next screen does not return here.
        finish();
    }

    private void initView() {
        // Switches the loading mask to its success state so the content beneath it is shown.
        loadMask.setStatus(LoadingLayout.Success);
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabName = new ArrayList<>();
        // Titles and fragments are parallel lists: the title at index i labels the fragment at
        // index i, so both must be kept the same length.
        tabName.add("服务项目");
        tabName.add("测试项目");
        fragments.add(TestTabFragment.newInstance("1", "2"));
        fragments.add(TestTabFragment.newInstance("2", "2"));

        // The adapter keeps these two list references as they are, so the pages and tabs shown are
        // exactly these two entries.
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragments, tabName);
        viewPager.setAdapter(adapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tabLayout.setViewPager(viewPager);
        // Bolds only the first tab's title, which needs at least one tab to exist.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    /**
     * getCount comes from fragments only, so a titles list shorter than fragments throws
     * IndexOutOfBoundsException in getPageTitle for the extra pages.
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
