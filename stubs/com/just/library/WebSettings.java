// Replacement for the old AgentWeb (com.just.library): what sets up a WebView's settings.
package com.just.library;

import android.webkit.WebView;

public interface WebSettings {
    WebSettings toSetting(WebView webView);

    android.webkit.WebSettings getWebSettings();
}
