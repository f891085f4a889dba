/*
 * Binds MainActivity's view fields by finding each resource id in a source view and casting it to
 * the field's type, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as the source. Every lookup is required, so a missing id or a view
 * of the wrong type fails during construction with a message naming the field.
 */
package com.elledor.cloud.webtv.yunshang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.weavey.loading.lib.LoadingLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the root of the window's view tree, so ids from the content layout are
        // found only once that layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message when a lookup fails.
        target.volNum = Utils.findRequiredViewAsType(source, R.id.vol_num, "field 'volNum'", TextView.class);
        target.actTimes = Utils.findRequiredViewAsType(source, R.id.act_times, "field 'actTimes'", TextView.class);
        target.actDuration = Utils.findRequiredViewAsType(source, R.id.act_duration, "field 'actDuration'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
        target.introductionLayout = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'introductionLayout'", CardView.class);
        target.volunteerList = Utils.findRequiredViewAsType(source, R.id.volunteer_list, "field 'volunteerList'", TextView.class);
        target.volunteerListLayout = Utils.findRequiredViewAsType(source, R.id.volunteer_list_layout, "field 'volunteerListLayout'", CardView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Reading and nulling target first makes unbind a one-time call: a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views that are being torn down.
        target.volNum = null;
        target.actTimes = null;
        target.actDuration = null;
        target.score = null;
        target.summary = null;
        target.introductionLayout = null;
        target.volunteerList = null;
        target.volunteerListLayout = null;
        target.more = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.loadMask = null;
        target.name = null;
        target.mTitle = null;
    }
}
