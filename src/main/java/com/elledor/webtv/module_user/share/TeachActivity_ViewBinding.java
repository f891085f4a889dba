/*
 * Binds TeachActivity's WebView and loading overlay into its fields and wires the back view to its
 * onClick. unbind clears these again, and it may run only once.
 */
package com.elledor.webtv.module_user.share;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;
import com.weavey.loading.lib.LoadingLayout;

public class TeachActivity_ViewBinding implements Unbinder {
  public TeachActivity activity;

  public View backButton;

  @UiThread
  public TeachActivity_ViewBinding(TeachActivity activity) {
    // Views are looked up in the whole window, so the activity's content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeachActivity_ViewBinding(final TeachActivity activity, View source) {
    this.activity = activity;

    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    activity.load_mask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'load_mask'", LoadingLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // TeachActivity.onClick takes no argument, so the tapped view is not passed on.
        activity.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled first, so a second unbind throws rather than touching views it has
    // already released.
    TeachActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.webview = null;
    activity.load_mask = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
