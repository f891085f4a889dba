/*
 * Popup, built on BasePopupWindow, that slides up from below to share one news item and can also
 * show collect, share-text and feedback actions. Each constructor stores the item's id, title,
 * summary, image URL and share type, then calls initViews with two flags: isNewsDetail shows the
 * tool row with the collect button, isFeedback shows the feedback row. initViews attaches this
 * popup as click listener to every button, and onClick dismisses the popup and then routes by view
 * id to ShareUtils, the ShareToolListener, the login route or the complaint page.
 */
package com.elledor.webtv.commonlib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.share.ShareUtils;

import razerdp.basepopup.BasePopupWindow;

public class MShareBoard extends BasePopupWindow implements View.OnClickListener {
    /**
     * Declared without an initializer: if the superclass constructor fills it through
     * onCreatePopupView, an initializer would run after super() returns and reset it to null
     * before initViews reads it.
     */
    public View contentView;
    /**
     * Must be set through setShareToolListener before the collect (when logged in) or share-text
     * button is clicked, since onClick calls it directly.
     */
    public ShareToolListener shareListener;
    /**
     * Only the two constructors taking collectEnabled set these two fields, and only those
     * constructors pass isNewsDetail true to initViews.
     */
    public boolean collectEnabled = false;
    public boolean collected = false;
    public String newsTitle;
    public String newsId;
    public String newsSummary;
    /**
     * Handed unchanged to ShareUtils and, under the key type, to the complaint page.
     */
    public int shareType;
    public Activity activity;
    public String shareUrl;
    public String imageUrl;

    public void setShareToolListener(ShareToolListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Plain share variant: tool row and feedback row both hidden.
     */
    public MShareBoard(Activity context, String newsId, String newsTitle, String newsSummary, String imageUrl, String shareUrl, int shareType) {
        super(context);
        this.activity = context;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsSummary = newsSummary;
        this.imageUrl = imageUrl;
        this.shareUrl = shareUrl;
        this.shareType = shareType;
        initViews(false,false);
    }

    /**
     * Shows the feedback row when isFeedBack is true; shareUrl stays null.
     */
    public MShareBoard(Activity context,String newsId,String newsTitle,String newsSummary,String imageUrl,int shareType,boolean isFeedBack){
        super(context);
        this.activity = context;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsSummary = newsSummary;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        initViews(false,isFeedBack);
    }

    /**
     * Same as the previous constructor but also keeps shareUrl.
     */
    public MShareBoard(Activity context,String newsId,String newsTitle,String newsSummary,String imageUrl,int shareType,String shareUrl,boolean isFeedBack){
        super(context);
        this.activity = context;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsSummary = newsSummary;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.shareUrl = shareUrl;
        initViews(false,isFeedBack);
    }

    /**
     * News-detail variant: tool row shown, collect button drawn from collectEnabled and collected,
     * feedback row hidden.
     */
    public MShareBoard(Activity context, String newsId, String newsTitle, String newsSummary, String imageUrl, String shareUrl, int shareType, boolean collectEnabled, boolean collected) {
        super(context);
        this.activity = context;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsSummary = newsSummary;
        this.imageUrl = imageUrl;
        this.shareUrl = shareUrl;
        this.shareType = shareType;
        this.collectEnabled = collectEnabled;
        this.collected = collected;
        initViews(true,false);
    }

    /**
     * Like the previous constructor but without a share URL; initViews gets the same flags, so the
     * feedback row stays hidden.
     */
    public MShareBoard(Activity context, String newsId, String newsTitle, String newsSummary, String imageUrl, int shareType, boolean collectEnabled, boolean collected, boolean showFeedback) {
        super(context);
        this.activity = context;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsSummary = newsSummary;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.collectEnabled = collectEnabled;
        this.collected = collected;
        initViews(true,false);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreatePopupView() {
        // The inflated view is kept so that initAnimaView(), getClickToDismissView() and initViews can look up children. initViews
        // does nothing when this is still null.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.shareboard_popup, null);
        return contentView;
    }

    @Override
    public View initAnimaView() {
        return contentView.findViewById(R.id.popup_anima);
    }

    /**
     * Moves along y only, in fractions of the parent's height: 1 is one full parent height below
     * the resting position and 0 the resting position itself.
     */
    public static Animation createTranslateAnimation(float start, float end, int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, start,
                Animation.RELATIVE_TO_PARENT, end);
        animation.setDuration(duration);
        return animation;
    }

    @Override
    public Animation initExitAnimation() {
        // Exit slides from 0 to 1, i.e. down out of view over 500 ms; the show animation below is
        // the reverse.
        return createTranslateAnimation(0, 1, 500);
    }

    @Override
    public Animation initShowAnimation() {
        return createTranslateAnimation(1, 0, 500);
    }

    @Override
    public View getClickToDismissView() {
        return contentView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every button closes the popup, whatever branch follows.
        dismiss();
        int id = v.getId();
        // The four share buttons differ only in the tag string passed to ShareUtils; the other
        // arguments are the stored news fields and the activity.
        if (id == R.id.share_qq) {
            ShareUtils.getInstance().shareNewsWithTag("QQ", newsId, shareType, imageUrl, newsTitle, newsSummary, activity);
        } else if (id == R.id.share_wechat) {
            ShareUtils.getInstance().shareNewsWithTag("WeiXin", newsId, shareType, imageUrl, newsTitle, newsSummary, activity);
        } else if (id == R.id.share_circle) {
            ShareUtils.getInstance().shareNewsWithTag("Circle", newsId, shareType, imageUrl, newsTitle, newsSummary, activity);
        } else if (id == R.id.share_link) {
            ShareUtils.getInstance().shareNewsWithTag("Link", newsId, shareType, imageUrl, newsTitle, newsSummary, activity);
        } else if (id == R.id.share_collect) {
            // Collecting needs a non-empty user name from CommonUtils; without one the login route
            // opens instead. The listener gets the state before the click, so it decides whether
            // to add or remove.
            if (StringUtils.isNotEmpty(CommonUtils.getInstance().getUserName()))
                shareListener.onCollectClick(collected);
            else {
                RouterManager.routerLogin(getContext(), 0);
            }
        } else if (id == R.id.share_text) {
            shareListener.onShareText();
        } else if (id == R.id.share_feedback) {
            // Feedback first checks login through the callback: logged in opens the complaint page
            // with title, id and type; logged out opens the login route from the stored activity;
            // a check error leaves the popup closed with nothing else done.
            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                @Override
                public void onLoginResult(boolean isLogin) {
                    if (isLogin) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", newsTitle);
                        bundle.putString("id", newsId);
                        bundle.putInt("type", shareType);
                        RouterManager.router("/news/newsComplain", bundle);
                    } else {
                        RouterManager.routerLogin(activity, 0);
                    }
                }

                @Override
                public void onLoginError(String error) {

                }
            });
        } else if (id == R.id.share_feedback_two) {
            // Behaves exactly like share_feedback.
            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                @Override
                public void onLoginResult(boolean isLogin) {
                    if (isLogin) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", newsTitle);
                        bundle.putString("id", newsId);
                        bundle.putInt("type", shareType);
                        RouterManager.router("/news/newsComplain", bundle);
                    } else {
                        RouterManager.routerLogin(activity, 0);
                    }
                }

                @Override
                public void onLoginError(String error) {

                }
            });
        }
    }

    /**
     * Runs once from each constructor; it is the only place that attaches click listeners and sets
     * row visibility.
     */
    private void initViews(boolean isNewsDetail, boolean isFeedback) {
        if (null != contentView) {
            contentView.findViewById(R.id.share_qq).setOnClickListener(this);
            contentView.findViewById(R.id.share_wechat).setOnClickListener(this);
            contentView.findViewById(R.id.share_circle).setOnClickListener(this);
            contentView.findViewById(R.id.share_link).setOnClickListener(this);
            contentView.findViewById(R.id.share_text).setOnClickListener(this);
            contentView.findViewById(R.id.share_collect).setOnClickListener(this);
            contentView.findViewById(R.id.share_feedback).setOnClickListener(this);
            contentView.findViewById(R.id.share_feedback_two).setOnClickListener(this);
            // cancel has no branch in onClick, so the dismiss at its start is its whole action.
            contentView.findViewById(R.id.cancel).setOnClickListener(this);
            ((String) AppConfigUtil.getInstance().get("otherAdv")).equals("1");
            // Inside the tool row, the collect button and index_tv are exclusive: collect shows
            // when collectEnabled is true, index_tv otherwise.
            if (isNewsDetail) {
                contentView.findViewById(R.id.tool_layout).setVisibility(View.VISIBLE);
                TextView collect = contentView.findViewById(R.id.share_collect);

                if (collectEnabled) {
                    // Label and icon reflect the state given at construction; nothing here updates
                    // them after a collect click.
                    if (collected) {
                        collect.setText("已收藏");
                        collect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.drawable.share_collect_on_icon), null, null);
                    } else {
                        collect.setText("收藏");
                        collect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.drawable.share_collect_off_icon), null, null);
                    }
                    collect.setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.index_tv).setVisibility(View.GONE);
                } else {
                    collect.setVisibility(View.GONE);
                    contentView.findViewById(R.id.index_tv).setVisibility(View.VISIBLE);
                }
            } else {
                contentView.findViewById(R.id.tool_layout).setVisibility(View.GONE);
            }

            // Independent of the tool row: e.g. a constructor passing isFeedBack true shows the
            // feedback row while tool_layout stays gone.
            if (isFeedback) {
                contentView.findViewById(R.id.feedback_layout).setVisibility(View.VISIBLE);
            } else {
                contentView.findViewById(R.id.feedback_layout).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Implemented by the host screen to handle the two actions the popup does not perform itself.
     */
    public interface ShareToolListener {
        void onCollectClick(boolean isCollected);
        void onShareText();
    }
}
