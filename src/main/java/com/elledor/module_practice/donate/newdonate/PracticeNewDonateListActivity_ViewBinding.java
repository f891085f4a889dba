/*
 * Binds the back button and the two entry images to onViewClicked with debounced listeners, and
 * keeps each view so unbind can detach it. No fields are assigned on the activity, so unbind only
 * clears listeners and this object's own references.
 */
package com.elledor.module_practice.donate.newdonate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;

public class PracticeNewDonateListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public PracticeNewDonateListActivity activity;

  public View backButton;

  public View imageOne;

  public View imageTwo;

  @UiThread
  public PracticeNewDonateListActivity_ViewBinding(PracticeNewDonateListActivity target) {
    // Without an explicit root, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeNewDonateListActivity_ViewBinding(final PracticeNewDonateListActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // Each lookup is required, so a view missing from the layout makes binding throw.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so one quick double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_one, "method 'onViewClicked'");
    imageOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_two, "method 'onViewClicked'");
    imageTwo = view;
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
    // Calling unbind a second time throws instead of dereferencing the cleared views.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Removes each listener so the views no longer call back into the activity, then drops the
    // view reference.
    backButton.setOnClickListener(null);
    backButton = null;
    imageOne.setOnClickListener(null);
    imageOne = null;
    imageTwo.setOnClickListener(null);
    imageTwo = null;
  }
}
