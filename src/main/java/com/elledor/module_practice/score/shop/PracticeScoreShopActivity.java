/*
 * Hosts the points shop list. initView reads the user name, volunteer id and optional title from
 * the launching intent, sets the heading, and places a PracticeScoreShopFragment in
 * fragment_layout under the tag practice_score_shop. switchFragment and commitFragment track the
 * visible fragment in currentFragment and hide the previous one rather than removing it, so its
 * state is kept. The activity creates no presenter of its own; the fragment loads its own data.
 */
package com.elledor.module_practice.score.shop;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;

/**
 * The route path lets other modules open this screen through the router.
 */
@Route(path = "/practice/practice_score_shop")
public class PracticeScoreShopActivity extends BaseActivity {

    @BindView(R2.id.title)
    public TextView title;
    public Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_score_shop;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The intent carries the volunteer id under the key "id", while the fragment stores it
        // under "volId".
        String userName = getIntent().getStringExtra("userName");
        String volId = getIntent().getStringExtra("id");
        String titleString = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the default heading.
        if (StringUtils.isEmpty(titleString)){
            title.setText("积分银行");
        } else {
            title.setText(titleString);
        }
        switchFragment(PracticeScoreShopFragment.newInstance(userName,volId), R.id.fragment_layout,"practice_score_shop");
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @OnClick(R2.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    public void switchFragment(Fragment targetFragment, int containerViewId, String tag) {
        FragmentManager  fm      = this.getSupportFragmentManager();
        FragmentTransaction ft      = fm.beginTransaction();
        // A fragment already registered under the tag, such as one restored after recreation, is
        // used instead of targetFragment, which is then dropped.
        Fragment            fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = targetFragment;
        }
        // An added fragment only needs to be shown. A new fragment is added, and the current one
        // is hidden first if it is still attached.
        if (fragment.isAdded()) {
            commitFragment(ft, fragment, containerViewId, tag);
        } else if (currentFragment != null&&currentFragment.isAdded()) {
            ft.hide(currentFragment).add(containerViewId, fragment, tag).commit();
            currentFragment = fragment;
        } else {
            ft.add(containerViewId, fragment, tag).commit();
            currentFragment = fragment;
        }
    }
    private void commitFragment(FragmentTransaction ft, Fragment fragment, int containerViewId, String tag) {
        // This returns early when the fragment is already current. With no current fragment, as
        // after recreation, the found fragment is simply shown and made current.
        if (currentFragment == fragment) return;
        if (currentFragment == null) {
            ft.show(fragment).commit();
            currentFragment = fragment;
            currentFragment.setUserVisibleHint(true);
            return;
        }
        if (!fragment.isAdded()) {
            ft.hide(currentFragment).add(containerViewId, fragment, tag).commit();
        } else {
            ft.hide(currentFragment).show(fragment).commit();
        }
        // Hints are updated after the swap, so only the newly current fragment reports itself as
        // visible.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }
}
