// Stand-in for Alibaba Cloud push: no push channel is reached. Registering succeeds with a device id made on
// this device and kept in its preferences; the bound account and tags are kept in memory.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushServiceFactory {
    private static LocalPushService service;

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new LocalPushService(context.getApplicationContext());
        }
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    static class LocalPushService implements CloudPushService {
        private final Context context;
        private String deviceId;
        private String account;
        private final Set<String> deviceTags = new LinkedHashSet<>();
        private final Set<String> accountTags = new LinkedHashSet<>();

        LocalPushService(Context context) {
            this.context = context;
        }

        @Override
        public synchronized void register(Context ctx, CommonCallback callback) {
            SharedPreferences sp = context.getSharedPreferences("cloudpush_standin", Context.MODE_PRIVATE);
            deviceId = sp.getString("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("deviceId", deviceId).apply();
            }
            callback.onSuccess("success");
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            callback.onSuccess(account);
        }

        @Override
        public synchronized void unbindAccount(CommonCallback callback) {
            account = null;
            accountTags.clear();
            callback.onSuccess("");
        }

        /**
         * The alias argument is ignored and only device and account targets exist here; the real
         * service also has an alias target, which this method rejects as an unknown target.
         */
        private Set<String> tags(int target, CommonCallback callback) {
            if (target == DEVICE_TARGET) {
                return deviceTags;
            }
            if (target == ACCOUNT_TARGET && account != null) {
                return accountTags;
            }
            callback.onFailed("INVALID_TARGET", target == ACCOUNT_TARGET ? "no account bound" : "unknown target " + target);
            return null;
        }

        @Override
        public synchronized void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            Set<String> set = tags(target, callback);
            if (set != null) {
                for (String t : tags) {
                    set.add(t);
                }
                callback.onSuccess(String.join(",", tags));
            }
        }

        @Override
        public synchronized void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            Set<String> set = tags(target, callback);
            if (set != null) {
                for (String t : tags) {
                    set.remove(t);
                }
                callback.onSuccess(String.join(",", tags));
            }
        }

        @Override
        public synchronized void listTags(int target, CommonCallback callback) {
            Set<String> set = tags(target, callback);
            if (set != null) {
                callback.onSuccess(String.join(",", set));
            }
        }
    }
}
