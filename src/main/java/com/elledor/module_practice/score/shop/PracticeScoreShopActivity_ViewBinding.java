/*
 * Connects PracticeScoreShopActivity to its layout. The constructor looks up the title view and
 * the back button in the source view, which defaults to the window's decor view, and routes
 * back-button clicks to onViewClicked. unbind reverses this once, and a second call throws
 * IllegalStateException.
 */
package com.elledor.module_practice.score.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;

public class PracticeScoreShopActivity_ViewBinding implements Unbinder {
  public PracticeScoreShopActivity target;

  public View backBtnView;

  @UiThread
  public PracticeScoreShopActivity_ViewBinding(PracticeScoreShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeScoreShopActivity_ViewBinding(final PracticeScoreShopActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener drops clicks that follow too quickly after an earlier one, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeScoreShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest lets a repeated unbind fail at the check above.
    this.target = null;

    target.title = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
