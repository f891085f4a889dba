/*
 * Binds one row of a scoop list for items of type 0 that carry no images. It fills in the avatar,
 * name, place, date, title, summary, follower count and status, and wires up the follow button.
 * The title text holds clickable spans that open the topic or the detail page, and both read the
 * bound item from the title view's tag. A follow or unfollow tap first checks login, then changes
 * the count and button at once. The request goes out through a ScoopItemPresenter that the
 * delegate creates and that calls back into this class as its view.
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
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

public class ScoopNoPhotoViewDelegete implements ItemViewDelegate<ScoopListBean>, ScoopItemContract.ScoopItemView {
    /**
     * Read on each bind, so a change through setShowTopic affects rows bound afterwards.
     */
    public boolean showTopic;
    public Activity activity;
    public boolean compact;
    /**
     * One presenter serves every row this delegate binds; results come back tagged only with the
     * item id.
     */
    public ScoopItemPresenter presenter;


    public ScoopNoPhotoViewDelegete(boolean showTopic, Activity activity) {
        this.showTopic = showTopic;
        this.activity = activity;
        this.presenter = new ScoopItemPresenter(this);
    }

    public ScoopNoPhotoViewDelegete(boolean showTopic, Activity activity, boolean compact) {
        this.showTopic = showTopic;
        this.activity = activity;
        this.compact = compact;
        this.presenter = new ScoopItemPresenter(this);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_nopic;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {
        // Needs getBrokeNews to be set; a null image list counts the same as an empty one.
        return item.getBrokeNews().getType() == 0 && (item.getImages() == null || item.getImages().size() == 0);
    }

    @Override
    public void convert(ViewHolder holder, final ScoopListBean scoopListBean, int position) {
        ImageView iv_headIcon = holder.getView(R.id.head_icon);
        TextView tv_nickname = holder.getView(R.id.nickname);
        // An isAnonymous value of 0 takes the fixed default head image and the anonymous label,
        // with no circle transform. Any other value loads the creator's avatar, cropped by
        // GlideCircleTransform, with the same placeholder and error image.
        if (scoopListBean.getBrokeNews().getIsAnonymous() == 0) {
            Glide.with(activity).load(R.drawable.scoop_head_default)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.comment_head_default)
                            .error(R.drawable.comment_head_default))
                    .into(iv_headIcon);

            tv_nickname.setText("匿名用户");
        } else {
            Glide.with(activity).load(scoopListBean.getBrokeNews().getCreatorAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.comment_head_default)
                            .error(R.drawable.comment_head_default)
                            .transform(new GlideCircleTransform(activity)))
                    .into(iv_headIcon);

            tv_nickname.setText(scoopListBean.getBrokeNews().getAuthor());
        }

        TextView tv_location = holder.getView(R.id.location);
        if (StringUtils.isEmpty(scoopListBean.getBrokeNews().getAddress())) {
            tv_location.setVisibility(View.GONE);
        } else {
            tv_location.setVisibility(View.VISIBLE);
            tv_location.setText(scoopListBean.getBrokeNews().getAddress());
        }

        TextView tv_publishDate = holder.getView(R.id.publish_date);
        tv_publishDate.setText(DateUtils.formatTime(scoopListBean.getBrokeNews().getPublishtime()));

        TextView tv_title = holder.getView(R.id.title);
        // LinkMovementMethod paints the pressed span with the highlight colour; a transparent
        // colour keeps a tap on the topic or title from flashing a background.
        tv_title.setHighlightColor(activity.getResources().getColor(R.color.Transparent));
        if (StringUtils.isNotEmpty(scoopListBean.getBrokePlate().getName()) || StringUtils.isNotEmpty(scoopListBean.getBrokeNews().getTitle())) {
            tv_title.setVisibility(View.VISIBLE);
            // Clickable passes the TextView itself to the listener, so this tag is how
            // topicClickListener and detailClickListener find the item.
            tv_title.setTag(scoopListBean);
            if (showTopic) {
                String topicName = "#" + scoopListBean.getBrokePlate().getName() + "#";
                String title = scoopListBean.getBrokeNews().getTitle() == null ? "" : scoopListBean.getBrokeNews().getTitle();
                // Caps topic plus title at 40 characters before the "...". For example, topic
                // "#Traffic#" (9) with a 40-character title gives 49 > 40, so the title keeps its
                // first 31 characters and becomes 34 with the ellipsis.
                if (topicName.length() + title.length() > 40) {
                    title = title.substring(0, 40 - topicName.length()) + "...";
                }
                // The space at index topicName.length() lies outside both click ranges: the topic
                // span ends before it and the detail span starts after it.
                SpannableString spannableString = new SpannableString(topicName + " " + title);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_tag),
                        0,
                        topicName.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new Clickable(topicClickListener), 0, topicName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // With an empty title the text is just the topic and a space, so this span covers
                // no characters and only the topic can be tapped.
                spannableString.setSpan(new Clickable(detailClickListener), topicName.length() + 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if (StringUtils.isNotEmpty(title)) {
                    // The title style starts at the space, not after it, and is skipped entirely
                    // for an empty title.
                    spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title),
                            topicName.length(),
                            spannableString.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tv_title.setText(spannableString);
                // setMovementMethod makes the view focusable, so focusability is turned back off
                // right after it.
                tv_title.setMovementMethod(LinkMovementMethod.getInstance());
                tv_title.setFocusable(false);
            } else {
                String title = scoopListBean.getBrokeNews().getTitle() == null ? "" : scoopListBean.getBrokeNews().getTitle();
                // Without a topic the cap is 35 characters: a 50-character title becomes its first
                // 35 plus "...", 38 in all, and the whole text opens the detail page.
                if (title.length() > 35) {
                    title = title.substring(0, 35) + "...";
                }
                SpannableString spannableString = new SpannableString(title);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title),
                        0,
                        spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new Clickable(detailClickListener), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_title.setText(spannableString);
                tv_title.setMovementMethod(LinkMovementMethod.getInstance());
                tv_title.setFocusable(false);
            }
        } else {
            tv_title.setVisibility(View.GONE);
        }

        TextView tv_summary = holder.getView(R.id.summary);
        if (StringUtils.isEmpty(scoopListBean.getBrokeNews().getContent())) {
            tv_summary.setVisibility(View.GONE);
        } else {
            tv_summary.setVisibility(View.VISIBLE);
            tv_summary.setText(scoopListBean.getBrokeNews().getContent());
        }

        final LikeButton likeButton = holder.getView(R.id.like_btn);
        TextView likeNumTextView = holder.getView(R.id.like_num);
        // The count and followed state come from the bean, which the button callbacks below update
        // in place, so a later rebind shows the changed values.
        int atternNum = scoopListBean.getAttention();
        if (scoopListBean.getIsAttention() == 0) {
            // 未关注
            applyUnfollowed(likeNumTextView, likeButton, atternNum);
        } else {
            applyFollowed(likeNumTextView, likeButton, atternNum);
        }
        // The bean goes in the default tag and the count view under the R.id.like_num key; the
        // listener reads both back from the button it receives.
        likeButton.setTag(scoopListBean);
        likeButton.setTag(R.id.like_num, likeNumTextView);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton button) {
                // checkLogin answers through this callback. The button has already switched to
                // liked by then, which is why the logged-out branch switches it back.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLoggedIn) {
                        if (isLoggedIn) {
                            TextView likeNumTextView = (TextView) button.getTag(R.id.like_num);
                            ScoopListBean scoopListBean = (ScoopListBean) button.getTag();
                            // The count goes up on the bean itself, e.g. 12 to 13, and the row
                            // shows 13 in the followed colour before the follow request goes out.
                            scoopListBean.setAttention(scoopListBean.getAttention() + 1);
                            applyFollowed(likeNumTextView, likeButton, scoopListBean.getAttention());
                            // The news id is sent as text; the result comes back through
                            // onFollowResult carrying that same id.
                            presenter.follow(scoopListBean.getBrokeNews().getId() + "");
                        } else {
                            likeButton.setLiked(false);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String errMsg) {

                    }
                });
            }

            @Override
            public void unLiked(final LikeButton button) {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLoggedIn) {
                        if (isLoggedIn) {
                            TextView likeNumTextView = (TextView) button.getTag(R.id.like_num);
                            ScoopListBean scoopListBean = (ScoopListBean) button.getTag();
                            // Mirrors the follow path: the bean's count drops by one and the row
                            // shows the unfollowed colour, and only then is the unfollow request
                            // sent.
                            scoopListBean.setAttention(scoopListBean.getAttention() - 1);
                            applyUnfollowed(likeNumTextView, likeButton, scoopListBean.getAttention());
                            presenter.unfollow(scoopListBean.getBrokeNews().getId() + "");
                        } else {
                            likeButton.setLiked(true);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String errMsg) {

                    }
                });
            }
        });

        TextView tv_stateText = holder.getView(R.id.state_text);
        ImageView iv_stateIcon = holder.getView(R.id.state_icon);
        // Statuses 2 and 23 hide both the icon and the label, while 21 and 22 show them with their
        // own text, colour and icon. Any other value leaves both views as they already were.
        switch (scoopListBean.getBrokeNews().getStatus()) {
            case 2:
                iv_stateIcon.setVisibility(View.GONE);
                tv_stateText.setVisibility(View.GONE);
                break;
            case 21:
                iv_stateIcon.setVisibility(View.VISIBLE);
                tv_stateText.setVisibility(View.VISIBLE);
                tv_stateText.setText("处理中");
                tv_stateText.setTextColor(activity.getResources().getColor(R.color.global_base));
                iv_stateIcon.setImageResource(R.drawable.scoop_disposing);
                break;
            case 22:
                iv_stateIcon.setVisibility(View.VISIBLE);
                tv_stateText.setVisibility(View.VISIBLE);
                tv_stateText.setText("已处理");
                tv_stateText.setTextColor(activity.getResources().getColor(R.color.scoop_disposed));
                iv_stateIcon.setImageResource(R.drawable.scoop_disposed);
                break;
            case 23:
                iv_stateIcon.setVisibility(View.GONE);
                tv_stateText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    /**
     * Both helpers write the same "N人关注" text through StringUtils.formatCount and differ only in
     * the button's liked state and the text colour.
     */
    private void applyFollowed(TextView likeNumTextView, LikeButton likeButton, int atternNum) {
        likeNumTextView.setText(StringUtils.formatCount("" + atternNum) + "人关注");
        likeButton.setLiked(true);
        likeNumTextView.setTextColor(activity.getResources().getColor(R.color.global_base));
    }

    private void applyUnfollowed(TextView likeNumTextView, LikeButton likeButton, int atternNum) {
        likeNumTextView.setText(StringUtils.formatCount("" + atternNum) + "人关注");
        likeButton.setLiked(false);
        likeNumTextView.setTextColor(activity.getResources().getColor(R.color.global_gray_lv2));
    }

    /**
     * Reached through a Clickable span, whose onClick hands over the title TextView, so the tag
     * set in convert supplies the item; opens the topic route with the plate id and name.
     */
    public View.OnClickListener topicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean scoopListBean = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", scoopListBean.getBrokePlate().getId() + "");
            bundle.putString("title", scoopListBean.getBrokePlate().getName());
            RouterManager.router("/broke/scoopTopic", bundle);
        }
    };

    /**
     * Uses the same tag lookup as the topic listener and opens the detail route with only the news
     * id.
     */
    public View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean scoopListBean = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", scoopListBean.getBrokeNews().getId() + "");
            RouterManager.router("/broke/detail", bundle);
        }
    };

    /**
     * Adapts a View.OnClickListener to a span so that text ranges can reuse the listeners above.
     */
    public class Clickable extends ClickableSpan {
        public final View.OnClickListener listener;

        public Clickable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);//去除下划线
        }
    }

}
