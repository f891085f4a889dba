/*
 * Plays one short video and lists its comments. The activity reads the video id from the newsId
 * extra, asks SmallVideoDetailPresenter for the detail and records a view, and showDetail then
 * sets up the player and the first comments. Further comment pages come from the refresh layout's
 * load-more gesture and use the page field. showDetail and showPostSuccess reset that field to 1,
 * and every batch shown moves it forward. The lifecycle overrides pass pause, resume, destroy and
 * back presses on to GSYVideoManager so that playback follows the screen.
 */
package com.elledor.webtv.module_news.news.smallvideo.detail;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.video.smallvideo.QYSVideoPlayer;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened at /rec/video with the video id in the newsId extra, which is what SmallVideoListActivity
 * sends.
 */
@Route(path = "/rec/video")
public class SmallVideoDetailActivity extends BaseActivity implements SmallVideoDetailContract.SmallVideoDetailView {
    private Toolbar toolbar;
    private TextView title;
    private QYSVideoPlayer videoPlayer;
    private TextView summary;
    private SmartRefreshLayout refresh;
    private LoadingLayout loadMask;
    private LoadingLayout commentMask;
    private EditText commentInput;
    private TextView send;
    private SmallVideoDetailPresenter presenter;
    private String newsId;
    /**
     * Next comment page to request. For example, a detail with comments sets it to 1 and
     * showComments raises it to 2, so the first load-more asks for page 2; with no comments it
     * stays at 1.
     */
    private int page = 1;
    private final List<CatchSmallBean.Comments> comments = new ArrayList<>();
    private CommonAdapter<CatchSmallBean.Comments> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_small_video_detail;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        videoPlayer = findViewById(R.id.video_player);
        summary = findViewById(R.id.summary);
        refresh = findViewById(R.id.refresh);
        loadMask = findViewById(R.id.load_mask);
        commentMask = findViewById(R.id.comment_mask);
        commentInput = findViewById(R.id.comment_input);
        send = findViewById(R.id.send);
        RecyclerView commentLv = findViewById(R.id.comment_lv);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        newsId = getIntent().getStringExtra("newsId");
        presenter = new SmallVideoDetailPresenter(this);
        commentLv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<CatchSmallBean.Comments>(this, R.layout.news_item_comment, comments) {
            @Override
            public void convert(ViewHolder holder, CatchSmallBean.Comments item, int position) {
                holder.setText(R.id.nickName, item.getNickName());
                holder.setText(R.id.content, item.getContent());
                holder.setText(R.id.publish_date, DateUtils.formatTime(item.getCareateTime()));
                Glide.with(getApplicationContext()).load(item.getUserAvatar()).into((ImageView) holder.getView(R.id.head_icon));
            }
        };
        commentLv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask.setOnReloadListener(v -> presenter.loadDetail(newsId));
        // Pull-to-refresh is off; only load-more at the bottom is active, and it asks for 10
        // comments of the current page.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadComments(page + "", "10", newsId));
        send.setOnClickListener(v -> CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        // The input is trimmed and read after the login check, so whitespace-only
                        // text counts as empty.
                        String content = commentInput.getText().toString().trim();
                        if (!isLogin) {
                            RouterManager.routerLogin(SmallVideoDetailActivity.this, 0);
                        } else if (StringUtils.isEmpty(content)) {
                            showToastWithType("评论不能为空！", 4);
                        } else {
                            presenter.postComment(newsId, content, CommonUtils.getInstance().getUserName(),
                                    CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getHeadIcon());
                            // The input is cleared and the keyboard hidden right after the request
                            // is sent, before its result comes back.
                            commentInput.setText("");
                            hideKeyboard();
                        }
                    }

                    @Override
                    public void onLoginError(String error) {
                        showToastWithType(error, 2);
                    }
                }));
        presenter.loadDetail(newsId);
        presenter.recordView(newsId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the shared player together with the activity; onDestroy releases
        // every video the manager holds.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves full-screen playback if the manager is showing it; only
        // otherwise does the activity close.
        if (!GSYVideoManager.backFromWindowFull(this)) {
            super.onBackPressed();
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
    public void showDetail(CatchSmallBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        title.setText(bean.getNewsDetail().getTitle());
        summary.setText(bean.getNewsDetail().getSource());
        // A new ImageView is built for each detail to serve as the player's thumbnail,
        // centre-cropped and filled with the cover by Glide.
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getApplicationContext()).load(bean.getNewsDetail().getCover()).into(cover);
        videoPlayer.setThumbImageView(cover);
        videoPlayer.setUp(bean.getNewsDetail().getVideoUrl(), true, bean.getNewsDetail().getTitle());
        // Routes the player's full-screen button to its window full-screen mode over this
        // activity.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(this, true, true));
        // Resets paging before the first comments are shown; showComments then moves it to 2.
        page = 1;
        if (bean.getComments() == null || bean.getComments().isEmpty()) {
            showNoComments("暂无任何评论！");
        } else {
            showComments(bean.getComments(), false, false);
        }
    }

    @Override
    public void showNetworkError(String error) {
        loadMask.setNoNetworkText(error);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showParseError(String error) {
        loadMask.setErrorText(error);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showEmptyContent(String error) {
        loadMask.setEmptyText(error);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showComments(List<CatchSmallBean.Comments> list, boolean needClear, boolean ifFeatured) {
        // Ends the load-more spinner first; each result callback here does the same before
        // anything else.
        refresh.finishLoadMore();
        if (!needClear) {
            comments.clear();
        }
        comments.addAll(list);
        page++;
        commentMask.setStatus(LoadingLayout.Success);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoComments(String error) {
        refresh.finishLoadMore();
        commentMask.setEmptyText(error);
        commentMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showLoadMoreError(String error) {
        refresh.finishLoadMore();
        showToastWithType(error, 2);
    }

    @Override
    public void showNoMoreComments(String error) {
        refresh.finishLoadMore();
        // Turns load-more off once there are no more pages; showPostSuccess turns it back on.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void showFirstPageError(String error) {
        commentMask.setErrorText(error);
        commentMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showPostError(String error) {
        showToastWithType(error, 2);
    }

    @Override
    public void showPostSuccess(String info) {
        showToastWithType(info, 4);
        refresh.setEnableLoadMore(true);
        // A posted comment restarts paging at page 1 and re-enables load-more, so the list reloads
        // from the top.
        page = 1;
        presenter.loadComments("1", "10", newsId);
    }
}
