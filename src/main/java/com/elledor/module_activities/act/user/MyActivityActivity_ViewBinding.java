/*
 * Looks up the four views MyActivityActivity needs by id, casts them to their field types and
 * stores them in the activity's public fields, then clears those fields on unbind. A missing or
 * wrongly typed view makes the lookup fail at bind time, and the error message names the field.
 */
package com.elledor.module_activities.act.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.module_activities.R;

public class MyActivityActivity_ViewBinding implements Unbinder {
  public MyActivityActivity target;

  @UiThread
  public MyActivityActivity_ViewBinding(MyActivityActivity target) {
    // Binding from the activity alone searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityActivity_ViewBinding(MyActivityActivity target, View source) {
    this.target = target;

    target.act_tablayout = Utils.findRequiredViewAsType(source, R.id.acttablayout, "field 'act_tablayout'", SlidingTabLayout.class);
    target.act_vp = Utils.findRequiredViewAsType(source, R.id.act_vp, "field 'act_vp'", ViewPager.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_tablayout = null;
    target.act_vp = null;
    target.back_btn = null;
    target.titleLayout = null;
  }
}
