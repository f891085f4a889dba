// Replacement for the old AgentWeb (com.just.library): hands out the WebView AgentWeb made.
package com.just.library;

import android.webkit.WebView;

public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView get() {
        return webView;
    }
}
