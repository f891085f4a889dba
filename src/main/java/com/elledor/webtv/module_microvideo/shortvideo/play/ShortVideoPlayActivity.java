/*
 * Shows a full-screen, vertically paged list of short videos passed in through the intent's "bean"
 * extra, and plays the video on the current page. initView reads the list and builds the presenter
 * and views. initData binds the listeners, resolves the user id and asks the presenter for the
 * detail of the video at curPosition; onVideoUpdated puts that detail into the list and starts
 * playback through playVideoAt. Page callbacks from ViewPagerLayoutManager move curPosition and
 * currentVideoId, and the like, comment, share and share-report paths read these two fields. When
 * type is not 0, load-more fetches further pages starting at page, and onMoreVideosLoaded appends
 * them, while VideoManager pause, resume and release follow the activity lifecycle and page
 * release.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.play.comment.ShortVideoCommentPopupWindow;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.OnViewPagerListener;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.ViewPagerLayoutManager;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.ListVideoView;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.VideoAdapter;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.VideoManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * @function 短视频播放
 */
@Route(path = "/micro/videoPlay")
public class ShortVideoPlayActivity extends BaseActivity implements OnViewPagerListener, ShortVideoPlayContract.ShortVideoPlayView {
    /**
     * Bound by ShortVideoPlayActivity_ViewBinding; it shows one video per screen through the
     * ViewPagerLayoutManager set in initViews.
     */
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    /**
     * Only its load-more footer is used, because initViews turns pull-to-refresh off.
     */
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    /**
     * Index in videoList of the page on screen; it starts from the router extra, changes in
     * onPageSelected, and picks the item that onVideoUpdated replaces.
     */
    @Autowired(name = "position")
    public int curPosition;
    /**
     * Read from the intent in initView, extended by onMoreVideosLoaded and edited in place by
     * onVideoUpdated; after each change it is passed to the adapter's setData again.
     */
    public List<ShortVideoBean> videoList;
    /**
     * Sent with load-more requests and handed to the shooting screen under the "id" bundle key.
     */
    @Autowired(name = "actId")
    public String activityId;//活动id
    /**
     * Next page to request; only a successful load in onMoreVideosLoaded increments it.
     */
    @Autowired(name = "page")
    public int page = 2;//页码
    @Autowired(name = "type")
    public int type = 0;/**加载短视频方式，0-点击进入，1-下拉加载跟多**/

    /**
     * Built directly in initView with this activity as its view, since createPresenter returns
     * null; the comment, like, share-report and load-more handlers call it.
     */
    public ShortVideoPlayPresenter presenter;

    //管理类
    public ViewPagerLayoutManager layoutManager;
    public VideoAdapter videoAdapter;
    //当前显示的视频view
    public VideoAdapter.VideoViewHolder currentViewHolder;
    /**
     * Set true by initViews and cleared when a detail arrives or playback fails; while it is true,
     * onPageSelected reloads detail even for the position already held.
     */
    public boolean initialized = false;
    /**
     * Name of the logged-in user, or "1" when Hawk holds no "login" key; refreshed from
     * CommonUtils before each like.
     */
    public String userId;
    /**
     * Id of the on-screen video as a string; onVideoUpdated compares incoming details against it
     * and drops those for other videos.
     */
    public String currentVideoId;


    /**
     * Static accessors used by the anonymous listeners below; each reads the field at the moment
     * it is called.
     */
    public static ShortVideoPlayPresenter getPresenter(ShortVideoPlayActivity topicFragment) {
        return topicFragment.presenter;
    }

    public static VideoAdapter.VideoViewHolder getCurrentViewHolder(ShortVideoPlayActivity playActivity) {
        return playActivity.currentViewHolder;
    }

    public static String getUserId(ShortVideoPlayActivity playActivity) {
        return playActivity.userId;
    }

    public static String getCurrentVideoId(ShortVideoPlayActivity playActivity) {
        return playActivity.currentVideoId;
    }

    /**
     * Stores the id on the activity and returns the same value.
     */
    public static String setUserId(ShortVideoPlayActivity playActivity, String userId) {
        playActivity.userId = userId;
        return userId;
    }

    /**
     * 初始化控件样式
     */
    private void initViews() {
        initialized = true;
        //注册eventbus
        BusFactory.getInstance().register(this);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-down refresh stays off in both modes; only load-more depends on type.
        refresh.setEnableRefresh(false);
        //加载方式，0点击进入 1 下拉加载
        if (type == 0) {
            //加载更多
            refresh.setEnableLoadMore(false);
        } else {
            refresh.setEnableLoadMore(true);
        }
        // The activity is the pager listener, so page selection and release drive detail loading
        // and player release.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(this);
        //初始化adapter
        videoAdapter = new VideoAdapter(this, recycleView);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(videoAdapter);
        // The data is set before scrolling so that the target position exists in the adapter.
        videoAdapter.setData(videoList);
        //设置位置
        recycleView.scrollToPosition(curPosition);
    }


    /**
     * 绑定点击等事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // Always returns false, so the RecyclerView still handles every touch; the listener acts
        // only when the finger lifts.
        recycleView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        //拖动中抬起，列表在顶部且仍可向下滚动时停止滚动
                        if (recycleView.getScrollState() == 1 &&
                                layoutManager.findFirstVisibleItemPosition() == 0 &&
                                recycleView.getChildAt(0).getY() == 0 &&
                                recycleView.canScrollVertically(1)) {
                            // Halts the drag-driven scroll when the first page sits flush at the
                            // top and further pages exist below.
                            recycleView.stopScroll();
                        }
                        break;
                }
                return false;
            }
        });

        // Dispatches on the clicked view's id; the adapter supplies bean and position, but the
        // comment popup reads currentVideoId and curPosition instead.
        videoAdapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemClick(View v, final ShortVideoBean bean, int position) {
                int id = v.getId();
                if (id == R.id.comment) {
                    new ShortVideoCommentPopupWindow(ShortVideoPlayActivity.this, currentVideoId, videoList.get(curPosition).getCommentNumber()).showPopupWindow();
                } else if (id == R.id.comment_num) {
                    new ShortVideoCommentPopupWindow(ShortVideoPlayActivity.this, currentVideoId, videoList.get(curPosition).getCommentNumber()).showPopupWindow();
                } else if (id == R.id.forword_num) {
                    // Storage permission is requested before the share board opens; if it is
                    // denied, only the tips dialog appears.
                    MPermissionUtils.requestPermissions(ShortVideoPlayActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Concatenating with "" turns the numeric id into the string the share
                            // board takes.
                            MShareBoard board = new MShareBoard(ShortVideoPlayActivity.this, bean.getId() + "", bean.getTitle(), bean.getLogo(), "", 24, false);
                            board.showPopupWindow();
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(ShortVideoPlayActivity.this);
                        }
                    });
                } else if (id == R.id.like_num) {
                    // Liking requires login: on success the user id is refreshed from CommonUtils
                    // before the request; otherwise a toast shows and the login route opens.
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean b) {
                            if (b) {
                                setUserId(ShortVideoPlayActivity.this, CommonUtils.getInstance().getUserName());
                                presenter.likeVideo(getCurrentVideoId(ShortVideoPlayActivity.this), getUserId(ShortVideoPlayActivity.this));
                            } else {
                                Toasty.normal(ShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                RouterManager.routerLogin(ShortVideoPlayActivity.this, 0);
                            }
                        }

                        // A login error is ignored, so no like is sent and no message is shown.
                        @Override
                        public void onLoginError(String s) {

                        }
                    });
                }
            }
        });
        // Fires only when load-more is enabled, i.e. when type is not 0; page is sent as text.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                presenter.loadVideoList(activityId, page + "", type);
            }
        });
    }

    /**
     * 自动播放视频
     */
    private void playVideoAt(final int position) {
        //当前视频索引位置
        currentViewHolder = (VideoAdapter.VideoViewHolder) recycleView.findViewHolderForLayoutPosition(position);
        // findViewHolderForLayoutPosition returns null when that row is not laid out, and then
        // nothing plays.
        final ShortVideoBean shortVideoBean = videoAdapter.getItem(position);
        // The isPlaying check keeps a repeated call on the same holder, for example from
        // onPlayFailed or playCurrentVideo, from restarting a video that is already playing.
        if (currentViewHolder != null && !currentViewHolder.videoView.isPlaying()) {
            currentViewHolder.videoView.setVideoPath(shortVideoBean.getVideoUrl());
            currentViewHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                    // On the first rendered frame the cover image is hidden; on a rotation change
                    // the second argument becomes the view's rotation in degrees.
                    if (i == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        //渲染开始，隐藏第一帧
                        getCurrentViewHolder(ShortVideoPlayActivity.this).coverImage.setVisibility(View.INVISIBLE);
                    } else if (i == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                        //视频播放旋转角度变化，更新画面方向
                        getCurrentViewHolder(ShortVideoPlayActivity.this).videoView.setRotation(i1);
                    }
                    return false;
                }
            });

            currentViewHolder.videoView.getMediaPlayer().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    // Every player error shows the same failure toast, whatever codes are passed.
                    showToastWithType("视频出错，加载失败！", 4);
                    return false;
                }
            });

            currentViewHolder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressListener() {
                @Override
                public void onProgress(float progress, long duration) {
                    // progress is scaled by 100 and truncated, so 0.427 sets the bar to 42.
                    getCurrentViewHolder(ShortVideoPlayActivity.this).progressBar.setProgress((int) (progress * 100));
                }
            });

            // Looping keeps the current page playing until a page release stops it.
            currentViewHolder.videoView.setLooping(true);

            currentViewHolder.videoView.startPlay();
        }
    }

    private void releaseVideo(int index) {
        VideoManager.release();
    }


    @Override
    public void showMessage(String message) {
        showToastWithType(message, 4);
    }

    @Override
    public void onMoreVideosLoaded(List<ShortVideoBean> videoBeans) {
        // The footer animation ends first; new items are appended after the existing ones, so
        // curPosition still points at the same video.
        refresh.finishLoadMore();
        page++;
        videoList.addAll(videoBeans);
        videoAdapter.setData(this.videoList);
    }

    @Override
    public void onVideoUpdated(ShortVideoBean shortVideo) {
        // A detail that arrives after the user has moved on belongs to another video and is ignored.
        if (shortVideo != null && !(shortVideo.getId() + "").equals(currentVideoId)) {
            return;
        }
        // With the flag cleared, later page selections load detail only when the position actually
        // changes.
        initialized = false;
        // The fetched detail replaces the item at curPosition in a copy; the same videoList object
        // is then refilled and handed to the adapter again.
        List<ShortVideoBean> finalVideos = new ArrayList<>();
        finalVideos.clear();
        finalVideos.addAll(videoList);
        finalVideos.set(curPosition, shortVideo);
        videoList.clear();
        videoList.addAll(finalVideos);
        videoAdapter.setData(videoList);
        // Playback begins here, once the detail is stored in the list.
        playVideoAt(curPosition);
    }

    @Override
    public void showLoadFailed(String message) {
        // Stops the footer spinner without advancing page, so the next load-more asks for the same
        // page again.
        refresh.finishLoadMore();
        showToastWithType(message, 4);
    }

    @Override
    public void playCurrentVideo() {
        // Plays the current position; playVideoAt does nothing if that holder is already playing.
        playVideoAt(curPosition);
    }

    @Override
    public void onPlayFailed(String message) {
        // Clears initialized as onVideoUpdated does, then still tries to play curPosition with the
        // data already held.
        this.initialized = false;
        showToastWithType(message, 4);
        playVideoAt(curPosition);
    }

    @Override
    public int getLayoutId() {
        //全屏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar as well as the title; Android accepts requestWindowFeature only
        // before content is added to the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.micro_activity_short_video_play;
    }

    @Override
    public void initView() {
        // The Serializable extra is cast unchecked to a list of ShortVideoBean; initData later
        // indexes it with curPosition.
        videoList = (List<ShortVideoBean>) getIntent().getSerializableExtra("bean");
        presenter = new ShortVideoPlayPresenter(this);
        // initViews hands videoList to the adapter, so the list is read first.
        initViews();
    }

    @Override
    public void initData() {
        // bindListeners needs the adapter and layout manager that initViews creates.
        bindListeners();
        if (Hawk.contains("login")) {
            userId = CommonUtils.getInstance().getUserName();
        } else {
            userId = "1";
        }
        currentVideoId = videoList.get(curPosition).getId() + "";
        // First detail request; its onVideoUpdated response starts the opening video.
        presenter.loadVideoDetail(currentVideoId, userId);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Left empty; getLayoutId already makes the window full screen.
     */
    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R2.id.close_btn, R2.id.shoot_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            finish();
        } else if (id == R.id.shoot_btn) {
            // "BEGINNING" opens the shooting flow, "END" shows the ended toast, and any other
            // state value shows the not-started toast.
            switch (CommonUtils.getInstance().getShortVideoState()) {
                case "BEGINNING":
                    // Storage, camera and microphone permissions come first, then login, then the
                    // choice of shooting route.
                    MPermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                @Override
                                public void onLoginResult(boolean b) {
                                    if (b) {
                                        // StringUtils.isNewShooterSupported picks between the two
                                        // shooting routes; both receive the activity id under
                                        // "id".
                                        if (StringUtils.isNewShooterSupported()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", activityId);
                                            RouterManager.router("/micro/short_video_shoot2", bundle);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", activityId);
                                            RouterManager.router("/micro/short_video_shoot", bundle);
                                        }
                                    } else {
                                        Toasty.normal(ShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                        RouterManager.routerLogin(ShortVideoPlayActivity.this, 0);
                                    }
                                }

                                // A login error is ignored here too.
                                @Override
                                public void onLoginError(String s) {

                                }
                            });

                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(ShortVideoPlayActivity.this);
                        }
                    });
                    break;
                case "END":
                    showToastWithType("活动已结束！", 4);
                    break;
                default:
                    showToastWithType("活动未开始！", 4);
                    break;
            }
        }
    }

    /**
     * 选中新的视频页
     */
    @Override
    public void onPageSelected(int position, boolean isNext) {
        // Hides the outgoing holder's pause icon before the next playback replaces
        // currentViewHolder.
        if (currentViewHolder != null && currentViewHolder.pauseIcon != null) {
            currentViewHolder.pauseIcon.setVisibility(View.GONE);
        }
        // Both branches do the same work. While initialized is true, every selection loads detail;
        // afterwards only a move to another position does, so after setup at 3 a selection of 3
        // loads, but once the detail has arrived a repeated 3 is ignored.
        if (initialized) {
            curPosition = position;
            // currentVideoId changes before the request, so a late detail for the previous page
            // fails the check in onVideoUpdated.
            currentVideoId = videoList.get(position).getId() + "";
            presenter.loadVideoDetail(currentVideoId, userId);
        } else if (position != curPosition) {
            curPosition = position;
            currentVideoId = videoList.get(position).getId() + "";
            presenter.loadVideoDetail(currentVideoId, userId);
        }
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Each page leaving the screen releases the player through VideoManager.
        releaseVideo(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.refreshCommentNum commentBean) {
        // Ignores null events, and also does nothing while no holder is current.
        if (commentBean == null) return;
        if (currentViewHolder != null) {
            currentViewHolder.commentNum.setText(commentBean.getCommentNum());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share SDK so that its share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, then unregisters from the event bus joined in initViews.
        VideoManager.release();
        BusFactory.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses through VideoManager; onResume resumes the same way.
        VideoManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(Event.shareSuccess event) {
        if (event == null) return;
        // Reports the share for the video at curPosition when the share event arrives.
        ShortVideoPlayActivity.this.presenter.reportShare(videoList.get(curPosition).getId() + "");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLiked() {
        if (null != currentViewHolder) {
            // Switches to the liked icon and shows the stored thumbs count plus one without
            // changing the stored count, so 12 displays 13 however often this runs.
            Drawable drawableTop = ContextCompat.getDrawable(this, R.drawable.short_video_play_like_on_icon);
            currentViewHolder.likeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            currentViewHolder.likeNum.setText((videoList.get(curPosition).getThumbsCount() + 1) + "");
        }
    }

    @Override
    public void showForwardCount(String count) {
        if (null != currentViewHolder) {
            // Ignored when no holder is current.
            currentViewHolder.forwardNum.setText(count);
        }
    }
}
