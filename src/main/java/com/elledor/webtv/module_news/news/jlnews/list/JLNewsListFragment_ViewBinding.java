/*
 * Binds the loading mask, pull-to-refresh layout and RecyclerView of JLNewsListFragment by id
 * under a root view, and sets them back to null on unbind.
 */
package com.elledor.webtv.module_news.news.jlnews.list;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class JLNewsListFragment_ViewBinding implements Unbinder {
  public JLNewsListFragment target;

  /**
   * There is no one-argument form; the caller supplies the fragment's root view, and a missing id
   * makes the lookup throw.
   */
  @UiThread
  public JLNewsListFragment_ViewBinding(JLNewsListFragment target, View source) {
    this.target = target;

    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind throws instead of clearing again.
    JLNewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMask = null;
    target.refreshLayout = null;
    target.recycleView = null;
  }
}
