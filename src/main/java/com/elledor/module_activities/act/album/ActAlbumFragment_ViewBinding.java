/*
 * Connects ActAlbumFragment's grid and loading-layout fields to the views of an inflated layout,
 * and clears them again on unbind.
 */
package com.elledor.module_activities.act.album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_activities.R;
import com.weavey.loading.lib.LoadingLayout;

public class ActAlbumFragment_ViewBinding implements Unbinder {
  public ActAlbumFragment target;

  @UiThread
  public ActAlbumFragment_ViewBinding(ActAlbumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than later.
    target.mAlbumRecyclerView = Utils.findRequiredViewAsType(source, R.id.album_recyclerView, "field 'mAlbumRecyclerView'", RecyclerView.class);
    target.mAlbumLoading = Utils.findRequiredViewAsType(source, R.id.act_album_loading, "field 'mAlbumLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActAlbumFragment target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumRecyclerView = null;
    target.mAlbumLoading = null;
  }
}
