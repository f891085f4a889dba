/*
 * Bridge object for a WebView: page script calls openImage with a clicked image URL, and it opens
 * PhotoBrowserActivity with all image URLs given at construction and that URL as the current one.
 */
package com.elledor.webtv.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.elledor.webtv.commonlib.utils.phone.PhotoBrowserActivity;

public class MJavascriptInterface {
    public Context context;

    public String[] imageUrls;

    public MJavascriptInterface(Context c, String[] imageUrls) {
        this.context = c;
        this.imageUrls = imageUrls;
    }

    /**
     * The annotation is what lets page script call this method on API 17 and later.
     */
    @JavascriptInterface
    public void openImage(String img) {
        Intent intent = new Intent();
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("curImageUrl", img);
        intent.setClass(context, PhotoBrowserActivity.class);
        context.startActivity(intent);
    }
}
