/*
 * Shows the volunteer card in two steps: load reads the stored user name and asks for the
 * volunteer status, then showStatus either requests the detail or shows a pending or non-volunteer
 * card. showDetail fills the card and keeps the detail, which onViewClicked needs to route to the
 * other screens with the user name and volunteer id. Refresh and login events on the bus rerun
 * load, so the registration in initView is paired with the unregister in onDestroy.
 */
package com.elledor.module_practice.center;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerDetailBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The volunteer centre: the user's volunteer card (level, activities, hours, rank, points) and
 * the entries to activities, uploads, the shop, redeemed items, the points statement and
 * levels. A user who is not a volunteer gets the sign-up button instead.
 */
@Route(path = "/practice/practice_center")
public class PracticeCenterActivity extends BaseActivity implements PracticeCenterContract.PracticeCenterView {

    public ImageView headIcon;
    public TextView name;
    public ImageView captainTag;
    public ImageView volTag;
    public ImageView volLvTag;
    public TextView actNum;
    public TextView serviceDuration;
    public TextView scoreRank;
    public RelativeLayout volInfoLayout;
    public TextView score;
    public LinearLayout scoreLayout;
    public RelativeLayout bottomLayout;
    public View divider1;
    public TextView scoreAct;
    public View divider2;
    public TextView scoreUpload;
    public View divider3;
    public TextView scoreExchange;
    public View divider35;
    public TextView scoreIntegral;
    public TextView scoreYear;
    public LoadingLayout loadMask;
    public TextView title;
    public TextView myOrder;
    /**
     * Created in initView; createPresenter returns null and is not the source of this presenter.
     */
    private PracticeCenterPresenter presenter;
    private String userName;
    /**
     * Last loaded detail; null until showDetail succeeds and reset on every load, so clicks that
     * need a volunteer id wait for fresh data.
     */
    private PracticeVolunteerDetailBean detail;
    /**
     * Indexed by volunteer level minus one; showDetail clamps the index to 0..4.
     */
    private static final int[] LEVEL_ICONS = {R.drawable.practice_vol_lv1_icon, R.drawable.practice_vol_lv2_icon,
            R.drawable.practice_vol_lv3_icon, R.drawable.practice_vol_lv4_icon, R.drawable.practice_vol_lv5_icon};

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_center;
    }

    @Override
    public void initView() {
        title.setText("志愿者中心");
        presenter = new PracticeCenterPresenter(this);
        // Registers for PracticeCenterRefresh and LoginMessage before the first load; onDestroy
        // unregisters.
        BusFactory.getInstance().register(this);
        load();
    }

    @Override
    public void initData() {
        // The error view's reload reruns the whole status-then-detail sequence.
        loadMask.setOnReloadListener(v -> load());
    }

    private void load() {
        // The user name is read again on every load, so after a login event the card follows the
        // new account.
        userName = CommonUtils.getInstance().getUserName();
        detail = null;
        // Without a user name no request is sent: the mask shows content, the card offers login,
        // and onViewClicked sends later taps to the login route.
        if (StringUtils.isEmpty(userName)) {
            loadMask.setStatus(LoadingLayout.Success);
            showCard(false, "点击登录");
            return;
        }
        loadMask.setStatus(LoadingLayout.Loading);
        presenter.loadStatus(userName);
    }

    /**
     * Shared by every card state: default avatar, sign-up button only for non-volunteers, score
     * and bottom sections only for volunteers.
     */
    private void showCard(boolean volunteer, String text) {
        name.setText(text);
        headIcon.setImageResource(R.drawable.comment_head_default);
        findViewById(R.id.become_btn).setVisibility(volunteer ? View.GONE : View.VISIBLE);
        scoreLayout.setVisibility(volunteer ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(volunteer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStatus(PracticeIsVolunteerBean bean) {
        // A null bean is how the model reports a failed status request, so the error mask with its
        // reload is shown.
        if (bean == null) {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("获取志愿者信息失败！");
            return;
        }
        loadMask.setStatus(LoadingLayout.Success);
        // Only a non-zero volId with status PASS goes on to the detail request; the mask already
        // shows success while it runs.
        if (bean.getVolId() != 0 && "PASS".equals(bean.getStatus())) {
            presenter.loadDetail(bean.getVolId() + "");
        } else if (bean.getVolId() != 0 && "NOT_VERIFY".equals(bean.getStatus())) {
            // A pending volunteer gets the volunteer layout, then the score section and sign-up
            // button are hidden again, leaving only the bottom section.
            showCard(true, "您的志愿者资格审核中！");
            scoreLayout.setVisibility(View.GONE);
            findViewById(R.id.become_btn).setVisibility(View.GONE);
        } else {
            // A zero volId or any other status counts as not a volunteer.
            showCard(false, "您还不是志愿者");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(PracticeVolunteerDetailBean bean) {
        if (bean == null) {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("获取志愿者信息失败！");
            return;
        }
        // Stored before drawing so onViewClicked can read its id, level, service time and orgs.
        detail = bean;
        showCard(true, bean.getName());
        Glide.with(this).load(bean.getLogo())
                .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default))
                .into(headIcon);
        // Level 1 maps to index 0 and level 5 to index 4; level 0 gives max(0, -1) = 0 and level 8
        // gives min(4, 7) = 4, so no level falls outside the array.
        volLvTag.setImageResource(LEVEL_ICONS[Math.max(0, Math.min(4, bean.getLevel() - 1))]);
        actNum.setText(bean.getServiceNums() + "");
        serviceDuration.setText(DateUtils.toHours(bean.getServiceTimes()));
        // An empty ranking is shown as 100+.
        scoreRank.setText(StringUtils.isNotEmpty(bean.getRanking()) ? bean.getRanking() : "100+");
        score.setText(bean.getTotalScore() + "");
        scoreYear.setText("年度积分：" + bean.getAnnualScore());
    }

    /**
     * Checks run in order: back works for anyone, users without a name go to login, the sign-up
     * button needs no detail, and every other entry is ignored until showDetail has stored one.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
            return;
        }
        if (StringUtils.isEmpty(userName)) {
            RouterManager.routerLogin(this, 0);
            return;
        }
        Bundle bundle = new Bundle();
        if (id == R.id.become_btn) {
            bundle.putBoolean("isVolunteer", true);
            RouterManager.router("/practice/practice_volunteer_sign", bundle);
            return;
        }
        if (detail == null) {
            return;
        }
        // Every remaining route gets the user name and the volunteer id as a string.
        String volId = detail.getId() + "";
        bundle.putString("userName", userName);
        bundle.putString("volId", volId);
        // The avatar, level tag and hours row all open the level screen with level and service
        // time.
        if (id == R.id.head_icon || id == R.id.vol_level_tag || id == R.id.time_layout) {
            bundle.putInt("level", detail.getLevel());
            bundle.putInt("duration", detail.getServiceTimes());
            RouterManager.router("/practice/practice_level", bundle);
        } else if (id == R.id.act_layout || id == R.id.score_act) {
            RouterManager.router("/practice/practice_score_my_act", bundle);
        } else if (id == R.id.rank_layout) {
            bundle.putInt("id", detail.getId());
            bundle.putInt("type", 3);
            RouterManager.router("/practice/practice_score_rank", bundle);
        } else if (id == R.id.shop_btn) {
            // The shop and the points statement also take the volunteer id under the key id.
            bundle.putString("id", volId);
            RouterManager.router("/practice/practice_score_shop", bundle);
        } else if (id == R.id.score_upload) {
            RouterManager.router("/practice/practice_apply", bundle);
        } else if (id == R.id.score_exchange) {
            RouterManager.router("/practice/practice_score_my_shop", bundle);
        } else if (id == R.id.score_integral) {
            bundle.putString("id", volId);
            RouterManager.router("/practice/practice_score_bill", bundle);
        } else if (id == R.id.my_order) {
            RouterManager.router("/practice/order", bundle);
        } else if (id == R.id.score_service_team && detail.getOrgs() != null && !detail.getOrgs().isEmpty()) {
            bundle.putString("orgId", detail.getOrgs().get(0).getId() + "");
            RouterManager.router("/practice/practice_team_detail", bundle);
        }
    }

    /**
     * Both bus events rerun load on the main thread, since load changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeCenterRefresh event) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage event) {
        load();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops the bus from calling into a destroyed
        // activity.
        BusFactory.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
