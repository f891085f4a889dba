/*
 * Builds the home screen once the presenter has loaded the app config. Each configured tab is
 * turned into a fragment, and tabs and pages are added in the same order, so a tab's position is
 * its page index. Fragments come from this module's classes, from services looked up through
 * ARouter, or from other modules' classes loaded by name with reflection. The activity also passes
 * the results of screens it started down to the shown tab's fragments. It hides or shows the
 * bottom tab bar as the keyboard and edit fields change.
 */
package com.elledor.module_home.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.module_home.home.fragment.HomeFragment;
import com.elledor.module_home.home.fragment2.main.HomeListFragment;
import com.elledor.module_home.home.nanbu.NanBuHomeFragment;
import com.elledor.module_home.utils.ltab.HomeTab;
import com.elledor.module_home.utils.view.NoScrollViewPager;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.commonlib.service.LiveService;
import com.elledor.webtv.commonlib.service.NewsService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.UpdateAPK;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: one page per tab of the stored config. A tab whose module or service is not in the
 * app is left out.
 */
@Route(path = "/home/homeAct")
public class HomeActivity extends BaseActivity implements HomeContract.HomeView, HomeActivityInterface,
        BaseActivity.InputListener {
    @BindView(R2.id.view_pager)
    public NoScrollViewPager viewPager;
    @BindView(R2.id.homelayout)
    public LinearLayout homelayout;
    @BindView(R2.id.tabbar)
    public HomeTab tabbar;

    public HomePresenter presenter;
    /**
     * Index i is the page for tab i; tab selection and onActivityResult both rely on that match.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_home;
    }

    @Override
    public void initView() {
        // The presenter is created here, not through createPresenter, and reports back through
        // onConfigLoaded or onConfigMissing.
        presenter = new HomePresenter(this);
        addInputListener(this);
    }

    @Override
    public void initData() {
        presenter.loadConfig();
        // the automatic version check: UpdateAPK offers a newer version itself and stays silent otherwise
        new UpdateAPK(this, false).setOnStateListener(new UpdateAPK.OnStateListener() {
            @Override
            public void onNewVersion(VersionBean.DataBean data) {
            }

            @Override
            public void onMessage(String msg) {
                // Only the check's messages reach the user, as toasts.
                showToast(msg);
            }
        }).checkUpdate();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void onConfigLoaded(AppConfigBean result) {
        if (result.getTabs() != null) {
            // A tab is added to the bar only when it got a fragment, which keeps tab and page
            // positions equal. For example, the tabs home, x and user, with x unknown, give two
            // pages at 0 and 1.
            for (AppConfigBean.Tab tab : result.getTabs()) {
                Fragment fragment = createFragment(tab);
                if (fragment != null) {
                    fragments.add(fragment);
                    tabbar.addTab(tab.getName(), tab.getIcon());
                }
            }
        }
        // Also reached when the config has no tab list at all.
        if (fragments.isEmpty()) {
            // the splash would fetch the same config again: say so and stay
            showToastWithType("暂无可显示的栏目！", 4);
            return;
        }
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every page alive, so switching tabs never rebuilds
        // a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setHasScrollAnim(false);
        // Tapping a tab jumps to the page at the same index, without the scroll animation turned
        // off just above.
        tabbar.setOnTabSelectListener(position -> viewPager.setCurrentItem(position));
        tabbar.setCurrentTab(0);
    }

    /**
     * Without a usable config the splash fetches it again.
     */
    @Override
    public void onConfigMissing() {
        showToastWithType("配置获取失败，请重试！", 2);
        // Opens the splash with this activity as context and finishes this one, so back does not
        // return to an empty home.
        ARouter.getInstance().build("/home/splash").navigation(this);
        finish();
    }

    public Fragment createFragment(AppConfigBean.Tab tab) {
        String url = tab.getUrl(), id = tab.getCatalogId(), title = tab.getName();
        NewsService news;
        LiveService live;
        CircleService circle;
        // String.valueOf turns a null type into the text null, which falls to the default case and
        // drops the tab. Each service case returns null when its service is missing, so that tab
        // is skipped.
        switch (String.valueOf(tab.getType())) {
            case "home":
                return new HomeFragment();
            case "homeList":
                return new HomeListFragment();
            case "nanbu":
                return new NanBuHomeFragment();
            case "newsList":
                return (news = service(NewsService.class)) == null ? null : news.getNewListFragment(id);
            case "titleNews":
                return (news = service(NewsService.class)) == null ? null : news.getTitleNewsFragment(url, title);
            case "goodLife":
                return (news = service(NewsService.class)) == null ? null : news.getGoodLifeFragment();
            case "government":
                return (news = service(NewsService.class)) == null ? null : news.getGovernmentListFragment(id, title);
            case "special":
                return (news = service(NewsService.class)) == null ? null : news.getSpecialListFragment(id, title, false);
            case "program":
                return (news = service(NewsService.class)) == null ? null : news.getProgramFragment(id, title);
            case "town":
                return (news = service(NewsService.class)) == null ? null : news.getTownListFragment(id, title);
            case "town2":
                return (news = service(NewsService.class)) == null ? null : news.getTown2ListMainFragment(id);
            case "town3":
                return (news = service(NewsService.class)) == null ? null : news.getTown3ListFragment(id, title);
            case "jlNews":
                // The catalog id must be numeric here; parseInt throws on anything else, including
                // an empty or null id.
                return (news = service(NewsService.class)) == null ? null : news.getJLNewsListFragment(Integer.parseInt(id));
            case "jlMulti":
                return (news = service(NewsService.class)) == null ? null : news.getJLMultiNewsFragment();
            case "luckDraw":
                return (news = service(NewsService.class)) == null ? null : news.getLuckDrawHomeFragment(id, title, this);
            case "live":
                return (live = service(LiveService.class)) == null ? null : live.getLiveListFragment(url);
            case "newLive":
                return (live = service(LiveService.class)) == null ? null : live.getNewLiveListFragment(url, false);
            case "teletext":
                return (live = service(LiveService.class)) == null ? null : live.getTeleTextFragment(url);
            case "mixLive":
                return (live = service(LiveService.class)) == null ? null : live.getMixLiveListFragment(url, id);
            case "circle":
                return (circle = service(CircleService.class)) == null ? null : circle.getCircleHomeFragment(title, this);
            case "chat":
                return (circle = service(CircleService.class)) == null ? null : circle.getChatMessageFragment();
            case "user":
                UserService user = service(UserService.class);
                return user == null ? null : user.getUserCenterFragment(this);
            case "practice":
                // Primitive boolean classes are needed to match the target's newInstance
                // signature; the boxed true and false are unboxed by the reflective call.
                return moduleFragment("com.elledor.module_practice.newhome.PracticeNewHomeFragment",
                        new Class[]{String.class, String.class, boolean.class, boolean.class}, id, title, true, false);
            case "broke":
                return moduleFragment("com.elledor.webtv.module_broke.scoop.addscoop.ScoopAddPictureFragment",
                        new Class[]{String.class, HomeActivityInterface.class}, title, this);
            default:
                return null;
        }
    }

    /**
     * A tab's fragment may start a screen for a result from this activity (the lottery's scan does); the answer goes
     * on to the shown tab's fragment and the fragments inside it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the config arrives there are no pages, so the result stays with this activity.
        if (!fragments.isEmpty()) {
            // The shown page's index picks its fragment, which is valid because the adapter was
            // built from this same list.
            Fragment shown = fragments.get(viewPager.getCurrentItem());
            shown.onActivityResult(requestCode, resultCode, data);
            // The shown fragment is called directly, then every fragment nested inside it, at any
            // depth.
            forwardResult(shown.getChildFragmentManager(), requestCode, resultCode, data);
        }
    }

    public void forwardResult(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        // Depth first: each fragment hears the result before its own children. Only the shown
        // tab's tree is visited; other pages are not told.
        for (Fragment fragment : manager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
            forwardResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
        }
    }

    /**
     * The service registered in ARouter, or null when its module is not in the app.
     */
    public <T> T service(Class<T> type) {
        // ARouter finds the provider registered for this interface type.
        return ARouter.getInstance().navigation(type);
    }

    /**
     * A module's home fragment from its newInstance, or null when the module is not in the app.
     */
    public Fragment moduleFragment(String className, Class<?>[] types, Object... args) {
        Class<?> type;
        try {
            // A missing class means the module is not built into the app, which only skips the
            // tab.
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return (Fragment) type.getMethod("newInstance", types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as a changed newInstance signature or an
            // exception thrown inside it, surfaces as an IllegalStateException instead of a
            // silently missing tab.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void addInputListener(InputListener listener) {
        super.addInputListener(listener);
    }

    @Override
    public void removeInputListener(InputListener listener) {
        super.removeInputListener(listener);
    }

    @Override
    public void hideBottomBar() {
        tabbar.setVisibility(View.GONE);
    }

    @Override
    public void toggleBottomBar() {
        // Flips between shown and gone; a bar that is invisible counts as hidden and becomes
        // shown.
        tabbar.setVisibility(tabbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The edit click and both keyboard-showing callbacks hide the bar; only onKeyboardHidden
     * brings it back.
     */
    @Override
    public void onEditTextClick() {
        hideBottomBar();
    }

    @Override
    public void onKeyboardShow() {
        hideBottomBar();
    }

    @Override
    public void onKeyboardShown() {
        hideBottomBar();
    }

    @Override
    public void onKeyboardHidden() {
        tabbar.setVisibility(View.VISIBLE);
    }
}
