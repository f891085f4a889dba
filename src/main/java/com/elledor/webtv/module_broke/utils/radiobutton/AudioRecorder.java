/*
 * Wraps one MediaRecorder per take. start records the microphone into an MPEG-4 file with AAC
 * audio at the given path, and stop ends the take and reports how long it ran by the wall clock.
 */
package com.elledor.webtv.module_broke.utils.radiobutton;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone into an AAC file (the device's MediaRecorder).
 */
public class AudioRecorder {
    private MediaRecorder recorder;
    private long startTime;

    /**
     * The setters run in the order MediaRecorder needs before prepare. A failing prepare throws
     * IOException to the caller, and startTime then keeps its old value.
     */
    public void start(String path) throws IOException {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        recorder.prepare();
        recorder.start();
        startTime = System.currentTimeMillis();
    }

    /** Ends the recording; returns its length in seconds. */
    public float stop() {
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException tooShort) {
                seconds = 0;
            }
            recorder.release();
            recorder = null;
        }
        return seconds;
    }
}
