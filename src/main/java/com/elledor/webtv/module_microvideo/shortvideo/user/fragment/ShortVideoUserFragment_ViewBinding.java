/*
 * Connects the fragment's three view fields to the views with ids recycle_view, refresh and
 * load_mask in the inflated layout, and fails at bind time if any is missing or of the wrong type.
 * unbind clears those fields and the target reference so the views can be released; a second call
 * throws IllegalStateException because target is already null.
 */
package com.elledor.webtv.module_microvideo.shortvideo.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoUserFragment_ViewBinding implements Unbinder {
  public ShortVideoUserFragment target;

  @UiThread
  public ShortVideoUserFragment_ViewBinding(ShortVideoUserFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
