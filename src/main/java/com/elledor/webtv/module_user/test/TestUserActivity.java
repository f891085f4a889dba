/*
 * Shows a screen with a back button and two tabs over a ViewPager, each page holding its own
 * friend-list fragment. initView does all of the setup in order. It wires the back button, widens
 * the tab padding through reflection and builds the fragment list. It then installs the pager
 * adapter, links the tab layout to the pager and styles the tab titles. The tab layout is linked
 * only after the adapter is set, because it builds its tabs from the adapter's page count and
 * titles.
 */
package com.elledor.webtv.module_user.test;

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
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.utils.config.HomeThemeColorUtil;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.elledor.webtv.module_user.share.FriendListFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

@Route(path = "/user/test_user")
public class TestUserActivity extends BaseActivity {
    @BindView(R2.id.acttablayout)
    public SlidingTabLayout act_tablayout;
    @BindView(R2.id.act_vp)
    public ViewPager act_vp;
    @BindView(R2.id.back_btn)
    public ImageButton back_btn;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;

    public ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_test_user;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.room_comment_user)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initView() {
        back_btn.setOnClickListener(view -> finish());
        try {
            // Writes the tab layout's private mTabPadding field with 15dp converted to pixels; if
            // the field is missing or cannot be set, the exception is printed and the default
            // padding stays.
            Field field = act_tablayout.getClass().getDeclaredField("mTabPadding");
            field.setAccessible(true);
            field.set(act_tablayout, StringUtils.dp2px(this, 15f));
        }catch (Exception e){
            e.printStackTrace();
        }

        fragments = new ArrayList<>();
        fragments.add(FriendListFragment.newInstance());
        fragments.add(FriendListFragment.newInstance());
        // The adapter reads the fragments list on every call, so it reports two pages, and each
        // position returns the fragment added in that order.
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
                // Position 0 is titled as signed-up activities; every other position, here only 1,
                // is titled as collected activities.
                if (position == 0) {
                    return "已报名活动";
                } else {
                    return "已收藏活动";
                }
            }
        });
        act_tablayout.setViewPager(act_vp);
        act_tablayout.setTextSelectColor( ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(), R.color.global_base_0));
        act_tablayout.setTextUnselectColor(HomeThemeColorUtil.getHomeTabColor());
        // Only the first tab's title is bolded; getTitleView(0) needs the tabs that setViewPager
        // created just above.
        act_tablayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The screen runs without a presenter, so null is returned.
        return null;
    }

}
