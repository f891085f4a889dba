/*
 * Connects PracticeNewVolunteerListFragment to its inflated layout. The constructor looks up the
 * tab layout, the pager and the search button, failing if any is missing or of the wrong type, and
 * routes search clicks through ButterKnife's debouncing listener to onViewClicked. unbind reverses
 * all of this and may run only once per binding.
 */
package com.elledor.module_practice.volunteer.newlist.newvol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.module_practice.R;

public class PracticeNewVolunteerListFragment_ViewBinding implements Unbinder {
  public PracticeNewVolunteerListFragment target;

  public View searchButton;

  @UiThread
  public PracticeNewVolunteerListFragment_ViewBinding(PracticeNewVolunteerListFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeNewVolunteerListFragment target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the button from holding a callback into the fragment after the
    // bindings are cleared.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
