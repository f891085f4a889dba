/*
 * ButterKnife binding for PracticeScoreRankActivity: the constructor looks up the back button,
 * list, refresh layout and loading mask in a root view and assigns them to the activity's fields.
 * It routes back-button clicks to onViewClicked, and unbind clears those fields and the listener.
 */
package com.elledor.module_practice.rank.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreRankActivity_ViewBinding implements Unbinder {
  public PracticeScoreRankActivity target;

  public View viewBackBtn;

  @UiThread
  public PracticeScoreRankActivity_ViewBinding(PracticeScoreRankActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeScoreRankActivity_ViewBinding(final PracticeScoreRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    viewBackBtn = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeScoreRankActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
