/*
 * Lists image file paths from the device's external media store and hands them back on the main
 * thread. loadPhotos runs getPhotoPaths on a new background thread, then posts the finished list
 * through mainHandler, which is bound to the main looper, so the listener's callback always runs
 * on the main thread.
 */
package com.elledor.webtv.commonlib.utils.AddPictureView;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorHelper {
    public ContentResolver contentResolver;
    public Handler mainHandler;

    public interface OnLoadPhotoListener {
        void onPhotosLoaded(List<String> list);
    }

    public PhotoSelectorHelper(Context context) {
        this.contentResolver = context.getContentResolver();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void loadPhotos(OnLoadPhotoListener onLoadPhotoListener) {
        new Thread(new Runnable() {

            public void run() {
                List<String> photoPaths = getPhotoPaths();
                PhotoSelectorHelper.this.mainHandler.post(new Runnable() {
                    public void run() {
                        onLoadPhotoListener.onPhotosLoaded(photoPaths);
                    }
                });
            }
        }).start();
    }

    public List<String> getPhotoPaths() {
        ArrayList arrayList = new ArrayList();
        // Only images larger than 10240 bytes are returned, newest first by date_added; of the
        // three projected columns, only _data is read back below.
        Cursor query = this.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "date_added", "_size"}, "_size > 10240", null, "date_added  DESC");
        // A null cursor yields an empty list rather than an error, so the listener still receives
        // a list.
        if (query == null) {
            return arrayList;
        }
        while (query.moveToNext()) {
            arrayList.add(query.getString(query.getColumnIndex("_data")));
        }
        if (!query.isClosed()) {
            query.close();
        }
        return arrayList;
    }
}
