/*
 * Binds ShortVideoTagSelectActivity's views and click handlers from a view tree, and undoes the
 * binding in unbind. The constructor finds the list, refresh and mask views and stores them in the
 * activity's fields. Clicks on back_btn and search are routed to onViewClicked through debouncing
 * listeners. The two clicked views are kept so unbind can later remove their listeners. unbind
 * works only once; a second call throws IllegalStateException.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload.select;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoTagSelectActivity_ViewBinding implements Unbinder {
  public ShortVideoTagSelectActivity target;

  public View backBtnView;

  public View searchView;

  @UiThread
  public ShortVideoTagSelectActivity_ViewBinding(ShortVideoTagSelectActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoTagSelectActivity_ViewBinding(final ShortVideoTagSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has the wrong type, and names the field
    // in the error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener keeps rapid repeat taps from reaching onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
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
    ShortVideoTagSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listeners.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
