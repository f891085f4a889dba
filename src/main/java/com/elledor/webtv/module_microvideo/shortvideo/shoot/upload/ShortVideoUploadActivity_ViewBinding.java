/*
 * Binds ShortVideoUploadActivity's views and sends clicks on comment_btn, tag_delete, tag_name,
 * cover and back_btn to its onViewClicked. The constructor looks each id up under the given root,
 * casts it and stores it on the activity; content and contentNum are fields only, and back_btn is
 * only a click target. unbind clears those fields and detaches the five listeners, and it may be
 * called once.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;

public class ShortVideoUploadActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it, which marks the binding as used.
   */
  private ShortVideoUploadActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity keeps no reference to
   * back_btn.
   */
  private View commentBtnView;

  private View tagDeleteView;

  private View tagNameView;

  private View coverView;

  private View backBtnView;

  @UiThread
  public ShortVideoUploadActivity_ViewBinding(ShortVideoUploadActivity target) {
    // With the decor view as root, the activity must have set its content view first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoUploadActivity_ViewBinding(final ShortVideoUploadActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if comment_btn is missing or is not a Button, so a wrong layout
    // fails here.
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onViewClicked'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", Button.class);
    commentBtnView = view;
    // Debounced, so a quick double tap on the send button reaches onViewClicked once; the
    // activity's uploading flag guards later repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tag_delete, "field 'tagDelete' and method 'onViewClicked'");
    target.tagDelete = Utils.castView(view, R.id.tag_delete, "field 'tagDelete'", ImageView.class);
    tagDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_name, "field 'tagName' and method 'onViewClicked'");
    target.tagName = Utils.castView(view, R.id.tag_name, "field 'tagName'", TextView.class);
    tagNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onViewClicked'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    // back_btn only needs its click, so it is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    ShortVideoUploadActivity target = this.target;
    // target is the bound or unbound marker, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views.
    target.commentBtn = null;
    target.content = null;
    target.tagDelete = null;
    target.tagName = null;
    target.cover = null;
    target.contentNum = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    tagDeleteView.setOnClickListener(null);
    tagDeleteView = null;
    tagNameView.setOnClickListener(null);
    tagNameView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
