/*
 * Finds every view the activity detail screen needs inside a source view hierarchy, stores each
 * one on the target activity's fields, and attaches debounced click listeners to ten of them. All
 * ten listeners forward to the target's single onViewClicked(View) handler, which tells them apart
 * by the view passed in. The constructor does all the binding in one pass. unbind reverses it: it
 * clears the target's view fields, detaches each listener, drops the references kept for that
 * purpose, and then clears target so that a second unbind fails.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Typed on T, any subclass of ActivityDetailActivity, so the fields a subclass inherits are filled
 * the same way.
 */
public class ActivityDetailActivity_ViewBinding<T extends ActivityDetailActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; the null check at the top of unbind relies on this to detect
   * a second call.
   */
  protected T target;

  /**
   * Each of the ten private View fields holds one view that got a click listener, so unbind can
   * remove that listener later.
   */
  private View view2131755359;

  private View view2131755361;

  private View view2131755357;

  private View view2131755363;

  private View view2131755366;

  private View view2131755371;

  private View view2131755367;

  private View view2131755339;

  private View view2131755370;

  private View view2131755355;

  @UiThread
  public ActivityDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also gets a listener. That view is found once,
    // cast into its field, and remembered for unbind.
    View view;
    target.mActCover = Utils.findRequiredViewAsType(source, R.id.act_cover, "field 'mActCover'", ImageView.class);
    target.mImageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'mImageOne'", ImageView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // untyped View is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.image_one_layout, "field 'mIimageOneLayout' and method 'onViewClicked'");
    target.mIimageOneLayout = Utils.castView(view, R.id.image_one_layout, "field 'mIimageOneLayout'", CardView.class);
    view2131755359 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. The clicked view is passed through so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.activity_detail_root, "field 'mRootView'", LinearLayout.class);
    target.mImageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'mImageTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_two_layout, "field 'mImageTwoLayout' and method 'onViewClicked'");
    target.mImageTwoLayout = Utils.castView(view, R.id.image_two_layout, "field 'mImageTwoLayout'", CardView.class);
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'mImageThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_album, "field 'act_album' and method 'onViewClicked'");
    target.act_album = Utils.castView(view, R.id.act_album, "field 'act_album'", LinearLayout.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is applied here, so segmenting_line is bound as a plain View.
    target.segmenting_line = Utils.findRequiredView(source, R.id.segmenting_line, "field 'segmenting_line'");
    target.mPhotoTag = Utils.findRequiredViewAsType(source, R.id.photo_tag, "field 'mPhotoTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_three_layout, "field 'mImageThreeLayout' and method 'onViewClicked'");
    target.mImageThreeLayout = Utils.castView(view, R.id.image_three_layout, "field 'mImageThreeLayout'", CardView.class);
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields without listeners use findRequiredViewAsType, which finds and casts in one
    // call.
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.act_comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mActCommentsList = Utils.findRequiredViewAsType(source, R.id.act_comments_list, "field 'mActCommentsList'", RecyclerView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_sign, "field 'mActSign' and method 'onViewClicked'");
    target.mActSign = Utils.castView(view, R.id.act_sign, "field 'mActSign'", Button.class);
    view2131755366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.act_details_refresh, "field 'mActDetailsRefresh'", SmartRefreshLayout.class);
    target.mActCommentEdit = Utils.findRequiredViewAsType(source, R.id.act_comment_edit, "field 'mActCommentEdit'", EditText.class);
    target.mSendCommentLayout = Utils.findRequiredViewAsType(source, R.id.send_comment_layout, "field 'mSendCommentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_comments, "field 'mActComment' and method 'onViewClicked'");
    target.mActComment = Utils.castView(view, R.id.act_comments, "field 'mActComment'", TextView.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading layout and the refresh layout are bound like any other view; this class only
    // stores them and does not configure them.
    target.mActDetailsLoading = Utils.findRequiredViewAsType(source, R.id.act_details_loading, "field 'mActDetailsLoading'", LoadingLayout.class);
    target.mActTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'mActTitle'", TextView.class);
    target.mActUserNumber = Utils.findRequiredViewAsType(source, R.id.act_users, "field 'mActUserNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_players, "field 'mPlayerView' and method 'onViewClicked'");
    target.mPlayerView = Utils.castView(view, R.id.act_players, "field 'mPlayerView'", LinearLayout.class);
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActTime = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'mActTime'", TextView.class);
    target.mDegestLaout = Utils.findRequiredViewAsType(source, R.id.degest_layout, "field 'mDegestLaout'", RelativeLayout.class);
    target.mActDigest = Utils.findRequiredViewAsType(source, R.id.act_digest, "field 'mActDigest'", TextView.class);
    target.mActPlayer = Utils.findRequiredViewAsType(source, R.id.act_player, "field 'mActPlayer'", RecyclerView.class);
    // send_comment, act_show_input_layout and act_details get listeners but no field. The target
    // reaches them only through the View handed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.send_comment, "method 'onViewClicked'");
    view2131755339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_show_input_layout, "method 'onViewClicked'");
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_details, "method 'onViewClicked'");
    view2131755355 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the view hierarchy be released while the activity object lives
    // on. Any target code that reads these fields after unbind sees null.
    target.mActCover = null;
    target.mImageOne = null;
    target.mIimageOneLayout = null;
    target.mRootView = null;
    target.mImageTwo = null;
    target.mImageTwoLayout = null;
    target.mImageThree = null;
    target.act_album = null;
    target.segmenting_line = null;
    target.mPhotoTag = null;
    target.mImageThreeLayout = null;
    target.mCommentLayout = null;
    target.mActCommentsList = null;
    target.mImageLayout = null;
    target.mActSign = null;
    target.mActDetailsRefresh = null;
    target.mActCommentEdit = null;
    target.mSendCommentLayout = null;
    target.mActComment = null;
    target.mActDetailsLoading = null;
    target.mActTitle = null;
    target.mActUserNumber = null;
    target.mPlayerView = null;
    target.mActTime = null;
    target.mDegestLaout = null;
    target.mActDigest = null;
    target.mActPlayer = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the target. Otherwise the target would stay reachable from the views.
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
    view2131755366.setOnClickListener(null);
    view2131755366 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;

    // Cleared last, so a second call reaches the IllegalStateException above.
    this.target = null;
  }
}
