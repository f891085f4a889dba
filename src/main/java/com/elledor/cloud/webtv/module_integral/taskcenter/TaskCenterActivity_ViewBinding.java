/*
 * Looks up each view the task-center activity declares and assigns it to the matching field,
 * failing with a descriptive error when a required view is missing or has the wrong type. The
 * sign-in button is also wired to the activity's onViewClicked through a debouncing listener.
 * unbind reverses all of this: it clears every field and detaches the click listener, and calling
 * it twice throws.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_integral.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which doubles as the marker that the bindings are already
   * cleared.
   */
  public TaskCenterActivity target;

  /**
   * The button is kept here so that unbind can remove its click listener after the target's fields
   * are nulled.
   */
  public View signedBtnView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // The window's decor view serves as the search root, so this must run after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    target.taskcenterTitle = Utils.findRequiredViewAsType(source, R.id.taskcenter_title, "field 'taskcenterTitle'", TextView.class);
    target.taskcenterToolbar = Utils.findRequiredViewAsType(source, R.id.taskcenter_toolbar, "field 'taskcenterToolbar'", Toolbar.class);
    target.taskcenterTipRule = Utils.findRequiredViewAsType(source, R.id.taskcenter_tip_rule, "field 'taskcenterTipRule'", TextView.class);
    // The description names both the field and the click method, so a missing button is reported
    // against both.
    View view = Utils.findRequiredView(source, R.id.taskcenter_signed_btn, "field 'taskcenterSignedBtn' and method 'onViewClicked'");
    // The cast checks that the view found is a Button before it is stored in the field.
    target.taskcenterSignedBtn = Utils.castView(view, R.id.taskcenter_signed_btn, "field 'taskcenterSignedBtn'", Button.class);
    signedBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskcenterContinuousDay = Utils.findRequiredViewAsType(source, R.id.taskcenter_continuous_day, "field 'taskcenterContinuousDay'", TextView.class);
    target.taskcenterSignedRecyclerview = Utils.findRequiredViewAsType(source, R.id.taskcenter_signed_recyclerview, "field 'taskcenterSignedRecyclerview'", RecyclerView.class);
    target.taskcenterHeadLayout = Utils.findRequiredViewAsType(source, R.id.taskcenter_head_layout, "field 'taskcenterHeadLayout'", ConstraintLayout.class);
    // The divider lines are bound as plain views, so no type check is made for them.
    target.taskcenterDividerLine = Utils.findRequiredView(source, R.id.taskcenter_divider_line, "field 'taskcenterDividerLine'");
    target.taskcenterTipTitle = Utils.findRequiredViewAsType(source, R.id.taskcenter_tip_title, "field 'taskcenterTipTitle'", TextView.class);
    target.taskcenterDividerLine2 = Utils.findRequiredView(source, R.id.taskcenter_divider_line2, "field 'taskcenterDividerLine2'");
    target.taskcenterReadReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_read_reward, "field 'taskcenterReadReward'", TextView.class);
    target.taskcenterReadTipMessage = Utils.findRequiredViewAsType(source, R.id.taskcenter_read_tip_message, "field 'taskcenterReadTipMessage'", TextView.class);
    target.taskcenterLiveReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_live_reward, "field 'taskcenterLiveReward'", TextView.class);
    target.taskcenterLiveTipMessage = Utils.findRequiredViewAsType(source, R.id.taskcenter_live_tip_message, "field 'taskcenterLiveTipMessage'", TextView.class);
    target.taskcenterCommentReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_comment_reward, "field 'taskcenterCommentReward'", TextView.class);
    target.taskcenterCommentTipMessage = Utils.findRequiredViewAsType(source, R.id.taskcenter_comment_tip_message, "field 'taskcenterCommentTipMessage'", TextView.class);
    target.taskcenterShareReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_share_reward, "field 'taskcenterShareReward'", TextView.class);
    target.taskcenterShareTipMessage = Utils.findRequiredViewAsType(source, R.id.taskcenter_share_tip_message, "field 'taskcenterShareTipMessage'", TextView.class);
    target.taskcenterCircleReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_circle_reward, "field 'taskcenterCircleReward'", TextView.class);
    target.taskcenterCircleTipMessage = Utils.findRequiredViewAsType(source, R.id.taskcenter_circle_tip_message, "field 'taskcenterCircleTipMessage'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.taskcenterSignReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_sign_reward, "field 'taskcenterSignReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call reach the guard above.
    this.target = null;

    target.taskcenterTitle = null;
    target.taskcenterToolbar = null;
    target.taskcenterTipRule = null;
    target.taskcenterSignedBtn = null;
    target.taskcenterContinuousDay = null;
    target.taskcenterSignedRecyclerview = null;
    target.taskcenterHeadLayout = null;
    target.taskcenterDividerLine = null;
    target.taskcenterTipTitle = null;
    target.taskcenterDividerLine2 = null;
    target.taskcenterReadReward = null;
    target.taskcenterReadTipMessage = null;
    target.taskcenterLiveReward = null;
    target.taskcenterLiveTipMessage = null;
    target.taskcenterCommentReward = null;
    target.taskcenterCommentTipMessage = null;
    target.taskcenterShareReward = null;
    target.taskcenterShareTipMessage = null;
    target.taskcenterCircleReward = null;
    target.taskcenterCircleTipMessage = null;
    target.rootLayout = null;
    target.taskcenterSignReward = null;

    // Detaching the listener stops the button from holding a reference back to the activity.
    signedBtnView.setOnClickListener(null);
    signedBtnView = null;
  }
}
