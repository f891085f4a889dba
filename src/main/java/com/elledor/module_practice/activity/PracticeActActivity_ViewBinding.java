/*
 * Binds PracticeActActivity's views: it fills the title field from the root view and sets click
 * listeners on back_btn and search_btn, both of which call onViewClicked. unbind undoes this and
 * may run once; a second call throws IllegalStateException.
 */
package com.elledor.module_practice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;

public class PracticeActActivity_ViewBinding implements Unbinder {
  public PracticeActActivity target;

  public View view2653;

  public View view3274;

  @UiThread
  public PracticeActActivity_ViewBinding(PracticeActActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActActivity_ViewBinding(PracticeActActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2653 = view;
    // DebouncingOnClickListener drops clicks that come in rapid repeat, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view3274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // The views are kept in fields only so their listeners can be cleared here.
    view2653.setOnClickListener(null);
    view2653 = null;
    view3274.setOnClickListener(null);
    view3274 = null;
  }
}
