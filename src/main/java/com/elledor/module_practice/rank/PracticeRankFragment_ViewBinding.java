/*
 * Binds PracticeRankFragment's street, team and person rank sections to their views. Taps on the
 * three more views go to the fragment's onViewClicked. The fragment supplies the root view. unbind
 * clears the eight view fields and the three listeners, and it can run only once.
 */
package com.elledor.module_practice.rank;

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

public class PracticeRankFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  public PracticeRankFragment target;

  public View viewStreetMore;

  public View viewTeamMore;

  public View viewPersonMore;

  @UiThread
  public PracticeRankFragment_ViewBinding(final PracticeRankFragment target, View source) {
    this.target = target;

    View view;
    // The recycler fields come from ids ending in rank_type_layout, not from ids named like the
    // fields.
    target.streetRecyclerView = Utils.findRequiredViewAsType(source, R.id.street_rank_type_layout, "field 'streetRecyclerView'", RecyclerView.class);
    target.streetType = Utils.findRequiredViewAsType(source, R.id.street_type, "field 'streetType'", TextView.class);
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_rank_type_layout, "field 'teamRecyclerView'", RecyclerView.class);
    target.teamType = Utils.findRequiredViewAsType(source, R.id.team_type, "field 'teamType'", TextView.class);
    target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_rank_type_layout, "field 'personRecyclerView'", RecyclerView.class);
    target.personType = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'personType'", TextView.class);
    // The refresh layout and the loading mask must both exist in the layout, or binding throws
    // IllegalStateException.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    // The more views have listeners but no fragment field, so onViewClicked must tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.street_more, "method 'onViewClicked'");
    viewStreetMore = view;
    // Rapid repeat taps are ignored, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_more, "method 'onViewClicked'");
    viewTeamMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_more, "method 'onViewClicked'");
    viewPersonMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes any later call fail at the null check.
    PracticeRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.streetRecyclerView = null;
    target.streetType = null;
    target.teamRecyclerView = null;
    target.teamType = null;
    target.personRecyclerView = null;
    target.personType = null;
    target.refresh = null;
    target.loadMask = null;

    // Removing the listeners drops their reference to the fragment.
    viewStreetMore.setOnClickListener(null);
    viewStreetMore = null;
    viewTeamMore.setOnClickListener(null);
    viewTeamMore = null;
    viewPersonMore.setOnClickListener(null);
    viewPersonMore = null;
  }
}
