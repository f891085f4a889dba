/*
 * Shows a coin-list web page inside a WebView under a loading mask, with a back button and a
 * button that opens the wallet screen. initView hands off to initViews, which wires both buttons,
 * configures the WebView and loads the page. The page address is IntergralUrl.PAGE_URL plus a
 * query built from the site id and user name held by the CommonUtils singleton. The mask starts in
 * the Loading state and switches to Success only when the WebViewClient reports that the page has
 * finished. The screen has no presenter and loads no other data.
 */
package com.elledor.cloud.webtv.module_integral.wallet.antic;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.R2;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;

@Route(path = "/inter/antic")
public class AnticActivity extends BaseActivity {
    @BindView(R2.id.webview)
    public WebView webView;
    @BindView(R2.id.load_mask)
    public LoadingLayout load_mask;

    /**
     * Called from initView; webView and load_mask must already be bound, because the first line
     * dereferences load_mask.
     */
    private void initViews() {
        // 加载中
        load_mask.setStatus(LoadingLayout.Loading);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.exchangegold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only routes to the wallet path; this screen stays open underneath.
                RouterManager.router("/inter/waller");
            }
        });

        WebSettings webSettings = webView.getSettings();
        // 不支持js
        webSettings.setJavaScriptEnabled(false);
        // 默认编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // 支持本地缓存
        webSettings.setDomStorageEnabled(true);
        // 设置是否从网络来获取图片资源了
        webSettings.setBlockNetworkImage(false);
        // With wide viewport off and the SINGLE_COLUMN layout, content is fitted to the WebView's
        // own width rather than to a desktop-width viewport.
        webSettings.setUseWideViewPort(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置是否支持缩放
        webSettings.setSupportZoom(false);
        // 设置是否支持显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        // 载入url
        webView.loadUrl(IntergralUrl.PAGE_URL + "?name=newsCoinList&siteId=" + CommonUtils.getInstance().getSiteId() + "&username=" + CommonUtils.getInstance().getUserName());
        // 设置监听
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 加载完成
                load_mask.setStatus(LoadingLayout.Success);
            }
        });
        // Runs after the page load and client are set up, as the last step of view setup.
        removeWebViewJavascriptInterfaces(webView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.inter_activity_antic;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void initData() {
    }

    /**
     * The screen has no presenter, so it returns null.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
