/*
 * Connects the fragment's two annotated fields to the views with matching ids in the inflated
 * layout, and later clears them. The constructor casts each found view to its field type and fails
 * if either is missing; unbind drops its target first, so a second unbind throws instead of
 * running again.
 */
package com.elledor.module_practice.newhome.fragment.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeHomeNewsFragment_ViewBinding implements Unbinder {
  private PracticeHomeNewsFragment target;

  @UiThread
  public PracticeHomeNewsFragment_ViewBinding(PracticeHomeNewsFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeHomeNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadMask = null;
  }
}
