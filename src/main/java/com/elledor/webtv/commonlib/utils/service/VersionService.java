/*
 * Downloads an APK from the URL passed in the start intent, shows its percentage in an ongoing
 * notification, and on success launches the system installer for the saved file. onStart reads the
 * "loadUrl" and "versionName" extras and calls downloadApk. The EasyHttp callback in downloadApk
 * drives updateNotification while bytes arrive, and installApk once the file is written.
 * PathConfigConstant.debugFlag, mirrored into Hawk under "isLoading", is set back to false on each
 * path that ends an attempt: null intent, empty URL, completion and error. Notification id 200 is
 * shared between notify and both cancel calls.
 */
package com.elledor.webtv.commonlib.utils.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.DownloadProgressCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class VersionService extends Service {
    /**
     * Created lazily by updateNotification on the first progress report, so the completion and
     * error callbacks check it for null before cancelling.
     */
    public NotificationManager notificationManager;
    public Notification notification;
    /**
     * Built once from the notification_version layout; later calls change only its text and bar,
     * so the same Notification keeps showing the new values.
     */
    public RemoteViews remoteViews;
    public String downloadUrl;
    public String versionName;
    /**
     * Last shown percentage times 100; reset to -1 for each download so the first progress report
     * always passes the check in onProgress.
     */
    public int progress;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding returns null, so clients cannot bind to it.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent carries no extras, so the service stops and clears the loading flag
        // instead of downloading.
        if (intent == null) {
            stopSelf();
            // 将全局进度标识重置
            PathConfigConstant.debugFlag = false;
            Hawk.put("isLoading", PathConfigConstant.debugFlag);
            return;
        }
        downloadUrl = intent.getStringExtra("loadUrl");
        versionName = intent.getStringExtra("versionName");
        // A missing or empty URL ends the attempt the same way; only a non-empty URL starts a
        // download.
        if (StringUtils.isEmpty(downloadUrl)) {
            stopSelf();
            // 将全局进度标识重置
            PathConfigConstant.debugFlag = false;
            Hawk.put("isLoading", PathConfigConstant.debugFlag);
        } else {
            downloadApk(downloadUrl);
        }
    }

    private void downloadApk(String downloadUrl) {
        // The name is built by inserting "_V", the version name and the current time before the
        // first dot, e.g. version 2.1 gives WebTV_YunShang_V2.1<time>.apk, so names differ by
        // version and time.
        StringBuffer stringBuffer = new StringBuffer("WebTV_YunShang.apk");
        int index = stringBuffer.indexOf(".");
        stringBuffer.insert(index, "_V" + versionName + DateUtils.getCurrentTime());
        String savePath = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.apkPath;
        progress = -1;
        EasyHttp.download(downloadUrl)
                .savePath(savePath)
                .saveName(stringBuffer.toString())
                .execute(new DownloadProgressCallBack<String>() {

                    @Override
                    public void onStart() {
                        //预留
                    }

                    @Override
                    public void onComplete(String path) {
                        //下载完成
                        // 将全局进度标识重置
                        PathConfigConstant.debugFlag = false;
                        Hawk.put("isLoading", PathConfigConstant.debugFlag);
                        // Cancelling id 200 removes the progress notification, which setOngoing
                        // would otherwise keep on screen.
                        if (notificationManager != null) {
                            //下载完成后清除下载消息提醒
                            notificationManager.cancel(200);
                        }
                        installApk(new File(path));
                    }

                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                        //下载进度监听
                        int p = (int) (bytesRead * 100 / contentLength);
                        // The notification is posted only when the whole percentage rises: at 25
                        // progress holds 2500, so further reports still at 25 are skipped and the
                        // next post happens at 26.
                        if (p * 100 > progress) {
                            progress = p * 100;
                            updateNotification(p);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // 将全局进度标识重置
                        PathConfigConstant.debugFlag = false;
                        Hawk.put("isLoading", PathConfigConstant.debugFlag);
                        if (notificationManager != null) {
                            //下载失败后清除下载消息提醒
                            notificationManager.cancel(200);
                        }
                        // The error path ends with a toast; no retry is made.
                        Toasty.normal(VersionService.this, "下载失败...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent();
            // NEW_TASK is needed because the activity is started from a Service context, not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUri = FileProvider.getUriForFile(VersionService.this, getApplicationContext().getPackageName() + ".provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, getContentResolver().
                    getType(contentUri));
        } else {
            // Older versions accept a plain file URI, with the APK MIME type set explicitly.
            Uri uri = Uri.fromFile(apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        //安装新的应用
        VersionService.this.startActivity(intent);
    }

    private void updateNotification(int progress) {
        // The manager, views and notification are created on the first call and reused, so later
        // calls only push new values.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (remoteViews == null) {
            remoteViews = new RemoteViews(this.getPackageName(), R.layout.notification_version);
            String appName = CommonUtils.getInstance().getAppName();
            remoteViews.setTextViewText(R.id.title, appName);
            remoteViews.setImageViewResource(R.id.logo, R.mipmap.ic_launcher);
            remoteViews.setProgressBar(R.id.progress_bar, 100, progress, false);
            remoteViews.setTextViewText(R.id.progress_txt, "" + progress + "%");
        } else {
            remoteViews.setTextViewText(R.id.progress_txt, "" + progress + "%");
            remoteViews.setProgressBar(R.id.progress_bar, 100, progress, false);
        }
        // Built once; because it holds remoteViews, each later notify with id 200 shows the
        // updated text and bar.
        if (notification == null) {
            // the progress notification on the channel ComminApplication makes (named by the site id)
            notification = new NotificationCompat.Builder(this, CommonUtils.getInstance().getSiteId() + "")
                    .setSmallIcon(R.mipmap.ic_launcher).setContent(remoteViews).setOngoing(true).build();
        }
        notificationManager.notify(200, notification);
    }
}
