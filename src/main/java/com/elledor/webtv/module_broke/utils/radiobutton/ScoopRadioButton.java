/*
 * A compound view for one recorded voice clip: a play area with a waveform animation, a play or
 * pause icon and a duration label, plus a delete control. setPlayerPath builds and prepares a
 * MediaPlayer, and onPrepared then shows the clip's length. Taps on the play area flip that player
 * between playing and paused and swap the animation and icon to match. onCompletion and stopPlayer
 * put the view back in its idle look, and the delete tap is passed on to the registered
 * OnDeleteListener.
 */
package com.elledor.webtv.module_broke.utils.radiobutton;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.module_broke.R;

import java.io.IOException;

public class ScoopRadioButton extends RelativeLayout implements MediaPlayer.OnPreparedListener,View.OnClickListener,MediaPlayer.OnCompletionListener {

    public View rootView;
    public RelativeLayout playerLayout;
    public ImageView scoopAnimaView;
    public TextView durationText;
    public TextView deleteView;
    public OnDeleteListener deleteListener;
    public ImageView playerStateView;

    /**
     * Shared by the click, completion and stop paths; null means no clip is ready to play.
     */
    public MediaPlayer mediaPlayer;
    public AnimationDrawable animationDrawable;
    /**
     * Clip length in milliseconds, as reported by the player once it is prepared.
     */
    public long duration;
    public String path;

    public ScoopRadioButton(Context context) {
        super(context);
        initView(context);
    }

    public ScoopRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScoopRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Because the layout is attached to this view, inflate returns this view itself, so
        // rootView and this are the same object.
        rootView = LayoutInflater.from(context).inflate(R.layout.broke_layout_scoop_radio,this,true);

        scoopAnimaView = rootView.findViewById(R.id.scoop_radio_anima);
        playerStateView = rootView.findViewById(R.id.radio_player_state);
        durationText = rootView.findViewById(R.id.radio_duration);
        deleteView = rootView.findViewById(R.id.delete);
        playerLayout = rootView.findViewById(R.id.player_layout);

        deleteView.setOnClickListener(this);
        playerLayout.setOnClickListener(this);
    }

    //停止播放
    public void stopPlayer(){
        // Only acts while playing; a paused player is left unreleased. A released player is
        // cleared, so a later tap or stop leaves it alone.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playerStateView.setImageResource(R.drawable.radio_player_btn);
            showIdleAnimation();
        }
    }

    //显示播放动画
    public void showPlayingAnimation() {
        scoopAnimaView.setImageResource(R.drawable.scoop_voice_start);
        // The cast needs the drawable resource to be an animation list; any other drawable throws
        // ClassCastException here.
        animationDrawable = (AnimationDrawable) scoopAnimaView.getDrawable();
        animationDrawable.start();

    }
    //显示闲置动画
    public void showIdleAnimation() {
        scoopAnimaView.setImageResource(R.drawable.scoop_voice_end);
        animationDrawable = (AnimationDrawable) scoopAnimaView.getDrawable();
        animationDrawable.start();
    }

    public long getDuration(){
        return duration;
    }

    /**
     * 将毫秒数格式化为"##'##""的时间格式
     *
     * @param milliseconds 毫秒数
     * @return ##'##"
     */

    //转换Duration时长
    public String formatDuration(Long milliseconds) {
        // Above 59 seconds the value is split into minutes and seconds: 125000 gives 125 seconds,
        // 2 minutes, 5 left over, so 2'5" (seconds are not zero-padded). 59500 also takes this
        // branch and gives 0'59". The comparison unboxes milliseconds, so a null argument throws
        // NullPointerException.
        if (milliseconds > 59000) {
            int seconds = (int) (milliseconds / 1000);
            int minutes = seconds / 60;
            seconds = seconds - (minutes * 60);
            return minutes + "'" + seconds + "\"";
        } else {
            // Integer division drops the fraction, so 45900 gives 45".
            return milliseconds / 1000 + "\"";
        }
    }

    public void setDeleteListener(OnDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete) {
            // The listener is called without a null check, so setDeleteListener must be called
            // before the delete control can be tapped.
            deleteListener.onDelete();
        } else if (id == R.id.player_layout) {
            // A missing path or player means no clip is ready, so tapping does nothing.
            if (StringUtils.isEmpty(path) || mediaPlayer == null){
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                showIdleAnimation();
                playerStateView.setImageResource(R.drawable.radio_player_btn);
            }else {
                mediaPlayer.start();
                showPlayingAnimation();
                playerStateView.setImageResource(R.drawable.radio_player_stop);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setDuration(mp);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is kept rather than released, so the next tap on the play area calls start()
        // on it again.
        showIdleAnimation();
        playerStateView.setImageResource(R.drawable.radio_player_btn);
    }

    public interface OnDeleteListener{
        void onDelete();
    }


    public void setDuration(MediaPlayer mediaPlayer) {
        duration = mediaPlayer.getDuration();
        // Autoboxes the long into formatDuration's Long parameter.
        durationText.setText(formatDuration(duration));
    }


    /**
     * Sets the clip that the play area plays; until a player is ready, a tap there does nothing.
     * Each call creates a new player without releasing an earlier one.
     * Preparation is synchronous, so onPrepared fills in the duration before this returns when it
     * succeeds; a failed setDataSource or prepare is logged and the player is released and cleared.
     */
    public void setPlayerPath(String path) {
        mediaPlayer = new MediaPlayer();
        this.path = path;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(this.path);
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
