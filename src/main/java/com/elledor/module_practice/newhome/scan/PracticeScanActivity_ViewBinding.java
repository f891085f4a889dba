/*
 * Binds the scan page's views: the constructor looks up the light toggle into the activity field
 * and wires the cancel button to onViewClicked through a debouncing listener. unbind undoes this
 * once, and a second call throws because target is already null.
 */
package com.elledor.module_practice.newhome.scan;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;

public class PracticeScanActivity_ViewBinding implements Unbinder {
  public PracticeScanActivity target;

  public View viewCancelBtn;

  @UiThread
  public PracticeScanActivity_ViewBinding(PracticeScanActivity target) {
    // Binds against the window's decor view, so the ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeScanActivity_ViewBinding(final PracticeScanActivity target, View source) {
    this.target = target;

    View view;
    target.lightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'lightBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeScanActivity target = this.target;
    // The null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightBtn = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
