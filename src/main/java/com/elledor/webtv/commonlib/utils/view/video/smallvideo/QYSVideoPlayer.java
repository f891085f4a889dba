/*
 * Puts one white text label in the bottom-end corner of the standard player and fills it with a
 * duration and a play count. Each setter stores its own part and rewrites the whole label from
 * both stored parts.
 */
package com.elledor.webtv.commonlib.utils.view.video.smallvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The short-video list player: shows the duration and play count over the cover.
 */
public class QYSVideoPlayer extends StandardGSYVideoPlayer {
    private TextView info;
    /**
     * Both parts start empty so either setter can run first; setPlayTime("03:20") then
     * setPlayNum("1200") shows "03:20  1200", and a null argument counts as empty.
     */
    private String playTime = "";
    private String playNum = "";

    public QYSVideoPlayer(Context context) {
        super(context);
        addInfo();
    }

    public QYSVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        addInfo();
    }

    /**
     * Called from each constructor, so info exists before either setter runs.
     */
    private void addInfo() {
        info = new TextView(getContext());
        info.setTextColor(Color.WHITE);
        addView(info, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime == null ? "" : playTime;
        info.setText(this.playTime + "  " + playNum);
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum == null ? "" : playNum;
        info.setText(playTime + "  " + this.playNum);
    }
}
