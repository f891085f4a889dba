// Replacement for the old AgentWeb (com.just.library) builder API, on android.webkit.WebView: puts a WebView
// (with a thin progress bar when the default indicator is used) into the given parent, applies the settings
// and clients, passes page titles to the title callback and loads the URL.
package com.just.library;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webView);
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams params;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder b;

        IndicatorBuilder(AgentBuilder b) {
            this.b = b;
        }

        public CommonAgentBuilder useDefaultIndicator() {
            return new CommonAgentBuilder(b, true);
        }
    }

    public static class CommonAgentBuilder {
        private final AgentBuilder b;
        private final boolean indicator;
        private WebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        CommonAgentBuilder(AgentBuilder b, boolean indicator) {
            this.b = b;
            this.indicator = indicator;
        }

        /**
         * No colour is set here, so the bar keeps the platform's default horizontal style.
         */
        public CommonAgentBuilder defaultProgressBarColor() {
            return this;
        }

        public CommonAgentBuilder setWebSettings(WebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonAgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonAgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public CommonAgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(b.activity);
            FrameLayout frame = new FrameLayout(b.activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar bar = null;
            if (indicator) {
                bar = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                int h = (int) (3 * b.activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, h));
            }
            b.parent.addView(frame, b.params);
            (settings != null ? settings : WebDefaultSettingsManager.getInstance()).toSetting(webView);
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            webView.setWebChromeClient(new Chrome(webChromeClient != null ? webChromeClient : new WebChromeClient(), titleCallback, bar));
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing here, because createAgentWeb has already attached and configured the
         * WebView.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /**
         * A null URL loads nothing, but the AgentWeb is still returned.
         */
        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** Passes the page's events to the app's chrome client, the title callback and the progress bar. */
    private static class Chrome extends WebChromeClient {
        /**
         * Only progress, titles and file choosers reach the app's client; other events, such as
         * JavaScript alerts, get WebChromeClient's default handling.
         */
        private final WebChromeClient app;
        private final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private final ProgressBar bar;

        Chrome(WebChromeClient app, ChromeClientCallbackManager.ReceivedTitleCallback titleCallback, ProgressBar bar) {
            this.app = app;
            this.titleCallback = titleCallback;
            this.bar = bar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (bar != null) {
                bar.setProgress(newProgress);
                bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            app.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleCallback != null) {
                titleCallback.onReceivedTitle(view, title);
            }
            app.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            return app.onShowFileChooser(view, callback, params);
        }
    }
}
