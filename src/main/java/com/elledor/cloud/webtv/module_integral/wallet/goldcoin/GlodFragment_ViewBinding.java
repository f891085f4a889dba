/*
 * Looks up the four views of GlodFragment's layout by id, assigns them to its fields, and clears
 * those fields again on unbind.
 */
package com.elledor.cloud.webtv.module_integral.wallet.goldcoin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_integral.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class GlodFragment_ViewBinding implements Unbinder {
  public GlodFragment target;

  @UiThread
  public GlodFragment_ViewBinding(GlodFragment target, View source) {
    this.target = target;

    // Each lookup throws with the given field description if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingMask = Utils.findRequiredViewAsType(source, R.id.loading_mask, "field 'loadingMask'", LoadingLayout.class);
    target.glodform = Utils.findRequiredViewAsType(source, R.id.glodform, "field 'glodform'", GlodForm.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlodFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingMask = null;
    target.glodform = null;
    target.refresh = null;
  }
}
