/*
 * Shows one event's details, lets the user sign up, bookmark, share or comment, and reloads when
 * login changes. initView creates the presenter and registers on the event bus, and initViews
 * starts the first loadDetails request. Results come back through the ActDetailsView callbacks:
 * showDetails fills the header and the tab pager, showErrorState shows failures, the sign-up
 * callbacks drive the input bar's button, and onActionSuccess flips the bookmark state. Sign-up
 * opens the form with request code 999 after a login check, and onActivityResult reloads when the
 * form returns 666. The collectEnabled, collected, pendingSignUp and currentPage fields carry
 * state between clicks, asynchronous callbacks and reloads.
 */
package com.elledor.module_activities.act.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_activities.R;
import com.elledor.module_activities.R2;
import com.elledor.module_activities.common.ActivityConstant;
import com.elledor.module_activities.utils.view.InputLayout;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.ActDetailsBean;
import com.elledor.webtv.commonlib.entity.act.ActivityBean;
import com.elledor.webtv.commonlib.entity.act.ActivityListTempBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.config.HomeThemeColorUtil;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/act/newdetail")
public class ActivityNewDetailActivity extends BaseActivity implements ActNewDetailsContract.ActDetailsView, InputLayout.InputListener, BaseActivity.InputListener {
    @BindView(R2.id.app_bar)
    public AppBarLayout app_bar;
    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.act_cover)
    public ImageView act_cover;
    @BindView(R2.id.act_name)
    public TextView act_name;
    @BindView(R2.id.activity_time)
    public TextView activity_time;
    @BindView(R2.id.signup_time)
    public TextView signup_time;
    @BindView(R2.id.vote_max)
    public TextView vote_max;
    @BindView(R2.id.vote_time)
    public TextView vote_time;
    @BindView(R2.id.vote_address)
    public TextView vote_address;
    @BindView(R2.id.vote_status)
    public TextView vote_status;
    @BindView(R2.id.collection_num)
    public TextView collection_num;
    @BindView(R2.id.interest_num)
    public TextView interest_num;
    @BindView(R2.id.comment_num)
    public TextView comment_num;
    @BindView(R2.id.inputlayout)
    public InputLayout inputlayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.applylayout)
    public RelativeLayout applylayout;
    @BindView(R2.id.tidbit)
    public RelativeLayout tidbit;
    @BindView(R2.id.colleciton)
    public ImageView colleciton;
    @BindView(R2.id.actlivelayout)
    public RelativeLayout actlivelayout;
    @BindView(R2.id.live_cover)
    public ImageView live_cover;
    @BindView(R2.id.tidbittext)
    public TextView tidbittext;
    @BindView(R2.id.live_name)
    public TextView live_name;
    @BindView(R2.id.loadinglayout)
    public LoadingLayout mActDetailsLoading;

    /**
     * Filled from the "actId" intent extra. loadDetails, getMessage and the bookmark click parse
     * it with Integer.parseInt, so a null or non-numeric id throws NumberFormatException.
     */
    @Autowired(name = "actId")
    public String actId;

    /**
     * Created in initView and used for every request; createPresenter returns null, so the base
     * class's presenter slot is not used.
     */
    public ActNewDetailsPresenter presenter;

    /**
     * Set by showDetails, so it stays null until the first successful load; send reads it to find
     * the comment tab.
     */
    public ActNewDetailsPresenter.ViewPageAdapter viewPageAdapter;
    /**
     * Null until showDetails runs. The share click checks for null, while the sign-up paths read
     * it directly.
     */
    public ActDetailsBean detailsBean;
    /**
     * Tab index that showDetails restores after a reload; getMessage saves the pager's current
     * item into it before reloading, and it starts at 0.
     */
    public int currentPage = 0;
    //是否主动触发报名
    public boolean pendingSignUp=false;
    //是否已从报名页返回成功
    public boolean signUpDone=false;
    public boolean collected = false;//收藏标示
    /**
     * Set to false when a bookmark request starts; set back to true by onActionSuccess,
     * showMessage, a failed login or a login error.
     */
    public boolean collectEnabled = true;//防止短时间多次点击触发多次收藏

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_newdetail;
    }

    @Override
    public void initView() {
        // The presenter must exist before initViews, because initViews calls loadDetails right
        // away.
        presenter = new ActNewDetailsPresenter(this);
        // Balanced by the unregister call in onDestroy; the registration lets getMessage receive
        // login events.
        BusFactory.getInstance().register(this);
        initViews();
    }

    /**
     * 可以报名时回调
     */
    @Override
    public void onSignUpSuccess() {
        // Runs for both user-started and automatic sign-up checks; the -1 state is the same one
        // the login-failure paths set.
        inputlayout.setSingUpEnable(-1);
        // Only onSignUpClick sets pendingSignUp, so the automatic checks from showDetails update
        // the button and never open the form.
        if (pendingSignUp) {//判断是否是主动触发报名
            dismissLoadingDialogs();
            Bundle bundle = new Bundle();
            bundle.putInt("actId", detailsBean.getActivity().getActivity().getId());
            bundle.putInt("IsAlbum", detailsBean.getActivity().getActivity().getIsAlbum());
            // Request code 999 is matched in onActivityResult together with result code 666.
            RouterManager.navigate(this, "/act/signUp", R.anim.open_up, R.anim.close_down, 999, bundle);
            // Cleared so that a later automatic check does not open the form again.
            pendingSignUp = false;
        }
    }

    /**
     * 报名失败
     */
    @Override
    public void onSignUpError(int code) {
        //这里是报名发生错误时
        if (code == 222) {
            // Code 222 also changes the quota label. Every code, 222 or not, is passed to the
            // input bar and the loading dialog is closed.
            vote_status.setText("名额已满");
        }
        inputlayout.setSingUpEnable(code);
        dismissLoadingDialogs();
    }

    /**
     * 校验SingUp登录状态
     */
    private void checkSignUpLogin() {
        // Used by showDetails for automatic checks: a logged-in user gets a signUp request, and
        // anything else resets the button to -1 without a toast or a redirect to login.
        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            @Override
            public void onLoginResult(boolean success) {
                if (success) {
                    presenter.signUp(detailsBean.getActivity().getActivity().getId());
                } else {
                    inputlayout.setSingUpEnable(-1);
                }
            }

            @Override
            public void onLoginError(String msg) {
                inputlayout.setSingUpEnable(-1);
            }
        });
    }

    private void initViews() {
        // Registers for the base activity's keyboard shown/hidden callbacks; onDestroy removes it.
        addInputListener(this);
        inputlayout.setActivity(this);
        inputlayout.setInputListener(this);
        // The retry button on the error view sends the same request again.
        mActDetailsLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadDetails();
            }
        });
        loadDetails();
    }

    public void loadDetails() {
        // showDetails sets the Success state; showErrorState sets Error or Success depending on
        // its state argument.
        mActDetailsLoading.setStatus(LoadingLayout.Loading);
        presenter.loadDetails(Integer.parseInt(actId), 0);
    }

    //报名按钮开始时间显示处理
    private String formatApplyStart(String applyStart) {
        // This default is kept when parsing fails or when the start falls in a different year than
        // now.
        String time = "报名未开始";
        // The pattern must match the server string exactly; otherwise a ParseException is thrown
        // and caught below.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Calendar st = Calendar.getInstance();
            Date stk = sdf.parse(applyStart);
            st.setTime(stk);
            Calendar et = Calendar.getInstance();
            et.setTime(new Date(System.currentTimeMillis()));
            if (et.get(Calendar.YEAR) == st.get(Calendar.YEAR)) {
                SimpleDateFormat style;
                // Only zero versus non-zero matters: a start at 09:30 today gives "  09:30 开始  ",
                // and any other day of the same year, earlier or later, gives the start's month
                // and day.
                int day = et.get(Calendar.DAY_OF_YEAR) - st.get(Calendar.DAY_OF_YEAR);
                if (day == 0) {
                    style = new SimpleDateFormat("HH:mm", Locale.US);
                } else {
                    style = new SimpleDateFormat("MM/dd", Locale.US);
                }
                time = style.format(stk);
            }
        } catch (ParseException e1) {
            // With an unparseable string the result is "  报名未开始 开始  ".
            e1.printStackTrace();
        }
        return "  " + time + " 开始  ";
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @OnClick({R2.id.back, R2.id.share, R2.id.colleciton})
    public void onClick(View view) {
        // The ids are compared with R.id although ButterKnife binds through R2.id.
        int id = view.getId();
        if (id == R.id.back) {
            this.finish();
        } else if (id == R.id.share) {
            // Sharing does nothing until details have loaded.
            if (detailsBean != null) {
                new MShareBoard(ActivityNewDetailActivity.this, String.valueOf(detailsBean.getActivity().getActivity().getId()),
                        detailsBean.getActivity().getActivity().getActName(), detailsBean.getActivity().getActivity().getPosterUrl(),
                        detailsBean.getActivity().getActivity().getDigest(), CommonUtils.getInstance().getBannerId(), 19).showPopupWindow();
            }
        } else if (id == R.id.colleciton) {
            //收藏/取消收藏
            if (!collectEnabled) {
                return;
            }
            // Further bookmark taps are ignored until a callback sets this back to true.
            collectEnabled = false;
            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                @Override
                public void onLoginResult(boolean success) {
                    if (success) {
                        if (collected) {//取消收藏
                            // The current state picks the request: "0" when already bookmarked,
                            // "1" when not.
                            presenter.loadStatus(Integer.parseInt(actId), "0");
                        } else {//收藏
                            presenter.loadStatus(Integer.parseInt(actId), "1");
                        }
                    } else {
                        Toasty.normal(ActivityNewDetailActivity.this, "尚未登录或登录已失效！").show();
                        // Opens the login route. A successful login then comes back through
                        // getMessage as a bus event and reloads the page.
                        RouterManager.routerLogin(ActivityNewDetailActivity.this, 0);
                        // Re-enabled here because no request was sent, so no callback would
                        // re-enable it.
                        collectEnabled = true;
                    }
                }

                @Override
                public void onLoginError(String msg) {
                    collectEnabled = true;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with logPageVisit in onPause under the same page name.
        ActionLogUtils.getInstance().onPageStart(this, "activityDetail");
    }

    @Override
    public void onDestroy() {
        // 注销
        BusFactory.getInstance().unregister(this);
        // Undoes the bus registration from initView and the keyboard listener from initViews
        // before the base class tears down.
        removeInputListener(this);
        super.onDestroy();

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        ActionLogUtils.getInstance().logPageVisit(this, "activityDetail");
    }

    /**
     * 登录成功后回调，刷新当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        // Saved before any check, so the reload that follows a login reopens the same tab.
        currentPage = viewPager.getCurrentItem();
        if (message != null && message.isLoggedIn()) {
            //登录成功后重新设置context并刷新界面
            ContextUtilts.getOrCreateInstance().setContext(this);
            presenter.loadDetails(Integer.parseInt(actId), 0);
        }
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; this only re-enables the bookmark button after a failed
        // action.
        collectEnabled = true;
    }

    //软键盘隐藏
    @Override
    public void onKeyboardHidden() {
        // Only status 1 leaves edit mode, so other states survive the keyboard closing.
        if (inputlayout.getStatus() == 1) {
            inputlayout.exitEditMode();
        }
    }

    /**
     * 报名按钮点击事件
     */
    @Override
    public void onSignUpClick() {
        // Codes 0 and 211 mean sign-up cannot start yet: the user gets a toast with the start
        // time, no loading dialog and no login check.
        if (inputlayout.getSingUpCode() == 0 || inputlayout.getSingUpCode() == 211) {
            showToastWithType("报名将于" + detailsBean.getActivity().getActivity().getApplyStartTime() + "分开始，敬请期待", 2);
            return;
        }
        //显示加载框
        showSecondLoadingDialog();
        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            @Override
            public void onLoginResult(boolean success) {
                if (success) {
                    // Set only after a confirmed login, so onSignUpSuccess knows this request came
                    // from the user.
                    pendingSignUp = true;
                    presenter.signUp(detailsBean.getActivity().getActivity().getId());
                } else {
                    dismissLoadingDialogs();
                    Toasty.normal(ActivityNewDetailActivity.this, "尚未登录或登录已失效！").show();
                    RouterManager.routerLogin(ActivityNewDetailActivity.this, 0);
                }
            }

            @Override
            public void onLoginError(String msg) {
                dismissLoadingDialogs();
            }
        });

    }

    /**
     * 发表评论
     */
    @Override
    public void send(String content) {
        //默认跳入用户讨论tab
        viewPager.setCurrentItem(viewPageAdapter.getCommentPosition(), false);
        // Whitespace-only text counts as empty.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            Toasty.normal(this, "评论内容不能为空").show();
        } else {
            // The comment is published as a bus event rather than sent by this screen.
            BusFactory.getInstance().post(new Event.ActivityEvent(content));
        }

    }

    /**
     * 显示错误状态
     */
    @Override
    public void showErrorState(int state, String errorMsg) {
        // State 1 replaces the page with a retry view; state 2 keeps the content and shows a
        // toast; other values change nothing.
        if (state == 1) {
            mActDetailsLoading.setErrorText(errorMsg);
            mActDetailsLoading.setReloadButtonText("点击重试");
            mActDetailsLoading.setErrorImage(R.drawable.error_content);
            mActDetailsLoading.setStatus(LoadingLayout.Error);
        } else if (state == 2) {
            mActDetailsLoading.setStatus(LoadingLayout.Success);
            Toasty.normal(this, errorMsg).show();
        }

    }

    /**
     * ActDetailsBean数据返回更新ui
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDetails(final ActDetailsBean bean, CharSequence titleList, ActNewDetailsPresenter.ViewPageAdapter adapter) {
        // Results that arrive while the activity is finishing are dropped, so views are not
        // touched after finish.
        if (!isFinishing()) {
            detailsBean = bean;
            viewPageAdapter = adapter;
            final ActivityListTempBean activityBean = bean.getActivity();
            // A reload only ever sets collected to true; it goes back to false only through
            // onActionSuccess.
            if (bean.getIsCollection() == 1) {//被收藏
                collected = true;
                colleciton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_nav_icon_collection_selected));
            }
            final ActivityBean typeInfoBean = activityBean.getActivity();
            Glide.with(this).load(typeInfoBean.getPosterUrl()).into(act_cover);
            act_name.setText(titleList);
            activity_time.setText("活动时间: " + typeInfoBean.getStartTime() + "-" + typeInfoBean.getEndTime());
            // The vote time row and the address row stay in their layout's default visibility
            // unless data exists.
            if (activityBean.getVote() != null) {
                vote_time.setVisibility(View.VISIBLE);
                vote_time.setText("投票时间: " + activityBean.getVote().getStartTime() + "-" + activityBean.getVote().getEndTime());
            }
            if (!TextUtils.isEmpty(typeInfoBean.getAddress())) {
                vote_address.setVisibility(View.VISIBLE);
                vote_address.setText("活动地址: " + typeInfoBean.getAddress());
            }
            collection_num.setText(bean.getSumCollection() + "人收藏");
            interest_num.setText(typeInfoBean.getPageViews() + "人感兴趣");
            if (bean.getActivityLive() != null) {
                Glide.with(this).load(bean.getActivityLive().getCoverPic()).into(live_cover);
                live_name.setText(bean.getActivityLive().getTitle());
                // The live card is clickable only when live data exists; otherwise it is hidden.
                actlivelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + bean.getActivityLive().getId());
                        RouterManager.router("/live/teletextVideo", bundle);
                    }
                });
            } else {
                actlivelayout.setVisibility(View.GONE);
            }
            if (bean.getCatalog() != null) {
                tidbit.setVisibility(View.VISIBLE);
                tidbittext.setText(bean.getCatalog().getName());
                // The catalog id and name are passed to the news list route as "id" and "title".
                tidbit.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getCatalog().getId());
                    bundle.putString("title", bean.getCatalog().getName());
                    RouterManager.router("/news/newsList", bundle);
                });
            }
            try {
                // Reflection sets the library's private tab padding to 15dp. Any failure is
                // ignored and the default padding stays.
                Field field = tabLayout.getClass().getDeclaredField("mTabPadding");
                field.setAccessible(true);
                field.set(tabLayout, StringUtils.dp2px(this, 15.0f));
            } catch (Exception ignored) {
            }
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setTextSelectColor(HomeThemeColorUtil.getThemeColor());
            tabLayout.setTextUnselectColor(HomeThemeColorUtil.getHomeTabColor());
            // Only the first tab's title is bolded.
            tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
            // Restores the saved tab without animation; it is 0 on the first load.
            viewPager.setCurrentItem(currentPage, false);

            //判断是否需要报名
            if (typeInfoBean.getIsApply() == 1) {    //是，显示报名信息
                signup_time.setVisibility(View.VISIBLE);
                signup_time.setText("报名截止: " + typeInfoBean.getApplyEndTime());
                // A limit of 0 means unlimited. Otherwise, with limit 50 and sumPlayer 12, an open
                // quota that is not full shows "尚有38".
                int limit = typeInfoBean.getPeopleNumber();
                if (limit == 0) {//不限额
                    vote_max.setText("报名限额: 不限");
                    vote_status.setVisibility(View.GONE);
                } else {//限额
                    vote_max.setText("报名限额: " + limit);
                    if (typeInfoBean.getIsExcess() == 0) {//不公开
                        vote_status.setVisibility(View.GONE);
                    } else {//公开
                        if (bean.getIsFull() == 0) {//未满
                            vote_status.setText("尚有" + (limit - bean.getSumPlayer()));
                        } else {//满
                            vote_status.setText("名额已满");
                        }
                    }
                }
                // 报名进行中
                if (activityBean.getActStatus() == ActivityConstant.ACT_STATUS_ONGOING) {
                    // Apply status 1 and any value other than 0 both run the login-gated check;
                    // only 0 shows the start-time button.
                    if (activityBean.getApplyStatus() == 1) {
                        checkSignUpLogin();
                    } else if (activityBean.getApplyStatus() == 0) {    // 未开始报名
                        // formatApplyStart turns the start time into the button's label.
                        inputlayout.updateSingUpButton(activityBean.getApplyStatus(), formatApplyStart(typeInfoBean.getApplyStartTime()));
                        vote_status.setVisibility(View.GONE);
                    } else {
                        checkSignUpLogin();
                        vote_status.setVisibility(View.GONE);
                    }
                } else if (activityBean.getActStatus() == ActivityConstant.ACT_STATUS_ENDED) {
                    // An ended event puts the button into state 2 and hides the quota label.
                    inputlayout.setSingUpEnable(2);
                    vote_status.setVisibility(View.GONE);
                }
            } else {//不是，进入普通活动逻辑
                inputlayout.setSingUpVisibility(false);
                applylayout.setVisibility(View.GONE);
            }

            if (typeInfoBean.getIsComment() == 1) {
                inputlayout.showPlaceholder();
                comment_num.setVisibility(View.VISIBLE);
                comment_num.setText(bean.getCommentCount() + "人评论");
            } else {
                comment_num.setVisibility(View.GONE);
            }

            // The input bar is hidden only when the event allows neither comments nor sign-up.
            if (typeInfoBean.getIsComment() != 1 && typeInfoBean.getIsApply() != 1) {
                inputlayout.setVisibility(View.GONE);
            }
            mActDetailsLoading.setStatus(LoadingLayout.Success);
        }
    }

    /**
     * 从报名界面回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这里是报名返回之后
        if (requestCode == 999 && resultCode == 666) {
            // The button goes to state 214 and the details reload so that counts and status
            // refresh.
            inputlayout.setSingUpEnable(214);
            signUpDone = true;
            presenter.loadDetails(Integer.parseInt(actId), 0);
        }
        // Every result is also forwarded to the share SDK, which needs results from its own
        // screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 收藏/取消收藏成功回调
     */
    @Override
    public void onActionSuccess() {
        // The button is re-enabled first, so the next tap works whichever branch runs.
        collectEnabled = true;
        collected = !collected;
        String count = collection_num.getText().toString();
        // The count is parsed back from the label that showDetails set: "12人收藏" gives 12, which
        // becomes 13 after bookmarking or 11 after removing.
        int num = Integer.parseInt(count.substring(0, count.indexOf("人")));
        if (collected) {
            showToastWithType("收藏成功", 2);
            collection_num.setText((num + 1) + "人收藏");
            colleciton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_nav_icon_collection_selected));
        } else {
            showToastWithType("取消成功", 2);
            collection_num.setText((num - 1) + "人收藏");
            colleciton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_nav_icon_collection));
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        // The bar passed in is ignored; the base class's setupImmersionBar does the setup.
        setupImmersionBar();
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void initData() {
    }
}
