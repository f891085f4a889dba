/*
 * Binds PracticeMapActivity's views by id. The map, tag flow layout and RecyclerView are looked up
 * under the given root and cast, and a missing view fails with the quoted field name. The back
 * button forwards debounced clicks to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls the fields and detaches the click listener, and it
 * throws if called a second time.
 */
package com.elledor.module_practice.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elledor.module_practice.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PracticeMapActivity_ViewBinding implements Unbinder {
  public PracticeMapActivity target;

  /**
   * Kept so that unbind can remove its listener.
   */
  public View backButton;

  @UiThread
  public PracticeMapActivity_ViewBinding(PracticeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeMapActivity_ViewBinding(final PracticeMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeMapActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.mMapView = null;
    target.flowLayout = null;
    target.recyclerView = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
