/*
 * Looks up the activity's back button and title in a root view and assigns them to its fields,
 * then clears them on unbind. The one-argument constructor uses the window's decor view as root,
 * so it must run after the content view is set.
 */
package com.elledor.module_home.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_home.R;

public class DefaultActivity_ViewBinding implements Unbinder {
  public DefaultActivity target;

  @UiThread
  public DefaultActivity_ViewBinding(DefaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultActivity_ViewBinding(DefaultActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the message names the field.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.mTitle = null;
  }
}
