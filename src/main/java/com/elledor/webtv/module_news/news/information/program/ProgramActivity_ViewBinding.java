/*
 * Binds ProgramActivity's eight view fields by resource id and nulls them on unbind. The
 * one-argument constructor binds from the activity window's decor view, so the layout must already
 * be set as content. The two-argument constructor accepts any root view holding those ids.
 */
package com.elledor.webtv.module_news.news.information.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ProgramActivity_ViewBinding implements Unbinder {
    public ProgramActivity target;

    @UiThread
    public ProgramActivity_ViewBinding(ProgramActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramActivity_ViewBinding(ProgramActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when an id is missing or the
        // view has another class. A layout change that drops one of these ids therefore fails
        // here, at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.sectionGv = Utils.findRequiredViewAsType(source, R.id.section_gv, "field 'sectionGv'", MyGridView.class);
        target.newsGv = Utils.findRequiredViewAsType(source, R.id.news_gv, "field 'newsGv'", MyGridView.class);
        target.newsLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'newsLayout'", LinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to the bound views.
        target.title = null;
        target.sectionGv = null;
        target.newsGv = null;
        target.newsLayout = null;
        target.scrollview = null;
        target.refresh = null;
        target.loadMask = null;
        target.backBtn = null;
    }
}
