/*
 * Full-screen video page, reached by route, that plays one video whose URL and optional cover
 * image arrive as intent extras. onCreate sets up the window, inflates the layout, reads the
 * extras, binds the views, attaches the listeners and then configures the player, and each step
 * relies on the one before it. A downward swipe on the gesture view fades the background and
 * closes the page, and so do a tap on the root layout and the end of playback. On Wi-Fi playback
 * starts at once; otherwise the user is warned first, or told there is no network.
 */
package com.elledor.webtv.commonlib.utils.view.video.onlyprogressvideo;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.utils.view.video.listener.SampleListener;
import com.elledor.webtv.commonlib.utils.view.video.view.ProgressWheel;
import com.elledor.webtv.commonlib.utils.view.video.view.VideoGestureView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;

/**
 * 功能：只有进度条控制的视频播放页
 */
@Route(path = "/player/videoOnlyProgress")
public class OnlyProgressVideoActivity extends AppCompatActivity {
    /**
     * Intent extra keys: the video URL is required in practice, and the cover URL may be absent.
     */
    public static final String KEY_VIDEO_URL = "IntentKey_VideoUrl";
    public static final String KEY_VIDEO_COVER = "IntentKey_VideoCover";

    public OnlyProgressVideo player;
    public FrameLayout backgroundLayout;
    public RelativeLayout rootLayout;
    public VideoGestureView gestureView;
    public ProgressWheel progressWheel;

    public OrientationUtils orientationUtils;
    /**
     * After onCreate videoUrl is never null (a missing extra becomes ""), while coverUrl stays
     * null when no cover was passed.
     */
    public String videoUrl = "", coverUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only works before content is added, so this must run ahead of
        // setContentView.
        setupWindow();
        setContentView(R.layout.activity_only_progress);
        // Extras are read before setupPlayer because it reads both URL fields, and views are bound
        // before setListeners because the listeners dereference them.
        readIntentExtras();
        bindViews();
        setListeners();
        setupPlayer();
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    private void readIntentExtras() {
        this.videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        // Normalised to "" so that setUp and setDataSource receive a string rather than null.
        if (this.videoUrl == null) {
            this.videoUrl = "";
        }
        this.coverUrl = getIntent().getStringExtra(KEY_VIDEO_COVER);
    }

    private void bindViews() {
        this.player = findViewById(R.id.video_player);
        this.backgroundLayout = findViewById(R.id.video_rl_bg);
        this.rootLayout = findViewById(R.id.root_layout);
        this.gestureView = findViewById(R.id.video_gesture);
        this.progressWheel = findViewById(R.id.progress_wheel);
    }

    private void setListeners() {
        // A tap anywhere on the root layout closes the page with the exit animation.
        this.rootLayout.setOnClickListener(view -> exitWithAnimation());
        this.gestureView.setOnSwipeListener(new VideoGestureView.OnSwipeListener() {
            @Override
            public void onSwipe(float deltaY) {
                //下滑进入过程中，view的alpha渐变
                float alpha = 1.0f - deltaY / 500.0f;
                // Alpha falls by 0.002 per pixel of swipe and is clamped to [0.3, 1]: deltaY 100
                // gives 0.8, 350 or more gives 0.3, and a negative delta would exceed 1 and is
                // capped.
                if (alpha < 0.3) {
                    alpha = 0.3f;
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                backgroundLayout.setAlpha(alpha);
            }

            @Override
            public void onSwipeFinished() {
                //下滑退出
                requestExit(OnlyProgressVideoActivity.this);
            }

            // A cancelled swipe restores the background to full opacity.
            @Override
            public void onSwipeReset() {
                //下滑取消
                backgroundLayout.setAlpha(1);
            }
        });
        this.player.setVideoAllCallBack(new SampleListener(new SampleListener.CallbackInterface() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                if (isLoading) {
                    progressWheel.setVisibility(View.GONE);
                } else {
                    progressWheel.setVisibility(View.VISIBLE);
                }
            }

            // When playback finishes the page closes through the same animated exit used by the
            // swipe.
            @Override
            public void onComplete() {
                //结束
                requestExit(OnlyProgressVideoActivity.this);
            }

        }));
    }

    private void setupPlayer() {
        ImageView imageView = new ImageView(this);
        // With no cover URL, a frame decoded from the video itself becomes the thumbnail. No
        // request headers are passed. The frame is read off the main thread, and a video that
        // can't be read leaves the thumbnail empty.
        if (coverUrl == null || coverUrl.length() == 0) {
            new Thread(() -> {
                try {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(videoUrl, new HashMap());
                    Bitmap bitmap = media.getFrameAtTime();
                    runOnUiThread(() -> {
                        // The bitmap arrives after a background decode, so the activity may
                        // already be destroyed; Glide.with rejects a destroyed activity, hence the
                        // check.
                        if (!isDestroyed()) {
                            Glide.with(this).load(bitmap).apply(new RequestOptions()).into(imageView);
                        }
                    });
                } catch (RuntimeException e) {
                    // no thumbnail
                }
            }).start();
            player.setThumbImageView(imageView);
        } else {
            Glide.with(this).load(coverUrl).apply(new RequestOptions()).into(imageView);
        }
        player.setThumbImageView(imageView);
        // The player does not follow device rotation, and fullscreen mode is held in landscape.
        player.setRotateViewAuto(false);
        player.setLockLand(true);
        player.getBackButton().setOnClickListener(v -> {
            // backFromWindowFull returns true when it has just left window fullscreen; only when
            // there was nothing to leave does the page finish.
            if (!GSYVideoManager.backFromWindowFull(OnlyProgressVideoActivity.this)) {
                finish();
            }
        });
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(OnlyProgressVideoActivity.this, false, false));
        // The URL is handed to the player with an empty title before any start call, since both
        // startPlayLogic paths below need it set.
        player.setUp(videoUrl, true, "");
        // Autoplay happens only on Wi-Fi; any other connection goes through showNetworkWarning.
        if (NetUtil.isWifi(this)) {
            //开始播放
            player.startPlayLogic();
        } else {
            showNetworkWarning();
        }
    }

    public void showNetworkWarning() {
        // With no network at all only a toast is shown and the player is left set up but not
        // started.
        if (!NetworkUtils.isAvailable(this)) {
            Toast.makeText(this, getResources().getString(com.shuyu.gsyvideoplayer.R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(
                getResources().getString(com.shuyu.gsyvideoplayer.R.string.tips_not_wifi)).setPositiveButton(
                getResources().getString(com.shuyu.gsyvideoplayer.R.string.tips_not_wifi_confirm), (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    // Confirming starts playback on the current non-Wi-Fi connection, and
                    // cancelling closes the page.
                    player.startPlayLogic();
                }).setNegativeButton(
                getResources().getString(com.shuyu.gsyvideoplayer.R.string.tips_not_wifi_cancel), (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    requestExit(OnlyProgressVideoActivity.this);
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared GSYVideoManager; orientationUtils is released
        // only if something assigned it.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Static entry point so the anonymous listeners and dialog callbacks can trigger the animated
     * exit.
     */
    public static void requestExit(OnlyProgressVideoActivity activity) {
        activity.exitWithAnimation();
    }

    private void exitWithAnimation() {
        // The background is hidden before finishing, and the transition is overridden right after
        // finish with no enter animation and the video exit animation for this page.
        this.backgroundLayout.setAlpha(0);
        this.finish();
        this.overridePendingTransition(0, R.anim.video_emptycontrol_exit_anim);
    }

    @Override
    public void onBackPressed() {
        // The system back key mirrors the player's back button: first leave window fullscreen,
        // otherwise close normally.
        if (!GSYVideoManager.backFromWindowFull(this)) {
            super.onBackPressed();
        }
    }
}
