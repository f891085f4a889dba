/*
 * Binds ActivityNewDetailActivity's views from its layout, wires three click targets, and releases
 * them on unbind. The constructor finds each id under the source view and assigns the cast view to
 * the activity's field. For colleciton, back and share it sets a debounced listener that forwards
 * to target.onClick, and keeps those three views so unbind can clear their listeners. unbind nulls
 * target first, so it works once and a second call throws; then it clears every field it set.
 */
package com.elledor.module_activities.act.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elledor.module_activities.R;
import com.elledor.module_activities.utils.view.InputLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind relies on that.
   */
  public ActivityNewDetailActivity target;

  /**
   * The three views with listeners are kept so unbind can detach them; only colleciton is also
   * stored on the activity.
   */
  public View viewColleciton;

  public View viewBack;

  public View viewShare;

  @UiThread
  public ActivityNewDetailActivity_ViewBinding(ActivityNewDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNewDetailActivity_ViewBinding(final ActivityNewDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that message. The layout must contain every one of these ids.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.act_cover = Utils.findRequiredViewAsType(source, R.id.act_cover, "field 'act_cover'", ImageView.class);
    target.act_name = Utils.findRequiredViewAsType(source, R.id.act_name, "field 'act_name'", TextView.class);
    target.activity_time = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activity_time'", TextView.class);
    target.signup_time = Utils.findRequiredViewAsType(source, R.id.signup_time, "field 'signup_time'", TextView.class);
    target.vote_max = Utils.findRequiredViewAsType(source, R.id.vote_max, "field 'vote_max'", TextView.class);
    target.vote_time = Utils.findRequiredViewAsType(source, R.id.vote_time, "field 'vote_time'", TextView.class);
    target.vote_address = Utils.findRequiredViewAsType(source, R.id.vote_address, "field 'vote_address'", TextView.class);
    target.vote_status = Utils.findRequiredViewAsType(source, R.id.vote_status, "field 'vote_status'", TextView.class);
    target.collection_num = Utils.findRequiredViewAsType(source, R.id.collection_num, "field 'collection_num'", TextView.class);
    target.interest_num = Utils.findRequiredViewAsType(source, R.id.interest_num, "field 'interest_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.inputlayout = Utils.findRequiredViewAsType(source, R.id.inputlayout, "field 'inputlayout'", InputLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.applylayout = Utils.findRequiredViewAsType(source, R.id.applylayout, "field 'applylayout'", RelativeLayout.class);
    target.tidbit = Utils.findRequiredViewAsType(source, R.id.tidbit, "field 'tidbit'", RelativeLayout.class);
    target.actlivelayout = Utils.findRequiredViewAsType(source, R.id.actlivelayout, "field 'actlivelayout'", RelativeLayout.class);
    target.live_cover = Utils.findRequiredViewAsType(source, R.id.live_cover, "field 'live_cover'", ImageView.class);
    target.tidbittext = Utils.findRequiredViewAsType(source, R.id.tidbittext, "field 'tidbittext'", TextView.class);
    target.live_name = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'live_name'", TextView.class);
    target.mActDetailsLoading = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'mActDetailsLoading'", LoadingLayout.class);
    // colleciton is looked up once as a plain View, then cast for the activity's field and reused
    // for the listener, since it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.colleciton, "field 'colleciton' and method 'onClick'");
    target.colleciton = Utils.castView(view, R.id.colleciton, "field 'colleciton'", ImageView.class);
    viewColleciton = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main looper, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and share have no field on the activity; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNewDetailActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so later code in the
    // activity sees null instead of detached views.
    target.app_bar = null;
    target.tabLayout = null;
    target.act_cover = null;
    target.act_name = null;
    target.activity_time = null;
    target.signup_time = null;
    target.vote_max = null;
    target.vote_time = null;
    target.vote_address = null;
    target.vote_status = null;
    target.collection_num = null;
    target.interest_num = null;
    target.comment_num = null;
    target.inputlayout = null;
    target.viewPager = null;
    target.applylayout = null;
    target.tidbit = null;
    target.actlivelayout = null;
    target.live_cover = null;
    target.tidbittext = null;
    target.live_name = null;
    target.mActDetailsLoading = null;
    target.colleciton = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target.
    viewColleciton.setOnClickListener(null);
    viewColleciton = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
