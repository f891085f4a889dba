/*
 * Binds one recycler-list row for scoop posts of type 2, the kind that carries an audio clip. It
 * fills in the author, address, date, title, summary, a follow button and the processing status.
 * It also wires a voice button to the shared MediaManager singleton. The row's ScoopListBean is
 * stored as a view tag on the title, like button and voice button, so each click handler reads the
 * item it currently shows rather than a captured one. Follow and unfollow requests go through a
 * ScoopItemPresenter that receives this delegate as its view.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.elledor.webtv.module_broke.utils.radiobutton.ScoopButton;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.ref.WeakReference;

import es.dmoral.toasty.Toasty;

public class ScoopRadioViewDelegete implements ItemViewDelegate<ScoopListBean>, ScoopItemContract.ScoopItemView {
    /**
     * Used as the Glide context, for resources and toasts, as the login-route host and for
     * runOnUiThread from the playback progress callback.
     */
    public Activity activity;
    /**
     * Built in each constructor with this delegate as its view; liked and unliked clicks call its
     * follow and unfollow with the news id as a string.
     */
    public ScoopItemPresenter presenter;
    /**
     * When true, the title is prefixed with a styled, tappable plate tag; when false, only the
     * title is shown, with a shorter length limit.
     */
    public boolean showPlateTag;
    public boolean compactMode;
    /**
     * Read only by MyHandler when it handles message 0, together with durationText.
     */
    public ScoopButton voiceButton;
    public String durationText;

    public ScoopRadioViewDelegete(boolean showPlateTag, Activity activity, boolean compactMode) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
        this.compactMode = compactMode;
        this.presenter = new ScoopItemPresenter(this);
    }

    /**
     * Leaves compactMode at Java's default of false.
     */
    public ScoopRadioViewDelegete(boolean showPlateTag, Activity activity) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
        this.presenter = new ScoopItemPresenter(this);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their old title until
     * convert runs for them again.
     */
    public void setShowPlateTag(boolean showPlateTag) {
        this.showPlateTag = showPlateTag;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_radio;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {
        // The adapter uses this delegate and its layout only for items whose news type is 2.
        return item.getBrokeNews().getType()==2;
    }

    /**
     * The tapped view is the title TextView, whose tag convert sets to the row's item, so the
     * plate id and name come from the row that was clicked.
     */
    public View.OnClickListener plateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean itemData = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", itemData.getBrokePlate().getId()+"");
            bundle.putString("title",itemData.getBrokePlate().getName());
            RouterManager.router("/broke/scoopTopic", bundle);
        }
    };

    public View.OnClickListener newsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resets any scroll offset on the tapped view before routing to the detail page.
            v.scrollTo(0, 0);
            ScoopListBean itemData = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", itemData.getBrokeNews().getId()+"");
            RouterManager.router("/broke/detail", bundle);
        }
    };

    /**
     * Created once per delegate, so every row bound by this delegate shares the one handler.
     */
    public Handler handler = new MyHandler(this);

    @Override
    public void convert(ViewHolder holder, ScoopListBean itemData, int position) {
        //头像
        ImageView head_icon = holder.getView(R.id.head_icon); //头像
        TextView nickname = holder.getView(R.id.nickname); //昵称
        // A flag of 0 shows the bundled default head image and a fixed label, and never loads the
        // creator avatar.
        if(itemData.getBrokeNews().getIsAnonymous()==0){ //匿名投稿
            Glide.with(activity).load(R.drawable.scoop_head_default)
                    .apply(new RequestOptions()
                    .placeholder(R.drawable.comment_head_default)
                    .error(R.drawable.comment_head_default)).into(head_icon);
            nickname.setText("匿名用户");
        }else{ //不匿名也可能没有头像...
            // Loads the creator avatar cropped to a circle; if it is missing or fails to load, the
            // default comment head is shown instead.
            Glide.with(activity).load(itemData.getBrokeNews().getCreatorAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.comment_head_default)
                            .error(R.drawable.comment_head_default)
                            .transform(new GlideCircleTransform(activity))).into(head_icon);
            nickname.setText(itemData.getBrokeNews().getAuthor());
        }
        //地址
        TextView addressView = holder.getView(R.id.location);
        // Visibility is set in both branches because a recycled row may still be hidden or shown
        // from its previous item.
        if(StringUtils.isEmpty(itemData.getBrokeNews().getAddress())){
            addressView.setVisibility(View.GONE);
        }else{
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(itemData.getBrokeNews().getAddress());
        }
        //事件日期
        TextView publishTime = holder.getView(R.id.publish_date);
        publishTime.setText(DateUtils.formatDate(itemData.getBrokeNews().getPublishtime()));
        //标题板块
        TextView titleText = holder.getView(R.id.title);
        // LinkMovementMethod paints a highlight over a pressed span; a transparent highlight hides
        // that.
        titleText.setHighlightColor(activity.getResources().getColor(R.color.Transparent));
        // The title view is hidden only when both the plate name and the title are empty; if
        // either is present, it is shown.
        if(!StringUtils.isNotEmpty(itemData.getBrokePlate().getName()) && !StringUtils.isNotEmpty(itemData.getBrokeNews().getTitle())){
            titleText.setVisibility(View.GONE);
        }else{
            titleText.setVisibility(View.VISIBLE);
            titleText.setTag(itemData);
            if(showPlateTag){ //显示板块的tag
                String tagName = "#"+itemData.getBrokePlate().getName()+"#";
                String title = itemData.getBrokeNews().getTitle() == null ? "" : itemData.getBrokeNews().getTitle(); //不超过40个字符，含tag
                // The limit of 40 counts the tag but not the joining space. For example, a plate
                // "News" gives the tag "#News#" of length 6, and a 50-character title exceeds 40,
                // so it is cut to its first 34 characters plus "...".
                if(title.length()+tagName.length()>40){
                    title = title.substring(0,40-tagName.length())+"...";
                }
                // The layout is tag, one space, title. The tag occupies [0, tagName.length), the
                // space is at index tagName.length, and the title starts one after it.
                final SpannableString titleSpan = new SpannableString(tagName + " "+title);
                titleSpan.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_tag),
                        0, tagName.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                titleSpan.setSpan(new Clickable(plateClickListener),
                        0,tagName.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // Starts one past the tag so that the space belongs to neither click span; tapping
                // the tag opens the plate topic, and tapping the title opens the post detail.
                titleSpan.setSpan(new Clickable(newsClickListener),
                        tagName.length() + 1,titleSpan.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if(StringUtils.isNotEmpty(title)){
                    // Starts at tagName.length, so the title style also covers the joining space.
                    titleSpan.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title),
                            tagName.length(), titleSpan.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                titleText.setText(titleSpan);
                titleText.setMovementMethod(LinkMovementMethod.getInstance());
                // setMovementMethod makes the TextView focusable; turning that back off keeps it
                // from taking focus inside the row.
                titleText.setFocusable(false);
            }else{
                //如果太长，再截取一下
                String title = itemData.getBrokeNews().getTitle() == null ? "" : itemData.getBrokeNews().getTitle();
                // Without a tag the limit is 35 characters; for example, a 50-character title
                // becomes its first 35 characters plus "...".
                if(title.length()>35){
                    title = title.substring(0,35)+"...";
                }
                final SpannableString titleSpan = new SpannableString(title);
                titleSpan.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title),
                        0, titleSpan.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                titleSpan.setSpan(new Clickable(newsClickListener),
                        0, titleSpan.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                titleText.setText(titleSpan);
                titleText.setMovementMethod(LinkMovementMethod.getInstance());
                titleText.setFocusable(false);
            }
        }
        //内容
        TextView summary = holder.getView(R.id.summary);
        if(StringUtils.isEmpty(itemData.getBrokeNews().getContent())){
            summary.setVisibility(View.GONE);
        }else{
            summary.setVisibility(View.VISIBLE);
            summary.setText(itemData.getBrokeNews().getContent());
        }
        //关注
        LikeButton likeButton = holder.getView(R.id.like_btn); //关注按钮
        TextView likeCountText = holder.getView(R.id.like_num); //关注量
        int attiontionCount = itemData.getAttention(); //关注量
        // An isAttention value of 0 draws the not-followed state; any other value draws the
        // followed state, with the count from the item in both cases.
        if(itemData.getIsAttention()==0){ //取消赞
            showUnlikedState(likeCountText, likeButton, attiontionCount);
        }else{
            showLikedState(likeCountText, likeButton, attiontionCount);
        }
        likeButton.setEnabled(true);
        // Both the item and its count view are stored on the button, so the callbacks below read
        // whichever row the recycled button currently shows.
        likeButton.setTag(itemData);
        likeButton.setTag(R.id.like_num, likeCountText);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // The LikeButton has already toggled to liked before this runs; the login check
                // decides whether to keep that change or undo it.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            TextView likeCount = (TextView) button.getTag(R.id.like_num);
                            ScoopListBean scoopCard = (ScoopListBean) button.getTag();
                            // The count is changed on the item itself, so it stays correct when
                            // the row is rebound. The server request is sent after the UI has
                            // already been updated.
                            scoopCard.setAttention(scoopCard.getAttention() + 1);
                            showLikedState(likeCount, likeButton,scoopCard.getAttention());
                            presenter.follow(scoopCard.getBrokeNews().getId()+"");
                        } else {
                            // Undoes the toggle the button made on tap, so the button does not
                            // show the post as followed when no login is present.
                            likeButton.setLiked(false);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            // Opens the login page with request code 300; the same path in unLiked
                            // does the same, after restoring the liked state.
                            RouterManager.routerLogin(activity,300);
                        }
                    }
                    @Override
                    public void onLoginError(String errorMsg) {
                    }
                });
            }
            @Override
            public void unLiked(LikeButton button) {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            TextView likeCount = (TextView) button.getTag(R.id.like_num);
                            ScoopListBean scoopCard = (ScoopListBean) button.getTag();
                            // Mirror of liked: the item's count drops by one and is redrawn before
                            // presenter.unfollow is called.
                            scoopCard.setAttention(scoopCard.getAttention() - 1);
                            showUnlikedState(likeCount, likeButton,scoopCard.getAttention());
                            presenter.unfollow(scoopCard.getBrokeNews().getId()+"");
                        } else {
                            likeButton.setLiked(true);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity,300);
                        }
                    }
                    @Override
                    public void onLoginError(String errorMsg) {
                    }
                });
            }
        });
        //状态
        TextView stateText = holder.getView(R.id.state_text); //状态
        ImageView stateIcon = holder.getView(R.id.state_icon); //状态图标
        int status = itemData.getBrokeNews().getStatus();
        // Status 21 and 22 show the icon and text in their own colours; 2 and 23 hide both. Any
        // other value leaves both views as the recycled row last set them.
        switch(status){
            case 2: //不显示状态
                stateIcon.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                break;
            case 21: //处理中
                stateIcon.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("处理中");
                stateText.setTextColor(activity.getResources().getColor(R.color.global_base));
                stateIcon.setImageResource(R.drawable.scoop_disposing);
                break;
            case 22: //已处理
                stateIcon.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已处理");
                stateText.setTextColor(activity.getResources().getColor(R.color.scoop_disposed));
                stateIcon.setImageResource(R.drawable.scoop_disposed);
                break;
            case 23:
                stateIcon.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                break;
        }
        //录音
        ScoopButton btnVoice = holder.getView(R.id.voice_btn);
        // The button first shows the clip's duration; while the clip plays, progress callbacks
        // replace this text and completion or a stop restores it.
        btnVoice.setContent(itemData.getBrokeNews().getAudioDuration());
        btnVoice.setTag(itemData);
        MediaManager.getInstance();
        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ScoopButton scoopButton = (ScoopButton)v;
                final ScoopListBean itemData = (ScoopListBean) v.getTag();
                final MediaManager mediaManager = MediaManager.getInstance();
                // MediaManager is a single instance shared by every row, holding the one playing
                // clip plus its item and button.
                if(mediaManager.isPlaying()){ //正在播放
                    //先停止当前的播放，以及还原其默认状态的图标（动画）
                    mediaManager.stop();
                    mediaManager.getCurrentButton().stopAnim(); //停止后马上停止动画切换到默认图
                    mediaManager.getCurrentButton().setContent(mediaManager.getCurrentItem().getBrokeNews().getAudioDuration()); //恢复默认时间
                    // Tapping the row that is already playing acts as a stop toggle: playback has
                    // ended and the button has been reset, so nothing new starts.
                    if(mediaManager.getCurrentItem().getBrokeNews().getId()==itemData.getBrokeNews().getId()){ //点击是否是当前项目
                        return; //当是当前项目时，这种情况下已经终止当前播放，并切换到默认模式
                    }
                }
                // Also resets a button left from an earlier clip that is no longer playing, so
                // only one row ever shows the animation.
                if(mediaManager.getCurrentButton()!=null){
                    mediaManager.getCurrentButton().stopAnim(); //停止后马上停止动画切换到默认图
                    mediaManager.getCurrentButton().setContent(mediaManager.getCurrentItem().getBrokeNews().getAudioDuration()); //恢复默认时间
                }
                //现在要播放的是当前项目
                scoopButton.startAnim(); //开始播放的时候切换到动画图
                // The item and button are recorded before play, because the completion listener
                // reads them back from the manager.
                mediaManager.setCurrentItem(itemData); //先记录当前播放的item
                mediaManager.setCurrentButton(scoopButton); //记录当前触发的btn
                //注册进度监听器
                mediaManager.setOnProgressListener(new MediaManager.OnProgressListener() {
                    @Override
                    public void onProgress(final ScoopButton progressButton, final String content) {
                        // The progress text is posted through runOnUiThread, so the button is
                        // updated on the UI thread whichever thread reports progress.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressButton.setContent(content);
                            }
                        });
                    }
                });
                //注册播放完成的监听器
                MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On natural completion, the animation stops, the manager is reset, and
                        // the recorded button goes back to showing the clip's full duration.
                        mediaManager.getCurrentButton().stopAnim(); //停止动画
                        mediaManager.reset();
                        mediaManager.getCurrentButton().setContent(mediaManager.getCurrentItem().getBrokeNews().getAudioDuration());
                    }
                };
                mediaManager.play(itemData.getBrokeNews().getUrl(), onCompletionListener);
            }
        });
    }

    /**
     * Both state helpers write the same formatted count and label; they differ only in the
     * button's liked flag and in gray versus base text colour.
     */
    private void showUnlikedState(TextView likeCountText, LikeButton likeButton, int attiontionCount) {
        likeCountText.setText(StringUtils.formatCount(""+attiontionCount)+"人关注");
        likeButton.setLiked(false);
        likeCountText.setTextColor(activity.getResources().getColor(R.color.global_gray_lv2));
    }

    private void showLikedState(TextView likeCountText, LikeButton likeButton, int attiontionCount) {
        likeCountText.setText(StringUtils.formatCount(""+attiontionCount)+"人关注");
        likeButton.setLiked(true);
        likeCountText.setTextColor(activity.getResources().getColor(R.color.global_base));
    }

    /**
     * Wraps a View.OnClickListener so that a span in the title forwards taps to it, passing the
     * TextView as the view.
     */
    public class Clickable extends ClickableSpan {
        public final View.OnClickListener listener;

        public Clickable(View.OnClickListener l) {
            listener = l;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Does not call super, so the span neither underlines nor takes the link colour; its
            // look comes only from the TextAppearanceSpan set over it.
            paint.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }

    /**
     * Holds the delegate through a WeakReference, so a queued message does not keep the delegate
     * reachable.
     */
    public static class MyHandler extends Handler {
        //持有弱引用ScoopRadioViewDelegete,GC回收时会被回收掉.
        public final WeakReference<ScoopRadioViewDelegete> delegateRef;

        public MyHandler(ScoopRadioViewDelegete fragment){
            delegateRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ScoopRadioViewDelegete delegate = delegateRef.get();
            switch (msg.what){
                case 0:
                    // Message 0 copies durationText onto voiceButton; other message codes are
                    // ignored.
                    delegate.voiceButton.setContent(delegate.durationText);
                    break;
            }
        }
    }

}
