/*
 * Binds AlipayBindActivity's six view fields to their layout ids and wires the commit button to
 * onViewClicked. The one-argument constructor searches from the window's decor view, and any
 * missing or mistyped view throws during lookup. The commit button is kept in commitButton so that
 * unbind can later detach its listener. unbind clears the target first, so a second call throws,
 * and then nulls every bound field.
 */
package com.elledor.cloud.webtv.module_integral.wallet.cash;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_integral.R;

public class AlipayBindActivity_ViewBinding implements Unbinder {
  public AlipayBindActivity target;

  /**
   * Holds the commit button only so that unbind can remove its click listener and drop the
   * reference.
   */
  public View commitButton;

  @UiThread
  public AlipayBindActivity_ViewBinding(AlipayBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayBindActivity_ViewBinding(final AlipayBindActivity target, View source) {
    this.target = target;

    View view;
    target.alipayTitle = Utils.findRequiredViewAsType(source, R.id.alipay_title, "field 'alipayTitle'", TextView.class);
    target.alipayToolbar = Utils.findRequiredViewAsType(source, R.id.alipay_toolbar, "field 'alipayToolbar'", Toolbar.class);
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'alipayAccountEt'", EditText.class);
    target.alipayNameEt = Utils.findRequiredViewAsType(source, R.id.alipay_name_et, "field 'alipayNameEt'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.alipayCheckWay = Utils.findRequiredViewAsType(source, R.id.alipay_check_way, "field 'alipayCheckWay'", TextView.class);
    // The description names the bound method, so a missing alipay_commit_btn view is reported
    // against onViewClicked.
    view = Utils.findRequiredView(source, R.id.alipay_commit_btn, "method 'onViewClicked'");
    commitButton = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not submit the bind request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayBindActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayTitle = null;
    target.alipayToolbar = null;
    target.alipayAccountEt = null;
    target.alipayNameEt = null;
    target.rootLayout = null;
    target.alipayCheckWay = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
