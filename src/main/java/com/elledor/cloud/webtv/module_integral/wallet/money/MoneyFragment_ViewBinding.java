/*
 * Binds the load mask, refresh layout and recycler view of MoneyFragment to its public fields by
 * id, checking that each is present and of the expected type. unbind nulls those fields and drops
 * the fragment reference, so a second call throws IllegalStateException.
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

public class MoneyFragment_ViewBinding implements Unbinder {
  public MoneyFragment target;

  @UiThread
  public MoneyFragment_ViewBinding(MoneyFragment target, View source) {
    this.target = target;

    target.loadingMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadingMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyFragment target = this.target;
    // The reference is dropped on the first unbind, so this check stops a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingMask = null;
    target.refresh = null;
    target.recyclerView = null;
  }
}
