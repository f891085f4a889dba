/*
 * Finds the player detail screen's five views in a source hierarchy and stores them on the target
 * activity. It attaches debounced click listeners to three of them: the apply image, the vote
 * button and bottom_layout. unbind reverses all of this and throws if it is called a second time.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.player.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class PlayerDetailActivity_ViewBinding<T extends PlayerDetailActivity> implements Unbinder {
  protected T target;

  private View view2131755501;

  private View view2131755500;

  private View view2131755328;

  /**
   * Each required lookup throws if its id is missing or its view has the wrong type, so a layout
   * mismatch fails at bind time.
   */
  @UiThread
  public PlayerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The apply image calls the no-argument onViewClicked(). The vote button and bottom_layout
    // call the overload that takes the clicked View.
    view = Utils.findRequiredView(source, R.id.player_apply_image, "field 'mApplyImage' and method 'onViewClicked'");
    target.mApplyImage = Utils.castView(view, R.id.player_apply_image, "field 'mApplyImage'", ImageView.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mResultRootView = Utils.findRequiredViewAsType(source, R.id.player_results, "field 'mResultRootView'", LinearLayout.class);
    target.mPlayerWork = Utils.findRequiredViewAsType(source, R.id.player_work, "field 'mPlayerWork'", LinearLayout.class);
    target.mPlayerImageWork = Utils.findRequiredViewAsType(source, R.id.player_image_work, "field 'mPlayerImageWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.player_vote, "field 'mPlayerVote' and method 'onViewClicked'");
    target.mPlayerVote = Utils.castView(view, R.id.player_vote, "field 'mPlayerVote'", Button.class);
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom_layout gets a listener but no field, so the target sees it only as the View passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onViewClicked'");
    view2131755328 = view;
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
    T target = this.target;
    // this.target is cleared at the end of unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mApplyImage = null;
    target.mResultRootView = null;
    target.mPlayerWork = null;
    target.mPlayerImageWork = null;
    target.mPlayerVote = null;

    // Each listener is removed before its reference is dropped, since the listeners hold the
    // target.
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755328.setOnClickListener(null);
    view2131755328 = null;

    this.target = null;
  }
}
