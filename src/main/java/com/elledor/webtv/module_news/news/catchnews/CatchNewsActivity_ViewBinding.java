/*
 * Looks up each view of the catch-news screen by id under a root view and stores it in the
 * matching field of CatchNewsActivity, then sets those fields back to null on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it can only find the views
 * once the activity's content view has been set. Utils.findRequiredViewAsType throws when an id is
 * missing or the view has another type, and its message names the quoted field.
 */
package com.elledor.webtv.module_news.news.catchnews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.coin.GoldCoinTimeView;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.elledor.webtv.commonlib.utils.view.MyWebView;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_news.utils.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class CatchNewsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets this to null, and that null is what marks
   * the binding as already cleared.
   */
  public CatchNewsActivity target;

  @UiThread
  public CatchNewsActivity_ViewBinding(CatchNewsActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatchNewsActivity_ViewBinding(CatchNewsActivity target, View source) {
    this.target = target;

    // Lookups run in this order; if one id is missing the constructor throws at that line and the
    // fields after it stay unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.originWriter = Utils.findRequiredViewAsType(source, R.id.origin_writer, "field 'originWriter'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.advTitle = Utils.findRequiredViewAsType(source, R.id.adv_title, "field 'advTitle'", TextView.class);
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.adv_layout, "field 'advLayout'", RelativeLayout.class);
    target.advCover = Utils.findRequiredViewAsType(source, R.id.adv_cover, "field 'advCover'", ImageView.class);
    target.coinLayout = Utils.findRequiredViewAsType(source, R.id.coin_layout, "field 'coinLayout'", CardView.class);
    target.coinTimeView = Utils.findRequiredViewAsType(source, R.id.coin_time_view, "field 'coinTimeView'", GoldCoinTimeView.class);
    target.coinLoginTips = Utils.findRequiredViewAsType(source, R.id.coin_login_tips, "field 'coinLoginTips'", ImageView.class);
    // commentMask and loadMask are two different mask types: the library's LoadingLayout and the
    // module's own MyLoadingLayout.
    target.commentMask = Utils.findRequiredViewAsType(source, R.id.comment_mask, "field 'commentMask'", LoadingLayout.class);
    target.editbar = Utils.findRequiredViewAsType(source, R.id.editbar, "field 'editbar'", EditBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", MyLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the binding mark itself cleared and still reach the
    // activity; a second call finds null and throws.
    CatchNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that reads them after unbind
    // gets null instead of a stale view.
    target.title = null;
    target.originWriter = null;
    target.refresh = null;
    target.scan = null;
    target.publishDate = null;
    target.webview = null;
    target.commentLayout = null;
    target.listview = null;
    target.scrollview = null;
    target.advTitle = null;
    target.advLayout = null;
    target.advCover = null;
    target.coinLayout = null;
    target.coinTimeView = null;
    target.coinLoginTips = null;
    target.commentMask = null;
    target.editbar = null;
    target.toolbar = null;
    target.loadMask = null;
  }
}
