/*
 * A player view that adds nothing to the standard GSY player; its two constructors serve creation
 * from code and inflation from a layout.
 */
package com.elledor.webtv.commonlib.utils.view.video.detailvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class QYVideoPlayer extends StandardGSYVideoPlayer {
    public QYVideoPlayer(Context context) {
        super(context);
    }

    public QYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
