/*
 * Hosts the short-video contest screen: four tab pages built for the contest id, a bottom bar that
 * slides away while lists scroll, and back and shoot buttons. activityId must be filled before
 * initView, because every page is built with it. The shoot button goes through a chain of checks:
 * contest state, then permissions, then login, then routing to a shoot screen with the id.
 * updateBottomBar keeps collapsed and animating in step so the bar is only ever at its rest place
 * or 70dp lower.
 */
package com.elledor.webtv.module_microvideo.shortvideo;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.home.ShortVideoHomeFragment;
import com.elledor.webtv.module_microvideo.shortvideo.introduction.ShortVideoIntroductionFragment;
import com.elledor.webtv.module_microvideo.shortvideo.rank.ShortVideoRankFragment;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 短视频大赛: the contest's works, introduction, themes and ranking in tabs, with the shoot bar.
 */
@Route(path = "/micro/short_video_main")
public class ShortVideoActivity extends BaseActivity {
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.bottom_bar)
    public RelativeLayout bottomBar;

    /**
     * Filled from the "id" extra and passed to each page and to the shoot screen.
     */
    @Autowired(name = "id")
    public String activityId;

    /**
     * collapsed means the bar is slid down. animating blocks a new slide while one is running.
     */
    public boolean collapsed = false;
    public boolean animating = false;

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_short_video_main;
    }

    @Override
    public void initView() {
        ArrayList<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        addPages(pages, titles);
        // The offscreen limit equals the page count (4), so every tab's fragment stays alive when
        // switching tabs.
        viewPager.setOffscreenPageLimit(pages.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]), this, pages);
    }

    /**
     * Pages and titles are added in matching order, so tab i shows titles[i] over pages[i].
     */
    public void addPages(List<Fragment> pages, List<String> titles) {
        pages.add(ShortVideoHomeFragment.newInstance(activityId));
        titles.add("作品");
        pages.add(ShortVideoIntroductionFragment.newInstance(activityId));
        titles.add("介绍");
        pages.add(ShortVideoThemeFragment.newInstance(activityId));
        titles.add("主题");
        pages.add(ShortVideoRankFragment.newInstance(activityId));
        titles.add("排行");
    }

    @Override
    public void initData() {
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    /** Slides the bottom bar 70dp out when the list scrolls down and back when it scrolls up. */
    public void updateBottomBar(int dy) {
        // Returns early while animating, for small scrolls between -10 and 10, and when the
        // direction already matches the bar's state. Example: collapsed false and dy 25 slides the
        // bar 70dp down. A following dy of 30 is ignored. Then dy -15 slides it back up. Because
        // translationYBy is relative, skipping repeats keeps the offset at 0 or 70dp.
        if (animating || (dy <= 10 && dy >= -10) || collapsed == dy > 0) {
            return;
        }
        collapsed = dy > 0;
        ViewCompat.animate(bottomBar).translationYBy(StringUtils.dp2px(this, collapsed ? 70 : -70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(View view) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        });
    }

    @OnClick({R2.id.back_btn, R2.id.shoot_btn})
    public void onViewClicked(View view) {
        // The back button only closes the screen.
        if (view.getId() == R.id.back_btn) {
            finish();
            return;
        }
        String state = CommonUtils.getInstance().getShortVideoState();
        // Only "BEGINNING" allows shooting. "END" shows the ended message, and any other value,
        // including null, shows the not-started one.
        if (!"BEGINNING".equals(state)) {
            showToastWithType("END".equals(state) ? "活动已结束！" : "活动未开始！", 4);
            return;
        }
        // Storage, camera and microphone are all requested under request code 1 before login is
        // checked.
        MPermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", activityId);
                            // isNewShooterSupported picks which of the two shoot routes opens.
                            // Both get the contest id.
                            RouterManager.router(StringUtils.isNewShooterSupported() ? "/micro/short_video_shoot2" : "/micro/short_video_shoot", bundle);
                        } else {
                            Toasty.normal(ShortVideoActivity.this, "尚未登录或登录已失效！").show();
                            // When not logged in, a toast is shown and the login screen opens with
                            // 0.
                            RouterManager.routerLogin(ShortVideoActivity.this, 0);
                        }
                    }

                    @Override
                    public void onLoginError(String msg) {
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                // On denial, a tips dialog is shown and nothing is routed.
                MPermissionUtils.showTipsDialog(ShortVideoActivity.this);
            }
        });
    }
}
