/*
 * Shows the task-center screen: a seven-cell grid of daily sign-in coins, a sign-in button, the
 * current streak, and the coin reward for each task. initView creates a TaskCenterPresenter and
 * asks it to load data for the stored user. The presenter answers through showTaskCenterInfo,
 * which rewrites signDays and signedCoins (both read by the grid adapter) and sets the button text
 * that onViewClicked later switches on. Pressing the button while it reads the sign-in label calls
 * presenter.signIn, and showSignResult reloads the data and opens a reward dialog. Login events
 * from the bus refresh userId and reload, so the registration in initView2 must be matched by the
 * unregister in onDestroy.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.SignBean;
import com.elledor.webtv.commonlib.entity.intergral.TaskCenterBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/inter/taskCenter")
public class TaskCenterActivity extends BaseActivity implements TaskCenterContract.TaskCenterView {
    @BindView(R2.id.taskcenter_title)
    public TextView taskcenterTitle;
    @BindView(R2.id.taskcenter_toolbar)
    public Toolbar taskcenterToolbar;
    @BindView(R2.id.taskcenter_tip_rule)
    public TextView taskcenterTipRule;
    @BindView(R2.id.taskcenter_signed_btn)
    public Button taskcenterSignedBtn;
    @BindView(R2.id.taskcenter_continuous_day)
    public TextView taskcenterContinuousDay;
    @BindView(R2.id.taskcenter_signed_recyclerview)
    public RecyclerView taskcenterSignedRecyclerview;
    @BindView(R2.id.taskcenter_head_layout)
    public ConstraintLayout taskcenterHeadLayout;
    @BindView(R2.id.taskcenter_divider_line)
    public View taskcenterDividerLine;
    @BindView(R2.id.taskcenter_tip_title)
    public TextView taskcenterTipTitle;
    @BindView(R2.id.taskcenter_divider_line2)
    public View taskcenterDividerLine2;
    @BindView(R2.id.taskcenter_read_reward)
    public TextView taskcenterReadReward;
    @BindView(R2.id.taskcenter_read_tip_message)
    public TextView taskcenterReadTipMessage;
    @BindView(R2.id.taskcenter_live_reward)
    public TextView taskcenterLiveReward;
    @BindView(R2.id.taskcenter_live_tip_message)
    public TextView taskcenterLiveTipMessage;
    @BindView(R2.id.taskcenter_comment_reward)
    public TextView taskcenterCommentReward;
    @BindView(R2.id.taskcenter_comment_tip_message)
    public TextView taskcenterCommentTipMessage;
    @BindView(R2.id.taskcenter_share_reward)
    public TextView taskcenterShareReward;
    @BindView(R2.id.taskcenter_share_tip_message)
    public TextView taskcenterShareTipMessage;
    @BindView(R2.id.taskcenter_circle_reward)
    public TextView taskcenterCircleReward;
    @BindView(R2.id.taskcenter_circle_tip_message)
    public TextView taskcenterCircleTipMessage;
    @BindView(R2.id.root_layout)
    public LinearLayout rootLayout;
    /**
     * Draws one coin cell per entry of signedCoins, styling the first signDays cells as already
     * signed.
     */
    public CommonAdapter signedAdapter;

    /**
     * This list is handed to signedAdapter when the adapter is built; showTaskCenterInfo refills
     * this same list in place and then notifies the adapter.
     */
    public List<String> signedCoins = new ArrayList<>();
    /**
     * This is the count of leading grid cells drawn as signed, for example 3 marks positions 0, 1
     * and 2. It falls back to 0 when the server value does not parse.
     */
    public int signDays = 0;
    /**
     * The eight texts here are paired with the nextInt(8) bound in showSignResult, so changing the
     * count means changing that bound.
     */
    public String[] couponTexts;
    /**
     * The nine icons here are paired with the nextInt(9) bound in showSignResult.
     */
    public int[] couponIcons;
    @BindView(R2.id.taskcenter_sign_reward)
    public TextView taskcenterSignReward;
    /**
     * This is read once in initView2 and again on each login event. showTaskCenterInfo uses it to
     * pick between the logged-out and sign-in button states.
     */
    public String userId;
    public TaskCenterPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.inter_activity_task_center;
    }

    /**
     * The base class receives no presenter from this method; the activity builds and keeps its own
     * in initView.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The presenter has to exist before initView2, which ends by calling loadTaskCenter on it.
        presenter = new TaskCenterPresenter(this);
        initView2();

    }

    private void initView2() {
        // Registration is required for getMessage to receive login events; onDestroy unregisters.
        BusFactory.getInstance().register(this);
        taskcenterTitle.setText("任务中心");
        setSupportActionBar(taskcenterToolbar);
        couponTexts = new String[]{
                "这波优惠很有态度，立戳可领",
                "不用东奔西走，要优惠点我，应有尽有",
                "优惠人人有哦，你的券，到手了吗？",
                "天下是没有免费的午餐，但你可以去领张优惠券",
                "你优惠，我优惠，来了就优惠",
                "快来，看看你购物车里哪些宝贝还能省钱",
                "越用越省惊喜不断，沉迷优惠不可自拔",
                "爱团购，爱秒杀，更爱优惠劵"
        };
        couponIcons = new int[]{
                R.drawable.coupon_1_icon,
                R.drawable.coupon_2_icon,
                R.drawable.coupon_3_icon,
                R.drawable.coupon_4_icon,
                R.drawable.coupon_5_icon,
                R.drawable.coupon_6_icon,
                R.drawable.coupon_7_icon,
                R.drawable.coupon_8_icon,
                R.drawable.coupon_9_icon,
        };

        // Seven columns lay out a week of sign-in days as one row.
        GridLayoutManager signedLayoutManager = new GridLayoutManager(this, 7);
        taskcenterSignedRecyclerview.setLayoutManager(signedLayoutManager);
        // Seven placeholder coins of 15 fill the grid until the first server response replaces
        // them.
        for (int i = 0; i < 7; i++)
            signedCoins.add("15");

        signedAdapter = new CommonAdapter<String>(this, R.layout.inter_item_task_center, signedCoins) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                TextView textView = holder.getView(R.id.taskcenter_coin);
                textView.setText(s);
                // Cells before the streak length get the signed background and gray text; the rest
                // get the unsigned background and white text.
                if (position < signDays) {
                    textView.setBackgroundResource(R.drawable.taskcenter_signed_success);
                    textView.setTextColor(getResources().getColor(R.color.global_gray_lv2));
                } else {
                    textView.setBackgroundResource(R.drawable.taskcenter_signed_fail);
                    textView.setTextColor(getResources().getColor(R.color.white));
                }
            }
        };
        taskcenterSignedRecyclerview.setAdapter(signedAdapter);
        // An empty name makes showTaskCenterInfo show the logged-out button.
        userId = CommonUtils.getInstance().getUserName();
        presenter.loadTaskCenter(userId);

    }


    @Override
    @SuppressLint("SetTextI18n")
    public void showTaskCenterInfo(TaskCenterBean taskCenterBean) {

        try {
            // A null or non-numeric streak from the server is treated as zero days.
            signDays = Integer.parseInt(taskCenterBean.getSignDays());
        } catch (Exception e) {
            signDays = 0;
        }
        boolean signIn = taskCenterBean.isSignIn();
        // The list is cleared and refilled rather than replaced, because the adapter keeps the
        // list it was built with.
        signedCoins.clear();
        for (int i = 0; i < taskCenterBean.getCoinList().length; i++) {
            signedCoins.add(taskCenterBean.getCoinList()[i] + "");
        }
        signedAdapter.notifyDataSetChanged();
        // When already signed today, the button shows tomorrow's reward. That text matches neither
        // case in onViewClicked, so pressing the button then does nothing.
        if (signIn) {
            SpanUtils su = new SpanUtils(this);
            su.append("明日签到可获取")
                    .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_normal))
                    .append(taskCenterBean.getTomorrow() + "")
                    .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_special_two2))
                    .append("金币")
                    .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_normal));
            taskcenterSignedBtn.setText(su.create());
            taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_on);
        } else {
            // The button text is compared literally in onViewClicked, so these two strings must
            // stay identical to the switch cases there.
            if (StringUtils.isEmpty(userId)) {
                taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_off);
                taskcenterSignedBtn.setText("未登录");
            } else {
                taskcenterSignedBtn.setText("签到");
                taskcenterSignedBtn.setBackgroundResource(R.drawable.taskcenter_signed_btn_bg_off);
            }
        }
        // The streak label shows the raw server string, while the grid uses the parsed number, so
        // a non-numeric value appears as sent but marks no cells.
        SpanUtils sp = new SpanUtils(this);
        sp.append("已连续签到")
                .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_normal))
                .append(taskCenterBean.getSignDays())
                .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_special_one))
                .append("天")
                .setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_normal));
        taskcenterContinuousDay.setText(sp.create());
        if (signIn) {

            // The index is kept within the coin list, so a zero or long streak shows the first or
            // last coin.
            taskcenterSignReward.setText("+" + taskCenterBean.getCoinList()[Math.min(Math.max(signDays - 1, 0), taskCenterBean.getCoinList().length - 1)]);
        } else {

            // Before signing, the reward is the coin at the streak length, the one today's sign-in
            // would earn: a streak of 2 with seven coins shows index 2, and a streak of 9 is
            // capped at index 6. The coin list must be non-empty here.
            taskcenterSignReward.setText("+" + taskCenterBean.getCoinList()[Math.min(signDays, taskCenterBean.getCoinList().length - 1)]);
        }
        // Each task's reward label and the share and circle tip texts come from the coin limits in
        // the same response.
        taskcenterReadReward.setText("+" + taskCenterBean.getCoinLimit().getNews());
        taskcenterCommentReward.setText("+" + taskCenterBean.getCoinLimit().getComment());
        taskcenterLiveReward.setText("+" + taskCenterBean.getCoinLimit().getLive());
        taskcenterShareReward.setText("+" + taskCenterBean.getCoinLimit().getShare());
        taskcenterShareTipMessage.setText("当您阅读到认同或有趣的资讯时，分享到朋友圈或微信好友，均可获得一定的金币奖励，每日最多可通过分享获得" + taskCenterBean.getCoinLimit().getShare() + "金币。");
        taskcenterCircleReward.setText("+" + taskCenterBean.getCoinLimit().getSociety());
        taskcenterCircleTipMessage.setText("在本地圈发布积极健康的内容，即可获得" + taskCenterBean.getCoinLimit().getSociety() + "金币，每天仅限一次。");
    }

    @OnClick({
            R2.id.taskcenter_signed_btn
    })
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.taskcenter_signed_btn) {
            String btnText = taskcenterSignedBtn.getText().toString();
            // The action is chosen from the label that showTaskCenterInfo last wrote, so it tracks
            // the state of the latest response.
            switch (btnText) {
                case "未登录":
                    RouterManager.routerLogin(TaskCenterActivity.this,0);
                    break;
                case "签到":
                    // The user name is read fresh instead of from userId, so a login that happened
                    // since the last event is still used.
                    String currentUserId = CommonUtils.getInstance().getUserName();
                    presenter.signIn(currentUserId);
                    break;
            }
        }
    }

    @Override
    public void showSignResult(SignBean signBean) {

        // This logs the sign-in, then reloads so that the grid, streak and button reflect the new
        // state.
        ActionLogUtils.getInstance().logAction("Signin");
        String currentUserId = CommonUtils.getInstance().getUserName();
        presenter.loadTaskCenter(currentUserId);
        // The dialog closes only through its cancel view, since outside touches are disabled. The
        // coupon text and icon are picked by two separate random draws whose bounds, 8 and 9,
        // equal the array lengths. The claim button routes to the coupon home and logs the flow.
        new OtherDialog.Builder(this)
                .setContentView(R.layout.inter_dialog_tastcenter_layout)
                .setDismissOnClick(R.id.dialog_cancel)
                .setWidthRatio(0.8f)
                .setText2(R.id.dialog_coin_add, "+" + signBean.getCoin())
                .setText2(R.id.dialog_ticket_content, couponTexts[new Random().nextInt(8)])
                .setImageResource2(R.id.dialog_ticket_cover, couponIcons[new Random().nextInt(9)])
                .setCanceledOnTouchOutside(false)
                .setTextWithClick(R.id.dialog_ticket_commit, "去领券", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterManager.router("/coupon/home");
                        ActionLogUtils.getInstance().logActionWithDetails("flowScene", "signInHome", "couponHome");

                    }
                })
                .show();


    }

    @Override
    public void showErrorMessage(String msg) {
        Toasty.normal(this, msg).show();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage event) {
        // userId is refreshed on every event, including logout, but the screen reloads only when
        // the event reports a login.
        userId = CommonUtils.getInstance().getUserName();
        if (event != null) {
            if (event.isLoggedIn()) {
                presenter.loadTaskCenter(userId);
            }
        }
    }

    @Override
    public void showToast3(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void initData() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showSnackbar(String msg) {
        // The snackbar's action button opens the system Wi-Fi settings screen.
        Snackbar.make(rootLayout, msg, Snackbar.LENGTH_LONG).setAction("\u8bbe\u7f6e", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到网络设置界面
                startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 0);
            }
        }).show();
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        // The passed bar instance is not used; the base helper sets the bar up itself.
        setupImmersionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the visit log in onPause use the same page name, so the two must
        // be kept in step.
        ActionLogUtils.getInstance().onPageStart(this, "signInHome");

    }

    @Override
    public void onPause() {
        super.onPause();
        ActionLogUtils.getInstance().logPageVisit(this, "signInHome");
    }
}
