/*
 * Hosts one TitleNewsFragment for the "/news/title" route and builds it from the title, url, id,
 * logo and share flag that ARouter injects from the intent. initView registers the activity on the
 * event bus and shows the fragment, and onDestroy unregisters it; a finishActivity event closes
 * the screen. switchFragment and commitFragment keep currentFragment on the visible fragment and
 * hide the one before it. On API 23 and above onCreate gives the status bar a white background
 * with dark icons, and activity results are passed on to the UMeng share SDK.
 */
package com.elledor.webtv.module_news.news.titlenews;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/title")
public class TitleNewsActivity extends BaseActivity implements TitleNewsContract.TitleNewsView {
    @Autowired(name = "title")
    public String mTitle;
    @Autowired(name = "url")
    public String mUrl;
    @Autowired(name = "id")
    public String newsId;
    @Autowired(name = "logo")
    public String logo;
    @Autowired(name = "hasShare")
    public boolean hasShare;

    /**
     * Holds the fragment last shown by switchFragment or commitFragment; it is null until the
     * first switch.
     */
    public Fragment currentFragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(Event.finishActivity activity) {
        // Any non-null event finishes the screen; TitleNewsFragment posts this event from its back
        // button when the web view has no page to go back to.
        if (activity != null) {
            finish();
        }
    }

    public void switchFragment(Fragment to, int res, String taag) {
        FragmentManager manager = getSupportFragmentManager();//获取管理者
        FragmentTransaction transaction = manager.beginTransaction();//开启事务
        // A fragment the manager already holds under this tag, such as one restored after
        // recreation, replaces the passed instance, so the same tag is not added a second time.
        Fragment fragment = manager.findFragmentByTag(taag);
        if (fragment != null) {
            to = fragment;
        }
        // Attached fragments go through commitFragment, which only hides and shows. New ones are
        // added to container res, and the current fragment is hidden first if it is attached.
        if (to.isAdded()) {
            //已经添加
            commitFragment(transaction, to, res, taag);
        } else {
            //没有添加
            if (currentFragment != null && currentFragment.isAdded()) {
                //currentFragment已经添加了
                transaction.hide(currentFragment).add(res, to, taag).commit();
            } else {
                //currentFragment没有添加
                transaction.add(res, to, taag).commit();
            }
            currentFragment = to;
        }
    }

    @Override
    public void initView() {
        BusFactory.getInstance().register(this);
        // The "title" tag lets switchFragment find a fragment the manager restored, so a recreated
        // activity reuses it instead of adding a fresh instance.
        switchFragment(TitleNewsFragment.newInstance(mTitle, mUrl, newsId, logo, hasShare),
                R.id.fragment_layout, "title");


    }

    private void commitFragment(FragmentTransaction transaction, Fragment to, int res, String tag) {
        // Switching to the fragment already shown does nothing.
        if (currentFragment == to) {
            return;
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!to.isAdded()) {
            //没有添加
            transaction.add(res, to, tag).commit();
        } else {
            transaction.show(to).commit();
        }
        // currentFragment may be unset when the target was restored by the manager after recreation.
        if (currentFragment != null) {
            // These hints call TitleNewsFragment.setUserVisibleHint, which pauses the old
            // fragment's web view and resumes the new one's.
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = to;
        currentFragment.setUserVisibleHint(true);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_title;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A light status bar with dark icons needs API 23; on older versions the system's default
        // bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching the destroyed activity.
        BusFactory.getInstance().unregister(this);
    }


    @Override
    public BaseIViewPresenter createPresenter() {
        // There is no presenter at activity level; the fragment creates its own
        // TitleNewsPresenter.
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on so UMeng's share SDK can finish its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
