/*
 * Finds the activity's five bound views by id, stores them in its public fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. findRequiredViewAsType throws if an id is missing or a view has a
 * different type.
 */
package com.elledor.webtv.module_news.news.union.government;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class GovernmentListActivity_ViewBinding implements Unbinder {
  public GovernmentListActivity target;

  @UiThread
  public GovernmentListActivity_ViewBinding(GovernmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentListActivity_ViewBinding(GovernmentListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentListActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding is
    // released.
    target.title = null;
    target.gridview = null;
    target.refresh = null;
    target.loadMask = null;
    target.backBtn = null;
  }
}
