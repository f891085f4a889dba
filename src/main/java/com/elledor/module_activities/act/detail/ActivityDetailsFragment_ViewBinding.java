/*
 * Connects ActivityDetailsFragment's webview field to the R.id.webview view inside the given root,
 * and clears that field again on unbind.
 */
package com.elledor.module_activities.act.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_activities.R;
import com.elledor.module_activities.utils.view.NestedScrollWebView;

public class ActivityDetailsFragment_ViewBinding implements Unbinder {
  public ActivityDetailsFragment target;

  @UiThread
  public ActivityDetailsFragment_ViewBinding(ActivityDetailsFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NestedScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailsFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
