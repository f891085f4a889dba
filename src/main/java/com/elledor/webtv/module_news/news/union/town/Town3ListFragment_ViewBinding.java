/*
 * Finds the fragment's five views inside the given root view, assigns them to its public fields,
 * and sets them to null again on unbind. There is only a two-argument constructor, so the caller
 * must supply the fragment's inflated view.
 */
package com.elledor.webtv.module_news.news.union.town;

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

public class Town3ListFragment_ViewBinding implements Unbinder {
    public Town3ListFragment target;

    @UiThread
    public Town3ListFragment_ViewBinding(Town3ListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or belongs to a view of another
        // type. barlayout must exist in the layout even when the fragment later hides it.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Town3ListFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.recyclerView = null;
        target.refresh = null;
        target.loadMask = null;
        target.barlayout = null;
    }
}
