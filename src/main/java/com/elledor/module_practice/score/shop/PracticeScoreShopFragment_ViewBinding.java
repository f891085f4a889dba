/*
 * Assigns the fragment's recycler view, refresh layout and loading mask from the source view by
 * id. unbind nulls the three fields and clears target, so a second call throws
 * IllegalStateException.
 */
package com.elledor.module_practice.score.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreShopFragment_ViewBinding implements Unbinder {
  public PracticeScoreShopFragment target;

  @UiThread
  public PracticeScoreShopFragment_ViewBinding(PracticeScoreShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if a view is missing or has another
    // type, so a layout mismatch shows up at bind time.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeScoreShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
