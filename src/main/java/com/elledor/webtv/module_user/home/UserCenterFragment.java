/*
 * Shows the user-centre tab and keeps it in step with the login state. refreshUser asks the user
 * service whether the user is signed in, and showUser either fills in the profile and starts the
 * presenter's sign-in and exchange-rate requests or resets the labels to the signed-out state. The
 * presenter answers through the show methods, which fill the coin, money and rate labels and the
 * lucky-draw banner. isLogin, set by showUser, decides in onClick whether an entry opens its
 * screen or the login screen. Login events on the event bus and the tab becoming visible both
 * start refreshUser again.
 */
package com.elledor.webtv.module_user.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.CircleImageView;
import com.elledor.webtv.module_user.R;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.view.SimpleBannerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The user-centre tab: profile, coins and exchange rate, sign-in, lucky-draw banner, invite code and the
 * menu entries into the other modules. Entries that need an account check the login first.
 */
public class UserCenterFragment extends BaseFragment implements UserCenterContract.UserCenterView {
    /**
     * Views of the inflated layout; showUser checks userNickname for null before touching any of
     * them.
     */
    public CircleImageView headIcon;
    public TextView userNickname;
    public TextView gold_exchangerate;
    public TextView gold_coin;
    public Button btn_signin;
    public RelativeLayout userMyScoop;
    public RelativeLayout userScoopFollow;
    public RelativeLayout userMyCollection;
    public RelativeLayout userMyActivity;
    public RelativeLayout userSetting;
    public RelativeLayout recommend;
    public ImageView signin_img;
    public EditText inviteCode;
    public TextView commitCodeButton;
    public ScrollView scrollview;
    public TextView userMyScoopTxt;
    public TextView userMyFollowTxt;
    public RelativeLayout userMyHome;
    public RelativeLayout friend_fans;
    public TextView checkoutNew;
    public TextView message;
    public TextView signin_txt;
    public LinearLayout user_invite_code;
    public View fengexian;
    public SimpleBannerView mAdvBanner;
    public LinearLayout advLayout;
    public RelativeLayout taskcenter;
    public View dividerTaskcenter;
    public RelativeLayout commonproblem;
    public RelativeLayout user_top_layout;
    public View dividerComprogram;

    public HomeActivityInterface homeActivity;
    public UserCenterPresenter presenter;
    /**
     * Result of the most recent login check; onResume and onClick rely on it.
     */
    public boolean isLogin;
    /** The coin account last shown; its Alipay binding and money go to the withdrawal screen. */
    public IntegralUserInfoBean userInfo = new IntegralUserInfoBean();

    public static UserCenterFragment newInstance(HomeActivityInterface homeActivity) {
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.homeActivity = homeActivity;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_fragment_center, container, false);
    }

    @Override
    public void initViews() {
        // Registers for onLoginMessage; the matching unregister is in onDestroy.
        BusFactory.getInstance().register(this);
        // Created here because lazyLoad, showUser and onClick all call the presenter.
        presenter = new UserCenterPresenter(this);
    }

    @Override
    public void initData() {
    }

    /** The tab loads when it is first shown, not when the home screen builds all its pages. */
    @Override
    public void lazyLoad() {
        presenter.requestLuckDraw();
    }

    /** Each time the tab is shown (the first time too) the profile is asked for again. */
    @Override
    public void onVisible() {
        refreshUser();
    }

    @Override
    public void onInvisible() {
    }

    /** Back on the shown tab from a screen it opened (the task centre's sign-in), the user is asked for again. */
    @Override
    public void onResume() {
        super.onResume();
        // The first showing is handled by onVisible, so this only refreshes a signed-in user while
        // the tab is the visible page.
        if (isLogin && getUserVisibleHint()) {
            refreshUser();
        }
    }

    /**
     * Asks the user service whether the stored token is still signed in, then shows the profile or the
     * signed-out state.
     */
    public void refreshUser() {
        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            @Override
            public void onLoginResult(boolean login) {
                showUser(login);
            }

            @Override
            public void onLoginError(String error) {
                // A failed check is shown as signed out.
                showUser(false);
            }
        });
    }

    public void showUser(boolean login) {
        // Stored before the view check, so onClick still uses the latest result when the views are
        // not there yet.
        isLogin = login;
        if (userNickname == null) {
            return;
        }
        CommonUtils utils = CommonUtils.getInstance();
        if (login) {
            userNickname.setText(utils.getNickName());
            Glide.with(this).load(utils.getHeadIcon())
                    .apply(new RequestOptions().placeholder(R.drawable.user_shape_avatar).error(R.drawable.user_shape_avatar))
                    .into(headIcon);
            String code = utils.getInviteCode();
            // The invite-code entry row appears only when no invite code is stored for the user.
            user_invite_code.setVisibility(StringUtils.isEmpty(code) ? View.VISIBLE : View.GONE);
            // These two answers arrive later through showSignInfo and showExchangeRate (or their
            // error methods).
            presenter.requestSignInfo();
            presenter.requestExchangeRate();
        } else {
            userNickname.setText("点击登录");
            headIcon.setImageResource(R.drawable.user_shape_avatar);
            gold_coin.setText("");
            gold_exchangerate.setText("");
            signin_txt.setText("");
            user_invite_code.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessage(Event.LoginMessage event) {
        if (event != null) {
            refreshUser();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        // Settings and common problems open without an account; every entry tested below this
        // branch needs isLogin and otherwise opens the login screen.
        if (id == R.id.user_setting) {
            RouterManager.router("/users/setting");
        } else if (id == R.id.commonproblem) {
            RouterManager.router("/users/commonProblem");
        } else if (!isLogin) {
            RouterManager.routerLogin(getActivity(), 0);
        } else if (id == R.id.head_icon) {
            RouterManager.router("/users/userInfo");
        } else if (id == R.id.btn_signin || id == R.id.signin_img || id == R.id.taskcenter) {
            RouterManager.router("/inter/taskCenter");
        } else if (id == R.id.user_my_scoop) {
            RouterManager.router("/broke/scoopMine");
        } else if (id == R.id.user_scoop_follow) {
            RouterManager.router("/broke/scoopAttention");
        } else if (id == R.id.user_my_collection) {
            RouterManager.router("/news/collect");
        } else if (id == R.id.user_my_activity) {
            RouterManager.router("/act/activityMine");
        } else if (id == R.id.recommend) {
            RouterManager.router("/users/shareHome");
        } else if (id == R.id.commit_code_button) {
            // Blank or whitespace-only input shows a prompt and sends nothing.
            String code = inviteCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                showToastWithType("请输入邀请码", 4);
            } else {
                presenter.commitInviteCode(code);
            }
        } else if (id == R.id.user_my_home) {
            Bundle bundle = new Bundle();
            bundle.putString("dstusername", CommonUtils.getInstance().getUserName());
            RouterManager.router("/circle/user", bundle);
        } else if (id == R.id.friend_fans) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            RouterManager.router("/circle/userList", bundle);
        } else if (id == R.id.message) {
            RouterManager.router("/circle/circleMessages");
        } else if (id == R.id.putforward) {
            // Uses the account from the last showSignInfo, or an empty bean if none has arrived
            // yet.
            Bundle bundle = new Bundle();
            bundle.putString("alipayAccount", userInfo.getAlipayAccount());
            bundle.putString("alipayName", userInfo.getAlipayName());
            bundle.putDouble("currMoney", userInfo.getCurrMoney());
            RouterManager.router("/inter/putforward", bundle);
        } else if (id == R.id.waller) {
            RouterManager.router("/inter/waller");
        }
    }

    @Override
    public void showExchangeRate(ExchangerRateBean exchangerRateBean) {
        // For example, a rate of 100 shows as "100金币=1元".
        gold_exchangerate.setText(exchangerRateBean.getRate() + "金币=1元");
    }

    @Override
    public void showSignInfo(IntegralUserInfoBean integralUserInfoBean) {
        // Kept for the withdrawal entry in onClick.
        userInfo = integralUserInfoBean;
        gold_coin.setText(integralUserInfoBean.getCoin() + "金币");
        signin_txt.setText("零钱" + integralUserInfoBean.getCurrMoney() + "元");
    }

    @Override
    public void showError(String error) {
        showToastWithType(error, 2);
    }

    @Override
    public void showSuccess(String message) {
        // Stores the code that was just sent under "inviteCode" in the config and hides the entry
        // row.
        CommonUtils.getInstance().setConfig("inviteCode", inviteCode.getText().toString().trim());
        user_invite_code.setVisibility(View.GONE);
        showToastWithType(message, 4);
    }

    @Override
    public void showExchangeRateError() {
        gold_exchangerate.setText("");
    }

    @Override
    public void showLuckDraw(List<LuckDrawAdvBean> lists) {
        // Hides the banner area when there is nothing to show, and returns when the layout is not
        // there.
        if (lists == null || lists.isEmpty() || advLayout == null) {
            if (advLayout != null) {
                advLayout.setVisibility(View.GONE);
            }
            return;
        }
        advLayout.setVisibility(View.VISIBLE);
        // The banner loops only with more than one page; startTurning then pages every 3000 ms.
        mAdvBanner.setCanLoop(lists.size() > 1);
        mAdvBanner.setPages(new SimpleHolderCreator() {
            @Override
            public Object createHolder() {
                return new AdvHolder();
            }
        }, lists).startTurning(3000L);
        // Every page opens the same lucky-draw screen, whatever its position.
        mAdvBanner.setOnItemClickListener(position -> RouterManager.router("/news/luckDraw"));
    }

    @Override
    public void showSignInError(String msg) {
        gold_coin.setText("");
        signin_txt.setText(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getInstance().unregister(this);
    }

    /**
     * One banner page: a centre-cropped ImageView showing the ad's logo.
     */
    public class AdvHolder implements SimpleHolder<LuckDrawAdvBean> {
        public ImageView imageView;

        @Override
        public View createItemView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void bindData(Context context, int position, LuckDrawAdvBean bean) {
            Glide.with(context.getApplicationContext()).load(bean.getLogo()).into(imageView);
        }
    }
}
