/*
 * Connects StreetDetailActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id under the source view and assigns it to the activity. It gives the
 * three clickable views a debouncing listener that calls onViewClicked, and keeps those three so
 * unbind can detach the listeners. unbind clears every field and listener and may run only once.
 */
package com.elledor.module_practice.substreet.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.elledor.module_practice.R;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.weavey.loading.lib.LoadingLayout;

public class StreetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public StreetDetailActivity activity;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View errorBackView;

  public View exhibitionMoreView;

  public View teamMoreView;

  @UiThread
  public StreetDetailActivity_ViewBinding(StreetDetailActivity activity) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public StreetDetailActivity_ViewBinding(StreetDetailActivity activity, View source) {
    this.activity = activity;

    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    activity.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    activity.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", ExpandableTextView.class);
    activity.exhibitionRv = Utils.findRequiredViewAsType(source, R.id.exhibition_rv, "field 'exhibitionRv'", RecyclerView.class);
    activity.exhibitionLayout = Utils.findRequiredViewAsType(source, R.id.exhibition_layout, "field 'exhibitionLayout'", CardView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_error_back, "field 'btnErrorBack' and method 'onViewClicked'");
    activity.btnErrorBack = Utils.castView(view, R.id.btn_error_back, "field 'btnErrorBack'", ImageView.class);
    errorBackView = view;
    // The debouncing listener ignores rapid repeat clicks that arrive before the previous click's
    // work on the main thread is done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    activity.teamRv = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'teamRv'", RecyclerView.class);
    activity.teamLayout = Utils.findRequiredViewAsType(source, R.id.team_layout, "field 'teamLayout'", CardView.class);
    // Only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.exhibition_more, "method 'onViewClicked'");
    exhibitionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_more, "method 'onViewClicked'");
    teamMoreView = view;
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
    StreetDetailActivity activity = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After this, activity code that touches these views sees null.
    activity.score = null;
    activity.summary = null;
    activity.exhibitionRv = null;
    activity.exhibitionLayout = null;
    activity.tabLayout = null;
    activity.viewPager = null;
    activity.loadMask = null;
    activity.title = null;
    activity.toolbar = null;
    activity.btnErrorBack = null;
    activity.appBar = null;
    activity.teamRv = null;
    activity.teamLayout = null;

    // Removing the listeners stops the views from calling back into the activity.
    errorBackView.setOnClickListener(null);
    errorBackView = null;
    exhibitionMoreView.setOnClickListener(null);
    exhibitionMoreView = null;
    teamMoreView.setOnClickListener(null);
    teamMoreView = null;
  }
}
