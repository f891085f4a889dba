/*
 * Plays a radio channel: the live stream, or a past program picked from its schedule. On load the
 * program detail picks the live day and its on-air program, or falls back to the channel stream
 * when there is no schedule. Picking a program, from the menu, the previous and next buttons, or a
 * menu event, goes through play, which sets the current day and index and asks the presenter for a
 * play URL, and showPlayUrl hands that to the player. A one-second ticker moves the seek bar while
 * playing; onDestroy stops it, frees the player and unregisters from the event bus.
 */
package com.elledor.webtv.module_live.teletext.program;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.utils.Event;
import com.elledor.webtv.module_live.utils.RadioPlayerService;
import com.weavey.loading.lib.LoadingLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 电台直播/回放 ("/live/liveRadio" {id}): the channel's live stream or a past program, with the
 * program menu (RadioMenuPop), a seek bar, previous and next.
 */
@Route(path = "/live/liveRadio")
public class LiveRadioActivity extends LiveProgramActivity {
    public ImageView shareBtn, cover, playStatus, previousBtn, nextBtn, imageCover, coverIcon, backBtn;
    public TextView title, time, menu, playTime, totalTime, txtTitle, personNum;
    public AppCompatSeekBar seekBar;
    public RelativeLayout progressLayout, playerLayout, coverLayout;

    public RadioMenuPop menuPop;
    public RadioPlayerService player;
    /**
     * Day and program index of the current item in programDetail's schedule; both start at 0.
     */
    public int dayIndex, programIndex;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper once a second, updating the bar and clock only while playing; it
     * reposts itself every time until onDestroy removes it.
     */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (player.player != null && player.player.isPlaying()) {
                seekBar.setProgress(player.getCurrentPosition());
                playTime.setText(StringUtils.formatSeconds(player.getCurrentPosition() / 1000));
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_live_radio;
    }

    @Override
    public void initView() {
        // super makes the presenter and the loading mask setup, which the rest of this screen
        // uses.
        super.initView();
        BusFactory.getInstance().register(this);
        player = new RadioPlayerService();
        // Once the stream is ready it starts at once; the seek bar's max is the duration in
        // milliseconds, so progress and seekTo use milliseconds too.
        player.setPreparedListener(mp -> {
            mp.start();
            seekBar.setMax(mp.getDuration());
            totalTime.setText(StringUtils.formatSeconds(mp.getDuration() / 1000));
            playStatus.setImageResource(R.drawable.status_playing);
        });
        // At the end of a program the button goes back to the review icon.
        player.setCompletionListener(mp -> playStatus.setImageResource(R.drawable.status_radio_review));
        player.setErrorListener((mp, what, extra) -> {
            showHint("播放失败！");
            return true;
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                player.seekTo(bar.getProgress());
            }
        });
        View.OnClickListener clicks = this::onViewClicked;
        for (View v : new View[]{backBtn, shareBtn, menu, playStatus, previousBtn, nextBtn}) {
            v.setOnClickListener(clicks);
        }
        // The ticker starts at once but only draws while the player is playing.
        handler.post(ticker);
    }

    @Override
    public void initData() {
        // Replaces the base initData so the channel view is also recorded along with loading its
        // program.
        presenter.loadProgramDetail(channelId);
        presenter.recordView(channelId);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (programDetail == null) {
            return;
        } else if (id == R.id.share_btn) {
            new MShareBoard(this, channelId, programDetail.getProgram().getName(), "", "", 9, false).showPopupWindow();
        } else if (id == R.id.menu) {
            menuPop = new RadioMenuPop(this, programDetail, dayIndex, programIndex);
            menuPop.showPopupWindow();
        } else if (id == R.id.play_status) {
            if (player.player != null && player.player.isPlaying()) {
                player.pause();
                playStatus.setImageResource(R.drawable.status_radio_review);
            } else {
                player.start();
                playStatus.setImageResource(R.drawable.status_playing);
            }
        } else if (id == R.id.previous_btn || id == R.id.next_btn) {
            // With no schedule days there is nothing to step through.
            if (programDetail.getProgramDay() == null || programDetail.getProgramDay().isEmpty()) {
                return;
            }
            List<ProgramDetailBean.ProgramNoticeList.Program> day = programs(dayIndex);
            int next = programIndex + (id == R.id.next_btn ? 1 : -1);
            // Example: on program 3 of a day with 4 programs, next gives 4, which is out of range,
            // so the hint shows; a target program of status 2 is refused the same way.
            if (next < 0 || next >= day.size() || day.get(next).getStatus() == 2) {
                showHint(id == R.id.next_btn ? "已是最后一个节目" : "已是第一个节目");
            } else {
                play(dayIndex, next);
            }
        }
    }

    private List<ProgramDetailBean.ProgramNoticeList.Program> programs(int day) {
        return programDetail.getProgramDay().get(day).getProgram();
    }

    /** Plays a program of the menu: status 0 is on air (the live stream), 1 a past program. */
    public void play(int day, int index) {
        dayIndex = day;
        programIndex = index;
        ProgramDetailBean.ProgramNoticeList.Program program = programs(day).get(index);
        time.setText(program.getsTime());
        txtTitle.setText(program.getName());
        boolean live = program.getStatus() == 0;
        progressLayout.setVisibility(live ? View.INVISIBLE : View.VISIBLE);
        // A live program sends empty start and end times and hides the progress bar; a past
        // program sends its own times.
        presenter.loadPlayUrl(programDetail.getProgram().getName(), live ? "" : program.getStartTime(), live ? "" : program.getEndTime());
        if (menuPop != null) {
            menuPop.selectProgram(day, index);
        }
    }

    /**
     * Menu picks arrive on the main thread as a day and program index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgramPicked(Event.RadioEvent event) {
        play(event.getLeftValue(), event.getRightValue());
    }

    @Override
    public void showProgramDetail(ProgramDetailBean bean) {
        programDetail = bean;
        loadMask.setStatus(LoadingLayout.Success);
        title.setText(bean.getProgram().getName());
        // With notices off or no schedule days, the channel's own stream plays with its name as
        // title.
        if (bean.getProgram().getIsNotice() == 0 || bean.getProgramDay() == null || bean.getProgramDay().isEmpty()) {
            txtTitle.setText(bean.getProgram().getName());
            progressLayout.setVisibility(View.INVISIBLE);
            presenter.loadPlayUrl(bean.getProgram().getName(), "", "");
            return;
        }
        // Takes the last day whose isLive is 1 and, in it, the last program of status 0, with 0
        // and 0 if none match; for example, days [0, 1] with statuses [1, 1, 0, 2] on the second
        // day give play(1, 2).
        int day = 0, index = 0;
        for (int d = 0; d < bean.getProgramDay().size(); d++) {
            if (bean.getProgramDay().get(d).getIsLive() == 1) {
                day = d;
                List<ProgramDetailBean.ProgramNoticeList.Program> list = programs(d);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStatus() == 0) {
                        index = i;
                    }
                }
            }
        }
        play(day, index);
    }

    @Override
    public void showPlayUrl(String url) {
        player.play(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is removed before the player is freed, so it can't run against a released
        // player.
        handler.removeCallbacks(ticker);
        player.release();
        BusFactory.getInstance().unregister(this);
    }
}
