/*
 * Screen that shows one practice list fragment under a title bar. initView reads the id, title,
 * type and fromType extras, sets the title, and passes the values into a PracticeActFragment
 * placed in fragment_layout under the tag practice. showFragment and switchFragment keep
 * currentFragment as the one visible fragment, hiding it before another fragment is added or
 * shown. The back button closes the screen, and the search button opens the search route with the
 * same id.
 */
package com.elledor.module_practice.activity;

import android.os.Bundle;
import android.view.View;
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
import com.elledor.webtv.commonlib.utils.router.RouterManager;

/**
 * 功能描述：实践活动列表
 */
@Route(path = "/practice/practice_activity_list")
public class PracticeActActivity extends BaseActivity {

    @BindView(R2.id.title)
    public TextView title;

    /**
     * The fragment last shown by showFragment; switchFragment compares against it and hides it.
     */
    public Fragment currentFragment;
    public String activityId;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_activity;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        activityId = getIntent().getStringExtra("id");
        String activityTitle = getIntent().getStringExtra("title");
        String key = getIntent().getStringExtra("type");
        // Defaults to 0 when the extra is absent.
        int fromType = getIntent().getIntExtra("fromType", 0);
        title.setText(activityTitle);
        // activityId is passed in two argument positions, and a null or empty type extra is
        // replaced by an empty string before it reaches the fragment.
        showFragment(PracticeActFragment.newInstance(activityId, fromType, activityId, StringUtils.isEmpty(key) ? "" : key), R.id.fragment_layout, "practice");
    }

    public void showFragment(Fragment targetFragment, int containerId, String tag) {

        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction ft = fm.beginTransaction();
        //如果 在 碎片管理器中找到 该碎片
        Fragment foundFragment = fm.findFragmentByTag(tag);
        // A fragment already held under this tag, for example one the FragmentManager restored
        // after recreation, is used instead of the new instance, so two copies are not added.
        if (foundFragment != null) {
            //将这个碎片赋值给目标碎片
            targetFragment = foundFragment;
        }
        //如果没有添加到事务
        if (!targetFragment.isAdded()) {
            //如果 当前 碎片  不为 空
            if (currentFragment != null) {
                //而且 当前碎片 已经 被添加了
                if (currentFragment.isAdded()) {
                    //隐藏掉当前的碎片
                    ft.hide(currentFragment);
                }
            }
            //添加 目标碎片到 事务
            ft.add(containerId, targetFragment, tag).commit();
        } else if (currentFragment == null) {
            // The target is already added but nothing is recorded as current, so it only needs to
            // be shown.
            ft.show(targetFragment).commit();
        } else {
            //切换碎片
            switchFragment(ft, targetFragment, containerId, tag);
        }
        //赋值给当前碎片
        currentFragment = targetFragment;
    }

    /**
     * 切换碎片页面的时候 不会重新 初始化碎片
     */
    private void switchFragment(FragmentTransaction fragmentTransaction, Fragment targetFragment, int containerId, String tag) {

        // Returns before committing, so the transaction begun by showFragment is left unused when
        // the target is already current.
        if (currentFragment == targetFragment) {
            return;
        }
        //如果 目标fragment 没有被添加过
        if (!targetFragment.isAdded()) {
            //隐藏 当前碎片
            //添加 目标 碎片
            fragmentTransaction.hide(currentFragment).add(containerId, targetFragment, tag).commit();
        } else {
            //显示目标 碎片
            fragmentTransaction.hide(currentFragment).show(targetFragment).commit();
        }

        // Visibility hints change only on this switching path; the add path in showFragment leaves
        // them as they are.
        currentFragment.setUserVisibleHint(false);
        currentFragment = targetFragment;
        currentFragment.setUserVisibleHint(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @OnClick({R2.id.back_btn, R2.id.search_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.search_btn) {
            Bundle bundle = new Bundle();
            // Search is scoped to the id this screen was opened with, which is null if the extra
            // was missing.
            bundle.putString("id", activityId);
            RouterManager.router("/practice/practice_search", bundle);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
    }
}
