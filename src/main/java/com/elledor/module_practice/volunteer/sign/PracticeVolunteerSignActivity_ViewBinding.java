/*
 * Binds the form views of PracticeVolunteerSignActivity: loading masks, lists, the political
 * spinner, text inputs, radio groups and layout sections all become fields on the activity. Six
 * views send their clicks to the activity's single onViewClicked. A missing or mistyped id fails
 * in the constructor, so the layout and these ids must change together. unbind clears every bound
 * field, removes the six listeners and drops the kept views.
 */
package com.elledor.module_practice.volunteer.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public class PracticeVolunteerSignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and the null check in unbind relies on that.
   */
  public PracticeVolunteerSignActivity target;

  /**
   * The six views that carry listeners are kept so unbind can detach them, including back_btn and
   * commit, which have no activity field.
   */
  public View viewBackBtn;

  public View viewMore;

  public View viewCommit;

  public View viewHeadIcon;

  public View viewMore2;

  public View viewTeam;

  @UiThread
  public PracticeVolunteerSignActivity_ViewBinding(PracticeVolunteerSignActivity target) {
    // Looks up views under the window's decor view, which only works once the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeVolunteerSignActivity_ViewBinding(final PracticeVolunteerSignActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings get only a type check and no listener.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.loadMask2 = Utils.findRequiredViewAsType(source, R.id.load_mask2, "field 'loadMask2'", LoadingLayout.class);
    // The spinner is found under the id political but stored in the field politicalSpinner.
    target.politicalSpinner = Utils.findRequiredViewAsType(source, R.id.political, "field 'politicalSpinner'", Spinner.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recycleView2'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", RadioGroup.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.identityLayout = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'identityLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.workPlace = Utils.findRequiredViewAsType(source, R.id.work_place, "field 'workPlace'", EditText.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", EditText.class);
    // phone is bound as a TextView, unlike the EditText inputs around it, so any TextView in the
    // layout satisfies the cast.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", LinearLayout.class);
    target.teamRg = Utils.findRequiredViewAsType(source, R.id.team_rg, "field 'teamRg'", RadioGroup.class);
    target.table3 = Utils.findRequiredViewAsType(source, R.id.table3, "field 'table3'", CardView.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    viewMore = view;
    // The debouncing wrapper filters rapid repeated clicks. Every wrapper calls the same
    // onViewClicked, which has to branch on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    viewHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // table5 is bound between click targets. The order does not matter here because each lookup is
    // independent.
    target.table5 = Utils.findRequiredViewAsType(source, R.id.table5, "field 'table5'", CardView.class);
    view = Utils.findRequiredView(source, R.id.more2, "field 'more2' and method 'onViewClicked'");
    target.more2 = Utils.castView(view, R.id.more2, "field 'more2'", TextView.class);
    viewMore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workplaceLayout = Utils.findRequiredViewAsType(source, R.id.workplace_layout, "field 'workplaceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.team, "field 'team' and method 'onViewClicked'");
    target.team = Utils.castView(view, R.id.team, "field 'team'", TextView.class);
    viewTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn and commit are click-only, so nothing is assigned on the activity for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewCommit = view;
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
    PracticeVolunteerSignActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 view fields are cleared so the activity stops referring to the views.
    target.loadMask = null;
    target.loadMask2 = null;
    target.politicalSpinner = null;
    target.recycleView = null;
    target.recycleView2 = null;
    target.title = null;
    target.sex = null;
    target.addressLayout = null;
    target.identityLayout = null;
    target.name = null;
    target.address = null;
    target.workPlace = null;
    target.identity = null;
    target.phone = null;
    target.headLayout = null;
    target.table2 = null;
    target.teamRg = null;
    target.table3 = null;
    target.more = null;
    target.headIcon = null;
    target.table5 = null;
    target.more2 = null;
    target.workplaceLayout = null;
    target.team = null;

    // Each listener is removed before its kept view is dropped, since the removal needs the view.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewHeadIcon.setOnClickListener(null);
    viewHeadIcon = null;
    viewMore2.setOnClickListener(null);
    viewMore2 = null;
    viewTeam.setOnClickListener(null);
    viewTeam = null;
  }
}
