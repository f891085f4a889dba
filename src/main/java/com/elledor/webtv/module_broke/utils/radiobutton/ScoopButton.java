/*
 * Text view for a voice clip, with a sound-wave icon on its left and a duration label. startAnim
 * swaps in the playing icon and runs it if it is a frame animation. stopAnim puts back the still
 * icon, which every new button starts with.
 */
package com.elledor.webtv.module_broke.utils.radiobutton;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.elledor.webtv.module_broke.R;

/**
 * A scoop's voice clip in a list: the sound-wave icon (moving while it plays) and its length or time left.
 */
public class ScoopButton extends AppCompatTextView {

    public ScoopButton(Context context) {
        this(context, null);
    }

    public ScoopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        stopAnim();
    }

    /** The clip's length in seconds. */
    public void setContent(int seconds) {
        // The number is shown with a trailing double quote as the seconds mark, so 8 reads 8".
        setContent(seconds + "\"");
    }

    public void setContent(String content) {
        setText(content);
    }

    public void startAnim() {
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.scoop_voice_start);
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // The drawable is started only if it is an AnimationDrawable; any other resource is shown
        // still.
        if (icon instanceof AnimationDrawable) {
            ((AnimationDrawable) icon).start();
        }
    }

    public void stopAnim() {
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.scoop_voice_end), null, null, null);
    }
}
