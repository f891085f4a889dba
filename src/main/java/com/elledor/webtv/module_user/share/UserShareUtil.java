/*
 * Invite-screen helpers tied to one activity. The constructor draws a QR code of the URL from
 * CommonUtils.getAdvUrl into an image view. The methods copy the user's invite code, open an SMS
 * composer with a requested share link, or share a titled card with an image once storage
 * permission is granted. cancel sets a flag that the SMS and image-share paths check before
 * acting.
 */
package com.elledor.webtv.module_user.share;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.share.ShareUtils;
import com.elledor.webtv.module_user.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import es.dmoral.toasty.Toasty;

public class UserShareUtil {
    /**
     * Set by cancel and never reset; once it is true, shareBySms returns at once and both
     * permission callbacks do nothing.
     */
    public boolean cancelled = false;
    public Activity activity;

    /**
     * size goes through StringUtils.dp2px and the result is used for both width and height, so the
     * code is square. An empty URL leaves the image untouched, and so does a null image view.
     */
    public UserShareUtil(Activity activity, int size, ImageView img_code) {
        this.activity = activity;
        int size_dp = StringUtils.dp2px(activity, size);
        String url = CommonUtils.getInstance().getAdvUrl();
        if (StringUtils.isNotEmpty(url)) {
            // The URL is trimmed so that stray whitespace is not encoded into the code.
            Bitmap bitmap = CodeUtils.createImage(url.trim(), size_dp, size_dp, null);
            if (img_code != null) {
                img_code.setImageBitmap(bitmap);
            }
        }
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * 复制邀请码
     *
     */
    public void copyShareCode() {
        String share_code = CommonUtils.getInstance().getCode();
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the clipboard with the invite code as plain text.
        ClipData clipData = ClipData.newPlainText("share_code_copy", share_code);
        cmb.setPrimaryClip(clipData);
        Toast.makeText(activity, "复制成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 短信分享
     */
    public void shareBySms() {
        if (cancelled) {
            return;
        }
        String phone = CommonUtils.getInstance().getUserName();
        // The link arrives in a callback. On failure only a toast is shown; on success the SMS app
        // opens, with the promo text, the app name and the link as the message body.
        ShareUtils.getInstance().requestShareLink(phone, 21, new ShareUtils.ShareCallBack() {
            @Override
            public void onLinkReady(boolean isSuccess, String link) {
                if (!isSuccess) {
                    Toasty.normal(activity, "当前分享链接异常！", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty smsto: address opens the composer with no recipient, so the user
                    // picks one; 1002 is the request code that any result comes back with.
                    Uri smsToUri = Uri.parse("smsto:");
                    Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
                    intent.putExtra("sms_body", "身边人，身边事，本地人自己的手机APP!\n立刻点击下载，来\"" + activity.getString(R.string.app_name) + "\"找我\n" + link);
                    activity.startActivityForResult(intent, 1002);
                }
            }
        });

    }

    /**
     * 带图片的分享
     *
     * @param thumbImgUrl 图片地址
     */
    public void shareImage(final String thumbImgUrl) {
        // Storage write permission is requested first. Sharing starts only once it is granted and
        // cancel has not been called, and a denial shows the tips dialog unless cancelled.
        MPermissionUtils.requestPermissions(activity, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (cancelled) {
                    return;
                }
                String phone = CommonUtils.getInstance().getUserName();
                ShareUtils.getInstance().shareNews(phone, 21, "身边人，身边事，本地人自己的手机APP!",
                        "立刻点击下载，来\"" + activity.getString(R.string.app_name) + "\"找我", thumbImgUrl, activity);
            }

            @Override
            public void onPermissionDenied() {
                if (!cancelled) {
                    MPermissionUtils.showTipsDialog(activity);
                }
            }
        });
    }
}
