/*
 * Finds the fragment's recycle_view and load_mask in the inflated layout and assigns them to its
 * fields. Each lookup fails if the view is missing or of another type. unbind clears the fields
 * and may run only once.
 */
package com.elledor.webtv.module_news.news.jlnews.multi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.weavey.loading.lib.LoadingLayout;

public class JLMultiNewsItemFragment_ViewBinding implements Unbinder {
    public JLMultiNewsItemFragment target;

    @UiThread
    public JLMultiNewsItemFragment_ViewBinding(JLMultiNewsItemFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JLMultiNewsItemFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws here instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.loadMask = null;
    }
}
