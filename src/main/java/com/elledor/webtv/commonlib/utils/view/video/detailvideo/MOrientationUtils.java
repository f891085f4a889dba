/*
 * Replaces the click handler of the GSYVideoPlayer orientation helper with one that edits the base
 * class's private fields through reflection. It marks the change as click-driven, copies the
 * current orientation flag into screenType, and flips that flag between 0 and 1. It then swaps the
 * fullscreen button icon and clears the click latch for the side just chosen.
 */
package com.elledor.webtv.commonlib.utils.view.video.detailvideo;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.reflect.Field;

public class MOrientationUtils extends OrientationUtils {
    public MOrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        super(activity, videoPlayer);
    }


    /**
     * The base fields are looked up by name on every call. If the library renames one, the lookup
     * throws NoSuchFieldException, the catch only prints it, and fields already written earlier in
     * the method (such as mClick) stay changed.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void resolveByClick() {
        try {
            Field field = OrientationUtils.class.getDeclaredField("mClick");
            field.setAccessible(true);
            field.set(this, true);
            Field field1 = OrientationUtils.class.getDeclaredField("mIsLand");
            field1.setAccessible(true);
            // The value is cast to Integer and unboxed, so mIsLand must hold an int value.
            int mIsLand = (Integer) field1.get(this);

            Field field2 = OrientationUtils.class.getDeclaredField("screenType");
            field2.setAccessible(true);
            Field field3 = OrientationUtils.class.getDeclaredField("gsyVideoPlayer");
            field3.setAccessible(true);
            GSYBaseVideoPlayer gsyVideoPlayer = (GSYBaseVideoPlayer) field3.get(this);
            // screenType gets the flag's value from before the toggle. With mIsLand 0, screenType
            // becomes 0 and mIsLand becomes 1; with 1, screenType becomes 1 and mIsLand becomes 0.
            field2.set(this, mIsLand);
            if (mIsLand == 0) {
                //横屏
                gsyVideoPlayer.getFullscreenButton().setImageResource(gsyVideoPlayer.getShrinkImageRes());
                field1.set(this, 1);

                Field field4 = OrientationUtils.class.getDeclaredField("mClickLand");
                field4.setAccessible(true);
                field4.set(this, false);

            } else {
                //竖屏
                if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                    gsyVideoPlayer.getFullscreenButton().setImageResource(gsyVideoPlayer.getShrinkImageRes());
                } else {
                    gsyVideoPlayer.getFullscreenButton().setImageResource(gsyVideoPlayer.getEnlargeImageRes());
                }

                field1.set(this, 0);

                Field field4 = OrientationUtils.class.getDeclaredField("mClickPort");
                field4.setAccessible(true);
                field4.set(this, false);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
