/*
 * Finds the activity's seven views by id under a root view and stores them in its fields. unbind
 * clears those fields again. The one-argument constructor uses the window's decor view as root, so
 * the activity's layout must already be set when it runs. findRequiredViewAsType fails when a view
 * is missing or has the wrong type, and its message names the field.
 */
package com.elledor.webtv.module_news.news.goodlife.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class GoodLifeListActivity_ViewBinding implements Unbinder {
  public GoodLifeListActivity target;

  @UiThread
  public GoodLifeListActivity_ViewBinding(GoodLifeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodLifeListActivity_ViewBinding(GoodLifeListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleBannerView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLifeListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view fields are null, so code that touches them must not run after unbind.
    target.title = null;
    target.banner = null;
    target.listview = null;
    target.scrollview = null;
    target.refresh = null;
    target.loadMask = null;
    target.backBtn = null;
  }
}
