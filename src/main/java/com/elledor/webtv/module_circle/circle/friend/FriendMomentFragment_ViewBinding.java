/*
 * Binds the friend-moments fragment's list, refresh layout, edit bar and loading mask to views
 * found in the given root view, and clears those fields again on unbind. The constructor must run
 * after the layout is inflated. Unbind may run only once per binding.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FriendMomentFragment_ViewBinding implements Unbinder {
  public FriendMomentFragment target;

  @UiThread
  public FriendMomentFragment_ViewBinding(FriendMomentFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up here and not later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.circle_recyclerList, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refresh'", SmartRefreshLayout.class);
    target.editbar = Utils.findRequiredViewAsType(source, R.id.editBar, "field 'editbar'", EditBar.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.friend_loadMask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind hits the
    // null check and throws instead of clearing twice.
    FriendMomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding the old views after teardown.
    target.recyclerView = null;
    target.refresh = null;
    target.editbar = null;
    target.loadMask = null;
  }
}
