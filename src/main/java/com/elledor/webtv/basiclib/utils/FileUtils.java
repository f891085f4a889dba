/*
 * Writes a bitmap as a full-quality JPEG on a new thread, announces the file to the media scanner,
 * then reports the result to the callback.
 */
package com.elledor.webtv.basiclib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures to the app's pictures folder, off the main thread.
 */
public class FileUtils {

    /** Called on the saving thread. */
    public interface SaveResultCallback {
        void onSuccess();

        void onFailed();
    }

    public static void saveBitmap(final Context context, final Bitmap bitmap, final SaveResultCallback callback) {
        new Thread(() -> {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                // getExternalFilesDir returns null when shared storage is unavailable; the
                // pictures folder then goes inside internal storage.
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // compress reports failure by returning false, so it is turned into an IOException
                // to share the catch path with write errors.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("compress failed");
                }
            } catch (IOException e) {
                callback.onFailed();
                return;
            }
            // Runs after the try block has closed the stream, so the scanner gets the finished
            // file.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            callback.onSuccess();
        }).start();
    }
}
