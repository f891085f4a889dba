/*
 * Links CircleMessageActivity's tab bar, pager and back button to the views in its layout, and
 * clears those links again on unbind. The first constructor uses the window's decor view as the
 * root for the lookups.
 */
package com.elledor.webtv.module_circle.circle.msg;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elledor.webtv.module_circle.R;

public class CircleMessageActivity_ViewBinding implements Unbinder {
    public CircleMessageActivity target;

    @UiThread
    public CircleMessageActivity_ViewBinding(CircleMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMessageActivity_ViewBinding(CircleMessageActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change surfaces here.
        target.mCircleMessageTab = Utils.findRequiredViewAsType(view, R.id.circle_message_tab, "field 'mCircleMessageTab'", TabLayout.class);
        target.mCircleMessageViewPage = Utils.findRequiredViewAsType(view, R.id.circle_message_view_page, "field 'mCircleMessageViewPage'", ViewPager.class);
        target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMessageActivity target = this.target;
        // A second unbind throws, because the target was set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mCircleMessageTab = null;
        target.mCircleMessageViewPage = null;
        target.back = null;
    }
}
