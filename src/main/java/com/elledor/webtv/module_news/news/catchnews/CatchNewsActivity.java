/*
 * Shows one captured news article: the presenter loads its detail, the HTML body is rewritten with
 * Jsoup and shown in a WebView, and its comments are listed below inside a pull-to-refresh layout.
 * The presenter reports back through the view callbacks (setNewsDetail, setComments, the show*
 * error methods, onCommentSuccess and the onCoin* methods), which update the two loading masks and
 * the shared comment list. initData needs the presenter and newsId that initView sets, so initView
 * must run first. When the integral switch reads "1", a reading-coin timer starts on touch and on
 * resume, and its timeout asks the presenter for a coin. The coinStatus field records whether the
 * pending coin request was for reading (1) or for commenting (2), so the coin callbacks know how
 * to report the result.
 */
package com.elledor.webtv.module_news.news.catchnews;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MJavascriptInterface;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.coin.GoldCoinTimeView;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.elledor.webtv.commonlib.utils.view.MyWebView;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBarOnClickListenerImpl;
import com.elledor.webtv.module_news.utils.FontSizeDialog;
import com.elledor.webtv.module_news.utils.MyLoadingLayout;
import com.elledor.webtv.module_news.utils.NewsConstant;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Registered as a route at /news/catch; the article id must arrive as the string extra "id".
 */
@Route(path = "/news/catch")
public class CatchNewsActivity extends BaseActivity implements CatchNewsContract.CatchNewsView, BaseActivity.InputListener {
    /**
     * ButterKnife injects the view fields below from numeric resource ids.
     */
    @BindView(3224)
    TextView title;
    @BindView(2968)
    TextView originWriter;
    @BindView(3055)
    SmartRefreshLayout refresh;
    @BindView(3093)
    TextView scan;
    @BindView(3027)
    TextView publishDate;
    @BindView(3336)
    MyWebView webview;
    @BindView(2613)
    LinearLayout commentLayout;
    @BindView(2886)
    MyListView listview;
    @BindView(3104)
    ScrollView scrollview;
    @BindView(2501)
    TextView advTitle;
    @BindView(2500)
    RelativeLayout advLayout;
    @BindView(2498)
    ImageView advCover;
    @BindView(2605)
    CardView coinLayout;
    @BindView(2607)
    GoldCoinTimeView coinTimeView;
    @BindView(2606)
    ImageView coinLoginTips;
    @BindView(2615)
    LoadingLayout commentMask;
    @BindView(2695)
    EditBar editbar;
    @BindView(3241)
    Toolbar toolbar;
    @BindView(2895)
    MyLoadingLayout loadMask;
    /**
     * Passed to every presenter call. onCommentSuccess also parses it as an Integer, so a posted
     * comment can only be shown locally when the id is numeric.
     */
    private String newsId;
    // 评论内容
    private String commentContent;
    // 评论时间
    private String commentTime;
    /**
     * Stays null until setNewsDetail runs; sharing and the "more" menu check it before use.
     */
    private CatchSmallBean newsBean;
    /**
     * Blocks a second send while a login check is still pending; both login callbacks set it back
     * to true.
     */
    private boolean submitEnabled = true;
    /**
     * Set up once in initViews and reused by every avatar load in the adapter.
     */
    private RequestOptions glideOptions;
    //评论
    private CommonAdapter<CatchSmallBean.Comments> commentAdapter;
    /**
     * The activity builds its own presenter here instead of through createPresenter.
     */
    private CatchNewsPresenter presenter;
    /**
     * Next comment page to request. Refresh and both reload handlers reset it to 1, and
     * setComments raises it by one for each result that is not a prepend.
     */
    private int page = 1;
    /**
     * Backing list owned by the adapter; it is changed in place and then notifyDataSetChanged is
     * called.
     */
    private List<CatchSmallBean.Comments> comments = new ArrayList<>();
    /**
     * Only the value "1" turns on the coin timer, its layout and the coin parts of onPause,
     * onResume and onDestroy.
     */
    private String coinFlag;
    private String advFlag;
    // 是否领取过金币
    private boolean coinEnjoined = false;
    // 是否是第一次启动应用
    private boolean firstLaunch = true;
    // 未登录时是否仍可计时
    private boolean coinPending = true;
    // 是否第一次显示广告
    private boolean advShown = false;
    // 1阅读金币，2评论金币
    private int coinStatus;
    // 1：评论直接显示，否则需审核
    private int commentRule;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_catch;
    }

    /**
     * Reads the switches and the article id before initViews, because initViews builds the comment
     * adapter and checks advFlag.
     */
    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        presenter = new CatchNewsPresenter(this);
        advFlag = CommonUtils.getInstance().getOtherAdv();
        coinFlag = CommonUtils.getInstance().getIntegralSwitch();
        newsId = getIntent().getStringExtra("id");
        initViews();
    }

    @Override
    public void initData() {
        // Listeners are set before the first request so the reload and refresh handlers exist by
        // the time any load error arrives.
        initListeners();
        // The detail request follows initNews; its result reaches setNewsDetail, which also fills
        // the first page of comments.
        presenter.initNews(newsId);
        //加载新闻详情
        presenter.getNewsDetail(newsId);
    }

    private void initViews() {
        addInputListener(this);
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until setComments turns it on, so a pull-up cannot ask for comments
        // before the first page has arrived.
        refresh.setEnableLoadMore(false);
        refresh.setEnableLoadMoreWhenContentNotFull(true);
        refresh.setEnableAutoLoadMore(true);
        editbar.setShareHidden(false);
        editbar.setEditVisible(true);
        editbar.setCollectHidden(true);
        editbar.setPraiseHidden(true);
        editbar.setBackgroundResource(R.color.white);
        // Crops avatars to a circle and shows the default head image both while loading and when
        // loading fails.
        glideOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideCircleTransform(this))
                .placeholder(R.drawable.comment_head_default)
                .error(R.drawable.comment_head_default);
        commentAdapter = new CommonAdapter<CatchSmallBean.Comments>(this, R.layout.news_item_comment, comments) {
            @Override
            public void convert(ViewHolder holder, CatchSmallBean.Comments item, int position) {
                holder.setText(R.id.nickName, item.getNickName());
                holder.setText(R.id.content, item.getContent());
                holder.setText(R.id.publish_date, DateUtils.formatTime(item.getCareateTime()));
                ImageView iconView = holder.getView(R.id.head_icon);
                // Using the application context ties these Glide requests to the application's
                // lifecycle instead of this activity's.
                Glide.with(getApplicationContext())
                        .load(item.getUserAvatar())
                        .apply(glideOptions)
                        .into(iconView);
            }
        };
        listview.setAdapter(commentAdapter);
        // 广告
        if (advFlag.equals("1")) {
            advLayout.setVisibility(View.GONE);
        } else {
            advLayout.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        advCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 金币
        coinTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.router("/inter/antic");
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the whole detail. setNewsDetail then replaces the comment list
                // through setComments(list, false, false), which raises page from 1 to 2, so the
                // next load-more asks for page 2.
                page = 1;
                presenter.getNewsDetail(newsId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page with a page size of 10; page is only raised once
                // setComments receives the result.
                presenter.getComments(page + "", "10", newsId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload shows a loading label on the button until a result or error callback
                // sets the retry label again.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.getNewsDetail(newsId);
            }
        });
        //重新请求评论
        commentMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                commentMask.setReloadButtonText("加载中...");
                // Unlike a full refresh, the comment reload asks for page 1 of the comments only,
                // leaving the article body as it is.
                page = 1;
                presenter.getComments(page + "", "10", newsId);
            }
        });
        //编辑框点击事件
        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onCommentClick() {
                // Scrolls the ScrollView so the top of the comment section sits at the top of the
                // view.
                scrollview.smoothScrollTo(0, commentLayout.getTop());
            }

            @Override
            public void onShareClick() {
                shareNews();
            }


            //提交评论
            @Override
            public void onSendClick() {
                // Cleared before the asynchronous login check and set again in both callbacks, so
                // taps during the check do nothing.
                if (submitEnabled) {
                    submitEnabled = false;
                    //判断登录、超时，然后评论
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (isLogin) {
                                // Reads the text only after login is confirmed; it stays in
                                // commentContent so onCommentSuccess can rebuild the comment
                                // locally.
                                commentContent = editbar.getContent();
                                //判断评论是否为空
                                if (StringUtils.isEmpty(commentContent)) {
                                    Toasty.normal(CatchNewsActivity.this, "评论不能为空！", Toast.LENGTH_SHORT).show();
                                } else {
                                    String token = CommonUtils.getInstance().getToken();
                                    String uid = CommonUtils.getInstance().getUserName();
                                    String image = CommonUtils.getInstance().getHeadIcon();
                                    presenter.submitComment(newsId, commentContent, uid, token, image);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // The send time is recorded right after the submit call and is
                                    // reformatted later in onCommentSuccess for the locally shown
                                    // comment.
                                    commentTime = sdf.format(new Date());
                                    hideKeyboard();
                                }
                                // Clears the edit bar after a logged-in send, whether or not the
                                // text was empty.
                                editbar.reset();
                            } else {
                                Toasty.normal(CatchNewsActivity.this, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                                // A user who is not logged in is sent to the login screen and has
                                // to tap send again afterwards.
                                RouterManager.routerLogin(CatchNewsActivity.this, 0);
                            }
                            // Sending is enabled again as soon as the login check answers, not
                            // when the server replies to the submission.
                            submitEnabled = true;
                        }

                        @Override
                        public void onLoginError(String errTitle) {
                            submitEnabled = true;
                        }
                    });
                }
            }
        });
        // The rect starts as the ScrollView's hit rect, and each touch then overwrites it through
        // getLocalVisibleRect.
        final Rect rect = new Rect();
        scrollview.getHitRect(rect);
        // Every touch on the main mask makes the coin timer visible and may start it.
        loadMask.setTouchEventListener(() -> {
            if (coinFlag.equals("1")) {
                coinTimeView.setVisibility(View.VISIBLE);
                // The timer starts only if the coin is not yet earned and either a "login" key is
                // stored in Hawk, this is a first launch, or coinPending is still true. For
                // example, a user who is not logged in, not on a first launch and already past one
                // timeout has coinPending false, so touching no longer restarts the timer.
                if (!coinEnjoined && (Hawk.contains("login") || firstLaunch || coinPending)) {
                    coinTimeView.start();
                }
                // 是否显示广告
                if (advLayout.getLocalVisibleRect(rect) && !advShown) {
                    advShown = true;
                }
            }
        });
        if (coinFlag.equals("1")) {
            coinLayout.setVisibility(View.VISIBLE);
            // The timer has two outcomes: onFinished means the coin is earned, while timeout
            // either claims the reading coin or resets the timer for a user who is not logged in.
            coinTimeView.setOnTimeoutListener(new GoldCoinTimeView.OnTimeoutListener() {

                @Override
                public void onFinished() {
                    coinTimeView.stop();
                    // With coinEnjoined set, later touches no longer start the timer, and onResume
                    // shows it in its earned state.
                    coinEnjoined = true;
                }

                @Override
                public void timeout() {
                    if (Hawk.contains("login")) {
                        // coinStatus is set before the request so onCoinSuccess and onCoinError
                        // treat the reply as a reading coin.
                        coinStatus = 1;
                        presenter.requestCoin("0", "readNews", 1);
                    } else if (firstLaunch) {
                        // On a first launch without login, the first timeout hides the login tip
                        // and clears both firstLaunch and coinPending, so touches stop restarting
                        // the timer.
                        coinLoginTips.setVisibility(View.GONE);
                        firstLaunch = false;
                        coinPending = false;
                        coinTimeView.stop();
                        coinTimeView.resetProgress();
                    } else {
                        coinTimeView.stop();
                        coinPending = false;
                        coinTimeView.resetProgress();
                    }
                }
            });
        } else {
            coinLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    /**
     * Returns null; the activity's presenter is the CatchNewsPresenter field created in initView.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the social share SDK so share flows started from the share board
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_detail_mores, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // 销毁时，若金币启动，且是登录的时候; before super.onDestroy(), which unbinds the views
        if (Hawk.contains("login") && coinFlag.equals("1")) {
            // The timer is stopped before super.onDestroy, while the bound view can still be
            // reached.
            coinTimeView.stop();
        }
        super.onDestroy();
        if (webview != null) {
            // The WebView's child views are removed before destroy() releases it.
            webview.removeAllViews();
            webview.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the comment input when the edit bar reports type 1, then steps back in
        // the WebView's history, and otherwise finishes the activity and still passes the key on
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editbar.getType() == 1) {
                editbar.hideInput();
                return true;
            } else if (webview != null && webview.canGoBack()) {
                webview.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.more && newsBean != null) {
            // newsBean is only set by setNewsDetail; before the detail has loaded this menu does
            // nothing.
            MShareBoard shareBoard = new MShareBoard(CatchNewsActivity.this, newsId, newsBean.getNewsDetail().getTitle(), newsBean.getNewsDetail().getCover(), "", CommonUtils.getInstance().getSiteId() + "", 3, false, false);
            // Collect does nothing in this board; the text option opens the font size dialog for
            // the article WebView.
            shareBoard.setShareToolListener(new MShareBoard.ShareToolListener() {
                @Override
                public void onCollectClick(boolean isClick) {

                }

                @Override
                public void onShareText() {
                    FontSizeDialog.show(CatchNewsActivity.this, webview);
                }
            });
            shareBoard.showPopupWindow();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics page end matches the onPageStart call in onResume.
        MobclickAgent.onPageEnd("抓取详情");
        MobclickAgent.onPause(this);
        // ActionLog
        ActionLogUtils.getInstance().logPageVisit(this, "newsDetail");
        if (Hawk.contains("login") && coinFlag.equals("1")) {
            // Progress goes into a static field so the next onResume, in this or any other screen
            // that reads NewsConstant.coinProgress, can continue from it.
            NewsConstant.coinProgress = coinTimeView.getProgress();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("抓取详情");
        MobclickAgent.onResume(this);
        // ActionLog
        ActionLogUtils.getInstance().onPageStart(this, "newsDetail");
        if (coinFlag.equals("1")) {
            // The timer is set to run once per article rather than repeat.
            coinTimeView.setRepeat(false);
            if (coinEnjoined) {
                // Once the coin is earned, the timer is shown as earned with zero progress instead
                // of running again.
                coinTimeView.setEnjoin(true);
                coinTimeView.setProgress(0);
            } else {
                if (Hawk.contains("login")) {
                    // A stored progress of 0 means nothing was saved, so the timer keeps its own
                    // starting progress.
                    if (NewsConstant.coinProgress != 0) {
                        coinTimeView.setProgress(NewsConstant.coinProgress);
                    }
                    coinTimeView.start();
                } else {
                    // firstLaunch comes from the stored "isFirst" flag, which is true until it is
                    // first written. On a fresh install without login, the tip is shown, the flag
                    // is saved as false and the timer starts. On a later visit the tip stays
                    // hidden and only touches start the timer, and only while coinPending is still
                    // true.
                    firstLaunch = SpfManager.getInstance(this).getBoolean("isFirst", true);
                    if (SpfManager.getInstance(this).getBoolean("isFirst", true)) {
                        coinLoginTips.setVisibility(View.VISIBLE);
                        SpfManager.getInstance(this).put("isFirst", Boolean.valueOf(false));
                        coinTimeView.start();
                    } else {
                        coinLoginTips.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void showCommentError(String error) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Turning off load-more after an error means only the mask's retry, which resets page to
        // 1, can load comments again.
        refresh.setEnableLoadMore(false);
        commentMask.setStatus(LoadingLayout.Error);
        commentMask.setErrorText(error);
        commentMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showNoMoreComment(String noData) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        refresh.setEnableLoadMore(false);
        Toasty.normal(this, noData, Toast.LENGTH_SHORT).show();
        commentMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showCommentEmpty(String noData) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        refresh.setEnableLoadMore(false);
        commentMask.setEmptyText(noData);
        commentMask.setEmptyImage(R.drawable.empty_comment);
        commentMask.setStatus(LoadingLayout.Empty);
        commentMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showCommentNetError(String netError) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        commentMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        editbar.hideInput();
    }

    /**
     * 分享
     */
    private void shareNews() {
        // Asks for storage write permission, request code 1, before opening the share board; a
        // refusal shows the permission tips dialog.
        MPermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Also needs newsBean, so sharing does nothing before the detail has
                        // loaded.
                        if (newsBean != null) {
                            new MShareBoard(CatchNewsActivity.this, newsId, newsBean.getNewsDetail().getTitle(), newsBean.getNewsDetail().getCover(), "", CommonUtils.getInstance().getSiteId() + "", 3)
                                    .showPopupWindow();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(CatchNewsActivity.this);
                    }
                });
    }

    /**
     * 调整网页内容中图片、视频的尺寸，并去掉标题块
     *
     * @param content
     */
    private String adjustHtmlContent(String content) {
        // Jsoup.parse wraps the fragment in html, head and body, so the returned string is a
        // complete document.
        Element doc = Jsoup.parse(content);
        Elements imgs = doc.select("img");
        for (Element img : imgs) {
            // Images get max-width and max-height attributes and an empty inline style, so any
            // fixed size set in the source style is dropped.
            img.attr("max-width", "100%").attr("max-height", "auto");
            img.attr("style", "");
        }
        Elements videos = doc.select("video");
        for (Element video : videos) {
            // Videos are set to the full width with automatic height.
            video.attr("width", "100%").attr("height", "auto");
        }
        // Every div with class titleDivs is removed from the body.
        doc.select("div.titleDivs").remove();
        doc.toString();
        return doc.toString();
    }

    private void initWebSettings() {
        // JavaScript must stay on, because the injected image-click script and the "imagelistener"
        // interface depend on it.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setUseWideViewPort(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //字体大小
        int fontSize = SpfManager.getInstance(this).getInt("fontSize", 2);
        FontSizeDialog.applyFontSize(webview, fontSize);
        //先不加载网络图片
        webview.getSettings().setBlockNetworkImage(true);
    }

    /**
     * 加载网页内容（大图、视频等）
     *
     * @param content
     */
    private void loadContent(final String content) {
        // The main mask switches to success before the body is loaded; an empty body then switches
        // it to the error state through showNewsError.
        loadMask.setStatus(LoadingLayout.Success);
        //webView配置
        initWebSettings();
        //数据非null
        if (StringUtils.isNotEmpty(content)) {
            String showHtml = adjustHtmlContent(content);
            // A null base URL is used, so the page is loaded from the rewritten HTML string
            // itself.
            webview.loadDataWithBaseURL(null, showHtml, "text/html", "utf-8", null);
            // 注册一个js接口
            MJavascriptInterface myJavascriptInterface = new MJavascriptInterface(CatchNewsActivity.this, StringUtils.getImageUrls(showHtml));
            webview.addJavascriptInterface(myJavascriptInterface, "imagelistener");
            webview.setWebViewClient(new MyWebViewClient());
            removeWebViewJavascriptInterfaces(webview);
        } else {
            showNewsError("出错啦，点击重新加载！");
        }
    }

    /**
     * WebViewClient
     */
    public class MyWebViewClient extends WebViewClient {
        /**
         * 注入js函数
         */
        @JavascriptInterface
        private void addImageClickListener(WebView webView) {
            //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
            webView.loadUrl("javascript:(function(){" +
                    "  var objs = document.getElementsByTagName(\"img\");" +
                    "   for(var i=0;i<objs.length;i++){" +
                    "     objs[i].onclick=function(){" +
                    "          window.imagelistener.openImage(this.src);" +
                    "       }" +
                    "  }" +
                    "})()");
        }

        //页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            // The mask is set to success again here, because onPageFinished also runs for pages
            // reached by links inside the WebView.
            super.onPageFinished(view, url);
            loadMask.setStatus(LoadingLayout.Success);
            loadMask.setReloadButtonText("点击重试~~");
            // Wi-Fi always allows images. On other networks the "noPicture" setting (false when
            // unset) keeps them blocked when true and allows them otherwise.
            if (NetUtil.isWifi(CatchNewsActivity.this)) {
                webview.getSettings().setBlockNetworkImage(false);
            } else if (SpfManager.getInstance(CatchNewsActivity.this).getBoolean("noPicture", false)) {
                webview.getSettings().setBlockNetworkImage(true);
            } else {
                webview.getSettings().setBlockNetworkImage(false);
            }
            //重新测量
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            webview.measure(w, h);
            // The click script is injected after loading, when the page's img elements exist.
            addImageClickListener(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Images are blocked again at the start of every page so the check in onPageFinished
            // applies to each load.
            webview.getSettings().setBlockNetworkImage(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links stay in the WebView; other schemes go to an external app.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            try {
                // Other schemes open through ACTION_VIEW. If no app can handle the link, the
                // exception is caught and true is still returned, so the WebView does not try to
                // load it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * 新闻详情
     *
     * @param newsBean
     */
    @Override
    public void setNewsDetail(CatchSmallBean newsBean) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        //数据
        this.newsBean = newsBean;
        // commentRule is kept for onCommentSuccess, where the value 1 shows a new comment right
        // away.
        commentRule = this.newsBean.getCommentRule();
        //作者
        if (StringUtils.isEmpty(this.newsBean.getNewsDetail().getSource())) {
            originWriter.setText(this.newsBean.getNewsDetail().getAutor());
        } else {
            originWriter.setText(this.newsBean.getNewsDetail().getSource() + "\t\t\t" + this.newsBean.getNewsDetail().getAutor());
        }
        publishDate.setText(DateUtils.formatDate(this.newsBean.getNewsDetail().careateTime));
        try {
            // The view count is shown only when the minimum from CommonUtils is non-zero and the
            // count reaches it. For example, with a minimum of 100 a count of 250 is shown
            // formatted, while 50 is hidden; a minimum that cannot be parsed ends in the catch and
            // also hides it.
            int displayPoint = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (displayPoint == 0) {
                scan.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty(this.newsBean.getNewsDetail().getClickCount() + "")) {
                scan.setVisibility(View.GONE);
            } else if ((this.newsBean.getNewsDetail().getClickCount()) >= displayPoint) {
                scan.setText(StringUtils.formatCount(this.newsBean.getNewsDetail().getClickCount() + ""));
                scan.setVisibility(View.VISIBLE);
            } else {
                scan.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            scan.setVisibility(View.GONE);
        }
        //标题
        title.setText(this.newsBean.getNewsDetail().getTitle() == null ? "" : this.newsBean.getNewsDetail().getTitle());
        //加载内容
        loadContent(this.newsBean.getNewsDetail().getContent());
        // Comments come with the detail. An empty or missing list shows the empty state; otherwise
        // the list is replaced, which moves page to 2.
        if (this.newsBean.getComments() == null || this.newsBean.getComments().size() <= 0) {
            showCommentEmpty("暂无任何评论!");
        } else {
            setComments(this.newsBean.getComments(), false, false);
        }
    }

    @Override
    public void showNewsEmpty(String netError) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setEmptyText(netError);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showNewsNetError(String noData) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(noData);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showNewsError(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void setComments(List<CatchSmallBean.Comments> comments, boolean isLast, boolean isAdd) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        commentMask.setStatus(LoadingLayout.Success);
        commentMask.setReloadButtonText("点击重试~~");
        // Load-more is turned on each time comments arrive, including the local prepend after
        // posting.
        refresh.setEnableLoadMore(true);
        if (isAdd) {
            this.comments.addAll(0, comments);
        } else {
            page++;
            if (isLast) {
                this.comments.addAll(comments);
            } else {
                this.comments.clear();
                this.comments.addAll(comments);
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        Toasty.normal(CatchNewsActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentSuccess(String msg) {
        editbar.hideInput();
        // With commentRule 1, the comment is rebuilt from the saved content and send time and
        // shown at the top through setComments(list, false, true). Any other rule only shows a
        // toast and leaves the list unchanged.
        if (commentRule == 1) {
            String token = CommonUtils.getInstance().getToken();
            Toasty.normal(CatchNewsActivity.this, msg, Toast.LENGTH_SHORT).show();
            List<CatchSmallBean.Comments> comments = new ArrayList<>();
            String uid = CommonUtils.getInstance().getUserName();
            String image = CommonUtils.getInstance().getHeadIcon();
            // Integer.valueOf throws NumberFormatException here when newsId is not numeric.
            comments.add(new CatchSmallBean.Comments(Integer.valueOf(newsId), DateUtils.formatTime(commentTime), token, 2, uid, commentContent, 0, image));
            setComments(comments, false, true);
        } else {
            Toasty.normal(CatchNewsActivity.this, "评论成功，等待审核！", Toast.LENGTH_SHORT).show();
        }
        // The integral switch is read fresh from CommonUtils here, not from the coinFlag field.
        if (CommonUtils.getInstance().getIntegralSwitch().equals("1")) {
            requestCoinGain();
        }
    }

    @Override
    public void onCoinSuccess(CoinBean coinBean) {
        // A reading coin shows the amount on the timer view and marks it earned once the timer has
        // finished; a comment coin is only reported in a toast.
        if (coinStatus == 1) {
            coinTimeView.showText(coinBean.getCoin() + "", 3);
            if (coinEnjoined) {
                coinTimeView.setEnjoin(true);
                coinTimeView.setProgress(0);
            }
        } else {
            Toasty.normal(CatchNewsActivity.this, "评论成功，获得" + coinBean.getCoin() + "金币！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCoinError(String msg) {
        // Only a failed reading coin changes the timer, stopping it and marking it earned; a
        // failed comment coin shows nothing.
        if (coinStatus == 1) {
            coinTimeView.stop();
            coinTimeView.setEnjoin(true);
        }
    }

    private void requestCoinGain() {
        // coinStatus is set before the request so the coin callbacks report the reply as a comment
        // coin.
        coinStatus = 2;
        presenter.requestCoin("4", "gainCoin", 2);
    }

}
