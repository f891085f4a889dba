/*
 * Butter Knife style binder: the constructor finds the fragment's vertical tab layout, vertical
 * view pager and loading layout in the root view and stores them in the fragment's fields. unbind
 * sets those fields back to null.
 */
package com.elledor.webtv.module_news.news.union.town2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.vertical.VerticalTabLayout;
import com.elledor.webtv.commonlib.utils.vertical.VerticalViewPager;
import com.weavey.loading.lib.LoadingLayout;

public class Town2ListMainFragment_ViewBinding implements Unbinder {
  public Town2ListMainFragment target;

  @UiThread
  public Town2ListMainFragment_ViewBinding(Town2ListMainFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if source lacks the id or the view has another type, so the layout
    // must contain all three ids.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'verticalViewPager'", VerticalViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Town2ListMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reaches the exception above instead
    // of running twice.
    this.target = null;

    target.tablayout = null;
    target.verticalViewPager = null;
    target.loadMask = null;
  }
}
