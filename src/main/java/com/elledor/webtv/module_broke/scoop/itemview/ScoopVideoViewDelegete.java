/*
 * Binds one video-type scoop item in a multi-type RecyclerView adapter. isForViewType claims an
 * item when its news type is 1, and convert then fills the row. It sets the author, location,
 * date, the title with an optional clickable plate tag, the summary, the follow button, the status
 * badge, a sized cover and a tap-to-play video area. Title spans and click listeners read the
 * ScoopListBean back from view tags that convert sets, so those tags must be set before any tap.
 * Follow and unfollow first go through a login check and then call the shared presenter.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

/**
 * Also acts as the view side of ScoopItemContract, so the presenter created in each constructor
 * reports back to this delegate.
 */
public class ScoopVideoViewDelegete implements ItemViewDelegate<ScoopListBean>, ScoopItemContract
        .ScoopItemView {
    public static final String TAG = "SCV";
    public boolean showPlateTag;
    public Activity activity;
    public ScoopItemPresenter presenter;
    public boolean compact;
    /**
     * Built once per delegate and reused for every cover load; the portrait default drawable
     * serves as both placeholder and error image.
     */
    public RequestOptions videoCoverOptions;

    /**
     * Each delegate owns one presenter bound to itself, so every row this delegate binds shares
     * that presenter.
     */
    public ScoopVideoViewDelegete(boolean showPlateTag, Activity activity, boolean compact) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
        this.compact = compact;
        this.presenter = new ScoopItemPresenter(this);
        videoCoverOptions = new RequestOptions().
                error(R.drawable.video_list_portrait_default).
                placeholder(R.drawable.video_list_portrait_default);

    }

    /**
     * Same as the other constructor, but compact keeps its default false.
     */
    public ScoopVideoViewDelegete(boolean showPlateTag, Activity activity) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
        this.presenter = new ScoopItemPresenter(this);
        videoCoverOptions = new RequestOptions().
                error(R.drawable.video_list_portrait_default).
                placeholder(R.drawable.video_list_portrait_default);

    }

    /**
     * convert reads this flag at bind time, so a change only affects rows bound afterwards; rows
     * already on screen keep their old title until they are rebound.
     */
    public void setShowPlateTag(boolean showPlateTag) {
        this.showPlateTag = showPlateTag;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_video;
    }

    @Override
    public boolean isForViewType(ScoopListBean scoopListBean, int i) {
        // Type 1 selects this delegate; getBrokeNews() is dereferenced directly, so it must not be
        // null.
        return scoopListBean.getBrokeNews().getType() == 1;
    }

    @Override
    public void convert(ViewHolder viewHolder, final ScoopListBean scoopListBean, int i) {
        final ImageView userHeadIcon = viewHolder.getView(R.id.head_icon);    //爆料用户头像
        TextView nicknameText = viewHolder.getView(R.id.nickname);      //爆料用户昵称
        // When the anonymity value is 0, the row shows the default head image without a circle
        // crop and a fixed anonymous label; any other value loads the creator avatar cropped to a
        // circle and shows the author name.
        if (scoopListBean.getBrokeNews().getIsAnonymous() == 0) {  //匿名时不显示
            Glide.with(activity).load(R.drawable.scoop_head_default)
                    .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                            .error(R.drawable.comment_head_default))
                    .into(userHeadIcon);
            nicknameText.setText("匿名用户");
        } else {
            Glide.with(activity).load(scoopListBean.getBrokeNews().getCreatorAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                            .error(R.drawable.comment_head_default)
                            .transform(new GlideCircleTransform(activity)))
                    .into(userHeadIcon);
            nicknameText.setText(scoopListBean.getBrokeNews().getAuthor());
        }

        TextView locationText = viewHolder.getView(R.id.location);     //爆料用户地区
        // Visibility is set explicitly in both branches because view holders are recycled and may
        // still carry a previous row's state.
        if (StringUtils.isEmpty(scoopListBean.getBrokeNews().getAddress())) { //无地址则隐藏
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(scoopListBean.getBrokeNews().getAddress());
        }

        TextView dateText = viewHolder.getView(R.id.publish_date);                 //发布时间
        dateText.setText(DateUtils.formatDate(scoopListBean.getBrokeNews().getPublishtime()));

        TextView titleText = viewHolder.getView(R.id.title);
        // A transparent highlight keeps the tapped ClickableSpan from being painted with a
        // selection background.
        titleText.setHighlightColor(activity.getResources().getColor(R.color.Transparent)); //去掉背景色
        // The title is shown if either the plate name or the news title is non-empty. The bean is
        // stored as the TextView's tag because the span listeners receive this TextView and read
        // the bean from it.
        if (StringUtils.isNotEmpty(scoopListBean.getBrokePlate().getName())||StringUtils.isNotEmpty(scoopListBean.getBrokeNews().getTitle())) { //标题为  #版块+新闻标题
            titleText.setVisibility(View.VISIBLE);
            titleText.setTag(scoopListBean);
            if (showPlateTag) {  //是否显示版块Tag
                String plateText = "#" + scoopListBean.getBrokePlate().getName() + "#";  // #版块#
                String titleRawText = scoopListBean.getBrokeNews().getTitle();
                if (titleRawText == null) {
                    titleRawText = "";
                }

                //截取过长的标题
                int defaultTitleLength = 40; //default
                // The combined length is capped at 40 characters before the ellipsis. For example,
                // a 4-character plate text and a 50-character title give 54 > 40, so the title
                // keeps its first 36 characters followed by "...".
                if (titleRawText.length() + plateText.length() > defaultTitleLength) {
                    titleRawText = titleRawText.substring(0, defaultTitleLength - plateText.length()) + "...";
                }

                // The text is laid out as plate text, one space, then the title. The plate style
                // and plate click cover [0, plate length), and the news click starts after the
                // space.
                SpannableString raw = new SpannableString(plateText + " " + titleRawText);
                raw.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_tag),
                        0, plateText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                raw.setSpan(new Clickable(plateClickListener), //版块
                        0, plateText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                raw.setSpan(new Clickable(newsClickListener),  //标题
                        plateText.length() + 1, raw.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The title style starts at the space, and it is applied only when there is title
                // text to style.
                if (StringUtils.isNotEmpty(titleRawText)) {
                    raw.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title),
                            plateText.length(), raw.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                titleText.setText(raw);
                // LinkMovementMethod is what delivers taps to ClickableSpans. setFocusable(false)
                // comes after it because setting a movement method can make the TextView
                // focusable.
                titleText.setMovementMethod(LinkMovementMethod.getInstance());
                titleText.setFocusable(false);
            } else {
                String raw = scoopListBean.getBrokeNews().getTitle();
                if (raw == null) {
                    raw = "";
                }
                // Without a plate tag the cap is 35 characters; a 50-character title becomes its
                // first 35 characters plus "...".
                if (raw.length() > 35) {
                    raw = raw.substring(0, 35) + "...";
                }
                SpannableString spannableString = new SpannableString(raw);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new Clickable(newsClickListener), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                titleText.setText(spannableString);
                titleText.setMovementMethod(LinkMovementMethod.getInstance());
                titleText.setFocusable(false);
            }
        } else {
            titleText.setVisibility(View.GONE);
        }

        TextView summary = viewHolder.getView(R.id.summary);
        if (StringUtils.isEmpty(scoopListBean.getBrokeNews().getContent())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
            summary.setText(scoopListBean.getBrokeNews().getContent());
        }


        final LikeButton followBtn = viewHolder.getView(R.id.like_btn);                //关注
        TextView followText = viewHolder.getView(R.id.like_num);
        // An isAttention value of 0 renders the unfollowed state; anything else renders followed.
        int followNum = scoopListBean.getAttention();
        if (scoopListBean.getIsAttention() == 0) {
            showUnliked(followText, followBtn, followNum);
        } else {
            showLiked(followText, followBtn, followNum);
        }
        // The enabled state and both tags are reset on every bind because the holder is reused.
        // The listener reads the bean and count view from the tags so it acts on the row's current
        // data.
        followBtn.setEnabled(true);
        followBtn.setTag(scoopListBean);
        followBtn.setTag(R.id.like_num, followText);
        followBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {   //喜欢
                // The count is updated optimistically on the bean itself, so a later rebind shows
                // the new number, and then presenter.follow is called. If the user is not logged
                // in, the button is set back to unliked, a toast is shown and the login page is
                // opened.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean flag) {
                        if (flag) {  //已登录
                            TextView numText = (TextView) likeButton.getTag(R.id.like_num);
                            ScoopListBean bean = (ScoopListBean) likeButton.getTag();
                            bean.setAttention(bean.getAttention() + 1);
                            showLiked(numText, followBtn, bean.getAttention());
                            // The news id is turned into a String by concatenation.
                            presenter.follow(bean.getBrokeNews().getId() + ""); //爆料Id
                        } else { //未登录
                            followBtn.setLiked(false);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String msg) {

                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {         //取消喜欢
                // Mirrors liked(). On success it decrements the stored count and calls unfollow.
                // When not logged in it restores the liked state and opens login.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean flag) {
                        if (flag) {
                            TextView numText = (TextView) likeButton.getTag(R.id.like_num);
                            ScoopListBean bean = (ScoopListBean) likeButton.getTag();
                            bean.setAttention(bean.getAttention() - 1);
                            showUnliked(numText, followBtn, bean.getAttention());
                            presenter.unfollow(bean.getBrokeNews().getId() + ""); //爆料Id
                        } else {
                            followBtn.setLiked(true);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String msg) {

                    }
                });
            }
        });

        TextView stateText = viewHolder.getView(R.id.state_text);
        ImageView stateIcon = viewHolder.getView(R.id.state_icon);
        // Status 21 shows the processing badge and 22 the processed badge, while 2 and 23 hide
        // both views; any other value leaves the views as the recycled holder last had them.
        switch (scoopListBean.getBrokeNews().getStatus()) {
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
            case 2:
                stateIcon.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                break;
            case 23:
                stateIcon.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                break;
        }

        //按封面方向计算视频区域尺寸
        ImageView videoCover = viewHolder.getView(R.id.video_cover);
        ViewGroup.LayoutParams lp = videoCover.getLayoutParams();

        //重置封面大小  600为最大边长
        int defaultLayoutWidth = 600;
        // For a landscape cover, the width is clamped to 600 when it is over 600 or not positive,
        // and the height is width × 9 / 16. For example, 1280×720 gives 600×337, since 5400 / 16 =
        // 337.5 and integer division drops the fraction.
        if (scoopListBean.getVideoCoverWidth() > scoopListBean.getVideoCoverHeight()) { //横向封面
            lp.width = scoopListBean.getVideoCoverWidth() > 600 || scoopListBean.getVideoCoverWidth() <= 0 ? defaultLayoutWidth :
                    scoopListBean.getVideoCoverWidth();
            lp.height = lp.width * 9 / 16;
        } else {  //默认
            lp.height = scoopListBean.getVideoCoverHeight() > 600 || scoopListBean.getVideoCoverHeight() <= 0 ? defaultLayoutWidth :
                    scoopListBean.getVideoCoverHeight();
            lp.width = lp.height * 9 / 16;
        }

        // The new LayoutParams must be set again for the changed width and height to take effect.
        videoCover.setLayoutParams(lp);
        Glide.with(activity).load(scoopListBean.getBrokeNews().getCoverImgUrl()).apply(videoCoverOptions).into(videoCover);

        RelativeLayout videoLayout = viewHolder.getView(R.id.video_layout);
        videoLayout.setTag(scoopListBean);
        // A tap first pauses any playing audio, stops its button animation and resets its label to
        // the audio duration. It then routes to the player with the video URL and cover.
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //暂停音频
                ScoopListBean bean = (ScoopListBean) v.getTag();
                MediaManager mediaManager = MediaManager.getInstance();
                if (mediaManager.isPlaying()) {
                    mediaManager.pause();
                    mediaManager.getCurrentButton().stopAnim();
                    mediaManager.getCurrentButton().setContent(mediaManager.getCurrentItem().getBrokeNews().getAudioDuration());
                }

                Bundle bundle = new Bundle();
                bundle.putString("IntentKey_VideoUrl", bean.getBrokeNews().getUrl());
                bundle.putString("IntentKey_VideoCover", bean.getBrokeNews().getCoverImgUrl());
                RouterManager.router("/player/videoEmptyControl", bundle);
            }
        });
    }

    /**
     * A span that forwards its tap to the given listener. The widget it passes on is the title
     * TextView, whose tag holds the bean.
     */
    public class Clickable extends ClickableSpan {
        public View.OnClickListener listener;

        public Clickable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);            //点击事件
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Opens the plate's topic page, passing the plate id as a String and the plate name as the
     * title.
     */
    public View.OnClickListener plateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean bean = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getBrokePlate().getId() + "");
            bundle.putString("title", bean.getBrokePlate().getName());
            RouterManager.router("/broke/scoopTopic", bundle);
        }
    };

    /**
     * Opens the news detail page, passing the news id as a String.
     */
    public View.OnClickListener newsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean bean = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getBrokeNews().getId() + "");
            RouterManager.router("/broke/detail", bundle);
        }
    };


    /**
     * Shows the formatted count with the follow suffix, sets the button to unliked and applies the
     * gray text color.
     */
    private void showUnliked(TextView followText, LikeButton followBtn, int followNum) {
        followText.setText(StringUtils.formatCount(followNum + "") + "人关注");
        followBtn.setLiked(false);
        followText.setTextColor(activity.getResources().getColor(R.color.global_gray_lv2));
    }


    /**
     * Same as showUnliked, but sets the button to liked and applies the base color.
     */
    private void showLiked(TextView followText, LikeButton followBtn, int followNum) {
        followText.setText(StringUtils.formatCount(followNum + "") + "人关注");
        followBtn.setLiked(true);
        followText.setTextColor(activity.getResources().getColor(R.color.global_base));
    }
}
