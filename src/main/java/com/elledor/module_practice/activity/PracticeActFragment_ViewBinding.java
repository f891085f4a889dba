/*
 * Binds PracticeActFragment's views from a given root. It assigns the recycler, refresh layout,
 * loading mask, search layout, spinner and search text fields, and it also assigns search_btn and
 * search_txt_delete to fields while wiring their clicks to onViewClicked. unbind nulls every field
 * it assigned, clears both click listeners and refuses a second call.
 */
package com.elledor.module_practice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public class PracticeActFragment_ViewBinding implements Unbinder {
  public PracticeActFragment target;

  public View searchBtnView;

  public View searchDelView;

  /**
   * There is no constructor that takes only the target, so the caller must pass the inflated
   * fragment root as source.
   */
  @UiThread
  public PracticeActFragment_ViewBinding(PracticeActFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name if the id is missing from the layout or
    // the view has a different type, so the layout and these fields must change together.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", EditText.class);
    // One view serves both as the searchBtn field and as the click source, so it is found once and
    // then cast; searchBtnView keeps it so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_txt_delete, "field 'searchDel' and method 'onViewClicked'");
    target.searchDel = Utils.castView(view, R.id.search_txt_delete, "field 'searchDel'", ImageButton.class);
    searchDelView = view;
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
    PracticeActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
    target.searchLayout = null;
    target.spinner = null;
    target.searchTxt = null;
    target.searchBtn = null;
    target.searchDel = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    searchDelView.setOnClickListener(null);
    searchDelView = null;
  }
}
