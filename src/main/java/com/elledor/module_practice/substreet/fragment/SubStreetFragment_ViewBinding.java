/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and later
 * clears them. The constructor looks up each required view, casts it and assigns the field. unbind
 * drops the fragment reference and sets the same three fields back to null.
 */
package com.elledor.module_practice.substreet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class SubStreetFragment_ViewBinding implements Unbinder {
  public SubStreetFragment target;

  @UiThread
  public SubStreetFragment_ViewBinding(SubStreetFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubStreetFragment target = this.target;
    // A second call finds the target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.loadMask = null;
    target.refresh = null;
  }
}
