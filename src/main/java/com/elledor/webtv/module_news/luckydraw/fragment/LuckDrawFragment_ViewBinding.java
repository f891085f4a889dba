/*
 * Binds LuckDrawFragment's view fields to the views in its inflated layout: the constructor looks
 * up each field by resource id and expected type, and unbind sets them all back to null. The
 * fragment holds the views only between these two calls, so a field read after unbind is null.
 */
package com.elledor.webtv.module_news.luckydraw.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class LuckDrawFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  public LuckDrawFragment target;

  @UiThread
  public LuckDrawFragment_ViewBinding(LuckDrawFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field, as in "field 'banner'", when
    // the id is missing from source or the view is not of the expected class, so every id here
    // must exist in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleBannerView.class);
    target.phase = Utils.findRequiredViewAsType(source, R.id.phase, "field 'phase'", TextView.class);
    target.complain = Utils.findRequiredViewAsType(source, R.id.complain, "field 'complain'", ImageView.class);
    target.businessLayout = Utils.findRequiredViewAsType(source, R.id.businessLayout, "field 'businessLayout'", LinearLayout.class);
    target.businessDivider = Utils.findRequiredViewAsType(source, R.id.businessDivider, "field 'businessDivider'", View.class);
    target.invoiceCode = Utils.findRequiredViewAsType(source, R.id.invoiceCode, "field 'invoiceCode'", EditText.class);
    target.invoiceNum = Utils.findRequiredViewAsType(source, R.id.invoiceNum, "field 'invoiceNum'", EditText.class);
    target.invoiceSum = Utils.findRequiredViewAsType(source, R.id.invoiceSum, "field 'invoiceSum'", EditText.class);
    target.invoiceBusiness = Utils.findRequiredViewAsType(source, R.id.invoiceBusiness, "field 'invoiceBusiness'", EditText.class);
    target.invoiceDatetime = Utils.findRequiredViewAsType(source, R.id.invoiceDatetime, "field 'invoiceDatetime'", TextView.class);
    target.invoicePhone = Utils.findRequiredViewAsType(source, R.id.invoicePhone, "field 'invoicePhone'", EditText.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoiceLayout, "field 'invoiceLayout'", LinearLayout.class);
    target.invocieEmptyTv = Utils.findRequiredViewAsType(source, R.id.invocieEmptyTv, "field 'invocieEmptyTv'", TextView.class);
    target.queryPhone = Utils.findRequiredViewAsType(source, R.id.queryPhone, "field 'queryPhone'", EditText.class);
    target.queryCommit = Utils.findRequiredViewAsType(source, R.id.queryCommit, "field 'queryCommit'", TextView.class);
    target.queryTicketsPhone = Utils.findRequiredViewAsType(source, R.id.queryTicketsPhone, "field 'queryTicketsPhone'", EditText.class);
    target.queryTicketsCommit = Utils.findRequiredViewAsType(source, R.id.queryTicketsCommit, "field 'queryTicketsCommit'", TextView.class);
    target.ticketsLayout = Utils.findRequiredViewAsType(source, R.id.ticketsLayout, "field 'ticketsLayout'", LinearLayout.class);
    target.invoiceScan = Utils.findRequiredViewAsType(source, R.id.invoiceScan, "field 'invoiceScan'", TextView.class);
    target.dividerLine = Utils.findRequiredViewAsType(source, R.id.dividerLine, "field 'dividerLine'", View.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The field loadMask is bound to the id load_mask; this is the one binding where the field and
    // id names differ.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.luckdrawLiveLayout = Utils.findRequiredViewAsType(source, R.id.luckdrawLiveLayout, "field 'luckdrawLiveLayout'", LinearLayout.class);
    target.liveCover = Utils.findRequiredViewAsType(source, R.id.liveCover, "field 'liveCover'", ImageView.class);
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.liveTitle, "field 'liveTitle'", TextView.class);
    target.liveTag = Utils.findRequiredViewAsType(source, R.id.liveTag, "field 'liveTag'", TextView.class);
    // The lookups run in a fixed order, and the first missing view stops binding at that field,
    // leaving every later field unset.
    target.scanNum = Utils.findRequiredViewAsType(source, R.id.scanNum, "field 'scanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawFragment target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a later call hit the check
    // above.
    this.target = null;

    // Every field set in the constructor is set back to null here; a field added to one list must
    // be added to the other.
    target.banner = null;
    target.phase = null;
    target.complain = null;
    target.businessLayout = null;
    target.businessDivider = null;
    target.invoiceCode = null;
    target.invoiceNum = null;
    target.invoiceSum = null;
    target.invoiceBusiness = null;
    target.invoiceDatetime = null;
    target.invoicePhone = null;
    target.reset = null;
    target.commit = null;
    target.invoiceLayout = null;
    target.invocieEmptyTv = null;
    target.queryPhone = null;
    target.queryCommit = null;
    target.queryTicketsPhone = null;
    target.queryTicketsCommit = null;
    target.ticketsLayout = null;
    target.invoiceScan = null;
    target.dividerLine = null;
    target.refresh = null;
    target.loadMask = null;
    target.luckdrawLiveLayout = null;
    target.liveCover = null;
    target.liveTitle = null;
    target.liveTag = null;
    target.scanNum = null;
  }
}
