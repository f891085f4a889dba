/*
 * Copies four views from an inflated layout into the fragment's fields when it is built, and nulls
 * them again in unbind. unbind works once per binding, and a second call throws.
 */
package com.elledor.module_home.home.fragment2.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class HomeListFragment_ViewBinding implements Unbinder {
  public HomeListFragment fragment;

  @UiThread
  public HomeListFragment_ViewBinding(HomeListFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain all four ids.
    fragment.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    fragment.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    fragment.loadingMask = Utils.findRequiredViewAsType(source, R.id.loading_mask, "field 'loadingMask'", LoadingLayout.class);
    fragment.mediaEnter = Utils.findRequiredViewAsType(source, R.id.media_enter, "field 'mediaEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This reference is cleared before the fields so that a repeated unbind hits the null check
    // above instead of running twice.
    this.fragment = null;

    fragment.listview = null;
    fragment.refresh = null;
    fragment.loadingMask = null;
    fragment.mediaEnter = null;
  }
}
