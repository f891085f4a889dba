/*
 * Shows one text news article. The activity reads the article id from the launching intent and
 * asks NormalNewsPresenter to load the article and record a view. When showNews is called back, it
 * fills in the title, meta line, summary, HTML body and first comments. Praise, collect, share and
 * comment actions go from the page buttons and the bottom EditBar through small helpers to the
 * presenter, whose callbacks update the praised and collected flags and the shown counts. Sharing
 * and sending a comment do nothing until showNews has stored the article in the news field.
 */
package com.elledor.webtv.module_news.news.normal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.coin.GoldCoinTimeView;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBarOnClickListenerImpl;
import com.elledor.webtv.commonlib.utils.view.video.normalvideo.QYVideoPlayer2;
import com.elledor.webtv.module_news.utils.FontSizeDialog;
import com.elledor.webtv.module_news.utils.MyLoadingLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router path /news/normal; the caller must put the article id in the "id"
 * extra.
 */
@Route(path = "/news/normal")
public class NormalNewsActivity extends BaseActivity implements NormalNewsContract.NormalView {
    /**
     * Views of the article, advert, praise, share, extended list, comment and gold-coin sections.
     * initView calls them directly, so they must point at the layout's views by then or the first
     * call throws a NullPointerException.
     */
    TextView title;
    TextView publishDate;
    TextView scan;
    SimpleBannerView topAdv;
    TextView summary;
    QYVideoPlayer2 videoPlayer;
    WebView webview;
    LinearLayout webLayout;
    RelativeLayout bottomAdv;
    TextView praiseNum;
    RelativeLayout praiseLayout;
    TextView shareTxt;
    TextView shareWechat;
    TextView shareCircle;
    TextView shareQq;
    RecyclerView extendRv;
    LinearLayout extendLayout;
    RecyclerView commentLv;
    TextView more;
    LinearLayout commentLayout;
    MyLoadingLayout loadMask;
    EditBar bottombar;
    ScrollView scrollView;
    LoadingLayout commentMask;
    Toolbar toolbar;
    TextView originWriter;
    GoldCoinTimeView coinTimeView;
    CardView coinLayout;
    ImageView coinLoginTips;
    ImageView advCover;
    TextView advTitle;

    private NormalNewsPresenter presenter;
    private String newsId;
    /**
     * Article from the last showNews call; it stays null until then, which is why share() and the
     * send handler check it.
     */
    private NormalNewsBean news;
    /**
     * Whether the user has praised the article on this screen. It starts false and only onPraised
     * and onCancelPraised change it, so praise() uses it to choose between praising and
     * cancelling.
     */
    private boolean praised;
    /**
     * Collect state, taken from the article in showNews and set to true by showCollectSuccess; it
     * is passed to the share board so its collect button starts in the matching state.
     */
    private boolean collected;
    /**
     * Local copy of the praise count, taken from the article's good count and stepped by one in
     * each praise callback, so the label updates without a reload.
     */
    private int praiseCount;
    /**
     * Backing list of the comment adapter; it is final and changed in place, so the adapter always
     * reads the same list.
     */
    private final List<NormalNewsBean.ArticleComment> comments = new ArrayList<>();
    private CommonAdapter<NormalNewsBean.ArticleComment> commentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_normal;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The id is read once here and passed to most presenter calls; a missing extra leaves it
        // null.
        newsId = getIntent().getStringExtra("id");
        presenter = new NormalNewsPresenter(this);
        // The coin card, bottom advert, top banner, extended list and video player start hidden.
        // Of these, only the coin card and the bottom advert are shown again by callbacks in this
        // class.
        coinLayout.setVisibility(View.GONE);
        bottomAdv.setVisibility(View.GONE);
        topAdv.setVisibility(View.GONE);
        extendLayout.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.GONE);
        bottombar.setShareHidden(false);
        bottombar.setEditVisible(true);
        commentLv.setLayoutManager(new LinearLayoutManager(this));
        // Binds each comment row: commenter name, text, formatted add time, and avatar loaded with
        // Glide into the head icon.
        commentAdapter = new CommonAdapter<NormalNewsBean.ArticleComment>(this, R.layout.news_item_comment, comments) {
            @Override
            public void convert(ViewHolder holder, NormalNewsBean.ArticleComment item, int position) {
                holder.setText(R.id.nickName, item.getCommentUser());
                holder.setText(R.id.content, item.getContent());
                holder.setText(R.id.publish_date, DateUtils.formatTime(item.getAddTime()));
                Glide.with(getApplicationContext()).load(item.getLogo()).into((ImageView) holder.getView(R.id.head_icon));
            }
        };
        commentLv.setAdapter(commentAdapter);
    }

    @Override
    public void initData() {
        // Each reload retries only the part that failed: the page mask reloads the whole article,
        // and the comment mask reloads only the comments.
        loadMask.setOnReloadListener(v -> load());
        commentMask.setOnReloadListener(v -> presenter.loadComments(newsId));
        praiseLayout.setOnClickListener(v -> praise());
        // The more button requests the comments again with the same article id; no page number is
        // passed.
        more.setOnClickListener(v -> presenter.loadComments(newsId));
        View.OnClickListener share = v -> share();
        shareTxt.setOnClickListener(share);
        shareWechat.setOnClickListener(share);
        shareCircle.setOnClickListener(share);
        shareQq.setOnClickListener(share);
        bottombar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onCommentClick() {
                // Scrolls until the comment section's top edge sits at the top of the scroll view.
                scrollView.smoothScrollTo(0, commentLayout.getTop());
            }

            @Override
            public void onCollectClick() {
                // Collecting needs a signed-in user; an empty user name sends the user to the
                // login screen instead.
                if (StringUtils.isEmpty(CommonUtils.getInstance().getUserName())) {
                    RouterManager.routerLogin(NormalNewsActivity.this, 0);
                } else {
                    collect(collected);
                }
            }

            @Override
            public void onPraiseClick() {
                praise();
            }

            @Override
            public void onShareClick() {
                share();
            }

            @Override
            public void onSendClick() {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        // The input is read inside the callback, after the login check has
                        // returned.
                        String content = bottombar.getContent();
                        if (!isLogin) {
                            RouterManager.routerLogin(NormalNewsActivity.this, 0);
                        } else if (StringUtils.isEmpty(content)) {
                            showToastWithType("评论不能为空！", 4);
                        } else if (news != null) {
                            presenter.addComment(newsId, news.getCatalogID(), "1", newsId,
                                    CommonUtils.getInstance().getUserName(), content);
                            // The input is cleared and hidden as soon as the request is sent,
                            // before the result arrives; showPostSuccess then reloads the
                            // comments.
                            bottombar.reset();
                            bottombar.hideInput();
                        }
                    }

                    @Override
                    public void onLoginError(String error) {
                        showToastWithType(error, 2);
                    }
                });
            }
        });
        load();
    }

    /**
     * Toggles the praise. The praised flag chooses the call, and only the success callbacks flip
     * it, so a failed request leaves the state and count unchanged.
     */
    private void praise() {
        if (praised) {
            presenter.cancelPraise(newsId);
        } else {
            presenter.praise(newsId);
        }
    }

    /**
     * Takes the state to leave as a parameter instead of reading the field, so the share board can
     * pass its own idea of the collect state.
     */
    private void collect(boolean isCollected) {
        if (isCollected) {
            presenter.deleteCollect(newsId);
        } else {
            presenter.collect(newsId);
        }
    }

    /**
     * Puts the page mask into its loading state, then requests the article and records a view;
     * each reload from the mask records another view.
     */
    private void load() {
        loadMask.setStatus(LoadingLayout.Loading);
        presenter.loadNews(newsId);
        presenter.recordView(newsId);
    }

    /**
     * Builds a share board from the article's title, logo and summary and the current collect
     * state, and routes the board's collect and text buttons back into this activity.
     */
    private void share() {
        if (news != null) {
            MShareBoard board = new MShareBoard(this, newsId, news.getTitle(), news.getLogo(), news.getSummary(), "", 1, true, collected);
            board.setShareToolListener(new MShareBoard.ShareToolListener() {
                @Override
                public void onCollectClick(boolean isCollected) {
                    collect(isCollected);
                }

                @Override
                public void onShareText() {
                    // The board's text button opens the font size dialog for the article web view.
                    FontSizeDialog.show(NormalNewsActivity.this, webview);
                }
            });
            board.showPopupWindow();
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading() {
        collected = false;
        showToastWithType("已取消收藏", 4);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNewsEmpty(String msg) {
        // An empty article and a load error use different mask states, and each keeps the
        // presenter's message.
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showEmptyData(String msg) {
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showNews(NormalNewsBean news) {
        // Stores the article first, because share, collect and comment sending read it.
        this.news = news;
        collected = news.isCollected();
        loadMask.setStatus(LoadingLayout.Success);
        title.setText(news.getTitle());
        publishDate.setText(DateUtils.formatDate(news.getPublishDate()));
        originWriter.setText(news.getSource());
        scan.setText(StringUtils.formatCount(news.getHitCount()));
        summary.setText(news.getSummary());
        praiseCount = news.getGoodCount();
        // The + "" turns the int into text; passing the int alone would call
        // TextView.setText(int), which looks up a string resource by that id.
        praiseNum.setText(praiseCount + "");
        // Applies the saved font size, defaulting to 2 when none is stored, before the HTML is
        // loaded.
        FontSizeDialog.applyFontSize(webview, SpfManager.getInstance(this).getInt("fontSize", 2));
        // Renders the body as an HTML string with no base URL, so relative links and image paths
        // inside it have nothing to resolve against.
        webview.loadDataWithBaseURL(null, news.getContent() + "", "text/html", "utf-8", null);
        // The first comments arrive with the article, so no separate comment request is made here.
        showComments(news.getArticleComment());
        // Adverts are looked up by the article's catalog id, so they can only be requested after
        // the article arrives.
        presenter.loadAdvs(news.getCatalogID());
        // Reading coins are requested only when the integral switch is exactly "1" and a user name
        // is set.
        if ("1".equals(CommonUtils.getInstance().getIntegralSwitch()) && StringUtils.isNotEmpty(CommonUtils.getInstance().getUserName())) {
            presenter.gainReadCoin(newsId);
        }
    }

    @Override
    public void showComments(List<NormalNewsBean.ArticleComment> list) {
        // Replaces the comments instead of appending. A null list counts as empty, and an empty
        // result switches the comment mask to its empty state.
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        commentAdapter.notifyDataSetChanged();
        if (comments.isEmpty()) {
            commentMask.setEmptyText("暂无任何评论！");
            commentMask.setStatus(LoadingLayout.Empty);
        } else {
            commentMask.setStatus(LoadingLayout.Success);
        }
    }

    @Override
    public void showAdvs(List<AdvHomeBean> advs) {
        // Only the first advert of the first group is shown, and any missing or empty level hides
        // the bottom advert instead. For example, a non-empty list whose first group has no
        // adverts hides it.
        if (advs == null || advs.isEmpty() || advs.get(0).getAdvertise() == null || advs.get(0).getAdvertise().isEmpty()) {
            showAdvError();
            return;
        }
        AdvertiseBean adv = advs.get(0).getAdvertise().get(0);
        bottomAdv.setVisibility(View.VISIBLE);
        advTitle.setText(adv.getTitle());
        Glide.with(getApplicationContext()).load(adv.getImageUrl()).into(advCover);
    }

    @Override
    public void showAdvError() {
        bottomAdv.setVisibility(View.GONE);
    }

    @Override
    public void showCollectSuccess(String msg) {
        collected = true;
        showToastWithType(msg, 4);
    }

    @Override
    public void showCollectError(String msg) {
        showToastWithType(msg, 2);
    }

    @Override
    public void onPraised() {
        praised = true;
        // The count is raised before it is shown, so a praise on a count of 5 shows 6.
        praiseNum.setText(++praiseCount + "");
    }

    @Override
    public void onCancelPraised() {
        praised = false;
        praiseNum.setText(--praiseCount + "");
    }

    @Override
    public void showPraiseError(String msg) {
        showToastWithType(msg, 2);
    }

    @Override
    public void showCancelPraiseError(String msg) {
        showToastWithType(msg, 2);
    }

    @Override
    public void showDeleteError(String msg) {
        showToastWithType(msg, 2);
    }

    @Override
    public void showPostSuccess(String msg) {
        showToastWithType(msg, 4);
        // A posted comment triggers a full comment reload so that the new comment appears.
        presenter.loadComments(newsId);
    }

    @Override
    public void showPostError(String msg) {
        showToastWithType(msg, 2);
    }

    @Override
    public void showCommentError(int currentPage, String msg) {
        // A comment load failure is shown through the empty state with the given message.
        commentMask.setEmptyText(msg);
        commentMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showReadCoin(CoinBean coin) {
        // Shows the coin card, which has been hidden since initView, with the earned coin count.
        coinLayout.setVisibility(View.VISIBLE);
        coinTimeView.showText(coin.getCoin() + "", 3);
    }

    @Override
    public void showReadCoinError(String msg) {
    }

    @Override
    public void showCoinResult(CoinBean coinBean) {
    }

    @Override
    public void showGainCoinError(String msg) {
    }
}
