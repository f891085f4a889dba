/*
 * Binds AnticActivity's webView and load_mask fields to the layout views with ids webview and
 * load_mask, and clears them again on unbind. The one-argument constructor searches from the
 * window's decor view. A missing view or one of the wrong type throws during lookup.
 */
package com.elledor.cloud.webtv.module_integral.wallet.antic;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_integral.R;
import com.weavey.loading.lib.LoadingLayout;

public class AnticActivity_ViewBinding implements Unbinder {
  public AnticActivity target;

  @UiThread
  public AnticActivity_ViewBinding(AnticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnticActivity_ViewBinding(AnticActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.load_mask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'load_mask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are, so a second unbind finds null and throws
    // instead of running twice.
    AnticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.load_mask = null;
  }
}
