/*
 * Binds the five views LuckDrawTicketsInfoActivity uses, and releases them again. Called with just
 * the activity, it searches the window decor view; otherwise it searches the given root. Every
 * view is a required, typed lookup, so a missing id or a wrong class stops binding with an error
 * naming the field. unbind clears the target reference before nulling the fields, and throws
 * IllegalStateException on a second call, so it runs once per binding.
 */
package com.elledor.webtv.module_news.luckydraw.ticketsinfo;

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

public class LuckDrawTicketsInfoActivity_ViewBinding implements Unbinder {
  public LuckDrawTicketsInfoActivity target;

  @UiThread
  public LuckDrawTicketsInfoActivity_ViewBinding(LuckDrawTicketsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawTicketsInfoActivity_ViewBinding(LuckDrawTicketsInfoActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawTicketsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
