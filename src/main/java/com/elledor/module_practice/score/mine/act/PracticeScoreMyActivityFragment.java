/*
 * Shows one user's practice activities as a paged list with pull-to-refresh and load-more,
 * requested by volunteer id when ownerMode is set and by user name otherwise. initViews reads the
 * arguments, creates the presenter, builds the adapter over the shared activities list and asks
 * for the first page. initData then wires the refresh, load-more, reload and row-click listeners,
 * and it uses adapter and presenter, so it needs initViews to have run first. The presenter
 * answers through showActivities or showLoadError, which close the spinner, set the loading mask
 * and, on success, advance page and replace or extend the list.
 */
package com.elledor.module_practice.score.mine.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the contract: the presenter is handed this instance and reports every
 * page result back to it.
 */
public class PracticeScoreMyActivityFragment extends BaseFragment implements PracticeScoreMyActivityContract.PracticeScoreMyActivityView {

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * The adapter is built over this exact list, so it is only cleared and filled in place and
     * never reassigned; swapping the reference would leave the adapter drawing the old list.
     */
    public List<PracticeAcitivityBean> activities = new ArrayList<>();
    public CommonAdapter adapter;
    public PracticeScoreMyActivityPresenter presenter;
    public View rootView;
    /**
     * The next page to request, counted from 1; refresh and reload reset it to 1, and only
     * showActivities advances it.
     */
    public int page = 1;
    public String userName;
    public String ownerId;
    /**
     * When true, requests go to loadByVolId with ownerId; when false, to loadByPhone with
     * userName.
     */
    public boolean ownerMode; // 模式选择器
    public String instId;
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void initData() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 means the next successful result is the first page again,
                // so showActivities moves page on to 2 after it.
                page = 1;
                if (ownerMode) {
                    presenter.loadByVolId(ownerId, page + "");
                } else {
                    presenter.loadByPhone(userName, page + "");
                }
            }
        });
        // 加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is not changed here: it already points past the last page that loaded, and
                // a failed load-more leaves it as is, so a retry asks for the same page again.
                if (ownerMode) {
                    presenter.loadByVolId(ownerId, page + "");
                } else {
                    presenter.loadByPhone(userName, page + "");
                }
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button keeps this text until showActivities or showLoadError sets it back to
                // the retry text.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                if (ownerMode) {
                    presenter.loadByVolId(ownerId, page + "");
                } else {
                    presenter.loadByPhone(userName, page + "");
                }
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes activities directly, which holds because the adapter draws
                // that same list in the same order.
                bundle.putString("id", activities.get(position).getId() + "");
                bundle.putString("userName", userName);
                bundle.putString("title", activities.get(position).getName());
                bundle.putString("instId", instId);
                // The detail screen gets the row's id and title plus this fragment's userName and
                // instId.
                RouterManager.router("/practice/practice_act_detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long click unhandled.
                return false;
            }
        });
    }

    /**
     * Returns the live list, not a copy, so any change to it also changes what the adapter shows.
     */
    public List<PracticeAcitivityBean> getActivities() {
        return activities;
    }

    /**
     * When arguments exist, initViews overwrites this field and the two below from the bundle, so
     * a value set here only lasts if no arguments were set.
     */
    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void initViews() {
        // The bundle written by newInstance survives the fragment being recreated, while plain
        // field values do not, so the fields are restored from it here.
        Bundle args = getArguments();
        if (args != null) {
            userName = args.getString("userName");
            ownerId = args.getString("ownerId");
            ownerMode = args.getBoolean("ownerMode");
            instId = args.getString("instId");
        }
        // Must come before initUi, because initViews8 sends the first request through the
        // presenter.
        presenter = new PracticeScoreMyActivityPresenter(this);

        initUi();
    }

    private void initUi() {
        initViews8();
    }

    /**
     * Shows the loading mask, sets up the refresh header and footer, builds the row adapter and
     * asks for the current page, which is 1 for a new fragment.
     */
    private void initViews8() {
        // 显示加载中
        loadMask.setStatus(LoadingLayout.Loading);
        //设置刷新样式
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row uses practice_item_act, and convert fills it from the bean at that position.
        adapter = new CommonAdapter<PracticeAcitivityBean>(getContext(), R.layout.practice_item_act, activities) {
            @Override
            @SuppressLint("SetTextI18n")
            public void convert(ViewHolder holder, PracticeAcitivityBean practiceAcitivityBean, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                // Loading through the application context ties the request to the app's lifecycle
                // rather than the fragment's; the same default cover is shown while loading and
                // when loading fails.
                Glide.with(getContext().getApplicationContext()).load(practiceAcitivityBean.getLogo()).apply(new RequestOptions()
                        .error(R.drawable.cover_large_default)
                        .placeholder(R.drawable.cover_large_default)).into(cover);

                TextView title = holder.getView(R.id.title);
                TextView address = holder.getView(R.id.address);
                TextView endTime = holder.getView(R.id.end_time);
                TextView serviceTime = holder.getView(R.id.service_time);
                TextView loveNum = holder.getView(R.id.love_counts);
                TextView personTxt = holder.getView(R.id.person_txt);
                TextView personNum = holder.getView(R.id.person_num);
                TextView host = holder.getView(R.id.host);
                TextView expectTime = holder.getView(R.id.expect_time);
                ImageView imgStatus = holder.getView(R.id.status);

                title.setText(practiceAcitivityBean.getName());
                address.setText("地址：" + practiceAcitivityBean.getAddress());
                endTime.setText("招募截止：" + DateUtils.formatDate(practiceAcitivityBean.getEndTime()));
                // When StringUtils.isEmpty reports a start or deadline as empty, an empty string
                // goes to formatDateTime instead of the raw value.
                serviceTime.setText("服务时间：" + DateUtils.formatDateTime(StringUtils.isEmpty(practiceAcitivityBean.getRegistrationStart()) ? "" : practiceAcitivityBean.getRegistrationStart()) + " -" + DateUtils.formatDateTime(StringUtils.isEmpty(practiceAcitivityBean.getRegistrationDeadline()) ? "" : practiceAcitivityBean.getRegistrationDeadline()));
                // Sign type 1 hides the expected duration; any other value shows it in hours, e.g.
                // a service time of 3 gives "预计服务时长：3小时".
                if (practiceAcitivityBean.getActSignType() == 1) {
                    expectTime.setVisibility(View.GONE);
                } else {
                    expectTime.setVisibility(View.VISIBLE);
                    expectTime.setText("预计服务时长：" + practiceAcitivityBean.getServiceTime() + "小时");
                }
                // Shows the score followed by 分, e.g. 5 gives "5分".
                loveNum.setText(practiceAcitivityBean.getScore() + "分");
                host.setText("主办单位：" + practiceAcitivityBean.getSource());

                // 报名人数不显示
                holder.setVisible(R.id.person_layout, false);

                // 活动状态
                switch (practiceAcitivityBean.getStatus()) {
                    // Rows are reused, so every branch sets the colour of all eight text views and
                    // the status icon, leaving nothing from an earlier row; RECRUIT, NOT_BEGIN,
                    // BEGINNING and SERVICE share the normal colours and differ only in icon.
                    case "RECRUIT": // 招募中
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        expectTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_join_icon).into(imgStatus);
                        break;
                    case "NOT_BEGIN":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        expectTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_forecast_icon).into(imgStatus);
                        break;
                    case "BEGINNING":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        expectTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_on_icon).into(imgStatus);
                        break;
                    case "SERVICE":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        expectTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_service_icon).into(imgStatus);
                        break;
                    // Only a finished activity gets the faded 60per colours, including the count
                    // text, which the other branches give the base colour.
                    case "END":
                        title.setTextColor(getResources().getColor(R.color.practice_global_black_lv1_60per));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        personNum.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        expectTime.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_end_icon).into(imgStatus);
                        break;
                    // Any other status gets the normal colours and the same icon as BEGINNING.
                    default:
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        expectTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_on_icon).into(imgStatus);
                        break;
                }

                // 签到类型
                if (practiceAcitivityBean.getSigninType() == 0) {
                    // Sign-in type 0 means location sign-in; any other value shows scan-code
                    // sign-in.
                    holder.setText(R.id.sign_type, "定位签到");
                } else {
                    holder.setText(R.id.sign_type, "扫码签到");
                }

            }
        };

        // The adapter is attached before the request is sent, so a quick reply already has an
        // adapter to notify.
        recycleView.setAdapter(adapter);
        // 获取活动列表
        if (ownerMode) {
            presenter.loadByVolId(ownerId, page + "");
        } else {
            presenter.loadByPhone(userName, page + "");
        }
    }

    /**
     * Only changes the mode field and does not reload; the next refresh, load-more or reload uses
     * the new mode.
     */
    public void dispatchUserVisible(boolean mode) {
        ownerMode = mode;
    }

    /**
     * Sets the fields directly and also writes them into the arguments bundle, which initViews
     * reads back after the fragment is recreated.
     */
    public static PracticeScoreMyActivityFragment newInstance(String userName, String volunteerId, boolean ownerMode, String instId) {
        PracticeScoreMyActivityFragment fragment = new PracticeScoreMyActivityFragment();
        fragment.setUserName(userName);
        fragment.setOwnerId(volunteerId);
        fragment.dispatchUserVisible(ownerMode);
        fragment.setInstId(instId);
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("ownerId", volunteerId);
        args.putBoolean("ownerMode", ownerMode);
        args.putString("instId", instId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from XML are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.practice_fragment_score_my_act, null);
        return rootView;
    }

    @Override
    public void showActivities(List<PracticeAcitivityBean> activities, boolean isMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        page++;

        // A load-more result is added to the end, while a first-page result replaces the list, so
        // a refresh does not duplicate rows.
        if (isMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            this.activities.clear();
        }
        this.activities.addAll(activities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String err, boolean isMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (isMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();

            loadMask.setStatus(LoadingLayout.Error);
            // Lost connectivity is checked first, so the network message wins over whatever err
            // says.
            if (!NetUtil.isConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // An error text containing 暂无 is shown with the empty-content image rather than
                // the error image.
                if (err.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(err);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(err);
                }
            }
        }
    }
}
