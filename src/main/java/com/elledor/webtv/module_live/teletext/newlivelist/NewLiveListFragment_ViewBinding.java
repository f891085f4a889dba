/*
 * Binds the new-live-list fragment's views by resource id into the fragment's fields and wires the
 * back button to the fragment's onViewClicked. The constructor must run once the fragment's view
 * exists. unbind then reverses every assignment and detaches the click listener, so the binding no
 * longer links the fragment to its old view tree.
 */
package com.elledor.webtv.module_live.teletext.newlivelist;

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

import com.elledor.webtv.module_live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class NewLiveListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; unbind sets it to null, and a second unbind call detects that
   * null.
   */
  public NewLiveListFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  public View backBtnView;

  @UiThread
  public NewLiveListFragment_ViewBinding(final NewLiveListFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, using the quoted description, when
    // source has no view with this id; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.newliveRecycleview = Utils.findRequiredViewAsType(source, R.id.newlive_recycleview, "field 'newliveRecycleview'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveListFragment target = this.target;
    // A second call fails fast instead of nulling fields that may already belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.mTitle = null;
    target.newliveRecycleview = null;
    target.loadMask = null;
    target.refreshLayout = null;
    target.titleLayout = null;

    // The anonymous listener refers to target, so it is removed here as well as nulling the
    // fields.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
