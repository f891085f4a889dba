/*
 * Finds the fragment's five bound views under the given root view, stores them in its public
 * fields, and clears them on unbind. Only the view-taking constructor exists, so the fragment's
 * inflated root must be passed in. findRequiredViewAsType throws if an id is missing or a view has
 * a different type.
 */
package com.elledor.webtv.module_news.news.union.government;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class GovernmentListFragment_ViewBinding implements Unbinder {
  public GovernmentListFragment target;

  @UiThread
  public GovernmentListFragment_ViewBinding(GovernmentListFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentListFragment target = this.target;
    // target is set to null by the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to its views once the binding is
    // released.
    target.mTitle = null;
    target.refresh = null;
    target.loadMask = null;
    target.gridview = null;
    target.barlayout = null;
  }
}
