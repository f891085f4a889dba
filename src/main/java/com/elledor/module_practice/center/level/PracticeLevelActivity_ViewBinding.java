/*
 * Binds PracticeLevelActivity's title, progress text, progress bar, list and loading layout by id,
 * and sends the back button's debounced clicks to onViewClicked(). unbind() clears those fields
 * and the listener, and throws if it is called a second time.
 */
package com.elledor.module_practice.center.level;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeLevelActivity_ViewBinding implements Unbinder {
  public PracticeLevelActivity target;

  /**
   * Held only so unbind() can remove the back button's listener, since the activity has no field
   * for that view.
   */
  public View backBtnView;

  @UiThread
  public PracticeLevelActivity_ViewBinding(PracticeLevelActivity target) {
    // Searches the whole window from its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeLevelActivity_ViewBinding(final PracticeLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'progressTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.progressTxt = null;
    target.progressBar = null;
    target.recycleView = null;
    target.loadMask = null;

    // Removing the listener drops its captured reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
