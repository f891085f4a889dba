/*
 * Binds the list screen's toolbar title and toolbar into JLNewsListActivity and clears them on
 * unbind. Both ids are looked up as required views under the given root, or under the decor view
 * in the one-argument form. A second unbind throws because the target reference is already null.
 */
package com.elledor.webtv.module_news.news.jlnews.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;

public class JLNewsListActivity_ViewBinding implements Unbinder {
  public JLNewsListActivity target;

  @UiThread
  public JLNewsListActivity_ViewBinding(JLNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JLNewsListActivity_ViewBinding(JLNewsListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JLNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarLayout = null;
  }
}
