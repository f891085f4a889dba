/*
 * Shows the user's own activities in two swipeable tabs, registered ones and collected ones, each
 * backed by an ActivityTempFragment given a different mode number. The screen has no presenter and
 * loads no data itself. initView wires the back button, widens the tab padding, fills the pager
 * and links it to the tab strip. Page analytics for the screen start in onResume and end in
 * onPause under the same page name.
 */
package com.elledor.module_activities.act.user;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_activities.R;
import com.elledor.module_activities.R2;
import com.elledor.module_activities.act.ActivityTempFragment;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.utils.config.HomeThemeColorUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;

@Route(path = "/act/activityMine", extras = 1)
public class MyActivityActivity extends BaseActivity {
    @BindView(R2.id.acttablayout)
    public SlidingTabLayout act_tablayout;
    @BindView(R2.id.act_vp)
    public ViewPager act_vp;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.back_btn)
    public ImageButton back_btn;

    public ArrayList<Fragment> fragments;

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_my_activity;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initView() {
        back_btn.setOnClickListener((v) -> finish());
        // Reflection sets the tab strip's private mTabPadding field to 15 dp converted to pixels.
        // If the field is missing or inaccessible, the exception is only printed and the default
        // padding stays. This runs before setViewPager, which builds the tabs.
        try {
            //通过反射修改标签的内边距
            Field mPadding = act_tablayout.getClass().getDeclaredField
                    ("mTabPadding");
            mPadding.setAccessible(true);
            mPadding.set(act_tablayout, StringUtils.dp2px(MyActivityActivity.this, 15f));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragments = new ArrayList<>();
        // The third argument selects each tab's list: 2 for the first tab and 3 for the second,
        // matching the titles below by position.
        fragments.add(ActivityTempFragment.newInstance("", false, 2));
        fragments.add(ActivityTempFragment.newInstance("", false, 3));
        act_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Position 0 gets the registered-activities title and every other position the
                // collected title, so an added third fragment would also show the collected title.
                if (position == 0) {
                    return "已报名活动";
                } else {
                    return "已收藏活动";
                }
            }
        });

        act_tablayout.setViewPager(act_vp);

        act_tablayout.setTextSelectColor(ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(), R.color.global_base_0));
        act_tablayout.setTextUnselectColor(HomeThemeColorUtil.getHomeTabColor());
        // Only the first tab's title is made bold here, matching the page shown first.
        act_tablayout.getTitleView(0).getPaint().setFakeBoldText(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with onPageStart in onResume, using the identical page name, so the analytics
        // page record for this screen is closed.
        MobclickAgent.onPageEnd("我的活动");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的活动");
        MobclickAgent.onResume(this);
    }
}
