/*
 * Binds the views of PracticeActDetailActivity's layout to its fields and sends the clicks of nine
 * views to its single onViewClicked handler; unbind undoes both. The one-argument constructor
 * searches the window's decor view, and the two-argument form takes any root. Each required lookup
 * throws with the quoted field description when the id is missing or has the wrong type. The
 * clickable views are kept in this object's view fields so unbind can detach their listeners.
 * After unbind, target is null, and a second unbind throws.
 */
package com.elledor.module_practice.activity.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elledor.module_practice.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weavey.loading.lib.LoadingLayout;

/**
 * As an Unbinder, it lets the activity release every binding with one unbind call.
 */
public class PracticeActDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  public PracticeActDetailActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners. Four of them are also
   * target fields; the other five have no field in the activity.
   */
  public View viewBackBtn;

  public View viewShareBtn;

  public View viewActLikeBtn;

  public View viewSignPublic;

  public View viewSignVolunteer;

  public View viewUploadPicture;

  public View viewComment;

  public View viewCoverLayout;

  public View viewSignEnterBtn;

  @UiThread
  public PracticeActDetailActivity_ViewBinding(PracticeActDetailActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActDetailActivity_ViewBinding(final PracticeActDetailActivity target, View source) {
    this.target = target;

    // Reused as scratch for each lookup that also needs a click listener.
    View view;
    // Each plain field is found by id and cast to the stated type in one step. The quoted text
    // appears only in the exception message.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.parameter = Utils.findRequiredViewAsType(source, R.id.parameter, "field 'parameter'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CardView.class);
    target.actAddress = Utils.findRequiredViewAsType(source, R.id.act_address, "field 'actAddress'", TextView.class);
    target.actLove = Utils.findRequiredViewAsType(source, R.id.act_love, "field 'actLove'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.expectTime = Utils.findRequiredViewAsType(source, R.id.expect_time, "field 'expectTime'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.joinNum = Utils.findRequiredViewAsType(source, R.id.join_num, "field 'joinNum'", TextView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", TextView.class);
    target.personNum = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'personNum'", TextView.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", CardView.class);
    target.liveCover = Utils.findRequiredViewAsType(source, R.id.live_cover, "field 'liveCover'", RoundedImageView.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", CardView.class);
    // For a view that is both a field and a click source, the same view is found once, cast into
    // the target field, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.act_like_btn, "field 'actLikeBtn' and method 'onViewClicked'");
    target.actLikeBtn = Utils.castView(view, R.id.act_like_btn, "field 'actLikeBtn'", Button.class);
    viewActLikeBtn = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine click sources call the same handler and pass it the clicked view, which is how
        // it can tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.signOffLayout = Utils.findRequiredViewAsType(source, R.id.sign_off_layout, "field 'signOffLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_public, "field 'signPublic' and method 'onViewClicked'");
    target.signPublic = Utils.castView(view, R.id.sign_public, "field 'signPublic'", TextView.class);
    viewSignPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_volunteer, "field 'signVolunteer' and method 'onViewClicked'");
    target.signVolunteer = Utils.castView(view, R.id.sign_volunteer, "field 'signVolunteer'", TextView.class);
    viewSignVolunteer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'uploadPicture' and method 'onViewClicked'");
    target.uploadPicture = Utils.castView(view, R.id.upload_picture, "field 'uploadPicture'", TextView.class);
    viewUploadPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, share, comment, cover layout and sign-enter are bound only for clicks; the activity
    // has no fields for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_layout, "method 'onViewClicked'");
    viewCoverLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_enter_btn, "method 'onViewClicked'");
    viewSignEnterBtn = view;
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
    PracticeActDetailActivity target = this.target;
    // The target is read once and checked, so a second unbind fails here instead of dereferencing
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, marking the bindings as gone even if a later step
    // throws.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.cover = null;
    target.subTitle = null;
    target.tag = null;
    target.parameter = null;
    target.webView = null;
    target.contentLayout = null;
    target.actAddress = null;
    target.actLove = null;
    target.endTime = null;
    target.expectTime = null;
    target.serviceTime = null;
    target.joinNum = null;
    target.street = null;
    target.personNum = null;
    target.personLayout = null;
    target.liveCover = null;
    target.liveLayout = null;
    target.actLikeBtn = null;
    target.loadMask = null;
    target.recyclerView = null;
    target.title = null;
    target.signOffLayout = null;
    target.signPublic = null;
    target.signVolunteer = null;
    target.uploadPicture = null;

    // Each listener holds the target, so detaching it stops the view from keeping the activity
    // alive. The view reference is then dropped.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
    viewActLikeBtn.setOnClickListener(null);
    viewActLikeBtn = null;
    viewSignPublic.setOnClickListener(null);
    viewSignPublic = null;
    viewSignVolunteer.setOnClickListener(null);
    viewSignVolunteer = null;
    viewUploadPicture.setOnClickListener(null);
    viewUploadPicture = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewCoverLayout.setOnClickListener(null);
    viewCoverLayout = null;
    viewSignEnterBtn.setOnClickListener(null);
    viewSignEnterBtn = null;
  }
}
