/*
 * Assigns the target fragment's listview, refresh and load_mask fields from the given root view.
 * Each lookup fails when the view is missing or has another type. unbind nulls those fields and
 * may be called only once.
 */
package com.elledor.webtv.module_news.news.newslist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class NewListFragment_ViewBinding implements Unbinder {
    public NewListFragment target;

    @UiThread
    public NewListFragment_ViewBinding(NewListFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewListFragment target = this.target;
        // The binding's own target reference is cleared first, so any later unbind fails at this
        // check rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.refresh = null;
        target.loadMask = null;
    }
}
