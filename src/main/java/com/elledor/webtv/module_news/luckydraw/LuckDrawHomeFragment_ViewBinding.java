/*
 * Binds the lucky-draw home fragment's back and share buttons, title text, tab strip, pager,
 * loading mask and title bar to its fields, and clears them again on unbind. The constructor looks
 * up each view by id under the given root and casts it to the field's type. After unbind the
 * fragment's view fields are null, and a second unbind is rejected.
 */
package com.elledor.webtv.module_news.luckydraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.cloud.webtv.module_news.R;
import com.weavey.loading.lib.LoadingLayout;

public class LuckDrawHomeFragment_ViewBinding implements Unbinder {
  public LuckDrawHomeFragment target;

  @UiThread
  public LuckDrawHomeFragment_ViewBinding(LuckDrawHomeFragment target, View source) {
    // Kept so that unbind knows which fragment to clear; a null value also marks the bindings as
    // already cleared.
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the view has
    // another type, so the layout must hold all seven views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.luck_title = Utils.findRequiredViewAsType(source, R.id.luck_title, "field 'luck_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.shareBtn = null;
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.loadMask = null;
    target.luck_title = null;
  }
}
