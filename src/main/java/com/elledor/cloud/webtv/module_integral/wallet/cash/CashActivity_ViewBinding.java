/*
 * Binds CashActivity's view fields to views found under a root view and routes clicks on
 * cash_account_set and cash_commit to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every bound field and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.elledor.cloud.webtv.module_integral.wallet.cash;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_integral.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  public CashActivity target;

  /**
   * view2509 and view2511 are kept only so unbind can remove their click listeners.
   */
  public View view2509;

  public View view2511;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has the wrong
    // type, naming the field in the message.
    target.cashTitle = Utils.findRequiredViewAsType(source, R.id.cash_title, "field 'cashTitle'", TextView.class);
    target.cashToolbar = Utils.findRequiredViewAsType(source, R.id.cash_toolbar, "field 'cashToolbar'", Toolbar.class);
    target.cashCurrent = Utils.findRequiredViewAsType(source, R.id.cash_current, "field 'cashCurrent'", TextView.class);
    target.cashStyleRadioGroup = Utils.findRequiredViewAsType(source, R.id.cash_style_radioGroup, "field 'cashStyleRadioGroup'", RadioGroup.class);
    // cash_account_set is both a bound field and a click target, so it is found once, cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.cash_account_set, "field 'cashAccountSet' and method 'onViewClicked'");
    target.cashAccountSet = Utils.castView(view, R.id.cash_account_set, "field 'cashAccountSet'", TextView.class);
    view2509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashRecyclerView = Utils.findRequiredViewAsType(source, R.id.cash_recyclerView, "field 'cashRecyclerView'", RecyclerView.class);
    target.cashTip1 = Utils.findRequiredViewAsType(source, R.id.cash_tip1, "field 'cashTip1'", TextView.class);
    target.cashTip2 = Utils.findRequiredViewAsType(source, R.id.cash_tip2, "field 'cashTip2'", TextView.class);
    target.cashTip4 = Utils.findRequiredViewAsType(source, R.id.cash_tip4, "field 'cashTip4'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.cashTip3 = Utils.findRequiredViewAsType(source, R.id.cash_tip3, "field 'cashTip3'", TextView.class);
    target.cashNumCard = Utils.findRequiredViewAsType(source, R.id.cash_num_card, "field 'cashNumCard'", CardView.class);
    target.cashStyleWechat = Utils.findRequiredViewAsType(source, R.id.cash_style_wechat, "field 'cashStyleWechat'", RadioButton.class);
    // cash_commit has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.cash_commit, "method 'onViewClicked'");
    view2511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener removal with nulled
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashTitle = null;
    target.cashToolbar = null;
    target.cashCurrent = null;
    target.cashStyleRadioGroup = null;
    target.cashAccountSet = null;
    target.cashRecyclerView = null;
    target.cashTip1 = null;
    target.cashTip2 = null;
    target.cashTip4 = null;
    target.rootLayout = null;
    target.cashTip3 = null;
    target.cashNumCard = null;
    target.cashStyleWechat = null;

    view2509.setOnClickListener(null);
    view2509 = null;
    view2511.setOnClickListener(null);
    view2511 = null;
  }
}
