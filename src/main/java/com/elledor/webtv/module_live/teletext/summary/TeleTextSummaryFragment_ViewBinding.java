/*
 * Binds the fragment's summaryText to the view with id summary in the source view, and unbind
 * clears that field and the target again.
 */
package com.elledor.webtv.module_live.teletext.summary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_live.R;

public class TeleTextSummaryFragment_ViewBinding implements Unbinder {
  public TeleTextSummaryFragment target;

  @UiThread
  public TeleTextSummaryFragment_ViewBinding(TeleTextSummaryFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists in source or it is not a TextView.
    target.summaryText = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summaryText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleTextSummaryFragment target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryText = null;
  }
}
