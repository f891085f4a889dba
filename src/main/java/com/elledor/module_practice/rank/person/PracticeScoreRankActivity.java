/*
 * Shows a paged ranking of volunteers by service time, activity count or score, with a header card
 * for the signed-in user above the list. initView reads the intent extras, builds the header and
 * the list adapter, picks a Status from the login token and volunteerId, and asks the presenter
 * for the first page. initData wires the reload, pull-to-refresh, load-more and avatar-click
 * handlers. Presenter results come back through the show* callbacks, which update page, volunteers
 * and status. The status field is shared by those callbacks, the event-bus handlers and the avatar
 * click, and decides what a tap on the avatar does.
 */
package com.elledor.module_practice.rank.person;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerDetailBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/practice/practice_score_rank")
public class PracticeScoreRankActivity extends BaseActivity implements PracticeScoreRankContract.PracticeScoreRankView {
    @BindView(R2.id.back_btn)
    public TextView backBtn;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Views inside the list header, looked up from the inflated header layout in initView rather
     * than bound by annotation, so they are usable only after initView has run.
     */
    public RoundedImageView headIcon;
    public LinearLayout tipLayout;
    public LinearLayout valueLayout;
    public TextView rankNum;
    public TextView actNum;
    public TextView actTime;
    public TextView scoreNum;
    public TextView nameText;

    public PracticeScoreRankPresenter presenter;
    public HeaderAndFooterWrapper<PracticeVolunteerBean> adapter;
    public List<PracticeVolunteerBean> volunteers = new ArrayList<>();
    /**
     * 0 means not a volunteer and -1 means under review, as the branches in initView and
     * showVolunteerStatus read it; any other value is taken as the user's volunteer id and
     * compared with each row's id to highlight the user's own entry.
     */
    public int volunteerId;
    public int rankType; // 1=时长排行，2=活动数量排行，3=积分排行

    /**
     * Next page to request: reset to 1 for reload and pull-to-refresh, and advanced by one in
     * showRankList after each successful load, so load-more asks for the page after the last one
     * shown.
     */
    public int page = 1;

    public String instId;
    /**
     * State of the header card; the avatar click handler in initData switches on it to choose
     * login, sign-up, a toast or a retry.
     */
    public Status status = Status.NOT_LOGIN;
    public String token;

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.autoDarkModeEnable(true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_score_rank;
    }

    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        // The user name serves as the token: empty means not logged in, and the same value is sent
        // to the presenter for the volunteer-status lookup.
        token = CommonUtils.getInstance().getUserName();
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers get
        // refresh and login events only while the activity is alive.
        BusFactory.getInstance().register(this);
        presenter = new PracticeScoreRankPresenter(this);
        volunteerId = getIntent().getIntExtra("id", 0);
        // Defaults to 1, the time ranking, when the extra is absent; a value outside 1 to 3 leaves
        // the title, the row value and the header rank text unset, because none of the switches on
        // it has a default.
        rankType = getIntent().getIntExtra("type", 1);
        instId = getIntent().getStringExtra("instId");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        // The header is inflated without a parent and handed to the wrapper through addHeaderView
        // below, so it scrolls with the list as its first row.
        View view = LayoutInflater.from(this).inflate(R.layout.practice_item_rank_header, null);
        headIcon = view.findViewById(R.id.head_icon);
        nameText = view.findViewById(R.id.name);
        rankNum = view.findViewById(R.id.rank_num);
        actNum = view.findViewById(R.id.act_num);
        actTime = view.findViewById(R.id.act_time);
        scoreNum = view.findViewById(R.id.score_num);
        tipLayout = view.findViewById(R.id.tip_layout);
        valueLayout = view.findViewById(R.id.value_layout);
        switch (rankType) {
            case 1:
                backBtn.setText("志愿者服务时长排行");
                break;
            case 2:
                backBtn.setText("志愿者服务项目排行");
                break;
            case 3:
                backBtn.setText("志愿者服务积分排行");
                break;
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.practice_item_news_divider));
        recycleView.addItemDecoration(itemDecoration);
        adapter = new HeaderAndFooterWrapper<>(new CommonAdapter<PracticeVolunteerBean>(this, R.layout.practice_item_rank, volunteers) {
            @Override
            public void convert(ViewHolder vh, final PracticeVolunteerBean o, int position) {
                vh.setText(R.id.name, o.getName());
                // The row value follows rankType: service time converted by DateUtils.toHours, or
                // the raw service count, or the total score.
                switch (rankType) {
                    case 1:
                        vh.setText(R.id.value_num, DateUtils.toHours(o.getServiceTimes()));
                        break;
                    case 2:
                        vh.setText(R.id.value_num, o.getServiceNums() + "");
                        break;
                    case 3:
                        vh.setText(R.id.value_num, o.getTotalScore() + "");
                        break;
                }

                RoundedImageView headIcon = vh.getView(R.id.head_icon);
                Glide.with(PracticeScoreRankActivity.this).load(o.getLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(headIcon);
                // position 0 is the header view, so the first item is ranked first
                switch (position - 1) {
                    // Example: position 1 lands in case 0 and gets the first-place icons; position
                    // 3 lands in case 2 and gets the third-place icons.
                    case 0:
                        vh.setVisible(R.id.head_tag, true);
                        vh.setVisible(R.id.rank_num, false);
                        vh.setVisible(R.id.rank_num_tag, true);
                        vh.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no1_icon);
                        vh.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_one_icon);
                        // A row whose id matches volunteerId is tinted with the base colour and
                        // shows the myself tag; the else branch resets both, because recycled rows
                        // would otherwise keep another row's styling.
                        if (o.getId() == volunteerId) {
                            vh.setTextColorRes(R.id.value_num, R.color.global_base);
                            vh.setVisible(R.id.myself_tag, true);
                            vh.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            vh.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            vh.setVisible(R.id.myself_tag, false);
                            vh.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    case 1:
                        vh.setVisible(R.id.head_tag, true);
                        vh.setVisible(R.id.rank_num, false);
                        vh.setVisible(R.id.rank_num_tag, true);
                        vh.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no2_icon);
                        vh.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_two_icon);
                        if (o.getId() == volunteerId) {
                            vh.setTextColorRes(R.id.value_num, R.color.global_base);
                            vh.setVisible(R.id.myself_tag, true);
                            vh.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            vh.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            vh.setVisible(R.id.myself_tag, false);
                            vh.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    case 2:
                        vh.setVisible(R.id.head_tag, true);
                        vh.setVisible(R.id.rank_num, false);
                        vh.setVisible(R.id.rank_num_tag, true);
                        vh.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no3_icon);
                        vh.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_three_icon);
                        if (o.getId() == volunteerId) {
                            vh.setTextColorRes(R.id.value_num, R.color.global_base);
                            vh.setVisible(R.id.myself_tag, true);
                            vh.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            vh.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            vh.setVisible(R.id.myself_tag, false);
                            vh.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    default:
                        vh.setVisible(R.id.head_tag, false);
                        vh.setVisible(R.id.rank_num, true);
                        vh.setVisible(R.id.rank_num_tag, false);
                        if (o.getId() == volunteerId) {
                            vh.setTextColorRes(R.id.value_num, R.color.global_base);
                            vh.setVisible(R.id.myself_tag, true);
                            vh.setTextColorRes(R.id.name, R.color.global_base);
                            vh.setTextColorRes(R.id.rank_num, R.color.global_base);
                        } else {
                            vh.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            vh.setVisible(R.id.myself_tag, false);
                            vh.setTextColorRes(R.id.name, R.color.global_black_lv1);
                            vh.setTextColorRes(R.id.rank_num, R.color.global_black_lv1);
                        }
                        // Example: position 4 falls to the default case and shows No.4, since the
                        // text uses position itself rather than position - 1.
                        vh.setText(R.id.rank_num, "No." + position);
                        break;
                }
            }
        });
        adapter.addHeaderView(view);
        recycleView.setAdapter(adapter);
        // No token gives NOT_LOGIN. Otherwise volunteerId 0 gives NOT_VOL, -1 gives VOL_JUDGE, and
        // any other id gives NORMAL and fetches that volunteer's detail, which showVolunteerDetail
        // fills in later.
        if (StringUtils.isEmpty(token)) {
            status = Status.NOT_LOGIN;
            nameText.setText("点击登录！");
            tipLayout.setVisibility(View.GONE);
            valueLayout.setVisibility(View.GONE);
            headIcon.setImageResource(R.drawable.comment_head_default);
        } else {
            if (volunteerId == 0) {
                status = Status.NOT_VOL;
                tipLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                nameText.setText("点击成为志愿者！");
                headIcon.setImageResource(R.drawable.comment_head_default);
            } else if (volunteerId == -1) {
                status = Status.VOL_JUDGE;
                tipLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                nameText.setText("您的志愿者资格审核中！");
                headIcon.setImageResource(R.drawable.comment_head_default);
            } else {
                status = Status.NORMAL;
                presenter.loadVolunteerDetail("" + volunteerId);
            }
        }
        // The rank list is requested in every branch, whatever the header state.
        presenter.loadRank("" + page, rankType);

    }

    @Override
    public void initData() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // showRankList sets this button text back to the retry label once a load succeeds.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.loadRank("" + page, rankType);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadRank("" + page, rankType);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves page alone and reuses the value that showRankList already
                // advanced.
                presenter.loadRank("" + page, rankType);
            }
        });
        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NORMAL has no case, so tapping the avatar of a confirmed volunteer does nothing.
                switch (status) {
                    case NOT_LOGIN:
                        RouterManager.routerLogin(PracticeScoreRankActivity.this, 0);
                        break;
                    case NOT_VOL:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isVolunteer", true);
                        bundle.putString("instId", instId);
                        RouterManager.router("/practice/practice_volunteer_sign", bundle);
                        break;
                    case VOL_JUDGE:
                        showToast("您的志愿者资格审核中！");
                        break;
                    // ERROR comes from a failed detail load and retries it behind a loading dialog
                    // that showVolunteerDetail dismisses; ERROR1 comes from a failed status lookup
                    // and repeats that lookup instead.
                    case ERROR:
                        showDefaultLoadingDialog();
                        presenter.loadVolunteerDetail("" + volunteerId);
                        break;
                    case ERROR1:
                        presenter.loadVolunteerStatusByToken(token);
                        break;
                }
            }
        });
    }

    /**
     * NOT_LOGIN, NOT_VOL, VOL_JUDGE and NORMAL mirror the volunteerId rules; ERROR and ERROR1
     * record which of the two header requests failed, so the avatar click can retry the right one.
     */
    public enum Status {
        NOT_LOGIN, NOT_VOL, VOL_JUDGE, NORMAL, ERROR, ERROR1
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.PracticeActRefresh event) {
        if (event != null) {
            // Switches the header to the under-review state; the tip and value rows keep whatever
            // visibility they already had.
            status = Status.VOL_JUDGE;
            nameText.setText("您的志愿者资格审核中！");
            headIcon.setImageResource(R.drawable.comment_head_default);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage event) {
        // After a login the token is read again and the volunteer status fetched; status stays
        // VOL_JUDGE until showVolunteerStatus replaces it.
        if (event != null && event.isLoggedIn()) {
            status = Status.VOL_JUDGE;
            token = CommonUtils.getInstance().getUserName();
            presenter.loadVolunteerStatusByToken(token);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getInstance().unregister(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showVolunteerDetail(PracticeVolunteerDetailBean bean) {
        dismissLoadingDialogs();
        if (bean != null) {
            Glide.with(PracticeScoreRankActivity.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)).into(headIcon);
            nameText.setText(bean.getName());
            switch (rankType) {
                case 1:
                    // An empty ranking string from the server is shown as 100+.
                    rankNum.setText(StringUtils.isNotEmpty(bean.getRankingByTime()) ? bean.getRankingByTime() : "100+");
                    break;
                case 2:
                    rankNum.setText(StringUtils.isNotEmpty(bean.getRankingByActNum()) ? bean.getRankingByActNum() : "100+");
                    break;
                case 3:
                    rankNum.setText(StringUtils.isNotEmpty(bean.getRanking()) ? bean.getRanking() : "100+");
                    break;
            }
            actNum.setText("" + bean.getServiceNums());
            actTime.setText(DateUtils.toHours(bean.getServiceTimes()));
            scoreNum.setText(bean.getTotalScore() + "");
            tipLayout.setVisibility(View.VISIBLE);
            valueLayout.setVisibility(View.VISIBLE);
        } else {
            // A null bean sets ERROR, so the next avatar tap retries loadVolunteerDetail with the
            // same id.
            status = Status.ERROR;
            tipLayout.setVisibility(View.GONE);
            valueLayout.setVisibility(View.GONE);
            nameText.setText("获取志愿者信息失败，点击头像重试！");
            headIcon.setImageResource(R.drawable.comment_head_default);
        }
    }

    @Override
    public void showVolunteerStatus(PracticeIsVolunteerBean bean) {
        if (bean != null) {
            // volunteerId is overwritten from the lookup, so later retries and row highlighting
            // use the new id; 0 means not a volunteer.
            volunteerId = bean.getVolId();
            if (volunteerId == 0) {
                status = Status.NOT_VOL;
                nameText.setText("点击成为志愿者！");
                tipLayout.setVisibility(View.GONE);
                valueLayout.setVisibility(View.GONE);
                headIcon.setImageResource(R.drawable.comment_head_default);
            } else {
                String volStatus = bean.getStatus();
                // PASS loads the detail, NOT_VERIFY shows the under-review text, and any other
                // status string is treated as not yet a volunteer.
                switch (volStatus) {
                    case "PASS":
                        status = Status.NORMAL;
                        presenter.loadVolunteerDetail("" + volunteerId);
                        break;
                    case "NOT_VERIFY":
                        status = Status.VOL_JUDGE;
                        nameText.setText("您的志愿者资格审核中！");
                        tipLayout.setVisibility(View.GONE);
                        valueLayout.setVisibility(View.GONE);
                        headIcon.setImageResource(R.drawable.comment_head_default);
                        break;
                    default:
                        status = Status.NOT_VOL;
                        nameText.setText("点击成为志愿者！");
                        tipLayout.setVisibility(View.GONE);
                        valueLayout.setVisibility(View.GONE);
                        headIcon.setImageResource(R.drawable.comment_head_default);
                        break;
                }
            }
        } else {
            // ERROR1 makes the next avatar tap repeat the token-based status lookup.
            status = Status.ERROR1;
            nameText.setText("获取志愿者信息失败，点击头像重试！");
            headIcon.setImageResource(R.drawable.comment_head_default);
        }
    }

    @Override
    public void showRankList(List<PracticeVolunteerBean> list, boolean isRefresh) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The page counter advances on every success, whichever way the flag is set.
        page++;
        // A true flag stops the load-more spinner and appends the page; a false flag stops
        // pull-to-refresh and replaces the list with this page.
        if (isRefresh) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            volunteers.clear();
        }
        volunteers.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRankError(String error, boolean isRefresh) {
        // A true flag only stops the load-more spinner and keeps the rows already shown. A false
        // flag switches the full-screen mask to its error view, checked in order: no network, then
        // a message containing 暂无 shown with the empty-content image, then any other message.
        if (isRefresh) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }
    @OnClick({R2.id.back_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        }
    }
}
