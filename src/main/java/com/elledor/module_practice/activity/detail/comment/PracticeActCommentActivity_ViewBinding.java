/*
 * Binds the comment screen's views by id into the activity's public fields and routes
 * submit-button clicks to onViewClicked; unbind reverses both. Lookups use the required-view
 * helpers, so the layout must already be set and must contain every listed id with the expected
 * type.
 */
package com.elledor.module_practice.activity.detail.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeActCommentActivity_ViewBinding implements Unbinder {
    public PracticeActCommentActivity target;

    /**
     * The button view is kept here so unbind can detach its click listener after the activity's
     * field has been cleared.
     */
    public View commitBtnView;

    @UiThread
    public PracticeActCommentActivity_ViewBinding(PracticeActCommentActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeActCommentActivity_ViewBinding(final PracticeActCommentActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string only goes into the exception message when the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
        commitBtnView = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeActCommentActivity target = this.target;
        // A second unbind call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.commitBtn = null;
        target.commentContent = null;
        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        // Removing the listener drops the anonymous class that holds the activity, so the button
        // no longer refers back to it.
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
    }
}
