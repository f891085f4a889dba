/*
 * Runtime permission requests with a callback per request: requestPermissions checks every
 * permission and calls onPermissionGranted at once when nothing is missing; otherwise it parks the
 * listener under the request code and asks the system. The activity must forward its own
 * onRequestPermissionsResult here, which takes the listener back out and reports granted or
 * denied. The static map is the only state shared between the two calls.
 */
package com.elledor.webtv.basiclib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permissions: asks for those not yet granted and tells the listener the outcome, which
 * the activity passes on through onRequestPermissionsResult.
 */
public class MPermissionUtils {
    /**
     * At most one pending listener per request code: a second request with the same code before
     * the first result replaces the earlier listener, which is then never called.
     */
    private static final Map<Integer, OnPermissionListener> LISTENERS = new HashMap<>();

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /** The context must be an Activity when anything is still to be asked for. */
    public static void requestPermissions(Context context, int requestCode, String[] permissions, OnPermissionListener listener) {
        // An empty permissions array leaves allGranted true, so the listener is told granted
        // without any request.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            listener.onPermissionGranted();
            return;
        }
        // Stored before asking, because the result arrives later through
        // onRequestPermissionsResult and is matched only by requestCode.
        LISTENERS.put(requestCode, listener);
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Removing rather than reading makes each listener one-shot; an unknown or already handled
        // code is ignored.
        OnPermissionListener listener = LISTENERS.remove(requestCode);
        if (listener == null) {
            return;
        }
        // An empty result array, as the system gives when the request is interrupted, counts as
        // denied; otherwise one refusal is enough, e.g. [GRANTED, DENIED] calls
        // onPermissionDenied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /** Explains that a permission is missing and offers the app's system settings page. */
    public static void showTipsDialog(final Context context) {
        // The positive button opens this app's details page in system settings through a package:
        // URI; the negative button only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如需使用，请到设置中开启权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                })
                .show();
    }
}
