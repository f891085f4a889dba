/*
 * Static helpers around the push SDK's CloudPushService, obtained from PushServiceFactory. They
 * bind or unbind the user account, add or remove a single tag on the device or on the account, and
 * list the account's tags. Each call is asynchronous and returns before the service answers; the
 * outcome arrives later in the CommonCallback passed with it, never as a return value.
 */
package com.elledor.webtv.commonlib.utils.push;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushTools {

    //绑定用户
    public static void bindAccount(String userId) {
        // Associates this device with userId on the push service, which is what the
        // account-targeted tag calls below depend on.
        PushServiceFactory.getCloudPushService().bindAccount(userId, new CommonCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
    }

    //解绑定用户
    public static void unbindAccount() {
        // Unbinds only when the factory returns a service.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (pushService != null) {
            pushService.unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(String s, String s1) {
                }
            });
        }
    }

    /**
     * 绑定标签到设备
     *
     * @param tag 标签
     */
    public static void bindDeviceTag(String tag) {
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // DEVICE_TARGET puts the tag on this device rather than on the account; the single tag is
        // wrapped in a one-element array because bindTag takes several.
        cloudPushService.bindTag(CloudPushService.DEVICE_TARGET, new String[]{tag}, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                String tost = "绑定设备Tag成功" + tag;
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
    }

    /**
     * 绑定标签到用户
     *
     * @param tag 标签
     */
    public static void bindUserTag(String tag) {
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // ACCOUNT_TARGET attaches the tag to the bound account rather than the device, so it
        // relies on bindAccount having run.
        cloudPushService.bindTag(CloudPushService.ACCOUNT_TARGET, new String[]{tag}, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                String tost = "绑定Tag成功" + tag;
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
    }

    /**
     * 从设备删除标签
     *
     * @param tag 标签
     */
    public static void unbindDeviceTag(String tag) {
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // Removes the tag from the device only; removing an account-level tag of the same name
        // needs unbindUserTag.
        cloudPushService.unbindTag(CloudPushService.DEVICE_TARGET, new String[]{tag}, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
    }

    /**
     * 从用户中删除标签
     *
     * @param tag 标签
     */
    public static void unbindUserTag(String tag) {
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // Counterpart of bindUserTag, acting on the bound account's tags rather than the device's.
        cloudPushService.unbindTag(CloudPushService.ACCOUNT_TARGET, new String[]{tag}, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
    }

    /**
     * 查询用户的标签
     */
    public static void listUserTags() {
        // The tag list arrives only as the string passed to onSuccess, so callers cannot get the
        // tags from this method itself.
        PushServiceFactory.getCloudPushService().listTags(CloudPushService.ACCOUNT_TARGET, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                String str = "****" + s;
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
    }
}
