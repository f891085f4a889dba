/*
 * Binds the four views NinePhotoLuckDrawActivity uses to its public fields, and clears them again.
 * The one-argument constructor searches the activity's whole window decor view; the two-argument
 * one searches a given root. Each lookup is required and typed, so a missing view or a wrong type
 * fails at bind time with the field name in the message. unbind may run once: it drops the target
 * reference first and throws if called again.
 */
package com.elledor.webtv.module_news.luckydraw.nineluck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.weavey.loading.lib.LoadingLayout;

public class NinePhotoLuckDrawActivity_ViewBinding implements Unbinder {
  public NinePhotoLuckDrawActivity target;

  @UiThread
  public NinePhotoLuckDrawActivity_ViewBinding(NinePhotoLuckDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NinePhotoLuckDrawActivity_ViewBinding(NinePhotoLuckDrawActivity target, View source) {
    this.target = target;

    target.advToolbar = Utils.findRequiredViewAsType(source, R.id.adv_toolbar, "field 'advToolbar'", Toolbar.class);
    target.advWebLayout = Utils.findRequiredViewAsType(source, R.id.adv_web_layout, "field 'advWebLayout'", LinearLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NinePhotoLuckDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advToolbar = null;
    target.advWebLayout = null;
    target.loadMask = null;
    target.title = null;
  }
}
