/*
 * Connects the fragment's three view fields to views in its inflated layout and clears them again.
 * The constructor looks up each id as a required view of the expected type; unbind sets those
 * fields and the stored target to null.
 */
package com.elledor.module_practice.score.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreMyActivityFragment_ViewBinding implements Unbinder {
  public PracticeScoreMyActivityFragment target;

  @UiThread
  public PracticeScoreMyActivityFragment_ViewBinding(PracticeScoreMyActivityFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw instead of leaving the field
    // null.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeScoreMyActivityFragment target = this.target;
    // The target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
