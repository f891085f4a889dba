/*
 * Fills the activity's four view fields by finding required views by id under a root view, which
 * is the window's decor view when none is given, and clears the fields again on unbind. Unbind
 * works once per binding, because the target reference is dropped before the fields are nulled and
 * a second call finds it null.
 */
package com.elledor.webtv.module_user.test;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.webtv.module_user.R;

public class TestUserActivity_ViewBinding implements Unbinder {
    public TestUserActivity target;

    @UiThread
    public TestUserActivity_ViewBinding(TestUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestUserActivity_ViewBinding(TestUserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the field when the id is absent from the
        // layout or the view has a different type.
        target.act_tablayout = Utils.findRequiredViewAsType(source, R.id.acttablayout, "field 'act_tablayout'", SlidingTabLayout.class);
        target.act_vp = Utils.findRequiredViewAsType(source, R.id.act_vp, "field 'act_vp'", ViewPager.class);
        target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageButton.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestUserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind hit the check above instead of
        // nulling the fields twice.
        this.target = null;

        target.act_tablayout = null;
        target.act_vp = null;
        target.back_btn = null;
        target.titleLayout = null;
    }
}
