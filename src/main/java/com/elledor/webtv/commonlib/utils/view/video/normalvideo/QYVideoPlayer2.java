/*
 * Behaves exactly like the standard GSY player; the two constructors only pass on the arguments
 * for creation from code or from a layout.
 */
package com.elledor.webtv.commonlib.utils.view.video.normalvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class QYVideoPlayer2 extends StandardGSYVideoPlayer {
    public QYVideoPlayer2(Context context) {
        super(context);
    }

    public QYVideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
