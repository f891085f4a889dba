package com.elledor.webtv.commonlib.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The audio-clip button of a list row: shows the clip's length, or its progress while it plays;
 * a playing button is green, an idle one blue.
 */
public class ScoopButton extends TextView {

    public ScoopButton(Context context) {
        this(context, null);
    }

    public ScoopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // This padding is in raw pixels, not dp.
        setPadding(24, 0, 24, 0);
        setTextColor(Color.WHITE);
        // Every button starts idle, with the blue background.
        stopPlay();
    }

    public void setContent(String content) {
        // Changes only the text; the playing colour is left as it is.
        setText(content);
    }

    public void startPlay() {
        setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    public void stopPlay() {
        setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
    }
}
