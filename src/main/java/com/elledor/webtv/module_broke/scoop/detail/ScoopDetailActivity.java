/*
 * Shows one scoop loaded by id through its presenter, with a loading mask that turns into the
 * content or into an error with a reload action. The presenter calls back showDetail, the follow
 * results and the error methods; follow and unfollow change the local count and label without
 * reloading. Audio goes through the shared MediaManager singleton, which this screen drives on tap
 * and releases on destroy.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.elledor.webtv.module_broke.utils.radiobutton.ScoopButton;
import com.gyf.immersionbar.ImmersionBar;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;

/**
 * One scoop: title, author (or anonymous), time, place, topic, text, its pictures, video or audio as the list rows
 * show them, and following it. Opened with extra "id".
 */
@Route(path = "/broke/detail")
public class ScoopDetailActivity extends BaseActivity implements ScoopDetailContract.ScoopDetailView {
    public ScoopDetailPresenter presenter;
    public LoadingLayout loadMask;
    public TextView follow;
    public TextView followNum;
    public String id;
    /**
     * attention and followed start from the server's follower count and this user's state, then
     * change locally on each follow result.
     */
    public int attention;
    public boolean followed;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        loadMask = findViewById(R.id.load_mask);
        follow = findViewById(R.id.like_btn);
        followNum = findViewById(R.id.like_num);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Which request is sent depends on followed, which changes only when the presenter reports
        // success, so a failed request leaves the button as it was.
        follow.setOnClickListener(v -> {
            if (followed) {
                presenter.unfollow(id);
            } else {
                presenter.follow(id);
            }
        });
        // Reload puts the mask back into loading before the request, matching initData.
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            presenter.loadDetail(id);
        });
        presenter = new ScoopDetailPresenter(this);
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        presenter.loadDetail(id);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    private void text(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    private void showFollow() {
        follow.setText(followed ? "已关注" : "关注");
        followNum.setText(attention + "人关注");
    }

    @Override
    public void showDetail(ScoopListBean data) {
        ScoopListBean.BrokeNews news = data.getBrokeNews();
        text(R.id.title, news.getTitle());
        // isAnonymous 0 shows a fixed label in place of the author.
        text(R.id.nickname, news.getIsAnonymous() == 0 ? "匿名用户" : news.getAuthor());
        text(R.id.publish_date, news.getPublishtime());
        text(R.id.location, news.getAddress());
        // Without a plate the topic is empty; otherwise it is the name between hash signs, e.g.
        // #Traffic#.
        text(R.id.topic_title, data.getBrokePlate() == null ? "" : "#" + data.getBrokePlate().getName() + "#");
        text(R.id.summary, news.getContent());
        showMedia(data);
        attention = data.getAttention();
        followed = data.getIsAttention() == 1;
        showFollow();
        loadMask.setStatus(LoadingLayout.Success);
    }

    /** Pictures open the image browser, a video's cover the player; an audio clip plays and stops on a tap. */
    private void showMedia(ScoopListBean data) {
        ScoopListBean.BrokeNews news = data.getBrokeNews();
        LinearLayout pictures = findViewById(R.id.scoop_images);
        // Cleared first so a reload does not add the pictures twice.
        pictures.removeAllViews();
        ArrayList<String> urls = new ArrayList<>();
        for (ScoopListBean.Image image : data.getImages()) {
            urls.add(image.getUrl());
        }
        for (int i = 0; i < urls.size(); i++) {
            // Copied to a final for the click lambda; the browser gets the full list and starts at
            // this picture.
            final int index = i;
            ImageView picture = new ImageView(this);
            picture.setAdjustViewBounds(true);
            pictures.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            Glide.with(this).load(urls.get(i)).into(picture);
            picture.setOnClickListener(v -> MNImageBrowser.showImageBrowser(this, v, index, urls));
        }
        ImageView cover = findViewById(R.id.video_cover);
        // The cover shows only for type 1 and the voice button only for type 2; the cover image
        // loads either way.
        cover.setVisibility(news.getType() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(this).load(news.getCoverImgUrl()).into(cover);
        cover.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("IntentKey_VideoUrl", news.getUrl());
            bundle.putString("IntentKey_VideoCover", news.getCoverImgUrl());
            RouterManager.router("/player/videoEmptyControl", bundle);
        });
        ScoopButton voice = findViewById(R.id.voice_btn);
        voice.setVisibility(news.getType() == 2 ? View.VISIBLE : View.GONE);
        voice.setContent(news.getAudioDuration());
        voice.setOnClickListener(v -> play(data, voice));
    }

    private void play(ScoopListBean data, ScoopButton voice) {
        MediaManager player = MediaManager.getInstance();
        // Worked out before stop(), so a tap on the clip that is playing now only stops it.
        boolean playingThis = player.isPlaying() && player.getCurrentButton() == voice;
        player.stop();
        // Whatever button played last goes back to its idle label: the duration of the item it
        // played.
        if (player.getCurrentButton() != null) {
            player.getCurrentButton().stopAnim();
            player.getCurrentButton().setContent(player.getCurrentItem().getBrokeNews().getAudioDuration());
        }
        if (playingThis) {
            return;
        }
        voice.startAnim();
        player.setCurrentItem(data);
        player.setCurrentButton(voice);
        // Progress is written to a button's label through setContent; on completion the player
        // resets and this button shows its duration again.
        player.setOnProgressListener(ScoopButton::setContent);
        player.play(data.getBrokeNews().getUrl(), mp -> {
            player.reset();
            voice.stopAnim();
            voice.setContent(data.getBrokeNews().getAudioDuration());
        });
    }

    @Override
    protected void onDestroy() {
        MediaManager player = MediaManager.getInstance();
        // Stops only when the shared player is on this screen's voice button, so audio started
        // elsewhere keeps playing; clearing the button drops the reference to this view.
        if (player.getCurrentButton() != null && player.getCurrentButton() == findViewById(R.id.voice_btn)) {
            player.stop();
            player.setCurrentButton(null);
        }
        super.onDestroy();
    }

    @Override
    public void onFollowSuccess() {
        followed = true;
        // Counts change locally, e.g. 12 followers become 13 on follow and go back to 12 on
        // unfollow.
        attention++;
        showFollow();
    }

    @Override
    public void onUnfollowSuccess() {
        followed = false;
        attention--;
        showFollow();
    }

    @Override
    public void showFollowError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void showUnfollowError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void showLoadError(String message) {
        // Load errors show inside the mask, whose reload action retries the same id.
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showToast(String message) {
        Toasty.normal(this, message).show();
    }
}
