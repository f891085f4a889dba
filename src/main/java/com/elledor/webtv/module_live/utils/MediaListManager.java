/*
 * Plays one audio URL at a time through a shared MediaPlayer and reports progress for the
 * ScoopButton that started it. play and playUri create or reset the player, prepare it
 * asynchronously, start it once prepared, and run a Timer that posts the whole-second position to
 * MyHandler every 100 ms. The handler compares the id in the button's TeleTextLiveBean tag with
 * liveBean's id and then either forwards the progress to progressListener or reports the item's
 * audio duration and resets the player. scoopButton (tagged with a TeleTextLiveBean), liveBean and
 * progressListener must be set before the first tick reaches the handler.
 */
package com.elledor.webtv.module_live.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextLiveBean;
import com.elledor.webtv.commonlib.utils.view.ScoopButton;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class MediaListManager {
    /**
     * Created on the first getInstance call and returned by every call after that.
     */
    public static MediaListManager instance;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    /**
     * Set only by pause and cleared only by resume, so resume restarts only a player that this
     * class paused.
     */
    public boolean paused = false;

    public TeleTextLiveBean liveBean;
    public Integer position;
    public OnProgressListener progressListener;
    public ScoopButton scoopButton;

    public Timer timer;
    public TimerTask timerTask;

    public MediaListManager() {
        // The Handler binds to the looper of the thread that runs this constructor, so the first
        // getInstance call has to come from a thread with a looper.
        handler = new MyHandler(this);
    }

    public static MediaListManager getInstance() {
        if (instance == null) {
            instance = new MediaListManager();
        }
        return instance;
    }


    public boolean isPlaying() {
        if (null != mediaPlayer) {
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    public void pause() {
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                paused = true;
            }
        }
    }

    /**
     * Does nothing unless the player is playing; a paused player is not released here, and
     * timerTask is cancelled but kept.
     */
    public void stop() {
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                timer.cancel();
                timerTask.cancel();
                timer = null;
                mediaPlayer = null;

            }
        }
    }

    public void resume() {
        if (null != mediaPlayer) {
            if (paused) {
                mediaPlayer.start();
                paused = false;
            }
        }
    }

    public TeleTextLiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(TeleTextLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public ScoopButton getScoopButton() {
        return scoopButton;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setScoopButton(ScoopButton scoopButton) {
        this.scoopButton = scoopButton;
    }

    public interface OnProgressListener {
        void onProgress(ScoopButton scoopButton, String progress);
    }

    /**
     * 播放
     *
     * @param onCompletionListener 播放完成后调用
     */
    public void play(String url, final MediaPlayer.OnCompletionListener onCompletionListener) {
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mediaPlayer.reset();
                    return false;
                }
            });
        } else {
            // Reset returns the reused player to its idle state, which setDataSource requires.
            mediaPlayer.reset();
        }

        try {

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);// 设置播放结束监听事件
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer doPlayer) {
                    doPlayer.start();
                }
            });
            // Returns at once; playback begins only in onPrepared, and until then isPlaying is
            // false, so ticks post nothing.
            mediaPlayer.prepareAsync();

            // A new timer is made per play call; the previous one is cancelled first.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timerTask = new TimerTask() {

                @Override
                public void run() {

                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // Example: 65,400 ms gives 65.4, and format "0" rounds half-even to
                            // "65", which is passed to formatSeconds; 2,500 ms gives 2.5, which
                            // rounds to "2".
                            double i = Double.parseDouble(mediaPlayer.getCurrentPosition() + "");
                            String pro = new DecimalFormat(
                                    "0").format(i / 1000);
                            Message msg = new Message();
                            msg.what = 0;
                            Bundle data = new Bundle();
                            data.putString("pro", StringUtils.formatSeconds(Integer.parseInt(pro)));

                            msg.setData(data);
                            // The message is posted so it is handled on the handler's looper,
                            // not the timer thread.
                            handler.sendMessage(msg);
                        }
                    } catch (IllegalStateException e) {

                    }
                }
            };
            // No delay and a 100 ms period give ten ticks a second, so the same seconds string is
            // posted about ten times before it changes.
            timer.schedule(timerTask, 0,
                    100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as play, with the same timer and handler path.
     */
    public void playUri(final Context context, String url, final MediaPlayer.OnCompletionListener onCompletionListener) {
        if (null == mediaPlayer) {
            // A fresh player takes its data source from the setDataSource call below.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mediaPlayer.reset();
        }

        try {

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);// 设置播放结束监听事件
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer doPlayer) {
                    doPlayer.start();
                }
            });
            mediaPlayer.prepareAsync();

            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timerTask = new TimerTask() {

                @Override
                public void run() {

                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            double i = Double.parseDouble(mediaPlayer.getCurrentPosition() + "");
                            String pro = new DecimalFormat("0").format(i / 1000);
                            Message msg = new Message();
                            msg.what = 0;
                            Bundle data = new Bundle();
                            data.putString("pro", StringUtils.formatSeconds(Integer.parseInt(pro)));
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }
                    } catch (IllegalStateException e) {

                    }
                }
            };
            timer.schedule(timerTask, 0,
                    100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors read the manager fields for MyHandler.
     */
    public static MediaPlayer getMediaPlayer(MediaListManager mediaListManager) {
        return mediaListManager.mediaPlayer;
    }

    public static ScoopButton getScoopButton(MediaListManager mediaListManager) {
        return mediaListManager.scoopButton;
    }

    public static TeleTextLiveBean getLiveBean(MediaListManager mediaListManager) {
        return mediaListManager.liveBean;
    }

    /**
     * The weak reference keeps queued progress messages from holding the manager alive by
     * themselves.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<MediaListManager> mediaManager;

        public MyHandler(MediaListManager mediaListManager) {
            mediaManager = new WeakReference<MediaListManager>(mediaListManager);
        }


        @Override
        public void handleMessage(Message message) {
            MediaListManager mediaListManager = mediaManager.get();
            String pro = message.getData().getString("pro");
            // The id comes from the tag of the button that started playback, so that tag must be a
            // TeleTextLiveBean.
            int id = ((TeleTextLiveBean) getScoopButton(mediaListManager).getTag()).getId(); //点击这个按钮时记录时当前的ID号
            //判断当前的id是否是点击时记录的id 如果不是就是播放异常 和取消播放音频
            if (getLiveBean(mediaListManager).getId() == id) {
                mediaListManager.progressListener.onProgress(getScoopButton(mediaListManager), pro);
            } else {
                mediaListManager.progressListener.onProgress(getScoopButton(mediaListManager), ((TeleTextLiveBean) getScoopButton(mediaListManager).getTag()).getAudioDuration());
                getMediaPlayer(mediaListManager).reset();
            }
        }
    }
}
