/*
 * Finds the RecyclerView and SmartRefreshLayout in the inflated layout and assigns them to the
 * fragment's fields, then clears those fields again on unbind.
 */
package com.elledor.webtv.module_circle.circle.msg.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeMessageFragment_ViewBinding implements Unbinder {
  private NoticeMessageFragment target;

  @UiThread
  public NoticeMessageFragment_ViewBinding(NoticeMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mNoticeMessageList = Utils.findRequiredViewAsType(source, R.id.notice_message_list, "field 'mNoticeMessageList'", RecyclerView.class);
    target.mNoticeMessageRefresh = Utils.findRequiredViewAsType(source, R.id.notice_message_refresh, "field 'mNoticeMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageFragment target = this.target;
    // A second unbind throws because target is cleared on the first call; nulling the fields drops
    // the fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeMessageList = null;
    target.mNoticeMessageRefresh = null;
  }
}
