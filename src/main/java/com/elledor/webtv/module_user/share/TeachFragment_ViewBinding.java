/*
 * Wires the fragment's teach button to its onClick and undoes that on unbind; no fields are bound,
 * so only the click wiring is kept.
 */
package com.elledor.webtv.module_user.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class TeachFragment_ViewBinding implements Unbinder {
  public TeachFragment fragment;

  public View teachButton;

  @UiThread
  public TeachFragment_ViewBinding(final TeachFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_teach, "method 'onClick'");
    teachButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because fragment is already null.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    teachButton.setOnClickListener(null);
    teachButton = null;
  }
}
