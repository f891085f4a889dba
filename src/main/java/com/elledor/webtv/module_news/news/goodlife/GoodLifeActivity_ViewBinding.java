/*
 * Looks up the good-life activity's views by id, stores them into its public fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any root view it is given. unbind works only once per binding, and
 * a second call throws.
 */
package com.elledor.webtv.module_news.news.goodlife;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class GoodLifeActivity_ViewBinding implements Unbinder {
  public GoodLifeActivity target;

  @UiThread
  public GoodLifeActivity_ViewBinding(GoodLifeActivity target) {
    // Searches from the decor view, so the activity's content view must already be set, or the
    // required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodLifeActivity_ViewBinding(GoodLifeActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and of this type under source; the quoted field name
    // only labels the failure message when one is missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleBannerView.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listMask = Utils.findRequiredViewAsType(source, R.id.list_mask, "field 'listMask'", LoadingLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLifeActivity target = this.target;
    // A null target marks a binding that was already cleared, so a repeated unbind fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer refers to the activity
    // either.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity keeps no view
    // references after unbinding.
    target.title = null;
    target.banner = null;
    target.goods = null;
    target.play = null;
    target.value = null;
    target.headerLayout = null;
    target.listview = null;
    target.refresh = null;
    target.listMask = null;
    target.loadMask = null;
    target.scrollview = null;
    target.backBtn = null;
  }
}
