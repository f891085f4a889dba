/*
 * Asks the server for the current version of the site and compares its code with the installed
 * versionCode. checkUpdate passes a newer version to the listener and to showUpdateDialog. That
 * method first looks in APK_DIR for a cached APK of at least that version with the same package
 * and signatures, and offers to install it. Otherwise it shows a download prompt, which differs
 * for manual and automatic checks, and the download runs in VersionService. download sets the
 * shared PathConfigConstant.debugFlag; while that flag is true, both checkUpdate and
 * showUpdateDialog only report that a download is in progress. stateListener is dereferenced
 * without a null check, so it must be set before checking. On a forced upgrade the dialogs cannot
 * be dismissed, and their negative button finishes the activity.
 */
package com.elledor.webtv.commonlib.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.basiclib.utils.dialog.UpdateDialog;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.service.VersionService;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 功能模块:版本检测更新
 * 1.可用于需要手动更新版本的检测
 * 2.也可用于自动程序更新检测
 */
public class UpdateAPK {
    public Activity activity;
    /**
     * Stays 0 if the package lookup fails, so any positive server code then counts as newer.
     */
    public int versionCode; //版本号
    public boolean manualCheck; //false：自动监测，true：手动监测
    public OnStateListener stateListener;
    public File apkFile;
    /**
     * Computed once when the class loads, from the external storage root plus the configured
     * subpath.
     */
    public static final String APK_DIR = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.apkPath;
    /**
     * Assigned on each cache lookup.
     */
    public File cacheDir;

    public UpdateAPK(Activity activity, boolean manualCheck) {
        this.activity = activity;
        this.manualCheck = manualCheck;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void checkUpdate() {
        if (!PathConfigConstant.debugFlag) {
            EasyHttp.get(CommonUtils.getInstance().getBaseUrl() + "App_Config/version/check")
                    .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // A missing body or data block is treated as no update available; only
                            // a manual check reports it.
                            VersionBean versionBean = new Gson().fromJson(data, VersionBean.class);
                            if (null == versionBean || null == versionBean.getData()) {
                                if (manualCheck){
                                    stateListener.onMessage("已经是最新版本了！");
                                }
                                return;
                            }
                            // Only a strictly greater server code is an update; equal or lower
                            // codes give the up-to-date message on manual checks.
                            if (versionCode < versionBean.getData().getCode()) {
                                stateListener.onNewVersion(versionBean.getData());
                                //界面提醒
                                showUpdateDialog(versionBean.getData());
                            } else {
                                if (manualCheck) {
                                    stateListener.onMessage("已经是最新版本了！");
                                }
                            }
                        }

                        // A failed request gives no listener callback, even on a manual check.
                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }else {
            stateListener.onMessage("正在下载中...");
        }
    }

    /**
     * 显示更新对话框
     */
    public void showUpdateDialog(final VersionBean.DataBean data) {
        // The download flag is checked again because this method is public and can be called
        // without checkUpdate.
        if(!PathConfigConstant.debugFlag) {
            if (versionCode < data.getCode()) {
                // Skips the dialogs when the activity is gone or finishing, and falls through to
                // the up-to-date message below.
                if (activity != null && !activity.isFinishing()) {

                    //有缓存安装包，提示安装
                    if (hasCachedApk(data.getCode())) {
                        CommonDialog.Builder builder = new CommonDialog.Builder(activity)
                                .setTitle("安装提示", R.color.global_black_lv1)
                                .setMessage("安装包已经下载，是否立即安装？", R.color.global_black_lv2)
                                .setPositiveButton("立即安装", view -> {
                                    //安装最新包
                                    installApk();
                                }, R.color.global_base)
                                .setNegativeButton("以后再说", view -> {
                                    //如果为true，收到强制更新提醒，退出应用
                                    if (data.getIsForceUpgrade() == 1) {
                                        activity.finish();
                                    }
                                }, R.color.global_gray_lv2);
                        // On a forced upgrade, back presses and outside taps cannot dismiss the
                        // dialog, so the user must install or leave.
                        if (data.getIsForceUpgrade() == 1) {
                            builder.setCancelable(false);
                            builder.setCanceledOnTouchOutside(false);
                        }
                        builder.show();
                        return;
                    }

                    //提示下载
                    if (manualCheck) {
                        CommonDialog.Builder builder = new CommonDialog.Builder(activity)
                                .setTitle("发现新版本" + data.getVersionName(), R.color.global_black_lv1)
                                .setMessage("是否立即更新，体验最新版本？", R.color.global_black_lv2)
                                .setPositiveButton("立即下载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        download(data);
                                    }
                                }, R.color.global_base)
                                .setNegativeButton("以后更新", view -> {
                                    if (data.getIsForceUpgrade() == 1) {
                                        activity.finish();
                                    }
                                }, R.color.global_gray_lv2);
                        // Like the other two dialogs, the negative button here finishes the
                        // activity on a forced upgrade.
                        if (data.getIsForceUpgrade() == 1) {
                            builder.setCancelable(false);
                            builder.setCanceledOnTouchOutside(false);
                        }
                        builder.show();
                    } else {
                        // Empty server fields are shown as empty strings.
                        UpdateDialog.Builder dialogBuilder = new UpdateDialog.Builder(activity)
                                .setIcon(R.mipmap.ic_launcher)
                                .setTitle(StringUtils.isEmpty(data.getDownloadLead()) ? "" : data.getDownloadLead(), R.color.global_black_lv1)
                                .setVersionName(StringUtils.isEmpty(data.getVersionName()) ? "" : data.getVersionName(), R.color.global_black_lv4)
                                .setMessage(StringUtils.isEmpty(data.getDetail()) ? "" : data.getDetail(), R.color.global_black_lv2)
                                .setPositiveButton("立即下载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        download(data);
                                    }
                                }, R.color.global_base)
                                .setNegativeButton("以后更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //点击以后更新，记录日志
                                        ActionLogUtils.getInstance().logAction("noUpdate");
                                        if (data.getIsForceUpgrade() == 1) {
                                            activity.finish();
                                        }
                                    }
                                }, R.color.global_gray_lv2);
                        if (data.getIsForceUpgrade() == 1) {
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.setCanceledOnTouchOutside(false);
                        }
                        dialogBuilder.show();
                    }
                    // Returning here skips the up-to-date message, which is only reached when no
                    // dialog was shown.
                    return;
                }
            }
            if (manualCheck) {
                stateListener.onMessage("已经是最新版本了！");
            }
        }else {
            stateListener.onMessage("正在下载中...");
        }
    }

    public interface OnStateListener {
        void onNewVersion(VersionBean.DataBean data);

        void onMessage(String msg);
    }

    /**
     * 设置状态Listener
     */
    public UpdateAPK setOnStateListener(OnStateListener listener) {
        // Returns this so it can be chained with the constructor before checkUpdate.
        this.stateListener = listener;
        return this;
    }

    /**
     * 下载最新的安装包
     * 使用服务进行下载
     */
    private void download(VersionBean.DataBean data) {
        // From here on, checks in this process only report that a download is in progress.
        PathConfigConstant.debugFlag = true;
        Intent intent = new Intent(activity, VersionService.class);
        // The service reads the download URL and version name under these keys.
        intent.putExtra("loadUrl", data.getUrl());
        intent.putExtra("versionName",data.getVersionName());
        activity.startService(intent);
        ActionLogUtils.getInstance().logAction("update");
    }


    /**
     * 检查版本缓存中是否存在需要安装的app
     */
    private boolean hasCachedApk(int versionCode) {
        //判断缓存中是否有安装包
        cacheDir = new File(APK_DIR);
        if (!cacheDir.exists()) {
            // Creates the directory so that an empty cache, rather than a missing folder, is what
            // gets scanned.
            cacheDir.mkdirs();
        }
        File[] files = cacheDir.listFiles();
        // listFiles returns null if the directory cannot be read, which counts as no cache.
        if (files != null && files.length > 0) {
            for (File f : files) {
                //不是.apk为后缀的不遍历
                if (!f.getName().endsWith(".apk")) {
                    continue;
                }
                // An APK is accepted when its version is at least the wanted one and it matches
                // the running app's package and signatures. The first such file is kept in apkFile
                // for installApk.
                if (getApkVersionCode(f.getAbsolutePath()) >= versionCode
                        && isSignedAsInstalledApp(f.getAbsolutePath())) {
                    apkFile = f;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSignedAsInstalledApp(String absolutePath) {
        //安装包须与当前应用包名及签名一致
        PackageManager pm = activity.getPackageManager();
        try {
            // Reads the signatures both of the archive on disk and of the installed package.
            PackageInfo archive = pm.getPackageArchiveInfo(absolutePath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || !activity.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            // Compares the signatures as sets, so order does not matter but the full set must
            // match.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            // Any failure while reading either package rejects the file.
            return false;
        }
    }

    private int getApkVersionCode(String absolutePath) {
        //获取本地apk的版本号码
        PackageInfo packageInfo = activity.getPackageManager().getPackageArchiveInfo(absolutePath,
                PackageManager.GET_ACTIVITIES);
        int versionCode = 0;
        try {
            // If the archive cannot be parsed, packageInfo is null and the caught exception leaves
            // the code at 0.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * 安装apk文件
     */
    private void installApk() {
        //安装时记录安装动作
        ActionLogUtils.getInstance().logAction("update");

        // Uses apkFile as set by hasCachedApk; this is only reached from the dialog shown after
        // that lookup succeeded.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apkFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
        } else {
            uri = Uri.fromFile(apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Before 7.0 the raw file URI is passed directly, with the APK MIME type set
            // explicitly.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }
}
