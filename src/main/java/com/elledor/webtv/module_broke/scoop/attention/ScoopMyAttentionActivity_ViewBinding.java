/*
 * Binds the five views of the followed-scoops screen (loading mask, list, back button, title,
 * refresh layout) into the activity's fields, and unbind nulls them again, once only.
 */
package com.elledor.webtv.module_broke.scoop.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elledor.webtv.module_broke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ScoopMyAttentionActivity_ViewBinding implements Unbinder {
  public ScoopMyAttentionActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  @UiThread
  public ScoopMyAttentionActivity_ViewBinding(ScoopMyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoopMyAttentionActivity_ViewBinding(ScoopMyAttentionActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with the quoted field name in the message.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoopMyAttentionActivity target = this.target;
    // A second unbind throws; clearing target first releases the activity, and nulling the fields
    // releases its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMask = null;
    target.recyclerView = null;
    target.backBtn = null;
    target.mTitle = null;
    target.refresh = null;
  }
}
