/*
 * Connects a ShortVideoRankFragment to its inflated layout: the constructor looks up the three
 * views the fragment keeps in fields and routes clicks on the week, total and refresh buttons to
 * onViewClicked. unbind reverses this by clearing those fields and listeners, and it can run only
 * once for each binding.
 */
package com.elledor.webtv.module_microvideo.shortvideo.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoRankFragment_ViewBinding implements Unbinder {
    public ShortVideoRankFragment target;

    public View weekRankView;
    public View totalRankView;
    public View refreshBtnView;

    @UiThread
    public ShortVideoRankFragment_ViewBinding(final ShortVideoRankFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, when the id is absent from the
        // layout or the view has another type.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.week_rank, "method 'onViewClicked'");
        // The clicked views are kept in fields so that unbind can detach their listeners later.
        weekRankView = view;
        // The debouncing listener filters out rapid repeat clicks before doClick forwards the view
        // to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.total_rank, "method 'onViewClicked'");
        totalRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh_btn, "method 'onViewClicked'");
        refreshBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoRankFragment target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        // Removing the listeners stops the views from keeping a path back to the fragment after
        // unbinding.
        weekRankView.setOnClickListener(null);
        weekRankView = null;
        totalRankView.setOnClickListener(null);
        totalRankView = null;
        refreshBtnView.setOnClickListener(null);
        refreshBtnView = null;
    }
}
