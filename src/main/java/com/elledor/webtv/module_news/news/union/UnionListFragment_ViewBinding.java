/*
 * Fills the union list fragment's five view fields by looking each id up in the given root view,
 * and clears them again on unbind. A lookup fails with the quoted field name when the view is
 * missing or has another type.
 */
package com.elledor.webtv.module_news.news.union;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class UnionListFragment_ViewBinding implements Unbinder {
    public UnionListFragment target;

    @UiThread
    public UnionListFragment_ViewBinding(UnionListFragment target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionListFragment target = this.target;
        // A second unbind finds target already cleared and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before clearing the fields, so the fragment is no longer
        // held through it.
        this.target = null;

        target.mTitle = null;
        target.recyclerView = null;
        target.refresh = null;
        target.loadMask = null;
        target.barlayout = null;
    }
}
