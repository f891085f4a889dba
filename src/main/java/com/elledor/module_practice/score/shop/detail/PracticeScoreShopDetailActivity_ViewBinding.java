/*
 * Wires the detail activity's views and click handlers by id, backing its @BindView and @OnClick
 * annotations. The constructor looks up every required view in the source tree and assigns it to
 * the matching activity field. It also attaches debounced click listeners to the exchange and back
 * buttons, and both call onViewClicked. unbind reverses this: it nulls the activity's view fields
 * and detaches the two listeners, and it can succeed only once.
 */
package com.elledor.module_practice.score.shop.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_practice.R;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeScoreShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  public PracticeScoreShopDetailActivity activity;

  /**
   * Both button views are kept so unbind can detach their listeners after the activity fields are
   * nulled.
   */
  public View exchangeButton;

  public View backButton;

  @UiThread
  public PracticeScoreShopDetailActivity_ViewBinding(PracticeScoreShopDetailActivity activity) {
    // The window's decor view is the search root, so every id below must exist in the activity's
    // content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PracticeScoreShopDetailActivity_ViewBinding(final PracticeScoreShopDetailActivity activity,
      View source) {
    this.activity = activity;

    // Each findRequiredViewAsType fails with the quoted description when the id is missing or the
    // view has another type, so layout changes must keep these ids and classes.
    activity.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ResizableImageView.class);
    activity.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    activity.exchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchangeNum'", TextView.class);
    activity.stockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'stockNum'", TextView.class);
    activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    activity.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    activity.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    activity.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    activity.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    activity.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    View view;
    // The exchange button is looked up once and serves both as the exchangeBtn field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    activity.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeButton = view;
    // Butterknife's debouncing listener ignores clicks that follow too quickly, which limits a
    // rapid double tap to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    // The back button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeScoreShopDetailActivity activity = this.activity;
    // A second unbind throws, because the activity reference is already null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.cover = null;
    activity.score = null;
    activity.exchangeNum = null;
    activity.stockNum = null;
    activity.name = null;
    activity.address = null;
    activity.phone = null;
    activity.recycleView = null;
    activity.detailLayout = null;
    activity.loadMask = null;
    activity.exchangeBtn = null;
    activity.summary = null;

    // Listeners are removed so the released views no longer call into the activity.
    exchangeButton.setOnClickListener(null);
    exchangeButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
