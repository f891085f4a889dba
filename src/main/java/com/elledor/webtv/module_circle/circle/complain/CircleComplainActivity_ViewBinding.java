/*
 * Connects a CircleComplainActivity's nine view fields to views in its layout, and later clears
 * them. The one-argument constructor searches the activity's decor view, so it works only after
 * the content view is set. Each lookup throws an exception naming the field if the id is missing
 * or the view has another type. unbind nulls every field and the held target, so a second call
 * throws.
 */
package com.elledor.webtv.module_circle.circle.complain;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;

public class CircleComplainActivity_ViewBinding implements Unbinder {
  public CircleComplainActivity target;

  @UiThread
  public CircleComplainActivity_ViewBinding(CircleComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleComplainActivity_ViewBinding(CircleComplainActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.btnRumour = Utils.findRequiredViewAsType(source, R.id.btn_rumour, "field 'btnRumour'", CheckBox.class);
    target.btnIllegal = Utils.findRequiredViewAsType(source, R.id.btn_illegal, "field 'btnIllegal'", CheckBox.class);
    target.btnViolence = Utils.findRequiredViewAsType(source, R.id.btn_violence, "field 'btnViolence'", CheckBox.class);
    target.btnPornographic = Utils.findRequiredViewAsType(source, R.id.btn_pornographic, "field 'btnPornographic'", CheckBox.class);
    target.btnAdv = Utils.findRequiredViewAsType(source, R.id.btn_adv, "field 'btnAdv'", CheckBox.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btnOther'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleComplainActivity target = this.target;
    // target is cleared on the next line, so the null check is what detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.commit = null;
    target.btnRumour = null;
    target.btnIllegal = null;
    target.btnViolence = null;
    target.btnPornographic = null;
    target.btnAdv = null;
    target.btnOther = null;
  }
}
