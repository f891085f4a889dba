/*
 * Finds the good-life fragment's views inside a given root view, stores them into its public
 * fields, and nulls them again on unbind. The fragment passes the root it inflated as source.
 * unbind works only once per binding, and a second call throws.
 */
package com.elledor.webtv.module_news.news.goodlife;

import android.view.View;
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

public class GoodLifeFragment_ViewBinding implements Unbinder {
  public GoodLifeFragment target;

  /**
   * source must be the fragment's inflated root; every lookup below searches only inside it.
   */
  @UiThread
  public GoodLifeFragment_ViewBinding(GoodLifeFragment target, View source) {
    this.target = target;

    // Each required lookup must find a view of the stated type; the quoted field name appears only
    // in the failure message.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLifeFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the fragment holds no view references once its views are gone.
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
  }
}
