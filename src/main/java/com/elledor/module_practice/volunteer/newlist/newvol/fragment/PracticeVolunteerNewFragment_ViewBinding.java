/*
 * Connects PracticeVolunteerNewFragment to its inflated layout by finding the recycler, the
 * refresh layout and the loading mask and assigning them to the fragment's fields, failing if any
 * is missing or of the wrong type; unbind nulls them again and throws if called a second time.
 */
package com.elledor.module_practice.volunteer.newlist.newvol.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeVolunteerNewFragment_ViewBinding implements Unbinder {
  public PracticeVolunteerNewFragment target;

  @UiThread
  public PracticeVolunteerNewFragment_ViewBinding(PracticeVolunteerNewFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeVolunteerNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected by the null check above.
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
