/*
 * Shows one news item, fetched by newsId, in one of three layouts chosen by its newsType: rich
 * text in an in-page WebView, a video player above rich text, or an external page in a second
 * WebView built by AgentWeb. initView creates the presenter and starts the request with the
 * loading mask showing. The contract's view callbacks, showDetail and showLoadError, then fill the
 * screen or switch it to the error state. newsDetail, set by showDetail, is the shared state that
 * the share listeners and the more menu read. Back navigation first leaves full-screen video, then
 * steps back through either WebView's history, and only then closes the screen.
 */
package com.elledor.webtv.module_news.news.jlnews;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.WebDefaultSettingsManager;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.JLNewDetailBean;
import com.elledor.webtv.commonlib.utils.MJavascriptInterface;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.view.MyWebView;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.elledor.webtv.module_news.utils.FontSizeDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Route(path = "/news/jlNews")
public class JLNewsDetailActivity extends BaseActivity implements JLNewsContract.JLNewsView{

    /**
     * Filled from the intent's "id" extra by the ARouter injector. It is passed unchanged to every
     * detail request and share.
     */
    @Autowired(name = "id")
    public String newsId;

    @BindView(R2.id.scan)
    public TextView scan;
    @BindView(R2.id.tool_wv_titlebar)
    public Toolbar toolbarLayout;
    @BindView(R2.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.news_detail_title)
    public TextView mTitle;
    @BindView(R2.id.share_qq)
    public TextView shareQq;
    @BindView(R2.id.share_circle)
    public TextView shareCircle;
    @BindView(R2.id.share_wechat)
    public TextView shareWechat;
    @BindView(R2.id.origin_writer)
    public TextView originWriter;
    @BindView(R2.id.publish_date)
    public TextView publishDate;
    @BindView(R2.id.summary)
    public TextView summary;
    @BindView(R2.id.video_player)
    public QYVideoPlayer videoPlayer;
    @BindView(R2.id.webview_container)
    public MyWebView webview;
    @BindView(R2.id.webview_outlink_container)
    public LinearLayout webLayout;
    /**
     * Created only for JLOutNews items in showDetail and null otherwise, which is why back
     * handling null-checks it.
     */
    public WebView outlinkWebView;

    /**
     * Null until showDetail runs. The more menu checks it, while the share listeners read it
     * directly.
     */
    public JLNewDetailBean newsDetail;
    public JLNewsPresenter presenter;

    /**
     * Lets onPageFinished force exactly one reload of the out-link page. It reloads while the
     * count is 0 and raises it to 1, so the reload's own onPageFinished does not reload again.
     */
    public int reloadCount = 0;

    private void loadNews(){
        // Switches to the loading state before the request, so the mask stays up until showDetail
        // or showLoadError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter.requestDetail(newsId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_jl_news;
    }

    @Override
    public void initView() {
        // The presenter must exist before loadNews, which calls requestDetail on it.
        presenter = new JLNewsPresenter(this);
        loadNews();
    }

    /**
     * Runs before each rich-text load. JavaScript is enabled for the image click script. Network
     * images start blocked so MyWebViewClient can decide, once the page finishes, whether to show
     * them.
     */
    private void initWebSettings() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setUseWideViewPort(false);
        webview.getSettings().setLoadWithOverviewMode(true);// 自适应屏幕
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置webview缩放比例
        setTextZoom2(SpfManager.getInstance(JLNewsDetailActivity.this).getInt("fontSize", 2));
        // The zoom applied just above comes from the saved fontSize preference, defaulting to 2.
        // The image block set here is lifted or kept by MyWebViewClient.onPageFinished.
        webview.getSettings().setBlockNetworkImage(true);

    }

    @Override
    public void initData() {
        initListeners();
    }

    private void initListeners() {
        // Retry re-requests directly instead of through loadNews. Only the button label signals
        // progress, and the mask keeps its error state until a callback changes it. Each share
        // button below asks for storage permission with request code 1 and hands the result to a
        // listener that shares to one platform.
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.requestDetail(newsId);
        });

        //分享到朋友圈
        shareCircle.setOnClickListener(v -> {
            // 申请读写权限
            MPermissionUtils.requestPermissions(JLNewsDetailActivity.this, 1, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, new CircleShareListener(JLNewsDetailActivity.this));
        });
        //分享到QQ
        shareQq.setOnClickListener(v -> {
            // 申请读写权限
            MPermissionUtils.requestPermissions(JLNewsDetailActivity.this, 1, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, new QqShareListener(JLNewsDetailActivity.this));
        });
        //分享到微信
        shareWechat.setOnClickListener(v -> {
            // 申请读写权限
            MPermissionUtils.requestPermissions(JLNewsDetailActivity.this, 1, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, new WeChatShareListener(JLNewsDetailActivity.this));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share flows started from this screen can complete
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the toolbar the action bar so the menu items and the home button reach
        // onOptionsItemSelected.
        setSupportActionBar(toolbarLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the more item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.news_detail_mores,menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放所有
        if (videoPlayer != null){
            // Releases the player when the screen is destroyed.
            videoPlayer.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back order is: leave full-screen video, then go back in the in-page WebView, then in the
        // out-link WebView, and only when none applies, finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            if (null != webview && webview.canGoBack()) {
                webview.goBack();
                return true;
            } else if(null!=outlinkWebView&&outlinkWebView.canGoBack()){
                outlinkWebView.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button follows the same order as the back key, but always reports the
        // event as handled.
        if (item.getItemId() == android.R.id.home) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            if (null != webview && webview.canGoBack()) {
                webview.goBack();
                return true;
            } else if(null!=outlinkWebView&&outlinkWebView.canGoBack()){
                outlinkWebView.goBack();
                return true;
            }
            finish();
            return true;
        } else if (item.getItemId() == R.id.more) {
            // The share board needs the loaded detail, so before showDetail has run the more item
            // falls through to the default handling.
            if(newsDetail != null){
                // The board receives the id, title, cover, brief and site name, plus the same 23
                // the share listeners pass. The two false flags go through as they stand.
                MShareBoard shareBoard = new MShareBoard(this, newsId, newsDetail.getTitle(), newsDetail.getIndex_pic(),newsDetail.getBrief(), CommonUtils.getInstance().getSiteName(), 23,false,false);
                shareBoard.setShareToolListener(new MShareBoard.ShareToolListener() {

                    @Override
                    public void onCollectClick(boolean isCollect) {

                        // 不做操作
                    }

                    @Override
                    public void onShareText() {
                        // The text option opens the font size dialog for the in-page WebView.
                        FontSizeDialog.show(JLNewsDetailActivity.this, webview);
                    }
                });

                shareBoard.showPopupWindow();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null){
            // Pauses playback along with the activity.
            videoPlayer.onVideoPause();
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null){
            // Resumes playback when the activity returns.
            videoPlayer.onVideoResume();
        }
    }

    private void setTextZoom2(int i) {
        // FontSizeDialog maps the stored level i to the actual zoom.
        FontSizeDialog.applyFontSize(webview, i);
    }

    /**
     * 过滤掉富文本中的多余元素
     */
    private String processContent(String content) {
        // Jsoup.parse wraps even a fragment in a full html/head/body document, so the returned
        // string is a whole page. For example, "<p><img src=a.jpg></p>" comes back inside a body,
        // with the image carrying a width-limiting style.
        Document document = Jsoup.parse(content);

        Elements imgElement = document.select("img");

        for (Element element : imgElement) {
            // Replaces any existing style attribute, so inline sizes from the source are dropped
            // and every image scales to the view width.
            element.attr("style", "max-width:100%;height:auto;");
        }

        // Removes every div with class titleDivs, wherever it sits in the content.
        document.select("div.titleDivs").remove();
        document.toString();

        return document.toString();
    }

    /**
     * 加载网页内容
     */
    private void loadHtmlContent(String content) {
        // Settings are applied before loading so the very first load already has images blocked
        // and the saved zoom applied.
        initWebSettings();
        // Empty content shows the error state instead of a blank page.
        if(StringUtils.isNotEmpty(content)) {
            String bodyHTML = processContent(content);
            webview.loadDataWithBaseURL(null, bodyHTML, "text/html", "utf-8", null);
            // The bridge receives the image URLs found in the processed HTML. The name
            // imagelistener must match window.imagelistener in addImageClickListener's script.
            webview.addJavascriptInterface(new MJavascriptInterface(JLNewsDetailActivity.this,StringUtils.getImageUrls(bodyHTML)), "imagelistener");
            // This client attaches the image click script and decides on image loading once the
            // page finishes.
            webview.setWebViewClient(new MyWebViewClient());
            removeWebViewJavascriptInterfaces(webview);
        }else{
            showLoadError();
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public void showLoadError() {
        // The retry tap is handled by the reload listener set in initListeners.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText("获取详情失败！");
    }

    @Override
    public void showDetail(JLNewDetailBean detail) {
        // Success is set immediately, even for out-link pages that are still loading. Resetting
        // the button label undoes the progress label set by the reload listener.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        this.newsDetail = detail;


        String newsType = detail.getNewsType();
        // Any newsType other than the three below leaves the main views as the layout defines
        // them. The brief, column, date and clicks are still filled.
        switch (newsType){
            case "JLCommonNews":
                //普通新闻
                videoPlayer.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(detail.getTitle());
                webview.setVisibility(View.VISIBLE);
                if(StringUtils.isNotEmpty(detail.getContent())) {
                    loadHtmlContent(detail.getContent());
                }
                break;
            case "JLVideoNews":
                // Video news shows a player with a cover image, with the rich text below it.
                videoPlayer.setVisibility(View.VISIBLE);
                webview.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(this);
                // Glide loads index_pic into a new ImageView that becomes the thumbnail. A failed
                // load shows cover_video_default.
                Glide.with(JLNewsDetailActivity.this)
                        .load(detail.getIndex_pic())
                        .apply(new RequestOptions().error(R.drawable.cover_video_default))
                        .into(imageView);
                //增加封面
                videoPlayer.setThumbImageView(imageView);
                // Auto-rotation is off, and full screen is locked to landscape.
                videoPlayer.setRotateViewAuto(false);
                videoPlayer.setLockLand(true);
                // A null url becomes an empty string before setUp. The true flag asks the player
                // to cache while playing, and the title is left empty.
                videoPlayer.setUp(this.newsDetail.getUrl() == null ? "" : this.newsDetail.getUrl(),true,"");
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoPlayer.startWindowFullscreen(JLNewsDetailActivity.this, true, true);
                    }
                });
                videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player's back button leaves full screen if it is active, and
                        // otherwise closes the screen.
                        if(!GSYVideoManager.backFromWindowFull(JLNewsDetailActivity.this)){
                            JLNewsDetailActivity.this.finish();
                        }

                    }
                });
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(detail.getTitle());
                if(StringUtils.isNotEmpty(detail.getContent())) {
                    loadHtmlContent(detail.getContent());
                }
                break;
            case "JLOutNews":
                //链接新闻，跳转到网页,WebView
                mTitle.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                toolbarTitle.setText(detail.getTitle());
                webview.setVisibility(View.GONE);
                WebViewClient webViewClient = new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        loadMask.setStatus(LoadingLayout.Success);
                        // The first finished load triggers one reload. reloadCount stops the loop,
                        // because the reload fires onPageFinished again.
                        if(reloadCount == 0){
                            reloadCount++;
                            outlinkWebView.reload();
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Pages with an SSL error are not loaded.
                        handler.cancel();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // http and https pages stay in this WebView. Any other scheme, such as
                        // tel:123, is sent to the system as ACTION_VIEW. If no app accepts it, the
                        // exception is swallowed and the URL is still reported as handled.
                        if(url.startsWith("http:")||url.startsWith("https:")){
                            return false;
                        }Intent intent = null;
                        try {
                            intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                            startActivity(intent);
                        }catch (Exception e){
                        }return true;
                    }
                };
                // AgentWeb fills webLayout with its WebView, using a default progress bar and
                // CustomSettings, then loads the out-link. get() returns that WebView for back
                // handling and the reload. The field is assigned before any onPageFinished, since
                // those callbacks run later on the main thread.
                outlinkWebView = AgentWeb.with(JLNewsDetailActivity.this)
                        .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()
                        .defaultProgressBarColor()
                        .setWebSettings(new CustomSettings())
                        .setWebViewClient(webViewClient)
                        .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                            @Override
                            public void onReceivedTitle(WebView view, String title) {

                            }
                        })
                        .createAgentWeb()
                        .ready()
                        .go(detail.getOutlink())
                        .getWebCreator()
                        .get();
                break;
        }

        // Hides the summary when the brief is empty.
        if(StringUtils.isNotEmpty(this.newsDetail.getBrief())){
            summary.setVisibility(View.VISIBLE);
            summary.setText(this.newsDetail.getBrief());
        }else{
            summary.setVisibility(View.GONE);
        }

        originWriter.setText(this.newsDetail.getColumn_name());
        publishDate.setText(DateUtils.formatDate(this.newsDetail.getCreated_at()));

        try {
            // Decides whether to show the click count from the site minimum. With a limit of 100,
            // 250 clicks show as the formatted 250 and 50 clicks hide the count. A limit of 0, or
            // any value that fails to parse, always hides it.
            int clickLimit = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (clickLimit == 0) {
                this.scan.setVisibility(View.GONE);
            } else if(this.newsDetail.getClicks()>=clickLimit){
                this.scan.setText(StringUtils.formatCount("" + this.newsDetail.getClicks()));
                this.scan.setVisibility(View.VISIBLE);
            }
            else{
                this.scan.setVisibility(View.GONE);
            }
        }catch (Exception e){
            this.scan.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The presenter is built in initView rather than through this hook.
        return null;
    }

    /**
     * Client for the in-page WebView: it blocks network images while a page loads and, once it
     * finishes, decides whether they may load.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //开始页面禁止图片加载
            webview.getSettings().setBlockNetworkImage(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            //正文完成后看是否加载图片
            if (NetUtil.isWifi(JLNewsDetailActivity.this)) {
                // 图片不再禁止
                webview.getSettings().setBlockNetworkImage(false);
            } else {
                // Off Wi-Fi, the noPicture preference (default false) keeps images blocked. On
                // Wi-Fi they always load.
                if (SpfManager.getInstance(JLNewsDetailActivity.this).getBoolean("noPicture", false)) {
                    webview.getSettings().setBlockNetworkImage(true);
                } else {
                    // 没开启不加载图片,图片不再禁止
                    webview.getSettings().setBlockNetworkImage(false);
                }
            }

            // Makes the WebView measure itself with unlimited width and height once the content is
            // in.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            webview.measure(w, h);
            addImageClickListener(view);// 待网页加载完全后设置图片点击的监听方法
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https stay in the WebView; other schemes go to an external app.
            if(url.startsWith("http:")||url.startsWith("https:")){
                return false;
            }Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }return true;
        }

        /**
         * 为网页中的所有图片设置点击事件，点击时调用 imagelistener.openImage(this.src)
         */
        @JavascriptInterface
        public void addImageClickListener(WebView view) {
            // Sets an onclick on each img present when the script runs, passing its src to
            // window.imagelistener.openImage. Images added to the page afterwards get no handler,
            // and the script needs JavaScript enabled.
            view.loadUrl("javascript:(function(){" +
                    "  var objs = document.getElementsByTagName(\"img\"); " +
                    "  for(var i=0;i<objs.length;i++){ " +
                    "    objs[i].onclick=function(){  " +
                    "        window.imagelistener.openImage(this.src);  " +
                    "     }" +
                    "  }" +
                    "})()");
        }
    }

    /**
     * 外部链接webview配置
     */
    public class CustomSettings extends WebDefaultSettingsManager {

        /**
         * Private, but showDetail can still create it because the class is nested in the activity.
         */
        private CustomSettings() {
            super();
        }

        @Override
        public com.just.library.WebSettings toSetting(WebView webView) {
            super.toSetting(webView);
            // Creates a folder under the external storage root if it is missing, and uses it as
            // the geolocation database path.
            String dir = Environment.getExternalStorageDirectory().getPath()+ "/baidudata";
            File file = new File(dir);
            if(!file.exists()){
                file.mkdirs();
            }//设置定位数据库路径
            getWebSettings().setGeolocationDatabasePath(dir);
            //开启 DOM 存储
            getWebSettings().setDomStorageEnabled(true);
            //允许加载网络图片
            getWebSettings().setBlockNetworkImage(false);
            //禁止访问文件
            getWebSettings().setAllowFileAccess(false);
            //关闭本地用户跨域
            getWebSettings().setAllowFileAccessFromFileURLs(false);
            //关闭全局跨域
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);
            //自适应屏幕大小
            getWebSettings().setUseWideViewPort(true);
            // Unlike the in-page WebView, the out-link page gets a wide viewport and pinch zoom
            // with built-in controls.
            getWebSettings().setSupportZoom(true);
            getWebSettings().setBuiltInZoomControls(true);
            //设置webview缩放比例
            setTextZoom2(SpfManager.getInstance(JLNewsDetailActivity.this).getInt("fontSize", 2));
            return this;
        }
    }

}
