/*
 * Connects PracticeCenterActivity's fields and click handling to its layout. The constructor looks
 * up each view by id under a root view and assigns the typed ones into the activity's fields. It
 * attaches a click listener to fourteen of them, and every listener forwards to the activity's
 * single onViewClicked(View). The views that carry listeners are also kept in this object's own
 * fields, so unbind() can later detach those listeners and clear both sides. Construction belongs
 * on the UI thread after the layout is in place, and unbind() may run only once.
 */
package com.elledor.module_practice.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind(), and unbind() uses its
   * null state to detect a second call.
   */
  public PracticeCenterActivity target;

  /**
   * This field and the View fields after it hold exactly the views that received click listeners.
   * unbind() uses them to detach those listeners, including for views such as the back button that
   * have no field on the activity.
   */
  public View headIconView;

  public View volLvTagView;

  public View scoreActView;

  public View scoreUploadView;

  public View scoreExchangeView;

  public View scoreIntegralView;

  public View myOrderView;

  public View backBtnView;

  public View becomeBtnView;

  public View shopBtnView;

  public View scoreServiceTeamView;

  public View rankLayoutView;

  public View actLayoutView;

  public View timeLayoutView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window and the content view must already be set.
   */
  @UiThread
  public PracticeCenterActivity_ViewBinding(PracticeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeCenterActivity_ViewBinding(final PracticeCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent under source. A layout missing any bound id therefore fails here, not later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with a described error when the
    // layout uses another type.
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", ImageView.class);
    headIconView = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so the activity's onViewClicked has to
        // branch on v's id to tell the fourteen sources apart.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step. Views bound this way get no
    // listener, so unbind() needs no listener cleanup for them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.captainTag = Utils.findRequiredViewAsType(source, R.id.captain_tag, "field 'captainTag'", ImageView.class);
    target.volTag = Utils.findRequiredViewAsType(source, R.id.vol_tag, "field 'volTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vol_level_tag, "field 'volLvTag' and method 'onViewClicked'");
    target.volLvTag = Utils.castView(view, R.id.vol_level_tag, "field 'volLvTag'", ImageView.class);
    volLvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actNum = Utils.findRequiredViewAsType(source, R.id.act_num, "field 'actNum'", TextView.class);
    target.serviceDuration = Utils.findRequiredViewAsType(source, R.id.service_duration, "field 'serviceDuration'", TextView.class);
    target.scoreRank = Utils.findRequiredViewAsType(source, R.id.score_rank, "field 'scoreRank'", TextView.class);
    target.volInfoLayout = Utils.findRequiredViewAsType(source, R.id.vol_info_layout, "field 'volInfoLayout'", RelativeLayout.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // The dividers are bound as plain View, so any view type in the layout is accepted for them.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    view = Utils.findRequiredView(source, R.id.score_act, "field 'scoreAct' and method 'onViewClicked'");
    target.scoreAct = Utils.castView(view, R.id.score_act, "field 'scoreAct'", TextView.class);
    scoreActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    view = Utils.findRequiredView(source, R.id.score_upload, "field 'scoreUpload' and method 'onViewClicked'");
    target.scoreUpload = Utils.castView(view, R.id.score_upload, "field 'scoreUpload'", TextView.class);
    scoreUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    view = Utils.findRequiredView(source, R.id.score_exchange, "field 'scoreExchange' and method 'onViewClicked'");
    target.scoreExchange = Utils.castView(view, R.id.score_exchange, "field 'scoreExchange'", TextView.class);
    scoreExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.divider35 = Utils.findRequiredView(source, R.id.divider35, "field 'divider35'");
    view = Utils.findRequiredView(source, R.id.score_integral, "field 'scoreIntegral' and method 'onViewClicked'");
    target.scoreIntegral = Utils.castView(view, R.id.score_integral, "field 'scoreIntegral'", TextView.class);
    scoreIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scoreYear = Utils.findRequiredViewAsType(source, R.id.score_year, "field 'scoreYear'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", TextView.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_btn and the views after it are click-only. Nothing is assigned on the activity, and the
    // reference stored here is the only handle used to remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.become_btn, "method 'onViewClicked'");
    becomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn, "method 'onViewClicked'");
    shopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_service_team, "method 'onViewClicked'");
    scoreServiceTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_layout, "method 'onViewClicked'");
    rankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_layout, "method 'onViewClicked'");
    actLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'onViewClicked'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeCenterActivity target = this.target;
    // A second unbind() finds target already cleared and throws, so each binding must be paired
    // with exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so from this point the binding counts as released.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so activity code
    // running after unbind() must not touch them.
    target.headIcon = null;
    target.name = null;
    target.captainTag = null;
    target.volTag = null;
    target.volLvTag = null;
    target.actNum = null;
    target.serviceDuration = null;
    target.scoreRank = null;
    target.volInfoLayout = null;
    target.score = null;
    target.scoreLayout = null;
    target.bottomLayout = null;
    target.divider1 = null;
    target.scoreAct = null;
    target.divider2 = null;
    target.scoreUpload = null;
    target.divider3 = null;
    target.scoreExchange = null;
    target.divider35 = null;
    target.scoreIntegral = null;
    target.scoreYear = null;
    target.loadMask = null;
    target.title = null;
    target.myOrder = null;

    // The anonymous listeners capture target, so removing them stops any view that outlives the
    // screen from keeping the activity reachable.
    headIconView.setOnClickListener(null);
    headIconView = null;
    volLvTagView.setOnClickListener(null);
    volLvTagView = null;
    scoreActView.setOnClickListener(null);
    scoreActView = null;
    scoreUploadView.setOnClickListener(null);
    scoreUploadView = null;
    scoreExchangeView.setOnClickListener(null);
    scoreExchangeView = null;
    scoreIntegralView.setOnClickListener(null);
    scoreIntegralView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    becomeBtnView.setOnClickListener(null);
    becomeBtnView = null;
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    scoreServiceTeamView.setOnClickListener(null);
    scoreServiceTeamView = null;
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    actLayoutView.setOnClickListener(null);
    actLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
