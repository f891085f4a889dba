/*
 * Shows a TV channel's live stream or a past program, with a strip of days and the chosen day's
 * program menu. initData asks the presenter for the channel's program detail. showProgramDetail
 * fills days, picks the live day, shows its programs through showDay, and plays either the on-air
 * program or the channel stream. Tapping a day calls showDay. Tapping a program calls play, which
 * asks the presenter for a play URL. showPlayUrl then starts the player, titled with the name kept
 * in playing. days and programs are shared with the two adapters, so each change is followed by
 * notifyDataSetChanged.
 */
package com.elledor.webtv.module_live.teletext.program;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.elledor.webtv.module_live.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视直播/回放 ("/live/liveVideo" {id}): the channel's live stream or a past program on the video
 * player, the days and that day's program menu.
 */
@Route(path = "/live/liveVideo")
public class LiveVideoActivity extends LiveProgramActivity {
    public QYVideoPlayer videoPlayer;
    public TextView title, scanNum, summary;
    public ImageView shareBtn;
    public ListView menuListView;
    public RecyclerView recyclerView;
    public LinearLayout menuLayout;
    public LoadingLayout contentMask;

    /**
     * Both lists are final and changed in place because dayAdapter holds this days instance and
     * programAdapter reads programs directly. programs holds only the selected day's programs.
     */
    public final List<ProgramDetailBean.ProgramNoticeList> days = new ArrayList<>();
    public final List<ProgramDetailBean.ProgramNoticeList.Program> programs = new ArrayList<>();
    public CommonAdapter<ProgramDetailBean.ProgramNoticeList> dayAdapter;
    public BaseAdapter programAdapter;
    /**
     * Title handed to the player in showPlayUrl. It is set to the channel name in
     * showProgramDetail and to a program name in play, before the URL is requested.
     */
    public String playing = "";

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_live_video;
    }

    @Override
    public void initView() {
        super.initView();
        scanNum.setVisibility(View.GONE);
        shareBtn.setOnClickListener(v -> {
            // Sharing needs the channel name from programDetail, so taps before showProgramDetail
            // has run do nothing.
            if (programDetail != null) {
                new MShareBoard(this, channelId, programDetail.getProgram().getName(), "", "", 9, false).showPopupWindow();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dayAdapter = new CommonAdapter<ProgramDetailBean.ProgramNoticeList>(this, R.layout.live_item_program_menulist, days) {
            @Override
            public void convert(ViewHolder holder, ProgramDetailBean.ProgramNoticeList day, int position) {
                holder.setText(R.id.week, day.getsWeek());
                holder.setText(R.id.date, day.getsDate());
                // Only the selected day's week label gets the global_base colour; the others are
                // black.
                int color = getResources().getColor(day.isSelected() ? R.color.global_base : R.color.global_black_lv1);
                ((TextView) holder.getView(R.id.week)).setTextColor(color);
            }
        };
        dayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                showDay(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(dayAdapter);
        programAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return programs.size();
            }

            @Override
            public Object getItem(int position) {
                return programs.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Reuses the recycled row and inflates only when none is given.
                if (view == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_live_menu, parent, false);
                }
                ProgramDetailBean.ProgramNoticeList.Program program = programs.get(position);
                TextView name = view.findViewById(R.id.title);
                name.setText(program.getName());
                ((TextView) view.findViewById(R.id.time)).setText(program.getsTime());
                // A selected program gets global_base, status 2 gets gray and any other program
                // black. For the icon, status 0 gets the live icon, 1 the review icon and any
                // other value the end icon.
                name.setTextColor(getResources().getColor(program.isSelected() ? R.color.global_base
                        : program.getStatus() == 2 ? R.color.gray_status_menu : R.color.global_black_lv1));
                ((ImageView) view.findViewById(R.id.status)).setImageResource(program.getStatus() == 0 ? R.drawable.icon_lives_live
                        : program.getStatus() == 1 ? R.drawable.icon_lives_review : R.drawable.icon_lives_end);
                return view;
            }
        };
        menuListView.setAdapter(programAdapter);
        menuListView.setOnItemClickListener((parent, view, position, id) -> {
            // Status 2 programs only show a hint and are never played.
            if (programs.get(position).getStatus() == 2) {
                showHint("尚未开始，敬请期待...");
            } else {
                play(programs.get(position));
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadProgramDetail(channelId);
        presenter.recordView(channelId);
    }

    /**
     * Marks only days[index] as selected and replaces programs with that day's list. index must
     * lie within days, so this is only called after days is filled. Example: with 3 days and index
     * 1, the flags become false, true, false.
     */
    private void showDay(int index) {
        for (int i = 0; i < days.size(); i++) {
            days.get(i).setSelected(i == index);
        }
        programs.clear();
        programs.addAll(days.get(index).getProgram());
        dayAdapter.notifyDataSetChanged();
        programAdapter.notifyDataSetChanged();
    }

    /** Plays a program: status 0 is on air (the live stream), 1 a past program. */
    private void play(ProgramDetailBean.ProgramNoticeList.Program program) {
        // Clears the selection across every day, not only the one shown, so at most one program
        // stays selected after switching days. The match is by object identity.
        for (ProgramDetailBean.ProgramNoticeList day : days) {
            for (ProgramDetailBean.ProgramNoticeList.Program p : day.getProgram()) {
                p.setSelected(p == program);
            }
        }
        programAdapter.notifyDataSetChanged();
        playing = program.getName();
        summary.setText(program.getDescription());
        boolean live = program.getStatus() == 0;
        // An on-air program (status 0) sends empty start and end times so the channel stream is
        // loaded; a past program sends its time range. This needs programDetail, which
        // showProgramDetail sets before it calls play.
        presenter.loadPlayUrl(programDetail.getProgram().getName(), live ? "" : program.getStartTime(), live ? "" : program.getEndTime());
    }

    @Override
    public void showProgramDetail(ProgramDetailBean bean) {
        // Stored before the early return so that sharing and play can read the channel name in
        // both branches.
        programDetail = bean;
        loadMask.setStatus(LoadingLayout.Success);
        title.setText(bean.getProgram().getName());
        playing = bean.getProgram().getName();
        days.clear();
        // When the notice flag is 0 or there are no days, an empty mask is shown and the channel
        // stream is played without a menu.
        if (bean.getProgram().getIsNotice() == 0 || bean.getProgramDay() == null || bean.getProgramDay().isEmpty()) {
            contentMask.setEmptyText("小编正在准备内容");
            contentMask.setStatus(LoadingLayout.Empty);
            presenter.loadPlayUrl(bean.getProgram().getName(), "", "");
            return;
        }
        contentMask.setStatus(LoadingLayout.Success);
        days.addAll(bean.getProgramDay());
        // Keeps the last index whose isLive is 1, or 0 if none. Example: flags [0, 1, 0] give
        // today = 1.
        int today = 0;
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getIsLive() == 1) {
                today = i;
            }
        }
        showDay(today);
        // Picks the last program with status 0 in the chosen day's list.
        ProgramDetailBean.ProgramNoticeList.Program onAir = null;
        for (ProgramDetailBean.ProgramNoticeList.Program p : programs) {
            if (p.getStatus() == 0) {
                onAir = p;
            }
        }
        if (onAir != null) {
            play(onAir);
        } else {
            // With no on-air program, the channel stream plays with empty times and no program is
            // marked selected.
            presenter.loadPlayUrl(bean.getProgram().getName(), "", "");
        }
    }

    @Override
    public void showPlayUrl(String url) {
        videoPlayer.setUp(url, false, playing);
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared GSY player follows the activity lifecycle: it pauses here, resumes in
        // onResume and releases all videos in onDestroy.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
