/*
 * Binds nine views of a home fragment into its fields when constructed and nulls them in unbind.
 * It follows the same rule as other bindings: unbind works once, and a second call throws
 * IllegalStateException. Several field names differ from their layout ids, such as search bound to
 * search_layout and recyclerView to recycle_view. If a layout id is renamed, the lookup here must
 * change too. Otherwise the required-view lookup throws when the binding is created.
 */
package com.elledor.module_home.home.nanbu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class NanBuHomeFragment_ViewBinding implements Unbinder {
  public NanBuHomeFragment fragment;

  @UiThread
  public NanBuHomeFragment_ViewBinding(NanBuHomeFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup fails at construction if the id is missing or the view has another type. That
    // check covers all nine views before the fragment uses any of them.
    fragment.search = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search'", LinearLayout.class);
    fragment.circleMessage = Utils.findRequiredViewAsType(source, R.id.circleMessage, "field 'circleMessage'", ImageView.class);
    fragment.circleMessagePoint = Utils.findRequiredViewAsType(source, R.id.circleMessagePoint, "field 'circleMessagePoint'", ImageView.class);
    fragment.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    fragment.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", RelativeLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    fragment.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    fragment.loadingMask = Utils.findRequiredViewAsType(source, R.id.loading_mask, "field 'loadingMask'", LoadingLayout.class);
    fragment.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NanBuHomeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its fragment reference first, which makes a repeated unbind throw instead
    // of clearing the fields again.
    this.fragment = null;

    // After unbind, fragment code that reads these fields gets null, so view access must stop when
    // the binding is released.
    fragment.search = null;
    fragment.circleMessage = null;
    fragment.circleMessagePoint = null;
    fragment.titleLayout = null;
    fragment.titleContent = null;
    fragment.recyclerView = null;
    fragment.refresh = null;
    fragment.loadingMask = null;
    fragment.headerBg = null;
  }
}
