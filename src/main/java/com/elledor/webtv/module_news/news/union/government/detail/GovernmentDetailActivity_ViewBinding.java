/*
 * Connects the government detail activity's eleven view fields to views found by id, and nulls
 * them on unbind. The one-argument constructor searches the whole window; the two-argument one
 * searches any given root. Each lookup fails with the quoted field name when the id is missing or
 * the view has another type.
 */
package com.elledor.webtv.module_news.news.union.government.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class GovernmentDetailActivity_ViewBinding implements Unbinder {
  public GovernmentDetailActivity target;

  @UiThread
  public GovernmentDetailActivity_ViewBinding(GovernmentDetailActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentDetailActivity_ViewBinding(GovernmentDetailActivity target, View source) {
    this.target = target;

    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleBannerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Two separate RecyclerViews are bound, recyclerView and listView, from different ids; code
    // using them must not mix them up.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    // The meeting-room row and its name label are bound like every other view, so both ids must
    // exist in the layout even when no meeting room is shown.
    target.toMeetingRoom = Utils.findRequiredViewAsType(source, R.id.to_meeting_room, "field 'toMeetingRoom'", RelativeLayout.class);
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMask = null;
    target.collapsingLayout = null;
    target.banner = null;
    target.title = null;
    target.back = null;
    target.recyclerView = null;
    target.shareBtn = null;
    target.refresh = null;
    target.listView = null;
    target.toMeetingRoom = null;
    target.meetingName = null;
  }
}
