/*
 * Fills TestTabFragment's three view fields from the inflated fragment view with required, typed
 * lookups by id, and nulls them on unbind. ButterKnife.bind in onCreateView creates it, and
 * onDestroyView calls unbind. A null target marks the binding as cleared.
 */
package com.elledor.cloud.webtv.yunshang;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

public class TestTabFragment_ViewBinding implements Unbinder {
    public TestTabFragment target;

    @UiThread
    public TestTabFragment_ViewBinding(TestTabFragment target, View source) {
        this.target = target;

        target.testTabText = Utils.findRequiredViewAsType(source, R.id.test_tab_scroll, "field 'testTabText'", NestedScrollView.class);
        target.testTabList = Utils.findRequiredViewAsType(source, R.id.test_tab_list, "field 'testTabList'", RecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.test_tab_load, "field 'mLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestTabFragment target = this.target;
        // A second unbind call on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.testTabText = null;
        target.testTabList = null;
        target.mLoading = null;
    }
}
