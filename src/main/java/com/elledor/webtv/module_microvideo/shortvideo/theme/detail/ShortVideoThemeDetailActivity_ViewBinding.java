/*
 * Connects the activity's fields to views found in a layout and routes clicks on the back, shoot
 * and error back buttons to onViewClicked. The constructor looks up each view by id, failing if a
 * required one is missing or of the wrong type, and keeps the three clickable views so unbind can
 * detach their listeners. unbind clears every field it set on the activity and may run only once.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoThemeDetailActivity_ViewBinding implements Unbinder {
  public ShortVideoThemeDetailActivity target;

  public View view2650;

  public View view2490;

  public View view3024;

  @UiThread
  public ShortVideoThemeDetailActivity_ViewBinding(ShortVideoThemeDetailActivity target) {
    // With no explicit root, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoThemeDetailActivity_ViewBinding(final ShortVideoThemeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or not of the given class; the string names the
    // field in that error.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.contentMask = Utils.findRequiredViewAsType(source, R.id.content_mask, "field 'contentMask'", LoadingLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    // The error back button is both a bound field and a click source, so it is found once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.error_back_btn, "field 'errorBackBtn' and method 'onViewClicked'");
    target.errorBackBtn = Utils.castView(view, R.id.error_back_btn, "field 'errorBackBtn'", ImageView.class);
    view2650 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, which limits a double tap calling
    // finish or starting the shoot flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_btn, "method 'onViewClicked'");
    view3024 = view;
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
    ShortVideoThemeDetailActivity target = this.target;
    // A second unbind finds the target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.title = null;
    target.summary = null;
    target.recycleView = null;
    target.refresh = null;
    target.contentMask = null;
    target.loadMask = null;
    target.bottomBar = null;
    target.errorBackBtn = null;

    // Listeners are removed so the views stop holding the activity through the anonymous handlers.
    view2650.setOnClickListener(null);
    view2650 = null;
    view2490.setOnClickListener(null);
    view2490 = null;
    view3024.setOnClickListener(null);
    view3024 = null;
  }
}
