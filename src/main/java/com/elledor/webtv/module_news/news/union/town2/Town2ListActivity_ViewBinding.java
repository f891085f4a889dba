/*
 * Looks up the activity's five views by id, assigns them to its bound fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the given root. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, and names the field in its message.
 */
package com.elledor.webtv.module_news.news.union.town2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.vertical.VerticalTabLayout;
import com.elledor.webtv.commonlib.utils.vertical.VerticalViewPager;
import com.weavey.loading.lib.LoadingLayout;

public class Town2ListActivity_ViewBinding implements Unbinder {
  public Town2ListActivity target;

  @UiThread
  public Town2ListActivity_ViewBinding(Town2ListActivity target) {
    // Uses the whole window as the search root, so the ids must appear in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Town2ListActivity_ViewBinding(Town2ListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'verticalViewPager'", VerticalViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Town2ListActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tablayout = null;
    target.verticalViewPager = null;
    target.loadMask = null;
    target.backBtn = null;
  }
}
