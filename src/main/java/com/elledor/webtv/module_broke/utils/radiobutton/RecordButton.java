/*
 * Push-to-talk button. Pressing starts an AudioRecorder writing to a new file in the app cache,
 * and lifting the finger or a cancelled gesture stops it. A take of at least one second goes to
 * the RecordListener with its path and length. setAudioRecord must be called before the first
 * touch.
 */
package com.elledor.webtv.module_broke.utils.radiobutton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record, let go to finish: the recording's file and length go to the listener (recordings under one
 * second are dropped).
 */
public class RecordButton extends AppCompatButton {

    public interface RecordListener {
        void onRecordComplete(String path, float time);
    }

    private AudioRecorder audioRecorder;
    private RecordListener recordListener;
    private String path;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 录音");
    }

    public void setAudioRecord(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A timestamped name gives each take its own file, so an earlier recording is not
                // overwritten.
                path = new File(getContext().getCacheDir(), "scoop_" + System.currentTimeMillis() + ".m4a").getPath();
                try {
                    audioRecorder.start(path);
                    setText("松开 结束");
                } catch (IOException e) {
                    // A null path marks that no recording is running, so the release branch below
                    // skips stopping.
                    path = null;
                }
                // Consuming the down event keeps the later up or cancel event coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText("按住 录音");
                if (path != null) {
                    float time = audioRecorder.stop();
                    // Takes under one second are not passed on, including those that AudioRecorder
                    // reports as 0 because they were too short to stop.
                    if (time >= 1 && recordListener != null) {
                        recordListener.onRecordComplete(path, time);
                    }
                    // The path is cleared so a second up or cancel event cannot stop the recorder
                    // again.
                    path = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
