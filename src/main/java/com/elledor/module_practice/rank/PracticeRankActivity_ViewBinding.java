/*
 * Connects PracticeRankActivity to its layout. The constructors look up tab_layout, viewPager and
 * title under the given root and assign them to the activity. They also attach a debouncing click
 * listener on back_btn that calls onViewClicked, and the one-argument form uses the window's decor
 * view as root. unbind reverses this and may run only once.
 */
package com.elledor.module_practice.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.module_practice.R;

public class PracticeRankActivity_ViewBinding implements Unbinder {
  public PracticeRankActivity target;

  public View backBtnView;

  @UiThread
  public PracticeRankActivity_ViewBinding(PracticeRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeRankActivity_ViewBinding(final PracticeRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or has another view type, naming the field
    // in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PracticeRankActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
