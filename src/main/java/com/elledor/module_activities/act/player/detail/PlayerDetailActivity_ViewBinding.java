/*
 * Connects a PlayerDetailActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and hooks the vote button and the back view to the
 * activity's onViewClicked. unbind undoes all of it. The two click views are also kept here so
 * their listeners can be removed later. Binding must happen after the activity's content is set,
 * and unbind may run only once per binding.
 */
package com.elledor.module_activities.act.player.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elledor.module_activities.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks a binding that has
   * already been released.
   */
  public PlayerDetailActivity target;

  /**
   * Kept only so that unbind can detach the vote button's listener after the activity's field has
   * been nulled.
   */
  public View viewPlayerVote;

  public View viewBack;

  @UiThread
  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerDetailActivity_ViewBinding(final PlayerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view has another type, so a layout change breaks binding at once rather than later.
    target.mApplyImage = Utils.findRequiredViewAsType(source, R.id.iv_apply_image, "field 'mApplyImage'", RoundedImageView.class);
    target.votenum = Utils.findRequiredViewAsType(source, R.id.votenum, "field 'votenum'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.mResultRootView = Utils.findRequiredViewAsType(source, R.id.layout_result_root, "field 'mResultRootView'", LinearLayout.class);
    target.mPicWorks = Utils.findRequiredViewAsType(source, R.id.rl_pic_works, "field 'mPicWorks'", RelativeLayout.class);
    target.mVideoWorks = Utils.findRequiredViewAsType(source, R.id.rl_video_works, "field 'mVideoWorks'", RelativeLayout.class);
    target.mWorksVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'mWorksVideoTitle'", TextView.class);
    target.mPlayerVideo = Utils.findRequiredViewAsType(source, R.id.iv_player_video, "field 'mPlayerVideo'", RoundedImageView.class);
    target.mPlayerVideoGo = Utils.findRequiredViewAsType(source, R.id.iv_player_video_go, "field 'mPlayerVideoGo'", ImageView.class);
    target.mWorksDes = Utils.findRequiredViewAsType(source, R.id.mWorksDes, "field 'mWorksDes'", TextView.class);
    target.player_works = Utils.findRequiredViewAsType(source, R.id.player_works, "field 'player_works'", LinearLayout.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShare'", ImageView.class);
    target.mWorksPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'mWorksPicTitle'", TextView.class);
    target.mWorksPicDes = Utils.findRequiredViewAsType(source, R.id.tv_pic_des, "field 'mWorksPicDes'", TextView.class);
    // The vote button is found once as a plain View, cast for the field and reused for the
    // listener, so the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.player_vote, "field 'player_vote' and method 'onViewClicked'");
    target.player_vote = Utils.castView(view, R.id.player_vote, "field 'player_vote'", Button.class);
    viewPlayerVote = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a fast double tap reaches onViewClicked once. The activity tells vote from back
    // by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    PlayerDetailActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above trips on any later call.
    this.target = null;

    target.mApplyImage = null;
    target.votenum = null;
    target.ranking = null;
    target.mResultRootView = null;
    target.mPicWorks = null;
    target.mVideoWorks = null;
    target.mWorksVideoTitle = null;
    target.mPlayerVideo = null;
    target.mPlayerVideoGo = null;
    target.mWorksDes = null;
    target.player_works = null;
    target.imgRecyclerView = null;
    target.mShare = null;
    target.mWorksPicTitle = null;
    target.mWorksPicDes = null;
    target.player_vote = null;

    // Removing the listeners drops their hold on the activity, so a released screen is not kept
    // reachable through its views.
    viewPlayerVote.setOnClickListener(null);
    viewPlayerVote = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
