/*
 * Shows a single help page in a WebView behind a loading overlay, and the page can be opened
 * through the router path on the class. initView builds the WebView settings and starts the load.
 * The overlay switches from loading to success when the page finishes, and the back view closes
 * the activity. It has no presenter and loads no other data.
 */
package com.elledor.webtv.module_user.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.weavey.loading.lib.LoadingLayout;

@Route(path = "/users/teachActivity")
public class TeachActivity extends BaseActivity {
    @BindView(R2.id.webview)
    public WebView webview;
    @BindView(R2.id.load_mask)
    public LoadingLayout load_mask;

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_teach;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    private void initWebView() {
        // The overlay is set to loading before the load starts, so it covers the WebView until
        // onPageFinished switches it to success.
        load_mask.setStatus(LoadingLayout.Loading);
        WebSettings webSettings = webview.getSettings();
        //不启用js
        webSettings.setJavaScriptEnabled(false);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置DOM存储开关
        webSettings.setDomStorageEnabled(true);
        // With the wide viewport off, a single-column layout and zoom disabled, the page is fitted
        // to the screen width with no pinch zoom or zoom buttons.
        webSettings.setUseWideViewPort(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //监听
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                load_mask.setStatus(LoadingLayout.Success);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }


        });
        webview.loadUrl("http://invite.example/inviteStep/indexStep.html");
        removeWebViewJavascriptInterfaces(webview);
    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The binding class wires this to the back view; finishing returns to whichever screen opened
     * this one.
     */
    @OnClick(R2.id.back)
    public void onClick() {
        finish();
    }
}
