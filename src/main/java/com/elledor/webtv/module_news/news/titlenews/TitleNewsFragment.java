/*
 * Shows a web page in a WebView built by AgentWeb, with an optional title bar, a back button and a
 * share button. Its inputs (title, url, news id, logo, share flag) are set through the setters,
 * copied into the arguments bundle and read back in onCreate, so they survive recreation.
 * initViews creates the presenter and then builds the web view. The web view's client hands
 * non-http links to other apps, cancels loads that hit SSL errors, reloads once after the first
 * load, and sends file uploads to an image picker whose result returns in onActivityResult. With a
 * news id the presenter fetches that news and sharing goes through MShareBoard; without one the
 * url itself is shared.
 */
package com.elledor.webtv.module_news.news.titlenews;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.just.library.AgentWeb;
import com.just.library.WebDefaultSettingsManager;
import com.just.library.WebSettings;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.share.ShareUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class TitleNewsFragment extends BaseFragment implements TitleNewsContract.TitleNewsView {

    @BindView(R2.id.back)
    public ImageView back;
    @BindView(R2.id.title)
    public TextView mTitle;
    @BindView(R2.id.web_layout)
    public LinearLayout webLayout;
    @BindView(R2.id.share_btn)
    public ImageView shareBtn;
    @BindView(R2.id.barlayout)
    public RelativeLayout barlayout;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * The page to load: initWebView passes it to AgentWeb's go, and it is shared directly when
     * there is no news id.
     */
    public String url;
    // /** * 新闻ID */
    public String newsId;
    // /** * 是否需要分享功能 */
    public boolean shareEnabled = true;
    // /** * 新闻标题 */
    public String newsTitle;
    // /** * 新闻logo */
    public String logo;
    // /**
    // * 网页请求对象
    // */
    public WebView webView;
    // /**
    // * presenter
    // */
    public TitleNewsPresenter presenter;
    // /**
    // * webView重新加载的次数
    // */
    public int reloadCount = 0;
    /**
     * Request code of the pre-5.0 openFileChooser path, whose picked image goes to uploadMessage.
     */
    public static final int FILE_CHOOSER_LEGACY_REQUEST_CODE = 13;
    public ValueCallback<Uri> uploadMessage; // 上传路径
    /**
     * Request code of onShowFileChooser, whose result goes to filePathCallback as a parsed Uri
     * array.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 12;
    public ValueCallback<Uri[]> filePathCallback; // 上传路径（5.0以上）
    public WebChromeClient.FileChooserParams fileChooserParams;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // TitleNewsActivity.commitFragment calls this when switching, so the hidden fragment's web
        // view is paused and is resumed when shown again. webView is null until initViews has run.
        if (isVisibleToUser) {
            if (webView != null) {
                webView.onResume();
            }
        } else {
            if (webView != null) {
                webView.onPause();
            }
        }
    }

    public static TitleNewsFragment newInstance(String newsTitle, String url) {
        TitleNewsFragment titleNewsFragment = new TitleNewsFragment();
        // The empty bundle must be set before the setters, because each setter copies its value
        // into the arguments only when a bundle exists.
        titleNewsFragment.setArguments(new Bundle());
        titleNewsFragment.setNewsTitle(newsTitle);
        titleNewsFragment.setUrl(url);
        return titleNewsFragment;
    }

    /**
     * Unlike the two-argument version, this also sets the id, the logo and the share flag;
     * otherwise shareEnabled stays at its default of true.
     */
    public static TitleNewsFragment newInstance(String newsTitle, String url, String newsId, String logo, boolean shareEnabled) {
        TitleNewsFragment titleNewsFragment = new TitleNewsFragment();
        titleNewsFragment.setArguments(new Bundle());
        titleNewsFragment.setNewsTitle(newsTitle);
        titleNewsFragment.setUrl(url);
        titleNewsFragment.setNewsId(newsId);
        titleNewsFragment.setLogo(logo);
        titleNewsFragment.dispatchUserVisible(shareEnabled);
        return titleNewsFragment;
    }

    // /**
    // * 处理是否分享
    // * @param shareEnabled
    // */
    public void dispatchUserVisible(boolean shareEnabled) {
        // Sets only the share flag; initWebView reads it to show or hide the share button.
        this.shareEnabled = shareEnabled;
        // Copying into the arguments lets onCreate restore the value after the system recreates
        // the fragment; the other setters follow the same pattern.
        if (getArguments() != null) {
            getArguments().putBoolean("shareEnabled", shareEnabled);
        }
    }

    public void setLogo(String logo) {
        this.logo = logo;
        if (getArguments() != null) {
            getArguments().putString("logo", logo);
        }
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
        if (getArguments() != null) {
            getArguments().putString("newsId", newsId);
        }
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
        if (getArguments() != null) {
            getArguments().putString("newsTitle", newsTitle);
        }
    }

    public void setUrl(String url) {
        this.url = url;
        if (getArguments() != null) {
            getArguments().putString("url", url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each read falls back to the current field value, so a key missing from the bundle
            // keeps what the setter stored.
            newsTitle = args.getString("newsTitle", newsTitle);
            url = args.getString("url", url);
            newsId = args.getString("newsId", newsId);
            logo = args.getString("logo", logo);
            shareEnabled = args.getBoolean("shareEnabled", shareEnabled);
        }
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void initImmersionBar() {
        // Only pages with a title get the white, dark-font status bar; untitled pages leave the
        // status bar as it is.
        if (!StringUtils.isEmpty(newsTitle)) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // With a null root, the layout's root attributes are not applied against any parent when
        // it is inflated.
        return inflater.inflate(R.layout.news_fragment_link, null);
    }

    @Override
    public void initViews() {
        // The presenter must exist before initWebView runs, because initWebView calls
        // presenter.fetchNews when a news id is present.
        presenter = new TitleNewsPresenter(this);
        initViews20();
    }

    // /**
    // * 对View进行初始化
    // */
    private void initViews20() {
        // 以及初始化控件咯
        initWebView();
        initListeners();
    }

    // /**
    // * 初始化webView
    // */
    private void initWebView() {
        // The mask stays in the Loading state until onPageFinished sets Success.
        loadMask.setStatus(LoadingLayout.Loading);
        // A null or empty title hides the title bar; otherwise the title text is shown in it.
        if (TextUtils.isEmpty(newsTitle)) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(newsTitle);
        }
        if (shareEnabled) {
            shareBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the bar.
            shareBtn.setVisibility(View.INVISIBLE);
        }
        WebViewClient client = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any SSL error cancels the load, so a page with certificate problems is not
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 是否是http请求，如果不是就取系统的软件处理了
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // A non-http link such as tel: goes to whatever app handles it. If no app
                    // does, startActivity throws and the exception is only printed, but the link
                    // is still treated as handled.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // http and https links stay in this WebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 首次加载完成后重新加载一次
                loadMask.setStatus(LoadingLayout.Success);
                // reloadCount makes the reload happen once: the first finish sees 0, moves it to 1
                // and reloads, and the second finish sees 1 and stops. The mask is set to Success
                // on both.
                if (reloadCount == 0) {
                    reloadCount++;
                    webView.reload();
                }
            }
        };
        WebChromeClient chromeClient = new WebChromeClient() {
            /**
             * 下列函数处理文件上传
             * 5.0之前的版本，他们调用的webview方法2
             * @param uploadFile
             * @param acceptType
             */
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                // Keeps the single-Uri callback until onActivityResult answers it with the picked
                // image or null.
                uploadMessage = uploadFile;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.putExtra("return-data", true);
                i.setType("image/*");
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(Intent.createChooser(i, "选择相册"), FILE_CHOOSER_LEGACY_REQUEST_CODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Stored so onActivityResult can deliver the chosen file; returning true tells the
                // WebView that this fragment will answer the callback.
                TitleNewsFragment.this.filePathCallback=filePathCallback;
                TitleNewsFragment.this.fileChooserParams=fileChooserParams;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.putExtra("return-data", true);
                i.setType("image/*");
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(Intent.createChooser(i, "选择相册"), FILE_CHOOSER_REQUEST_CODE);
                return true;
            }
        };

        // AgentWeb puts the WebView in webLayout at full size, applies CustomSettings and both
        // clients, and starts loading url; get() returns the WebView that the rest of this class
        // uses.
        webView = AgentWeb.with(this)
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebSettings(new CustomSettings())
                .setWebViewClient(client)
                .setWebChromeClient(chromeClient)
                .setReceivedTitleCallback((view, s) -> {
                }).createAgentWeb()
                .ready()
                .go(url)
                .getWebCreator()
                .get();
        // With a news id the share button shows the more icon and the presenter fetches that news;
        // share clicks then open MShareBoard instead of sharing the plain url.
        if (StringUtils.isNotEmpty(newsId)) {
            shareBtn.setImageResource(R.drawable.new_details_more_icon);
            presenter.fetchNews(newsId);
        }
    }

    // /**
    // * 点击事件
    // */
    private void initListeners() {
        back.setOnClickListener(v -> {
            // Back goes through the page history first; only when there is none does it post
            // finishActivity, which TitleNewsActivity handles by finishing.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                BusFactory.getInstance().post(new Event.finishActivity());
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing waits for write-storage permission; the system's answer comes back
                // through onRequestPermissionsResult, which passes it to MPermissionUtils.
                MPermissionUtils.requestPermissions(getActivity(), 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Without a news id the url and title go to the UMeng share board
                                // with the two remaining text arguments empty; success and failure
                                // each show a toast.
                                if (StringUtils.isEmpty(newsId)) {
                                    ShareUtils.getInstance().shareViaBoard(getActivity(), url, newsTitle, "", "", new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            Toasty.normal(getContext(), "分享成功！", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            Toasty.normal(getContext(), "分享失败！", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    });
                                } else {
                                    // With a news id the share popup is built from the id, title
                                    // and logo instead of the url.
                                    new MShareBoard(getActivity(), newsId, newsTitle, logo, "", 8, true).showPopupWindow();
                                }
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(getContext());
                            }
                        });

            }
        });
    }


    /**
     * These static accessors expose fields to other classes. incrementReloadCount returns the
     * value before the increment: for example it returns 0 and leaves the count at 1.
     */
    public static int getReloadCount(TitleNewsFragment titleNewsFragment) {
        return titleNewsFragment.reloadCount;
    }

    public static int incrementReloadCount(TitleNewsFragment titleNewsFragment) {
        return titleNewsFragment.reloadCount++;
    }

    public static WebView getWebView(TitleNewsFragment titleNewsFragment) {
        return titleNewsFragment.webView;
    }

    public static String getNewsId(TitleNewsFragment titleNewsFragment) {
        return titleNewsFragment.newsId;
    }

    public static String getUrl(TitleNewsFragment titleNewsFragment) {
        return titleNewsFragment.url;
    }

    public static String getNewsTitle(TitleNewsFragment titleNewsFragment) {
        return titleNewsFragment.newsTitle;
    }

    public static String getLogo(TitleNewsFragment titleNewsFragment) {
        return titleNewsFragment.logo;
    }

    /**
     * Marked for API 21 because FileChooserParams.parseResult only exists from Android 5.0.
     */
    @Override
    @RequiresApi(api = 21)
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //上传图片之后的回调
        if (requestCode == FILE_CHOOSER_LEGACY_REQUEST_CODE) {
            // With no pending legacy callback there is nothing to answer.
            if (uploadMessage == null) {
                return;
            }
            // A null intent delivers null; otherwise the picked Uri is delivered only for
            // RESULT_OK, and null for any other result code. uploadMessage is cleared in both
            // branches.
            if (intent == null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else {
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }

        } else if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (filePathCallback != null) {
                if (intent != null) {
                    intent.getStringArrayListExtra("data");
                    // parseResult turns resultCode and intent into a Uri array, and gives null
                    // when the result is not RESULT_OK.
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources; webView is null if initViews never ran.
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * onPause中回调该方法
     */
    @Override
    public void onPause() {
        // The WebView is paused before the base onPause and the analytics calls; onResume follows
        // the same order.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
        // Ends UMeng page tracking under a fixed page name, which pairs with onPageStart in
        // onResume.
        MobclickAgent.onPageEnd("底部链接");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to MPermissionUtils so the permission request made by the share click
        // can be resolved.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * onResume中回调该方法
     */
    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
        MobclickAgent.onPageStart("底部链接");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onVisible() {

    }

    /**
     * 自定义的settings
     */
    public class CustomSettings extends WebDefaultSettingsManager {

        @Override
        public WebSettings toSetting(WebView view) {
            // The base settings are applied first, and the calls below override them.
            super.toSetting(view);

            // The geolocation database lives in a folder on external storage, which is created
            // here if it is missing.
            String dir = Environment.getExternalStorageDirectory().getPath() + "/baidudata";

            // 设置定位的数据库路径
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // LOAD_NO_CACHE sends every load to the network, so the one-time reload in
            // onPageFinished fetches the page fresh.
            getWebSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
            // 设置定位的数据库路径
            getWebSettings().setGeolocationDatabasePath(dir);
            // 设置可以使用localStorage
            getWebSettings().setDomStorageEnabled(true);
            getWebSettings().setBlockNetworkImage(false);
            // File access, and access from or across file URLs, is switched off, while DOM storage
            // and network images stay on.
            getWebSettings().setAllowFileAccess(false);
            getWebSettings().setAllowFileAccessFromFileURLs(false);
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);

            // A wide viewport together with built-in zoom lets pages use their viewport width and
            // be pinch-zoomed.
            getWebSettings().setUseWideViewPort(true);
            getWebSettings().setSupportZoom(true);
            getWebSettings().setBuiltInZoomControls(true);
            return this;
        }
    }
}
