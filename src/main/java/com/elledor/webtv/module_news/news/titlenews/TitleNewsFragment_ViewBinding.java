/*
 * Puts TitleNewsFragment's back and share buttons, title text, title bar, web container and
 * loading mask into its fields from a given root view, and clears them all on unbind through
 * ButterKnife's Unbinder contract. Calling unbind twice throws IllegalStateException.
 */
package com.elledor.webtv.module_news.news.titlenews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.weavey.loading.lib.LoadingLayout;

public class TitleNewsFragment_ViewBinding implements Unbinder {
  public TitleNewsFragment target;

  /**
   * There is no decor-view constructor here, so the fragment's inflated view must be passed as
   * source.
   */
  @UiThread
  public TitleNewsFragment_ViewBinding(TitleNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain all six views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", RelativeLayout.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // clearing them again.
    this.target = null;

    target.back = null;
    target.shareBtn = null;
    target.mTitle = null;
    target.barlayout = null;
    target.webLayout = null;
    target.loadMask = null;
  }
}
