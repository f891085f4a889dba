/*
 * Binds the three views FforwardHistoryFragment reads to its public fields, and clears them again.
 * The constructor looks up each view by id in the given root and casts it, failing if a view is
 * missing or of another type. unbind nulls the fields and forgets the fragment, so a second unbind
 * throws IllegalStateException.
 */
package com.elledor.cloud.webtv.module_integral.wallet.money;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_integral.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FforwardHistoryFragment_ViewBinding implements Unbinder {
  public FforwardHistoryFragment target;

  @UiThread
  public FforwardHistoryFragment_ViewBinding(FforwardHistoryFragment target, View source) {
    this.target = target;

    target.loadingMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadingMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FforwardHistoryFragment target = this.target;
    // The target is cleared on the first call, so this check stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingMask = null;
    target.refresh = null;
    target.recyclerView = null;
  }
}
