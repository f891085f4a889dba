/*
 * Binds the winner-detail screen's back button, title, list, refresh layout and loading mask to
 * the activity's fields, and nulls them on unbind. Each lookup runs once, when the binding is
 * constructed.
 */
package com.elledor.webtv.module_news.luckydraw.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class LuckDrawWinnerDetailActivity_ViewBinding implements Unbinder {
  public LuckDrawWinnerDetailActivity target;

  @UiThread
  public LuckDrawWinnerDetailActivity_ViewBinding(LuckDrawWinnerDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawWinnerDetailActivity_ViewBinding(LuckDrawWinnerDetailActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if its id is missing from source or the view's type does not
    // match.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawWinnerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
