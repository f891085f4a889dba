package com.elledor.webtv.commonlib.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The detail pages' WebView, laid out at its content height inside a scroll view.
 */
public class MyWebView extends WebView {
    /**
     * Adds no behaviour; both constructors pass straight to WebView.
     */
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
