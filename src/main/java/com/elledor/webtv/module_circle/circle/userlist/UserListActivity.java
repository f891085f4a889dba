/*
 * Shows the current user's follow list and fans list as two swipeable tabs, each a
 * UserListFragment that loads its own data. The injected type field picks which tab is selected
 * first. initView builds the titles, fragments and pager adapter, then wires the TabLayout to the
 * ViewPager. The lifecycle overrides report page starts to ActionLogUtils and page starts and ends
 * to MobclickAgent.
 */
package com.elledor.webtv.module_circle.circle.userlist;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.circle.userlist.fragment.UserListFragment;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/circle/userList")
public class UserListActivity extends BaseActivity {

    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Filled from the route's "type" extra; 0 selects the first tab and any other value selects
     * the second.
     */
    @Autowired(name = "type")
    int type = 0;

    private List<Fragment> fragments;
    private List<String> titles;
    private UserListPageAdapter pageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_user_list;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns no presenter; each fragment creates its own.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initViews();
    }

    private void initViews(){
        loadMask.setStatus(LoadingLayout.Success);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Titles and fragments are parallel lists: index 0 pairs "关注" with a type 1 fragment, and
        // index 1 pairs "粉丝" with a type 2 fragment.
        titles.add("关注");
        titles.add("粉丝");

        fragments.add(UserListFragment.newInstance(1));
        fragments.add(UserListFragment.newInstance(2));

        // The adapter takes its page count from titles, so both lists must keep the same length.
        pageAdapter = new UserListPageAdapter(getSupportFragmentManager(),fragments);
        pageAdapter.setTitles(titles);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        pageAdapter.notifyDataSetChanged();//刷新
        // Example: type 1 selects page 1, the fans tab; type 0 stays on page 0, the follow tab.
        if (type == 0){
            viewPager.setCurrentItem(0);
        } else{
            viewPager.setCurrentItem(1);
        }

        ActionLogUtils.getInstance().onPageStart(this,"circleFans");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page record under the same name that onResume started, so each start is paired
        // with an end.
        MobclickAgent.onPageEnd("圈子用户列表");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("圈子用户列表");
        MobclickAgent.onResume(this);

        ActionLogUtils.getInstance().onPageStart(this,"circleFans");
    }
}
