/*
 * Shows one video full-screen with no visible controls, opened through the router path with the
 * video URL and an optional cover passed as intent extras. onCreate runs window setup, layout,
 * extras, view binding, listeners and player setup in that order, and each step relies on fields
 * set by the one before. Tapping the page, finishing a swipe, the video ending, declining
 * mobile-data playback and pressing back all close the page through fadeOutAndFinish. On Wi-Fi
 * playback starts at once; otherwise a dialog asks first.
 */
package com.elledor.webtv.commonlib.utils.view.video.emptyvideo;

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
 * des:空白控制的播放页面
 */
@Route(path = "/player/videoEmptyControl")
public class EmptyControlVideoActivity extends AppCompatActivity {
    /**
     * Intent extra names read by readIntentExtras; callers put the video URL and cover URL under
     * these.
     */
    public static final String VIDEO_URL_KEY = "IntentKey_VideoUrl";
    public static final String VIDEO_COVER_KEY = "IntentKey_VideoCover";

    public String videoUrl;
    public String coverUrl;
    public EmptyControlVideo player;
    public FrameLayout videoBgLayout;
    public RelativeLayout rootLayout;
    public VideoGestureView gestureView;
    public ProgressWheel progressWheel;

    public OrientationUtils orientationUtils;

    {
        videoUrl = "";
        coverUrl = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects requestWindowFeature once
        // content has been added.
        setupFullscreenWindow();
        setContentView(R.layout.activity_empty_control);

        readIntentExtras();
        bindViews();
        setListeners();
        setupPlayer();
    }

    private void setupFullscreenWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Translucent navigation is applied only on API 19 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
    }

    private void readIntentExtras() {
        videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
        // A missing URL becomes empty, so setUp and the retriever thread never receive null.
        // coverUrl is kept as it comes, and setupPlayer treats null and empty alike.
        if (videoUrl == null)
            videoUrl = "";
        coverUrl = getIntent().getStringExtra(VIDEO_COVER_KEY);
    }

    /**
     * Relies on setContentView having run first; before that, each lookup would return null.
     */
    private void bindViews() {
        player = findViewById(R.id.video_player);
        videoBgLayout = findViewById(R.id.video_rl_bg);
        rootLayout = findViewById(R.id.root_layout);
        gestureView = findViewById(R.id.video_gesture);
        progressWheel = findViewById(R.id.progress_wheel);
    }

    /**
     * Dereferences the bound views, so it must run after bindViews.
     */
    private void setListeners() {
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitActivity(EmptyControlVideoActivity.this);
            }
        });
        gestureView.setOnSwipeListener(new VideoGestureView.OnSwipeListener() {
            @Override
            public void onSwipe(float yDelta) {
                // Alpha falls as yDelta grows and is clamped to 0.3..1. For example, yDelta 0
                // gives 1, 250 gives 0.5, 400 gives 0.2 and is raised to 0.3, and -100 gives 1.2
                // and is cut to 1.
                float alpha = 1 - yDelta / 500;
                if (alpha < 0.3)
                    alpha = 0.3f;
                if (alpha > 1f)
                    alpha = 1f;
                videoBgLayout.setAlpha(alpha);
            }

            @Override
            public void onSwipeFinished() {
                exitActivity(EmptyControlVideoActivity.this);
            }

            @Override
            public void onSwipeReset() {
                videoBgLayout.setAlpha(1f);
            }
        });
        player.setVideoAllCallBack(new SampleListener(new SampleListener.CallbackInterface() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                // SampleListener passes false from onStartPrepared and true from onPrepared, so
                // the wheel shows while the video prepares and hides once it is prepared.
                if (isLoading)
                    progressWheel.setVisibility(View.GONE);
                else
                    progressWheel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                // Reached through SampleListener.onAutoComplete when playback ends.
                exitActivity(EmptyControlVideoActivity.this);
            }
        }));
    }

    private void setupPlayer() {
        ImageView imageView = new ImageView(this);
        // With no cover URL, a frame is pulled from the video itself with MediaMetadataRetriever
        // and used as the thumbnail. The frame is read off the main thread, and a video that
        // can't be read (or an empty URL) leaves the thumbnail empty.
        if (coverUrl == null || coverUrl.length() == 0) {
            new Thread(() -> {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    // Passes an empty header map. An unreadable source throws a RuntimeException,
                    // which the catch below swallows.
                    retriever.setDataSource(videoUrl, new HashMap());
                    Bitmap cover = retriever.getFrameAtTime();
                    // Glide must load into the ImageView on the main thread. The isDestroyed check
                    // stops it running against an activity that closed while the frame was being
                    // read.
                    runOnUiThread(() -> {
                        if (!isDestroyed()) {
                            Glide.with(this).load(cover).apply(new RequestOptions()).into(imageView);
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
        player.setUp(videoUrl, true, "");
        // On Wi-Fi playback starts at once; on any other connection, or with none,
        // showMobileDataDialog decides.
        if (NetUtil.isWifi(this)) {
            player.startPlayLogic();
        } else {
            showMobileDataDialog();
        }
    }

    private void fadeOutAndFinish() {
        // The background turns fully transparent before finish. The pending transition then plays
        // only the exit animation, since the enter animation is 0.
        videoBgLayout.setAlpha(0f);
        finish();
        overridePendingTransition(0, R.anim.video_emptycontrol_exit_anim);
    }

    /**
     * Static entry point used by the listeners, each of which passes this activity.
     */
    public static void exitActivity(EmptyControlVideoActivity activity) {
        activity.fadeOutAndFinish();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @TargetApi(19)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released on every destroy. orientationUtils is only released if something
        // has set it.
        player.release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    public void showMobileDataDialog() {
        // With no network at all, only a toast is shown: the page stays open and nothing plays.
        // Otherwise confirming starts playback and cancelling closes the page.
        if (!NetworkUtils.isAvailable(this)) {
            Toast.makeText(this, getResources().getString(com.shuyu.gsyvideoplayer.R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(com.shuyu.gsyvideoplayer.R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(com.shuyu.gsyvideoplayer.R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                player.startPlayLogic();
            }
        });
        builder.setNegativeButton(getResources().getString(com.shuyu.gsyvideoplayer.R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                exitActivity(EmptyControlVideoActivity.this);
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // The callback is detached first, so that GSYVideoManager.releaseAllVideos() cannot call back into the
        // closing page.
        player.setVideoAllCallBack(null);
        // Releases the videos held by the shared manager, not only this player.
        GSYVideoManager.releaseAllVideos();
        fadeOutAndFinish();
    }

}
