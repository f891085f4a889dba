/*
 * Looks up the fragment's four views in the inflated layout and assigns them to its public fields,
 * then sets those fields back to null on unbind.
 */
package com.elledor.webtv.module_circle.circle.moment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class CircleMomentFragment_ViewBinding implements Unbinder {
    public CircleMomentFragment fragment;

    @UiThread
    public CircleMomentFragment_ViewBinding(CircleMomentFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the view is absent or of another type; the string names
        // the field in that error.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        fragment.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        fragment.editbar = Utils.findRequiredViewAsType(source, R.id.editbar, "field 'editbar'", EditBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMomentFragment fragment1 = this.fragment;
        if (fragment1 == null) {
            // The fragment reference is cleared just below, so calling unbind a second time ends
            // here with an exception.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment1.recyclerView = null;
        fragment1.loadMask = null;
        fragment1.refresh = null;
        fragment1.editbar = null;
    }
}
