/*
 * Binds one image-bearing news row in a RecyclerView list. It claims items of type 0 that carry at
 * least one image. It then fills in the author, location, date, a clickable title, the summary, a
 * follow button, a status badge and up to three thumbnails. Click handlers read the row's item
 * back from view tags rather than from captured variables, so they act on whatever item the
 * recycled row currently shows. Follow and unfollow pass a login check first, then adjust the
 * item's count and label locally and send the request through the presenter.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_broke.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;

public class ScoopPhotoViewDelegete implements ItemViewDelegate<ScoopListBean>, ScoopItemContract.ScoopItemView {
    public Activity activity;
    public boolean isCompact;
    public boolean showPlateTag;
    /**
     * Created by each constructor with this delegate as its view, and used to send follow and
     * unfollow requests.
     */
    public ScoopItemPresenter presenter;

    /**
     * Leaves isCompact false. The presenter is built here, so each delegate instance owns one
     * presenter.
     */
    public ScoopPhotoViewDelegete(boolean showPlateTag, Activity activity) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
        this.presenter = new ScoopItemPresenter(this);
    }

    /**
     * Same as the two-argument constructor, but also records isCompact.
     */
    public ScoopPhotoViewDelegete(boolean showPlateTag, Activity activity,boolean isCompact) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
        this.isCompact = isCompact;
        this.presenter = new ScoopItemPresenter(this);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_photo;
    }

    /**
     * Claims an item only when its news type is 0 and its image list is non-null and non-empty.
     * Other delegates registered with the same adapter handle the remaining items. getBrokeNews()
     * must be non-null or this throws.
     */
    @Override
    public boolean isForViewType(ScoopListBean item, int position) {
        return item.getBrokeNews().getType() == 0 && (item.getImages() != null && item.getImages().size() != 0);
    }

    @Override
    public void convert(ViewHolder holder, final ScoopListBean item, final int position) {
        ImageView head = holder.getView(R.id.head_icon);
        TextView author = holder.getView(R.id.nickname);

        // 匿名处理
        if (item.getBrokeNews().getIsAnonymous() == 0) {
            Glide.with(activity)
                    .load(Integer.valueOf(R.drawable.scoop_head_default))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.comment_head_default)
                            .error(R.drawable.comment_head_default))
                    .into(head);
            author.setText("匿名用户");
        } else {
            Glide.with(activity)
                    .load(item.getBrokeNews().getCreatorAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.comment_head_default)
                            .error(R.drawable.comment_head_default)
                            .transform(new GlideCircleTransform(activity)))
                    .into(head);
            author.setText(item.getBrokeNews().getAuthor());
        }

        TextView address = holder.getView(R.id.location);
        if (StringUtils.isEmpty(item.getBrokeNews().getAddress())) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText(item.getBrokeNews().getAddress());
        }

        TextView postTime = holder.getView(R.id.publish_date);
        postTime.setText(DateUtils.formatDate(item.getBrokeNews().getPublishtime()));

        TextView title = holder.getView(R.id.title);
        // LinkMovementMethod highlights a pressed ClickableSpan with the highlight colour. Making
        // that colour transparent hides the flash when the tag or title is tapped.
        title.setHighlightColor(activity.getResources().getColor(R.color.Transparent));
        // The title is hidden only when both the plate name and the news title are empty. With the
        // tag turned off, a row with only a plate name still shows an empty title view.
        if (!StringUtils.isNotEmpty(item.getBrokePlate().getName()) && !StringUtils.isNotEmpty(item.getBrokeNews().getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            // Both span listeners receive this TextView as their widget and read the item from its
            // tag. This line must run before any click can be handled correctly.
            title.setTag(item);
            if (showPlateTag) {
                // For example, plate name "News" gives "#News#". The text then reads "#News#
                // title", and the single space sets the title span's start at tag.length() + 1.
                String tag = "#" + item.getBrokePlate().getName() + "#";

                String titleStr = item.getBrokeNews().getTitle() == null ? "" : item.getBrokeNews().getTitle();
                // With the plate tag shown, tag plus title is capped at 40 characters; e.g. a
                // 6-character tag "#News#" and a 50-character title keep 34 title characters, then
                // "...". If the tag alone is longer than 40 characters, 40 - tag.length() is
                // negative and substring throws. A null title is read as empty, because the
                // emptiness check above lets a row with a plate name but no title reach this line.
                if ((tag.length() + titleStr.length()) > 40) {
                    titleStr = titleStr.substring(0, (40 - tag.length())) + "...";
                }

                SpannableString span = new SpannableString(tag + " " + titleStr);
                // The tag's appearance and click spans cover the same 0..tag.length() range. A tap
                // there routes to the plate topic, and a tap on the rest of the text routes to the
                // news detail.
                span.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_tag), 0, tag.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // 快讯标签部分
                span.setSpan(new Clickable(plateClickListener), 0, tag.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // 快讯标题部分
                span.setSpan(new Clickable(newsClickListener), (tag.length() + 1), span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // The title style starts at tag.length(), so the separating space is included. It
                // is skipped for an empty title, where that range would hold only the space.
                if (StringUtils.isNotEmpty(titleStr)) {
                    span.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), tag.length(), span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                title.setText(span);
                // setMovementMethod makes the TextView focusable. Resetting focusable to false
                // afterwards stops the title from taking focus away from the row.
                title.setMovementMethod(LinkMovementMethod.getInstance());
                title.setFocusable(false);
            } else {
                String titleStr = item.getBrokeNews().getTitle() == null ? "" : item.getBrokeNews().getTitle();
                // Without the plate tag, the title is cut at 35 characters plus "...". A null title
                // is read as empty, the same as in the tagged branch.
                if (titleStr.length() > 35) {
                    titleStr = titleStr.substring(0, 35) + "...";
                }
                SpannableString span = new SpannableString(titleStr);
                span.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), 0, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new Clickable(newsClickListener), 0, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(span);
                title.setMovementMethod(LinkMovementMethod.getInstance());
                title.setFocusable(false);
            }
        }

        TextView summary = holder.getView(R.id.summary);
        if (StringUtils.isEmpty(item.getBrokeNews().getContent())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
            summary.setText(item.getBrokeNews().getContent());
        }

        // The follow control is a LikeButton, whose liked state mirrors the item's isAttention
        // flag. The label shows the formatted follower count.
        final LikeButton button = holder.getView(R.id.like_btn);
        final TextView followLable = holder.getView(R.id.like_num);
        int attentionNum = item.getAttention();
        if (item.getIsAttention() == 0) {// 未关注
            setUnfollowedState(followLable,button,attentionNum);
        } else {
            setFollowedState(followLable,button,attentionNum);
        }

        button.setEnabled(true);
        // The item and its label are stored as tags on the button. The listener below reads them
        // back, so after recycling it updates the item currently bound instead of the one first
        // bound.
        button.setTag(item);
        button.setTag(R.id.like_num, followLable);
        button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                // The login check runs before any local change. On failure the button is set back
                // to unliked, undoing the toggle the user just made, a toast is shown, and the
                // login screen opens with request code 300.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean success) {
                        if (success) {
                            TextView followLabel = (TextView) likeButton.getTag(R.id.like_num);
                            ScoopListBean newsBean = (ScoopListBean) likeButton.getTag();
                            // The count is raised on the bean first, so the label shows it
                            // straight away. For example, 12 becomes 13 and the label is refreshed
                            // before presenter.follow sends the news id as a string.
                            newsBean.setAttention(newsBean.getAttention() + 1);
                            setFollowedState(followLabel, button, newsBean.getAttention());
                            presenter.follow(newsBean.getBrokeNews().getId() + "");
                        } else {
                            button.setLiked(false);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String error) {

                    }
                });
            }

            @Override
            public void unLiked(final LikeButton likeButton) {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean success) {
                        if (success) {
                            TextView followLabel = (TextView) likeButton.getTag(R.id.like_num);
                            ScoopListBean newsBean = (ScoopListBean) likeButton.getTag();
                            // Mirror of the follow path: the count drops by one, for example from
                            // 13 to 12, the label turns grey, and presenter.unfollow is called
                            // with the news id.
                            newsBean.setAttention(newsBean.getAttention() - 1);
                            setUnfollowedState(followLabel, button, newsBean.getAttention());
                            presenter.unfollow(newsBean.getBrokeNews().getId() + "");
                        } else {
                            // The failed login re-checks the button, restoring the followed state
                            // that the unlike tap cleared.
                            button.setLiked(true);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String error) {

                    }
                });
            }
        });

        final TextView stateText = holder.getView(R.id.state_text);
        ImageView stateIcon = holder.getView(R.id.state_icon);
        // Only status codes 21 and 22 show the badge, each with its own text, colour and icon.
        // Codes 23 and 2 hide both views. Any other code leaves the two views as they were last
        // set.
        switch (item.getBrokeNews().getStatus()) {
            case 23:
                stateIcon.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                break;
            case 21:
                stateIcon.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("处理中");
                stateText.setTextColor(activity.getResources().getColor(R.color.global_base));
                stateIcon.setImageResource(R.drawable.scoop_disposing);
                break;
            case 22:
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
        }

        LinearLayout imageLayout = holder.getView(R.id.image_layout);
        final ImageView imageOne = holder.getView(R.id.image_one);
        final CardView imageOneLayout = holder.getView(R.id.image_one_layout);
        // Each image card carries the item as its tag. Its click listener therefore builds the URL
        // list from the item bound at click time, and opens the browser at that card's index: 0, 1
        // or 2.
        imageOneLayout.setTag(item);

        final ImageView imageTwo = holder.getView(R.id.image_two);
        final CardView imageTwoLayout = holder.getView(R.id.image_two_layout);
        imageTwoLayout.setTag(item);

        final ImageView imageThree = holder.getView(R.id.image_three);
        final CardView imageThreeLayout = holder.getView(R.id.image_three_layout);
        imageThreeLayout.setTag(item);

        final TextView photoTag = holder.getView(R.id.photo_tag);
        imageOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoopListBean bean = (ScoopListBean) v.getTag();
                // collectImageUrls returns the full-size URLs in list order. The index passed here
                // lines up with the thumbnail tapped, because thumbnails are loaded from the same
                // positions.
                MNImageBrowser.showImageBrowser(activity, imageOneLayout, 0, collectImageUrls(bean));
            }
        });

        imageTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoopListBean bean = (ScoopListBean) v.getTag();
                MNImageBrowser.showImageBrowser(activity, imageTwoLayout, 1, collectImageUrls(bean));
            }
        });

        imageThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoopListBean bean = (ScoopListBean) v.getTag();
                MNImageBrowser.showImageBrowser(activity, imageThreeLayout, 2, collectImageUrls(bean));
            }
        });

        // 根据图片数量进行加载
        int imageNum = item.getImages().size();
        // Unused slots are set INVISIBLE rather than GONE, so they keep their space in the row and
        // the visible thumbnails keep their width and position. The case 0 branch hides the whole
        // strip, but isForViewType never claims an item with an empty list.
        switch (imageNum) {
            case 0:
                imageLayout.setVisibility(View.GONE);
                break;
            case 1:
                imageLayout.setVisibility(View.VISIBLE);
                imageOneLayout.setVisibility(View.VISIBLE);
                imageTwoLayout.setVisibility(View.INVISIBLE);
                imageThreeLayout.setVisibility(View.INVISIBLE);
                photoTag.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(item.images.get(0).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageOne);
                break;
            case 2:
                imageLayout.setVisibility(View.VISIBLE);
                imageOneLayout.setVisibility(View.VISIBLE);
                imageTwoLayout.setVisibility(View.VISIBLE);
                imageThreeLayout.setVisibility(View.INVISIBLE);
                photoTag.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(item.images.get(0).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageOne);
                Glide.with(activity)
                        .load(item.images.get(1).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageTwo);
                break;
            case 3:
                imageLayout.setVisibility(View.VISIBLE);
                imageOneLayout.setVisibility(View.VISIBLE);
                imageTwoLayout.setVisibility(View.VISIBLE);
                imageThreeLayout.setVisibility(View.VISIBLE);
                photoTag.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(item.images.get(0).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageOne);
                Glide.with(activity)
                        .load(item.images.get(1).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageTwo);
                Glide.with(activity)
                        .load(item.images.get(2).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageThree);
                break;
            // Four or more images show only the first three thumbnails, plus a count label. For
            // example, with 5 images the label reads "共5张" and the browser can still page through
            // all 5 full URLs.
            default:
                imageLayout.setVisibility(View.VISIBLE);
                imageOneLayout.setVisibility(View.VISIBLE);
                imageTwoLayout.setVisibility(View.VISIBLE);
                imageThreeLayout.setVisibility(View.VISIBLE);
                photoTag.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(item.images.get(0).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageOne);
                Glide.with(activity)
                        .load(item.images.get(1).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageTwo);
                Glide.with(activity)
                        .load(item.images.get(2).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(imageThree);
                photoTag.setText("共" + item.getImages().size() + "张");
                break;
        }
    }

    /**
     * Builds a new list on each call, one full-size URL per image, in list order. An empty image
     * list yields an empty list.
     */
    private ArrayList<String> collectImageUrls(ScoopListBean bean) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < bean.getImages().size(); i++) {
            urls.add(bean.getImages().get(i).getUrl());
        }
        return urls;
    }

    /**
     * One listener instance is shared by the plate spans of every row. It reads the item from the
     * clicked view's tag and routes to the topic path with the plate id and name as strings.
     */
    public View.OnClickListener plateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ScoopListBean bean = (ScoopListBean) view.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getBrokePlate().getId() + "");
            bundle.putString("title", bean.getBrokePlate().getName());
            RouterManager.router("/broke/scoopTopic", bundle);
        }
    };

    /**
     * Shared by the title spans of every row. It routes to the detail path with only the news id,
     * turned into a string with + "".
     */
    public View.OnClickListener newsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ScoopListBean bean = (ScoopListBean) view.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getBrokeNews().getId() + "");
            RouterManager.router("/broke/detail", bundle);
        }
    };

    /**
     * ClickableSpan is abstract, so this subclass forwards the click to an ordinary
     * View.OnClickListener. It passes along the widget, which is the title TextView holding the
     * item tag.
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
            //不显示下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * Shared by the initial bind and the login callbacks. It writes the formatted count with the
     * follower suffix, sets the button to liked and uses the base colour. It differs from
     * setUnfollowedState only in the liked flag and the colour.
     */
    private void setFollowedState(final TextView followLabel,final LikeButton button,final int attentionNum){
        followLabel.setText(StringUtils.formatCount(attentionNum + "") + "人关注");
        button.setLiked(true);
        followLabel.setTextColor(activity.getResources().getColor(R.color.global_base));
    }

    private void setUnfollowedState(final TextView followLabel,final LikeButton button,final int attentionNum){
        followLabel.setText(StringUtils.formatCount(attentionNum + "") + "人关注");
        button.setLiked(false);
        followLabel.setTextColor(activity.getResources().getColor(R.color.global_gray_lv2));
    }

    /**
     * Takes effect on the next convert call only. Rows already bound keep their current title
     * until they are rebound.
     */
    public void setShowPlateTag(boolean showPlateTag) {
        this.showPlateTag = showPlateTag;
    }
}
