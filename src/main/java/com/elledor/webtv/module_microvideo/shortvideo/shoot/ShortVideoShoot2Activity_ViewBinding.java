/*
 * Binds the views of a ShortVideoShoot2Activity layout to the activity's fields and sends clicks
 * on six views to its single onViewClicked handler. The two-argument constructor finds each id
 * under the given root, casts it and stores it on the activity, and gives the clickable ones a
 * debouncing listener; the one-argument form uses the window's decor view as that root. The
 * clicked views are also kept here so unbind can later detach their listeners and clear the
 * activity's fields; unbind works once per binding.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot;

import android.view.SurfaceView;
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

public class ShortVideoShoot2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ShortVideoShoot2Activity target;

  /**
   * Views that carry a click listener, held only so unbind can remove those listeners;
   * closeBtnView and shootLayoutView have no matching field on the activity.
   */
  private View shootLocalView;

  private View shootCancelView;

  private View shootNextView;

  private View cameraSwitchView;

  private View closeBtnView;

  private View shootLayoutView;

  @UiThread
  public ShortVideoShoot2Activity_ViewBinding(ShortVideoShoot2Activity target) {
    // The decor view roots the whole window, so every id in the activity's content can be found
    // from it; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoShoot2Activity_ViewBinding(final ShortVideoShoot2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type, so a layout without one of these views fails at bind time, not later with a
    // null field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.shootBtn = Utils.findRequiredViewAsType(source, R.id.shoot_btn, "field 'shootBtn'", RoundedImageView.class);
    target.shootTips = Utils.findRequiredViewAsType(source, R.id.shoot_tips, "field 'shootTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoot_local, "field 'shootLocal' and method 'onViewClicked'");
    target.shootLocal = Utils.castView(view, R.id.shoot_local, "field 'shootLocal'", TextView.class);
    shootLocalView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once more, so a
    // double tap reaches onViewClicked once; the handler tells the views apart by the view passed
    // in.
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
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    // close_btn and shoot_layout are bound for clicks only; nothing is stored on the activity for
    // them.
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
    ShortVideoShoot2Activity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.progressBar = null;
    target.shootBtn = null;
    target.shootTips = null;
    target.shootLocal = null;
    target.shootCancel = null;
    target.shootNext = null;
    target.cameraSwitch = null;
    target.mSurfaceView = null;

    // Removing each listener breaks the anonymous listener's link back to the activity held
    // through target.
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
