/*
 * Binds the news detail screen's views into fields of JLNewsDetailActivity and clears them again.
 * The one-argument constructor searches under the window's decor view. The two-argument
 * constructor resolves each id with Utils.findRequiredViewAsType and stores the result on the
 * target; that call fails if the view is missing or has another type. unbind may run once per
 * binding: it drops its own target reference first, then nulls every field it assigned, and a
 * second call throws.
 */
package com.elledor.webtv.module_news.news.jlnews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.view.MyWebView;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.weavey.loading.lib.LoadingLayout;

public class JLNewsDetailActivity_ViewBinding implements Unbinder {
  public JLNewsDetailActivity target;

  @UiThread
  public JLNewsDetailActivity_ViewBinding(JLNewsDetailActivity target) {
    // Uses the decor view as the search root, so every id must be somewhere in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JLNewsDetailActivity_ViewBinding(JLNewsDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these fourteen ids stops construction at
    // the first missing one, and no later fields are set.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", Toolbar.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", QYVideoPlayer.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_news, "field 'mTitle'", TextView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
    target.originWriter = Utils.findRequiredViewAsType(source, R.id.origin_writer, "field 'originWriter'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", TextView.class);
    target.shareCircle = Utils.findRequiredViewAsType(source, R.id.share_circle, "field 'shareCircle'", TextView.class);
    target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JLNewsDetailActivity target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail fast instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarLayout = null;
    target.videoPlayer = null;
    target.mTitle = null;
    target.scan = null;
    target.publishDate = null;
    target.originWriter = null;
    target.summary = null;
    target.webview = null;
    target.webLayout = null;
    target.shareWechat = null;
    target.shareCircle = null;
    target.shareQq = null;
    target.loadMask = null;
  }
}
