/*
 * Binds a SignUpActActivity to its views, following the same pattern as the fragment binder.
 * Required views are found under source and stored in the activity's fields. Five views get
 * debounced click listeners that call target.onViewClicked. Two of them, mSignVideo and mImageDel,
 * are also fields; back, commit and name-change are click-only. unbind nulls the fields and
 * removes the listeners, once only.
 */
package com.elledor.module_activities.act.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_activities.R;
import com.weavey.loading.lib.LoadingLayout;

public class SignUpActActivity_ViewBinding implements Unbinder {
  public SignUpActActivity target;

  public View signVideoView;

  public View deleteVideoView;

  public View backView;

  public View commitView;

  public View nameChangeView;

  @UiThread
  public SignUpActActivity_ViewBinding(SignUpActActivity target) {
    // Uses the window's decor view as source, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActActivity_ViewBinding(final SignUpActActivity target, View source) {
    this.target = target;

    View view;
    target.mRoomView = Utils.findRequiredViewAsType(source, R.id.room_view, "field 'mRoomView'", LinearLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.act_view_loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.video_work_name = Utils.findRequiredViewAsType(source, R.id.video_work_name, "field 'video_work_name'", TextView.class);
    target.sign_act_phone_edit = Utils.findRequiredViewAsType(source, R.id.sign_act_phone_edit, "field 'sign_act_phone_edit'", EditText.class);
    // Found as a plain View so the same instance serves as the mSignVideo field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.act_sign_video, "field 'mSignVideo' and method 'onViewClicked'");
    target.mSignVideo = Utils.castView(view, R.id.act_sign_video, "field 'mSignVideo'", ImageView.class);
    signVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five click targets share onViewClicked, so the activity must branch on the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_video_del, "field 'mImageDel' and method 'onViewClicked'");
    target.mImageDel = Utils.castView(view, R.id.act_video_del, "field 'mImageDel'", ImageView.class);
    deleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back, add_commit and video_name_change are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_name_change, "method 'onViewClicked'");
    nameChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomView = null;
    target.nestedscrollview = null;
    target.mLoadingLayout = null;
    target.video_work_name = null;
    target.sign_act_phone_edit = null;
    target.mSignVideo = null;
    target.mImageDel = null;

    // Listeners are removed through the binder's own view references, since the activity fields
    // above are already null.
    signVideoView.setOnClickListener(null);
    signVideoView = null;
    deleteVideoView.setOnClickListener(null);
    deleteVideoView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    nameChangeView.setOnClickListener(null);
    nameChangeView = null;
  }
}
