// Stand-in for LeanCloud: this installation, with an id made on this device (kept in its preferences once
// AVOSCloud knows the context). Saving stores nothing in a cloud and reports success.
package com.avos.avoscloud;

import android.content.SharedPreferences;

import java.util.UUID;

public class AVInstallation {
    private static AVInstallation current;
    private final String installationId;

    private AVInstallation(String installationId) {
        this.installationId = installationId;
    }

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            if (AVOSCloud.applicationContext != null) {
                SharedPreferences sp = AVOSCloud.applicationContext.getSharedPreferences("avinstallation_standin", 0);
                id = sp.getString("installationId", id);
                sp.edit().putString("installationId", id).apply();
            }
            current = new AVInstallation(id);
        }
        return current;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void saveInBackground(SaveCallback callback) {
        if (callback != null) {
            // Called back at once here; LeanCloud answers only after the cloud save.
            callback.done(null);
        }
    }
}
