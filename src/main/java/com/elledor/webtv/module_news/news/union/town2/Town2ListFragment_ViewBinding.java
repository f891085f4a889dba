/*
 * Binds the fragment's RecyclerView from a given root view and sets it to null on unbind. Lookup
 * fails if the id is missing or not a RecyclerView. A second unbind throws IllegalStateException
 * because target is cleared first.
 */
package com.elledor.webtv.module_news.news.union.town2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;

public class Town2ListFragment_ViewBinding implements Unbinder {
  public Town2ListFragment target;

  @UiThread
  public Town2ListFragment_ViewBinding(Town2ListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Town2ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
