/*
 * Connects NormalNewsActivity's view fields to the matching views in a root view, and clears those
 * fields again when unbound. The two-argument constructor looks up every view at once, giving each
 * an ID, a field description and an expected class, so a missing ID or a wrong view type throws
 * right away during construction. unbind() sets the same fields back to null and may be called
 * only once per binding object. The one-argument constructor searches the window's decor view, so
 * the activity's content view must already be set when it runs.
 */
package com.elledor.webtv.module_news.news.normal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.coin.GoldCoinTimeView;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.commonlib.utils.view.video.normalvideo.QYVideoPlayer2;
import com.elledor.webtv.module_news.utils.MyLoadingLayout;
import com.weavey.loading.lib.LoadingLayout;

public class NormalNewsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and a null value here is how a
   * second unbind() call is detected.
   */
  public NormalNewsActivity activity;

  /**
   * Uses the whole window decor view as the search root. Before setContentView has run, each
   * required lookup fails and this constructor throws.
   */
  @UiThread
  public NormalNewsActivity_ViewBinding(NormalNewsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Every lookup below is required, so the layout under source must
   * contain all of these IDs with compatible view classes.
   */
  @UiThread
  public NormalNewsActivity_ViewBinding(NormalNewsActivity activity, View source) {
    this.activity = activity;

    // Each call takes the root, the resource ID, a field description used only in the exception
    // text, and the class the view is cast to before assignment.
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
    activity.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
    activity.topAdv = Utils.findRequiredViewAsType(source, R.id.top_adv, "field 'topAdv'", SimpleBannerView.class);
    activity.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    activity.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", QYVideoPlayer2.class);
    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    activity.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
    activity.bottomAdv = Utils.findRequiredViewAsType(source, R.id.bottom_adv, "field 'bottomAdv'", RelativeLayout.class);
    activity.praiseNum = Utils.findRequiredViewAsType(source, R.id.praise_num, "field 'praiseNum'", TextView.class);
    activity.praiseLayout = Utils.findRequiredViewAsType(source, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    activity.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
    activity.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    activity.shareCircle = Utils.findRequiredViewAsType(source, R.id.share_circle, "field 'shareCircle'", TextView.class);
    activity.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", TextView.class);
    activity.extendRv = Utils.findRequiredViewAsType(source, R.id.extend_rv, "field 'extendRv'", RecyclerView.class);
    activity.extendLayout = Utils.findRequiredViewAsType(source, R.id.extend_layout, "field 'extendLayout'", LinearLayout.class);
    activity.commentLv = Utils.findRequiredViewAsType(source, R.id.comment_lv, "field 'commentLv'", RecyclerView.class);
    activity.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    activity.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    // loadMask and commentMask are two different loading-layout classes, this module's
    // MyLoadingLayout and the library's LoadingLayout. The tags in the layout XML must match the
    // class each field expects.
    activity.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", MyLoadingLayout.class);
    activity.bottombar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'bottombar'", EditBar.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    activity.commentMask = Utils.findRequiredViewAsType(source, R.id.comment_mask, "field 'commentMask'", LoadingLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.originWriter = Utils.findRequiredViewAsType(source, R.id.origin_writer, "field 'originWriter'", TextView.class);
    activity.coinTimeView = Utils.findRequiredViewAsType(source, R.id.coin_time_view, "field 'coinTimeView'", GoldCoinTimeView.class);
    activity.coinLayout = Utils.findRequiredViewAsType(source, R.id.coin_layout, "field 'coinLayout'", CardView.class);
    activity.coinLoginTips = Utils.findRequiredViewAsType(source, R.id.coin_login_tips, "field 'coinLoginTips'", ImageView.class);
    activity.advCover = Utils.findRequiredViewAsType(source, R.id.adv_cover, "field 'advCover'", ImageView.class);
    activity.advTitle = Utils.findRequiredViewAsType(source, R.id.adv_title, "field 'advTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalNewsActivity activity = this.activity;
    // A second call finds the field already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so the guard above holds even if a later
    // assignment fails.
    this.activity = null;

    activity.title = null;
    activity.publishDate = null;
    activity.scan = null;
    activity.topAdv = null;
    activity.summary = null;
    activity.videoPlayer = null;
    activity.webview = null;
    activity.webLayout = null;
    activity.bottomAdv = null;
    activity.praiseNum = null;
    activity.praiseLayout = null;
    activity.shareTxt = null;
    activity.shareWechat = null;
    activity.shareCircle = null;
    activity.shareQq = null;
    activity.extendRv = null;
    activity.extendLayout = null;
    activity.commentLv = null;
    activity.more = null;
    activity.commentLayout = null;
    activity.loadMask = null;
    activity.bottombar = null;
    activity.scrollView = null;
    activity.commentMask = null;
    activity.toolbar = null;
    activity.originWriter = null;
    activity.coinTimeView = null;
    activity.coinLayout = null;
    activity.coinLoginTips = null;
    activity.advCover = null;
    activity.advTitle = null;
  }
}
