/*
 * Connects AddCircleActivity's fields and clicks to its layout through ButterKnife. The
 * constructor looks up each required view by id and fails with a message naming the field if a
 * view is missing or has the wrong type. It routes six clickable views to the activity's
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the activity's view
 * fields and the listeners, and it may be called only once.
 */
package com.elledor.webtv.module_circle.circle.add;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddCircleActivity_ViewBinding implements Unbinder {
  public AddCircleActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewAddCircleLocation;

  private View viewVideoCoverLayout;

  private View viewAddCircleCancel;

  private View viewAddCircleSubmit;

  private View viewAddVideoImg;

  private View viewVideoImageDelete;

  @UiThread
  public AddCircleActivity_ViewBinding(AddCircleActivity target) {
    // Without a given root, views are searched in the whole window, so the activity's content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCircleActivity_ViewBinding(final AddCircleActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.add_circle_location, "field 'mAddCircleLocation' and method 'onViewClicked'");
    target.mAddCircleLocation = Utils.castView(view, R.id.add_circle_location, "field 'mAddCircleLocation'", TextView.class);
    viewAddCircleLocation = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // handled the first, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain lookups: the activity reads these views, but they have no click handler.
    target.mAddVideoLayout = Utils.findRequiredViewAsType(source, R.id.add_video_layout, "field 'mAddVideoLayout'", LinearLayout.class);
    target.mCircleTags = Utils.findRequiredViewAsType(source, R.id.add_circle_tags, "field 'mCircleTags'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.video_cover_layout, "field 'mVideoYu' and method 'onViewClicked'");
    target.mVideoYu = Utils.castView(view, R.id.video_cover_layout, "field 'mVideoYu'", FrameLayout.class);
    viewVideoCoverLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_cover_img, "field 'mVideoCover'", ImageView.class);
    target.taglistLayout = Utils.findRequiredViewAsType(source, R.id.add_tag_layout, "field 'taglistLayout'", LinearLayout.class);
    target.mAddCircleContent = Utils.findRequiredViewAsType(source, R.id.add_circle_title, "field 'mAddCircleContent'", EditText.class);
    target.mAddCircleImage = Utils.findRequiredViewAsType(source, R.id.add_circle_content_image, "field 'mAddCircleImage'", RecyclerView.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.circle_content_num, "field 'contentNum'", TextView.class);
    // Cancel, submit, the add-video image and the delete control have no activity field. Only
    // their listener is bound, and every one of them calls the same onViewClicked with the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.add_circle_cancel, "method 'onViewClicked'");
    viewAddCircleCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_circle_submit, "method 'onViewClicked'");
    viewAddCircleSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_img, "method 'onViewClicked'");
    viewAddVideoImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_image_delete, "method 'onViewClicked'");
    viewVideoImageDelete = view;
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
    AddCircleActivity target = this.target;
    // A second unbind fails at once instead of reaching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated call hit the check above.
    this.target = null;

    target.mAddCircleLocation = null;
    target.mAddVideoLayout = null;
    target.mCircleTags = null;
    target.mVideoYu = null;
    target.mVideoCover = null;
    target.taglistLayout = null;
    target.mAddCircleContent = null;
    target.mAddCircleImage = null;
    target.contentNum = null;

    // Detaching each listener drops the anonymous class's reference to the activity.
    viewAddCircleLocation.setOnClickListener(null);
    viewAddCircleLocation = null;
    viewVideoCoverLayout.setOnClickListener(null);
    viewVideoCoverLayout = null;
    viewAddCircleCancel.setOnClickListener(null);
    viewAddCircleCancel = null;
    viewAddCircleSubmit.setOnClickListener(null);
    viewAddCircleSubmit = null;
    viewAddVideoImg.setOnClickListener(null);
    viewAddVideoImg = null;
    viewVideoImageDelete.setOnClickListener(null);
    viewVideoImageDelete = null;
  }
}
