/*
 * Looks up the recycler view, refresh layout and loading mask by id in the inflated layout and
 * stores them in the fragment's fields. The lookup throws if a view is absent or of another type.
 * unbind clears those fields and the stored target, so it works once; a second call throws.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoThemeFragment_ViewBinding implements Unbinder {
    private ShortVideoThemeFragment target;

    @UiThread
    public ShortVideoThemeFragment_ViewBinding(ShortVideoThemeFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoThemeFragment target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;
    }
}
