/*
 * Wires the practice home fragment to its layout. The constructor finds each view by id inside the
 * given root, casts it and stores it in the fragment's field. It also attaches debounced click
 * listeners that all call the fragment's single onViewClicked with the tapped view. Views that get
 * a listener are also kept in this object's own fields, so unbind can detach them later. Only the
 * two-argument constructor exists, so the fragment must supply its own root view. unbind may run
 * once; a second call throws.
 */
package com.elledor.module_practice.newhome;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elledor.module_practice.R;
import com.elledor.webtv.commonlib.utils.view.PersonalViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  public PracticeNewHomeFragment target;

  /**
   * Keeps the back button's view so unbind can remove its listener; the other view fields below
   * serve the same purpose for their views.
   */
  public View viewBackBtn;

  public View viewLoveEnterBtn;

  public View viewBrandEnterBtn;

  public View viewMapEnterBtn;

  public View viewMore;

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the field or method
   * from the quoted description, and a view of another class fails the cast. The layout ids and
   * the fragment's fields must therefore stay in step.
   */
  @UiThread
  public PracticeNewHomeFragment_ViewBinding(final PracticeNewHomeFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it needs both a typed field and a listener; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, which must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", SimpleBannerView.class);
    target.mBanner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'mBanner1'", SimpleBannerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PersonalViewPager.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_rv, "field 'navigationRv'", RecyclerView.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_layout, "field 'navigationLayout'", CardView.class);
    target.flipperLayout = Utils.findRequiredViewAsType(source, R.id.flipper_layout, "field 'flipperLayout'", CardView.class);
    target.actNumLayout = Utils.findRequiredViewAsType(source, R.id.act_num_layout, "field 'actNumLayout'", LinearLayout.class);
    // Some field names differ from their ids, for example volNumLayout comes from
    // volunteer_num_layout and countLayout from creation_act_layout, so search the layout by the
    // id when tracing them.
    target.volNumLayout = Utils.findRequiredViewAsType(source, R.id.volunteer_num_layout, "field 'volNumLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.pager_layout, "field 'pagerLayout'", LinearLayout.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.creation_act_layout, "field 'countLayout'", LinearLayout.class);
    target.actNum = Utils.findRequiredViewAsType(source, R.id.act_num, "field 'actNum'", TextView.class);
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'teamNum'", TextView.class);
    target.volNum = Utils.findRequiredViewAsType(source, R.id.volunteer_num, "field 'volNum'", TextView.class);
    target.timeNum = Utils.findRequiredViewAsType(source, R.id.time_num, "field 'timeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.love_enter_btn, "field 'loveEnterBtn' and method 'onViewClicked'");
    target.loveEnterBtn = Utils.castView(view, R.id.love_enter_btn, "field 'loveEnterBtn'", ImageButton.class);
    viewLoveEnterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_enter_btn, "field 'brandEnterBtn' and method 'onViewClicked'");
    target.brandEnterBtn = Utils.castView(view, R.id.brand_enter_btn, "field 'brandEnterBtn'", ImageButton.class);
    viewBrandEnterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_enter_btn, "field 'mapEnterBtn' and method 'onViewClicked'");
    target.mapEnterBtn = Utils.castView(view, R.id.map_enter_btn, "field 'mapEnterBtn'", ImageButton.class);
    viewMapEnterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // serviceEnterBtn and streetEnterBtn get fields but no listener here, so any click handling
    // for them must be set by the fragment itself.
    target.serviceEnterBtn = Utils.findRequiredViewAsType(source, R.id.service_enter_btn, "field 'serviceEnterBtn'", ImageButton.class);
    target.streetEnterBtn = Utils.findRequiredViewAsType(source, R.id.street_enter_btn, "field 'streetEnterBtn'", ImageButton.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // The more view has a listener but no fragment field, so viewMore is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target before touching any field, so a second call fails at once with the
   * IllegalStateException instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    PracticeNewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, and the fragment must not use them
    // until it is bound again.
    target.backBtn = null;
    target.mBanner = null;
    target.mBanner1 = null;
    target.tabLayout = null;
    target.bottomLayout = null;
    target.viewPager = null;
    target.viewFlipper = null;
    target.navigationRv = null;
    target.navigationLayout = null;
    target.flipperLayout = null;
    target.actNumLayout = null;
    target.volNumLayout = null;
    target.refreshLayout = null;
    target.loadMask = null;
    target.pagerLayout = null;
    target.countLayout = null;
    target.actNum = null;
    target.teamNum = null;
    target.volNum = null;
    target.timeNum = null;
    target.loveEnterBtn = null;
    target.brandEnterBtn = null;
    target.mapEnterBtn = null;
    target.serviceEnterBtn = null;
    target.streetEnterBtn = null;
    target.titleLayout = null;
    target.title = null;
    target.headerBg = null;
    target.topLayout = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // fragment reachable.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewLoveEnterBtn.setOnClickListener(null);
    viewLoveEnterBtn = null;
    viewBrandEnterBtn.setOnClickListener(null);
    viewBrandEnterBtn = null;
    viewMapEnterBtn.setOnClickListener(null);
    viewMapEnterBtn = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
