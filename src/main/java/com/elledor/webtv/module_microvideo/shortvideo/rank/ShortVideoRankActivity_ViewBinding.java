/*
 * Connects ShortVideoRankActivity to its layout. The constructor looks up five views by id into
 * the activity's fields and hooks the back, search and shoot buttons to onViewClicked through
 * debouncing click listeners, and unbind reverses all of it. A missing required view fails the
 * binding with an exception naming the field or method.
 */
package com.elledor.webtv.module_microvideo.shortvideo.rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoRankActivity_ViewBinding implements Unbinder {
  public ShortVideoRankActivity target;

  /**
   * The three button views are kept only so that unbind can detach their listeners.
   */
  public View backBtn;

  public View searchBtn;

  public View shootBtn;

  @UiThread
  public ShortVideoRankActivity_ViewBinding(ShortVideoRankActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoRankActivity_ViewBinding(final ShortVideoRankActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    searchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_btn, "method 'onViewClicked'");
    shootBtn = view;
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
    ShortVideoRankActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity's view fields are cleared and the button listeners removed, so after unbinding
    // neither the bound views nor these listeners reach the activity.
    this.target = null;

    target.title = null;
    target.recycleView = null;
    target.refresh = null;
    target.bottomBar = null;
    target.loadMask = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
    searchBtn.setOnClickListener(null);
    searchBtn = null;
    shootBtn.setOnClickListener(null);
    shootBtn = null;
  }
}
