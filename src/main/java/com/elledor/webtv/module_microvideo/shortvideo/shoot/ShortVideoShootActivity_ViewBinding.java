/*
 * Binds the views of a ShortVideoShootActivity layout, including its AutoFitTextureView preview,
 * to the activity's fields and sends clicks on six views to onViewClicked. The two-argument
 * constructor finds each id under a root view, casts and stores it, and adds a debouncing click
 * listener where a click is wanted; the one-argument form uses the window's decor view. The
 * clicked views are kept in this object so unbind can detach their listeners and null the
 * activity's fields, and unbind may be called only once.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.module_microvideo.R;

public class ShortVideoShootActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it, which marks this binding as used up.
   */
  private ShortVideoShootActivity target;

  /**
   * Kept only for unbind, which must remove every click listener it set; close_btn and
   * shoot_layout are stored nowhere else.
   */
  private View shootLocalView;

  private View shootCancelView;

  private View shootNextView;

  private View cameraSwitchView;

  private View closeBtnView;

  private View shootLayoutView;

  @UiThread
  public ShortVideoShootActivity_ViewBinding(ShortVideoShootActivity target) {
    // Looking ids up from the decor view needs setContentView to have run already, otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoShootActivity_ViewBinding(final ShortVideoShootActivity target, View source) {
    this.target = target;

    View view;
    // The preview view must be an AutoFitTextureView in the layout; a different type or a missing
    // id throws IllegalStateException here.
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'mTextureView'", AutoFitTextureView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.shootBtn = Utils.findRequiredViewAsType(source, R.id.shoot_btn, "field 'shootBtn'", RoundedImageView.class);
    target.shootTips = Utils.findRequiredViewAsType(source, R.id.shoot_tips, "field 'shootTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoot_local, "field 'shootLocal' and method 'onViewClicked'");
    target.shootLocal = Utils.castView(view, R.id.shoot_local, "field 'shootLocal'", TextView.class);
    shootLocalView = view;
    // Repeat clicks arriving before the main thread runs again are dropped, so rapid taps call
    // onViewClicked once; every bound view shares that same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_cancel, "field 'shootCancel' and method 'onViewClicked'");
    target.shootCancel = Utils.castView(view, R.id.shoot_cancel, "field 'shootCancel'", ImageView.class);
    shootCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_next, "field 'shootNext' and method 'onViewClicked'");
    target.shootNext = Utils.castView(view, R.id.shoot_next, "field 'shootNext'", ImageView.class);
    shootNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_switch, "field 'cameraSwitch' and method 'onViewClicked'");
    target.cameraSwitch = Utils.castView(view, R.id.camera_switch, "field 'cameraSwitch'", ImageView.class);
    cameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target: the activity keeps no field for close_btn or shoot_layout.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_layout, "method 'onViewClicked'");
    shootLayoutView = view;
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
    ShortVideoShootActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of working on
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's hold on each bound view.
    target.mTextureView = null;
    target.progressBar = null;
    target.shootBtn = null;
    target.shootTips = null;
    target.shootLocal = null;
    target.shootCancel = null;
    target.shootNext = null;
    target.cameraSwitch = null;

    // Clearing the listeners ends their reference to the activity through the captured target.
    shootLocalView.setOnClickListener(null);
    shootLocalView = null;
    shootCancelView.setOnClickListener(null);
    shootCancelView = null;
    shootNextView.setOnClickListener(null);
    shootNextView = null;
    cameraSwitchView.setOnClickListener(null);
    cameraSwitchView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    shootLayoutView.setOnClickListener(null);
    shootLayoutView = null;
  }
}
