/*
 * Shows a popup with a horizontal strip of days and a vertical list of the programs for the chosen
 * day, both built from one ProgramDetailBean. Selection is stored as isSelected flags written into
 * that bean, and dayList and programList are refilled from it to back the two adapters. Tapping a
 * day swaps the program list; tapping a program that is not upcoming posts a RadioEvent with the
 * current day and program index on the event bus, but does not move the highlight itself. A caller
 * moves the highlight through selectProgram, while setProgramDetail only swaps the bean until the
 * next refresh.
 */
package com.elledor.webtv.module_live.teletext.program;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.utils.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description:底部弹出菜单
 */

public class RadioMenuPop extends BasePopupWindow implements LiveRadioInterface {

    /**
     * programRecycler is found at mRecyclerView and dateRecycler at recyclerView in the popup
     * layout.
     */
    public RecyclerView dateRecycler, programRecycler;
    public ImageView cancelBtn;
    public LoadingLayout loadMask;

    public View rootView;


    /**
     * Indexes into programDetail.getProgramDay() and into that day's program list; neither is
     * range-checked before use.
     */
    public int dayIndex, programIndex;//日期列表选中下标 //节目列表选中下标
    //数据源相关
    public List<ProgramDetailBean.ProgramNoticeList> dayList = new ArrayList<>(); //日期数据源
    /**
     * Both adapters keep these list instances, so they are only ever cleared and refilled, never
     * reassigned; a new list would leave the adapters showing the old one.
     */
    public List<ProgramDetailBean.ProgramNoticeList.Program> programList = new ArrayList<>(); //节目数据源
    /**
     * Its day and program objects carry the selected flags that the row renderers read.
     */
    public ProgramDetailBean programDetail;

    //适配器相关
    public CommonAdapter dateAdapter, programAdapter;//日期、节目列表适配器

    /**
     * This wrapper, not programAdapter, is attached to programRecycler and shows the empty layout
     * when programList is empty, so it has to be notified along with programAdapter.
     */
    public EmptyWrapper emptyWrapper;

    /**
     * The indexes are stored before initViews because initViews ends by calling refreshSelection
     * with them.
     */
    public RadioMenuPop(Activity activity, ProgramDetailBean programDetail, int dayIndex, int programIndex) {
        super(activity);
        this.programDetail = programDetail;
        this.dayIndex = dayIndex;
        this.programIndex = programIndex;
        initViews(activity);
    }

    private void initViews(final Activity activity) {
        // rootView is only assigned in onCreatePopupView(); it must already hold the inflated layout here or these
        // lookups throw.
        programRecycler = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        dateRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        cancelBtn = (ImageView) rootView.findViewById(R.id.cancel);
        loadMask = (LoadingLayout) rootView.findViewById(R.id.load_mask);
        // Loading stays showing until refreshSelection switches the mask to Success or Empty.
        loadMask.setStatus(LoadingLayout.Loading);

        //设置日期列表
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateRecycler.setLayoutManager(manager);
        // A selected day is drawn in the base color in both text views; a day whose getIsLive() is
        // 1 shows the fixed label in place of its weekday, and the date line is the same in either
        // case.
        dateAdapter = new CommonAdapter<ProgramDetailBean.ProgramNoticeList>(activity, R.layout.live_item_program_menulist, dayList) {
            @Override
            public void convert(ViewHolder holder, ProgramDetailBean.ProgramNoticeList program, int i) {
                TextView weekDateTxt = holder.getView(R.id.week);
                TextView monthDateTtx = holder.getView(R.id.date);
                if (program.isSelected()) {
                    weekDateTxt.setTextColor(activity.getResources().getColor(R.color.global_base));
                    monthDateTtx.setTextColor(activity.getResources().getColor(R.color.global_base));
                } else {
                    weekDateTxt.setTextColor(activity.getResources().getColor(R.color.global_black_lv1));
                    monthDateTtx.setTextColor(activity.getResources().getColor(R.color.global_gray_lv2));
                }
                if (program.getIsLive() == 1) {
                    weekDateTxt.setText("今天");
                    monthDateTtx.setText(program.getsDate());
                } else {
                    weekDateTxt.setText(program.getsWeek());
                    monthDateTtx.setText(program.getsDate());
                }
            }
        };
        dateRecycler.setAdapter(dateAdapter);
        //设置列表 直播/回放的列表
        LinearLayoutManager menuManager = new LinearLayoutManager(activity);
        menuManager.setOrientation(LinearLayoutManager.VERTICAL);
        programRecycler.setLayoutManager(menuManager);
        // Checks run in order, so a selected program always gets the playing icon and base color
        // whatever its status; otherwise status 1 gets the review icon, status 0 the live icon,
        // and any other status grey text with the icon hidden. The divider and dot are hidden for
        // every row.
        programAdapter = new CommonAdapter<ProgramDetailBean.ProgramNoticeList.Program>(activity, R.layout.live_item_live_menu, programList) {
            @Override
            public void convert(ViewHolder holder, ProgramDetailBean.ProgramNoticeList.Program program, int i) {
                TextView title = holder.getView(R.id.title);
                ImageView flag = holder.getView(R.id.status);
                ImageView statusDot = holder.getView(R.id.status_dot);
                TextView time = holder.getView(R.id.time);
                ImageView line = holder.getView(R.id.line);
                line.setVisibility(View.GONE);
                statusDot.setVisibility(View.GONE);
                if (program.isSelected()) {
                    flag.setVisibility(View.VISIBLE);
                    title.setTextColor(activity.getResources().getColor(R.color.global_base));
                    Glide.with(activity).load(R.drawable.status_playing).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(flag);
                    time.setTextColor(activity.getResources().getColor(R.color.global_base));
                } else if (program.getStatus() == 1) {
                    flag.setVisibility(View.VISIBLE);
                    title.setTextColor(activity.getResources().getColor(R.color.global_black_lv1));
                    Glide.with(activity).load(R.drawable.status_radio_review).into(flag);
                    time.setTextColor(activity.getResources().getColor(R.color.gray_status_menu));
                } else if (program.getStatus() == 0) {
                    flag.setVisibility(View.VISIBLE);
                    title.setTextColor(activity.getResources().getColor(R.color.global_black_lv1));
                    Glide.with(activity).load(R.drawable.status_live).into(flag);
                    time.setTextColor(activity.getResources().getColor(R.color.gray_status_menu));
                } else {
                    title.setTextColor(activity.getResources().getColor(R.color.gray_status_menu));
                    flag.setVisibility(View.GONE);
                    time.setTextColor(activity.getResources().getColor(R.color.gray_status_menu));
                }
                time.setText(program.getsTime());
                title.setText(program.getName());
            }
        };
        //包装列表
        emptyWrapper = new EmptyWrapper<>(programAdapter);
        emptyWrapper.setEmptyView(R.layout.live_layout_list_emptyview);
        programRecycler.setAdapter(emptyWrapper);

        //单击节目列表item
        programAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //判断有无到节目时间
                if (programList.get(position).getStatus() == 2) {//预告节目
                    Toasty.normal(activity, "尚未开始，敬请期待...").show();
                } else {
                    programIndex = position;
                    // No flag is changed here, so the list keeps its old highlight until the
                    // receiver calls selectProgram back.
                    BusFactory.getInstance().post(new Event.RadioEvent(dayIndex, programIndex));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //单击日期按钮
        dateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only day flags are rewritten; program flags stay as refreshSelection left them.
                // Example: with program 2 of day 1 selected, tapping day 3 highlights day 3 and
                // lists its programs with none highlighted, and tapping day 1 again shows program
                // 2 still highlighted. programIndex is not changed.
                dayIndex = position;
                for (int i = 0; i < programDetail.getProgramDay().size(); i++) {
                    if (i == dayIndex) {
                        programDetail.getProgramDay().get(i).setSelected(true);
                    } else {
                        programDetail.getProgramDay().get(i).setSelected(false);
                    }
                }
                dayList.clear();
                dayList.addAll(programDetail.getProgramDay());

                programList.clear();
                programList.addAll(dayList.get(dayIndex).getProgram());

                dateAdapter.notifyDataSetChanged();
                programAdapter.notifyDataSetChanged();
                // All three adapters are notified because the day strip, the program rows and the
                // empty-view wrapper each read the refilled lists.
                emptyWrapper.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //取消按钮
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Called once views and adapters exist, since it notifies them and sets the mask.
        refreshSelection(dayIndex, programIndex);
    }

    /**
     * 刷新节目列表为选中状态
     */
    private void refreshSelection(int sDay, int sProgram) {
        // A day list is not read for this case, so the adapters keep whatever they last held.
        if (programDetail.getProgram().getIsNotice() == 0) {//表示该电台不支持节目单
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText("小编正在准备内容");
        } else {
            // A null or empty day list gets the same empty mask as a station without a schedule.
            if (programDetail.getProgramDay() != null && programDetail.getProgramDay().size() > 0) {
                loadMask.setStatus(LoadingLayout.Success);
                //处理选中特效
                for (int i = 0; i < programDetail.getProgramDay().size(); i++) {
                    if (i == sDay) {//选中状态
                        programDetail.getProgramDay().get(i).setSelected(true);
                    } else {
                        programDetail.getProgramDay().get(i).setSelected(false);
                    }
                    for (int j = 0; j < programDetail.getProgramDay().get(i).getProgram().size(); j++) {
                        if (i == sDay && j == sProgram) {
                            programDetail.getProgramDay().get(i).getProgram().get(j).setSelected(true);
                        } else {
                            programDetail.getProgramDay().get(i).getProgram().get(j).setSelected(false);
                        }
                    }
                }

                dayList.clear();
                dayList.addAll(programDetail.getProgramDay());
                programList.clear();
                programList.addAll(dayList.get(sDay).getProgram());
                //刷新列表
                programAdapter.notifyDataSetChanged();
                dateAdapter.notifyDataSetChanged();
                emptyWrapper.notifyDataSetChanged();
            } else {//节目列表为空
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyText("小编正在准备内容");
            }
        }
        // This uses the dayIndex field, not sDay; the two match because selectProgram sets the
        // field first and initViews passes the field itself.
        dateRecycler.scrollToPosition(dayIndex);
    }

    /**
     * 开放对外接口
     */

    @Override
    public void selectProgram(int sDay, int sProgram) {
        //刷新选中状态
        this.dayIndex = sDay;
        // Only dayIndex is stored; programIndex keeps its previous value even though the highlight
        // moves to sProgram.
        refreshSelection(sDay, sProgram);
    }

    @Override
    public void setProgramDetail(ProgramDetailBean programDetailBean) {
        //更新节目列表数据
        this.programDetail=programDetailBean;
    }


    @Override
    public View getClickToDismissView() {
        // The whole popup view is returned as the view for dismissing on click.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        //动画作用的视图
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with no parent; this assignment is what gives initViews a rootView to search.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.live_pop_radio_menu, null);
        return rootView;
    }

    @Override
    public Animation initShowAnimation() {
        // The show animation is the library's translate helper called with these three values.
        return getTranslateAnimation(200, 0, 500);
    }
}
