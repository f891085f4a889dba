// Replacement for the old AgentWeb (com.just.library): the callbacks AgentWeb passes on from the page.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
