/*
 * Connects the activity's six form fields and two buttons to views found under a root view, and
 * routes both button clicks into onViewClicked. unbind reverses this. Each lookup is required, so
 * a view missing from the layout makes binding throw instead of leaving a null field.
 */
package com.elledor.module_practice.donate.detail;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;

public class PracticeDonateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  public PracticeDonateDetailActivity activity;

  /**
   * Kept so unbind can detach the click listener later.
   */
  public View backButton;

  public View commitButton;

  @UiThread
  public PracticeDonateDetailActivity_ViewBinding(PracticeDonateDetailActivity target) {
    // Without an explicit root, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeDonateDetailActivity_ViewBinding(final PracticeDonateDetailActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    activity.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    activity.postNum = Utils.findRequiredViewAsType(source, R.id.post_num, "field 'postNum'", EditText.class);
    activity.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    activity.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    activity.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks. This keeps a quick double tap on commit from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeDonateDetailActivity activity = this.activity;
    // A second unbind throws rather than failing silently.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clears the activity's view fields so it no longer holds references to the views.
    activity.name = null;
    activity.address = null;
    activity.postNum = null;
    activity.phone = null;
    activity.content = null;
    activity.remark = null;

    // Removes the listeners so the views no longer call back into the activity.
    backButton.setOnClickListener(null);
    backButton = null;
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
