/*
 * Binds a ShareHome screen's views and click handlers by resource id, and later releases them. The
 * constructor writes the tab layout, user image, pager and share-code text straight into
 * ShareHome's fields. It also keeps its own references to eight clickable views, each wired to
 * ShareHome.onClick with the tapped view. unbind reverses all of this, and it may run only once
 * per binding.
 */
package com.elledor.webtv.module_user.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.util.ViewPagerForNS;

/**
 * The host and the clickable views are kept so unbind can detach the listeners it set; home turns
 * null once unbound, which is how a second unbind is detected.
 */
public class ShareHome_ViewBinding implements Unbinder {
  public ShareHome home;

  public View backButton;

  public View shareCircleButton;

  public View shareWechatButton;

  public View nowInvitationButton;

  public View shareQqButton;

  public View shareMessageButton;

  public View shareCodeCopyButton;

  public View shareFacinttowButton;

  /**
   * This form searches the whole window, so it must run after the activity's content view is set,
   * or the required lookups below fail.
   */
  @UiThread
  public ShareHome_ViewBinding(ShareHome home) {
    this(home, home.getWindow().getDecorView());
  }

  @UiThread
  public ShareHome_ViewBinding(final ShareHome home, View source) {
    this.home = home;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, and the quoted field name is named in that error.
    home.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    home.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    home.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForNS.class);
    home.share_code = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'share_code'", TextView.class);
    View view;
    // One local is reused for every button, so the field assigned right after each lookup is what
    // lets unbind reach that view later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backButton = view;
    // Every button forwards the tapped view to the same onClick, so ShareHome must tell the
    // buttons apart by that view, for example by its id; the debouncing listener drops repeated
    // taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        home.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'onClick'");
    shareCircleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        home.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        home.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nowInvitation, "method 'onClick'");
    nowInvitationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        home.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    shareQqButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        home.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_message, "method 'onClick'");
    shareMessageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        home.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_code_copy, "method 'onClick'");
    shareCodeCopyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        home.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_facinttow, "method 'onClick'");
    shareFacinttowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        home.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Home is read into a local and the field is nulled before anything else, so a second call
    // hits the check and throws instead of clearing twice.
    ShareHome home = this.home;
    if (home == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.home = null;

    // After this, any use of these host fields sees null rather than a view from a layout that is
    // being torn down.
    home.tablayout = null;
    home.userImg = null;
    home.viewPager = null;
    home.share_code = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into home.
    backButton.setOnClickListener(null);
    backButton = null;
    shareCircleButton.setOnClickListener(null);
    shareCircleButton = null;
    shareWechatButton.setOnClickListener(null);
    shareWechatButton = null;
    nowInvitationButton.setOnClickListener(null);
    nowInvitationButton = null;
    shareQqButton.setOnClickListener(null);
    shareQqButton = null;
    shareMessageButton.setOnClickListener(null);
    shareMessageButton = null;
    shareCodeCopyButton.setOnClickListener(null);
    shareCodeCopyButton = null;
    shareFacinttowButton.setOnClickListener(null);
    shareFacinttowButton = null;
  }
}
