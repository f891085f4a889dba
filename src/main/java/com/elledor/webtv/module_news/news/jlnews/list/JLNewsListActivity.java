/*
 * Hosts one channel news list fragment under a toolbar whose title comes from the launch intent.
 * initView sets the title, then passes a fragment built from mType to showFragment.
 * currentFragment records which fragment is showing, so showFragment and switchFragment can hide
 * it before another is added or shown. A tap on the toolbar's home item goes through
 * onBackPressed.
 */
package com.elledor.webtv.module_news.news.jlnews.list;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

@Route(path = "/news/jl_list")
public class JLNewsListActivity extends BaseActivity{
    @BindView(3243)
    public TextView toolbarTitle;
    @BindView(3242)
    public Toolbar toolbarLayout;
    @Autowired(name = "title")
    public String mTitle;
    /**
     * Starts at 1 and stays 1 unless a "type" extra is injected; initView passes it to
     * JLNewsListFragment.newInstance as the channel id.
     */
    @Autowired(name = "type")
    public int mType=1;
    public Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Making the toolbar the action bar routes its menu and home clicks to
        // onOptionsItemSelected.
        setSupportActionBar(toolbarLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_jlnews_list;
    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns no presenter; the list fragment creates and owns its own.
        return null;
    }

    @Override
    public void initView() {
        // Reads the extra directly, so the title is set even when route injection has not filled
        // mTitle.
        mTitle = getIntent().getStringExtra("title");
        toolbarTitle.setText(mTitle);
        showFragment(JLNewsListFragment.newInstance(mType), R.id.fragment_layout, "jlnews_list");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //处理返回键/返回箭头点击
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If the FragmentManager already holds a fragment under this tag, that instance replaces the
     * passed one. A restored activity therefore reuses the existing fragment instead of adding a
     * second copy under the same tag.
     */
    public void showFragment(Fragment fragment, int contentId, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment targetFragment = fm.findFragmentByTag(tag);
        if (targetFragment != null) {
            fragment = targetFragment;
        }

        // An already-added fragment only needs to be shown, which switchFragment handles.
        // Otherwise it is added, hiding the current one if that one is attached.
        if (fragment.isAdded()) {
            switchFragment(ft, fragment, contentId, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment).add(contentId, fragment, tag).commit();
            } else {
                ft.add(contentId, fragment, tag).commit();
            }
            // Only the add path updates currentFragment here; switchFragment updates it itself.
            currentFragment = fragment;
        }
    }

    private void switchFragment(FragmentTransaction ft, Fragment target, int contentId, String tag) {
        // Switching to the fragment already showing returns early, leaving the transaction
        // uncommitted.
        if (currentFragment == target) {
            return;
        }

        if (currentFragment != null) ft.hide(currentFragment);
        if (!target.isAdded()) ft.add(contentId, target, tag).commit();
        else ft.show(target).commit();
        // Visibility hints follow the switch: the outgoing fragment is told it is hidden and the
        // new one that it is visible.
        if (currentFragment != null) currentFragment.setUserVisibleHint(false);
        this.currentFragment = target;
        currentFragment.setUserVisibleHint(true);
    }
}
