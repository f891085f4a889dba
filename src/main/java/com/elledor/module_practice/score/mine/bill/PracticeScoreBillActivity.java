/*
 * Shows the score records of the volunteer whose id arrives in the intent, one year and month at a
 * time, and lets the user pick another year or month from a drop-down list. initViews builds both
 * adapters, fills eleven year rows and twelve month rows, selects the current year and month, and
 * asks the presenter for that month's records; the presenter answers through showScoreBills or
 * showError. Tapping the year or month label fills the shared list with that set of rows, and the
 * label's right-hand arrow icon doubles as the open or closed state of the list. Picking a row
 * updates the selection and reloads, and initData attaches these handlers to dateAdapter, so it
 * relies on initView having built it first.
 */
package com.elledor.module_practice.score.mine.bill;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreBillBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

@Route(path = "/practice/practice_score_bill")
public class PracticeScoreBillActivity extends BaseActivity implements PracticeScoreBillContract.PracticeScoreBillView {
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.recycle_date)
    public RecyclerView recycleDate;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.date_layout)
    public LinearLayout dateLayout;
    @BindView(R2.id.year)
    public TextView year;
    @BindView(R2.id.month)
    public TextView month;
    /**
     * Read from the "id" intent extra; sent with every load and compared with the receiver id of
     * transfer records to pick the sign of the score.
     */
    public String volunteerId;
    public PracticeScoreBillPresenter presenter;
    /**
     * Backs scoreAdapter; showScoreBills replaces its contents in place, so the adapter keeps
     * pointing at the same list.
     */
    public List<PracticeScoreBillBean> scoreBills = new ArrayList<>();
    public CommonAdapter scoreAdapter;
    public CommonAdapter dateAdapter;
    /**
     * Backs dateAdapter; it holds either the year rows or the month rows, copied in when a label
     * is tapped, and stays empty until the first tap.
     */
    public List<PracticeBillDateBean> displayDates = new ArrayList<>();
    /**
     * Year and month rows built once in initViews; their checked flags record the current pick and
     * persist while the shared list switches between the two sets.
     */
    public List<PracticeBillDateBean> yearDates = new ArrayList<>();
    public List<PracticeBillDateBean> monthDates = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * The selected year and month as bare numbers without the 年 or 月 suffix, passed straight to
     * loadBills.
     */
    public String selectedYear;
    public String selectedMonth;
    /**
     * Last-read compound drawables of the labels; index 2 is the right-hand icon, where an up
     * arrow marks the list as open and a down arrow as closed.
     */
    public Drawable[] yearDrawables;
    public Drawable[] monthDrawables;
    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_score_bill;
    }

    @Override
    public void initView() {
        volunteerId = getIntent().getStringExtra("id");
        // The id and presenter must exist before initViews, which ends by calling loadBills with
        // them.
        presenter = new PracticeScoreBillPresenter(this);
        initViews();
    }

    @Override
    public void initData() {
        // A retry repeats the request with the current year and month selection.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadBills(volunteerId, selectedYear, selectedMonth);
            }
        });

        dateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped row's own year flag tells which set the shared list holds. The
                // position indexes both displayDates and the matching source list because the list
                // was filled from that source, and the loop leaves exactly one row checked.
                if (displayDates.get(position).isYear()) {
                    for (int i = 0; i < yearDates.size(); i++) {
                        if (position == i) {
                            yearDates.get(i).setIschecked(true);
                            displayDates.get(i).setIschecked(true);
                        } else {
                            yearDates.get(i).setIschecked(false);
                            displayDates.get(i).setIschecked(false);
                        }
                    }
                    selectedYear = displayDates.get(position).getDate().replace("年", "");
                    year.setText(displayDates.get(position).getDate());
                    yearDrawables = year.getCompoundDrawables();
                    // Picking a row closes the list, so an up arrow is turned back to down; the
                    // other label's arrow was already reset when this list opened.
                    if (Objects.requireNonNull(yearDrawables[2].getConstantState()).
                            equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                        year.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                    }
                } else {
                    for (int i = 0; i < monthDates.size(); i++) {
                        if (position == i) {
                            monthDates.get(i).setIschecked(true);
                            displayDates.get(i).setIschecked(true);
                        } else {
                            monthDates.get(i).setIschecked(false);
                            displayDates.get(i).setIschecked(false);
                        }
                    }

                    monthDrawables = month.getCompoundDrawables();
                    if (Objects.requireNonNull(monthDrawables[2].getConstantState()).
                            equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                        month.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                    }
                    // Row labels end in 月, so picking the fourth month row "4月" sets selectedMonth
                    // to "4".
                    selectedMonth = displayDates.get(position).getDate().replace("月", "");
                    month.setText(displayDates.get(position).getDate());
                }
                // Redraws the checked marks, closes the list and shows the loading state before
                // requesting records for the new year and month pair.
                dateAdapter.notifyDataSetChanged();
                dateLayout.setVisibility(View.GONE);
                loadMask.setStatus(LoadingLayout.Loading);
                presenter.loadBills(volunteerId, selectedYear, selectedMonth);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick({R2.id.back_btn, R2.id.year, R2.id.month, R2.id.outside})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.year) {
            // Both icons are reread because either may have changed since the last tap; opening
            // the year list first resets the month arrow to down, so at most one label shows the
            // open state.
            yearDrawables = year.getCompoundDrawables();
            monthDrawables = month.getCompoundDrawables();
            if (Objects.requireNonNull(monthDrawables[2].getConstantState()).
                    equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                month.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
            }
            // A down arrow means the list is closed, so it is filled with years and shown. An up
            // arrow is flipped to down, and the list is hidden.
            if (Objects.requireNonNull(yearDrawables[2].getConstantState()).
                    equals(getResources().getDrawable(R.drawable.practice_arrow_down_icon).getConstantState())) {
                year.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.practice_arrow_up_icon), null);
                displayDates.clear();
                displayDates.addAll(yearDates);
                dateAdapter.notifyDataSetChanged();
                dateLayout.setVisibility(View.VISIBLE);
            } else {
                year.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                dateLayout.setVisibility(View.GONE);

            }
        } else if (viewId == R.id.month) {
            yearDrawables = year.getCompoundDrawables();
            monthDrawables = month.getCompoundDrawables();
            // Opening the month list likewise resets the year arrow to down first.
            if (Objects.requireNonNull(yearDrawables[2].getConstantState()).
                    equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                year.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
            }
            // The same toggle as for the year label, except that the list is filled with month
            // rows.
            if (Objects.requireNonNull(monthDrawables[2].getConstantState()).
                    equals(getResources().getDrawable(R.drawable.practice_arrow_down_icon).getConstantState())) {
                month.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.practice_arrow_up_icon), null);
                displayDates.clear();
                displayDates.addAll(monthDates);
                dateAdapter.notifyDataSetChanged();
                dateLayout.setVisibility(View.VISIBLE);
            } else {
                month.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
                dateLayout.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.outside) {
            // Tapping outside resets both arrows to down and hides the list without changing the
            // selection or reloading.
            yearDrawables = year.getCompoundDrawables();
            monthDrawables = month.getCompoundDrawables();
            if (Objects.requireNonNull(monthDrawables[2].getConstantState()).
                    equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                month.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);
            }
            if (Objects.requireNonNull(yearDrawables[2].getConstantState()).
                    equals(getResources().getDrawable(R.drawable.practice_arrow_up_icon).getConstantState())) {
                year.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.practice_arrow_down_icon), null);

            }
            dateLayout.setVisibility(View.GONE);
        }

    }
    @SuppressLint("SetTextI18n")
    private void initViews() {
        // The mask is put in its success state until the presenter answers the load at the end of
        // this method.
        loadMask.setStatus(LoadingLayout.Success);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recycleDate.setLayoutManager(new LinearLayoutManager(this));
        // Checked rows get the global_base colour and a visible tag; other rows use the black
        // colour with the tag hidden.
        dateAdapter = new CommonAdapter<PracticeBillDateBean>(this, R.layout.practice_item_bill_date, displayDates) {
            @Override
            public void convert(ViewHolder viewHolder, PracticeBillDateBean date, int position) {
                viewHolder.setText(R.id.date, date.getDate());
                if (date.isIschecked()) {
                    viewHolder.setTextColorRes(R.id.date, R.color.global_base);
                    viewHolder.setVisible(R.id.tag, true);
                } else {
                    viewHolder.setTextColorRes(R.id.date, R.color.global_black_lv1);
                    viewHolder.setVisible(R.id.tag, false);
                }
            }
        };
        recycleDate.setAdapter(dateAdapter);

        layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        scoreAdapter = new CommonAdapter<PracticeScoreBillBean>(this, R.layout.practice_item_score_bill, scoreBills) {
            @Override
            public void convert(ViewHolder viewHolder, PracticeScoreBillBean scoreBill, int position) {
                // The record's type picks which nested part supplies the text: check records add
                // points, exchange records subtract them, and transfers depend on direction; any
                // other type sets only the date.
                viewHolder.setText(R.id.date, DateUtils.formatDate(scoreBill.getTime()));
                switch (scoreBill.getType()) {
                    case "check":
                        viewHolder.setText(R.id.content, scoreBill.getCheck().getDetail());
                        viewHolder.setText(R.id.score, "+" + scoreBill.getCheck().getScore() + "分");
                        break;
                    case "exchange":
                        viewHolder.setText(R.id.content, scoreBill.getExchange().getDetail());
                        viewHolder.setText(R.id.score, "-" + scoreBill.getExchange().getScore() + "分");
                        break;
                    case "transfer":
                        viewHolder.setText(R.id.content, scoreBill.getTransfer().getSender() + "赠送积分给" + scoreBill.getTransfer().getReceiver());
                        // incoming transfers add points, outgoing ones subtract them
                        if (scoreBill.getTransfer().getReciverVolid().equals(volunteerId)) {
                            viewHolder.setText(R.id.score, "+" + scoreBill.getTransfer().getScore()+ "分");
                        } else {
                            viewHolder.setText(R.id.score, "-" + scoreBill.getTransfer().getScore()+ "分");
                        }

                        break;
                    default:
                        break;
                }

            }
        };
        recycleView.setAdapter(scoreAdapter);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar months count from zero, so April comes back as 3 and is shown as 4月.
        int currentMonth = calendar.get(Calendar.MONTH)+1;
        year.setText(currentYear + "年");
        month.setText(currentMonth + "月");
        selectedYear = String.valueOf(currentYear);
        selectedMonth = String.valueOf(currentMonth);

        // the current year and the ten before it, current one selected
        for (int i = 0; i < 11; i++) {
            if (i == 0) {
                // The true last argument marks these as year rows for the click handler.
                yearDates.add(new PracticeBillDateBean((currentYear - i) + "年", true, true));
            } else {
                yearDates.add(new PracticeBillDateBean((currentYear - i) + "年", false, true));
            }

        }

        // Twelve month rows labelled 1月 to 12月; the row at index currentMonth-1 is checked, for
        // example index 3 for month 4.
        for (int i = 0; i < 12; i++) {
            if (i == currentMonth-1) {
                monthDates.add(new PracticeBillDateBean((i + 1) + "月", true, false));
            } else {
                monthDates.add(new PracticeBillDateBean((i + 1) + "月", false, false));
            }
        }

        // The first load uses the current year and month; later loads come from row picks and
        // retries.
        presenter.loadBills(volunteerId, selectedYear, selectedMonth);
    }
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No base presenter is returned here; the activity creates and keeps its own in initView.
        return null;
    }

    @Override
    public void showScoreBills(List<PracticeScoreBillBean> scoreBillBeans) {
        // The success state shows the list again after an earlier error or loading state, and the
        // records replace the previous month's rows instead of being appended.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        scoreBills.clear();
        scoreBills.addAll(scoreBillBeans);

        scoreAdapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // Having no connection takes priority over the message; otherwise a message containing 暂无
        // gets the empty-content image, and any other message gets the error image.
        if (!NetUtil.isConnected(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (message.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(message);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(message);
        }
    }


    /**
     * One row of the date list: its label with the 年 or 月 suffix, whether it is the current pick,
     * and whether it is a year row rather than a month row.
     */
    public class PracticeBillDateBean implements Serializable{
        public String date;
        public boolean ischecked;
        public boolean isYear;

        public PracticeBillDateBean(String date, boolean ischecked, boolean isYear) {
            this.date = date;
            this.ischecked = ischecked;
            this.isYear = isYear;
        }

        public String getDate() {
            return date;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public boolean isYear() {
            return isYear;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public void setYear(boolean year) {
            isYear = year;
        }
    }
}
