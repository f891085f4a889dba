/*
 * Invite screen: it shows the user's invite code, builds the share helper around userImg, and sets
 * up two tabs, the invite tutorial and the invited friends list. onClick sends each button to a
 * copy, SMS, face-to-face or image-share action, and onDestroy cancels the share helper.
 */
package com.elledor.webtv.module_user.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.util.ViewPagerForNS;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The invite screen: the QR code of the download link, the user's own invite code, the share buttons, and
 * two tabs (the invite tutorial, the invited friends).
 */
@Route(path = "/users/shareHome")
public class ShareHome extends BaseActivity {
    public SlidingTabLayout tablayout;
    public ImageView userImg;
    public ViewPagerForNS viewPager;
    public TextView share_code;

    public UserShareUtil shareUtil;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_share_home;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // This screen loads its data in its fragments and the share helper, so it has no
        // presenter.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initView() {
        shareUtil = new UserShareUtil(this, 150, userImg);
        share_code.setText(CommonUtils.getInstance().getCode());
        List<Fragment> fragments = new ArrayList<>();
        // The tutorial page comes first and shows the advert URL from CommonUtils; the friends
        // list is the second tab.
        fragments.add(TeachFragment.newInstance(CommonUtils.getInstance().getAdvUrl()));
        fragments.add(FriendListFragment.newInstance());
        viewPager.setAdapter(new ShareVPAdapter(getSupportFragmentManager(), fragments));
        // The tab layout reads its pages from the pager, so the adapter must be set first.
        tablayout.setViewPager(viewPager);
    }

    @Override
    public void initData() {
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.share_code_copy) {
            shareUtil.copyShareCode();
        } else if (id == R.id.share_message) {
            shareUtil.shareBySms();
        } else if (id == R.id.share_facinttow) {
            RouterManager.router("/users/shareFacingtwo");
        } else {
            // share_circle, share_wechat, share_qq, nowInvitation: the share board with the user's picture
            shareUtil.shareImage(CommonUtils.getInstance().getHeadIcon());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the share helper's work before the activity is torn down.
        shareUtil.cancel();
        super.onDestroy();
    }
}
