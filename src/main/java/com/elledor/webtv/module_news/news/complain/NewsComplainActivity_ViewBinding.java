/*
 * Binds the activity's annotated view fields to views looked up by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one takes any root and assigns all eleven fields. unbind nulls the same eleven fields so the
 * views can be released.
 */
package com.elledor.webtv.module_news.news.complain;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;

public class NewsComplainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null on unbind, which marks the binding as cleared.
   */
  public NewsComplainActivity target;

  @UiThread
  public NewsComplainActivity_ViewBinding(NewsComplainActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be reached from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsComplainActivity_ViewBinding(NewsComplainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.complainTitle = Utils.findRequiredViewAsType(source, R.id.complain_title, "field 'complainTitle'", TextView.class);
    target.complainToolbar = Utils.findRequiredViewAsType(source, R.id.complain_toolbar, "field 'complainToolbar'", Toolbar.class);
    target.btnPornographic = Utils.findRequiredViewAsType(source, R.id.btn_pornographic, "field 'btnPornographic'", CheckBox.class);
    target.btnAdvertisement = Utils.findRequiredViewAsType(source, R.id.btn_advertisement, "field 'btnAdvertisement'", CheckBox.class);
    target.btnTitleFaker = Utils.findRequiredViewAsType(source, R.id.btn_title_faker, "field 'btnTitleFaker'", CheckBox.class);
    target.btnOldContent = Utils.findRequiredViewAsType(source, R.id.btn_old_content, "field 'btnOldContent'", CheckBox.class);
    target.btnWronglyWritten = Utils.findRequiredViewAsType(source, R.id.btn_wrongly_written, "field 'btnWronglyWritten'", CheckBox.class);
    target.btnTypeSetting = Utils.findRequiredViewAsType(source, R.id.btn_type_setting, "field 'btnTypeSetting'", CheckBox.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btnOther'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsComplainActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference as well.
    this.target = null;

    target.complainTitle = null;
    target.complainToolbar = null;
    target.btnPornographic = null;
    target.btnAdvertisement = null;
    target.btnTitleFaker = null;
    target.btnOldContent = null;
    target.btnWronglyWritten = null;
    target.btnTypeSetting = null;
    target.btnOther = null;
    target.content = null;
    target.commit = null;
  }
}
