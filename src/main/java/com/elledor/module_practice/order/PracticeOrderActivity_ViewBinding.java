/*
 * Connects PracticeOrderActivity to its layout. Each required view is found by id, cast and stored
 * in the activity. Six views get debounced listeners that all call the activity's single
 * onViewClicked. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content view is set. unbind nulls the activity's fields, detaches the six
 * listeners and may run only once.
 */
package com.elledor.module_practice.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elledor.module_practice.R;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PracticeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is caught.
   */
  public PracticeOrderActivity target;

  /**
   * These six fields keep the clickable views so unbind can detach their listeners; upload and
   * cancel have no field in the activity.
   */
  public View viewUploadBtn;

  public View viewBackBtn;

  public View viewType;

  public View viewMatter;

  public View viewArea;

  public View viewCancelBtn;

  @UiThread
  public PracticeOrderActivity_ViewBinding(PracticeOrderActivity target) {
    // The ids are looked up anywhere in the window's view tree, not only in one container.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeOrderActivity_ViewBinding(final PracticeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // Several field names differ from their ids, for example phone comes from phone_edit and
    // address from address_edit, so search the layout by the id.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'address'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'content'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.NinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'NinePhotoLayout'", BGASortableNinePhotoLayout.class);
    // type, matter and area are TextViews that take clicks, so each needs both a field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matter, "field 'matter' and method 'onViewClicked'");
    target.matter = Utils.castView(view, R.id.matter, "field 'matter'", TextView.class);
    viewMatter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // upload_btn is found only to attach its listener, so it is checked to exist but never cast.
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onViewClicked'");
    viewUploadBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    viewCancelBtn = view;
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
    PracticeOrderActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.content = null;
    target.title = null;
    target.backBtn = null;
    target.loadMask = null;
    target.NinePhotoLayout = null;
    target.type = null;
    target.matter = null;
    target.area = null;

    // Each listener captures target, so removing the listeners keeps the views from holding the
    // activity.
    viewUploadBtn.setOnClickListener(null);
    viewUploadBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewMatter.setOnClickListener(null);
    viewMatter = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
