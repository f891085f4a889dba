/*
 * Binds the picture-scoop fragment's views from its layout into the fragment's fields and clears
 * them again. The constructor looks up each view by id and type and stores it on the target;
 * unbind releases the target and nulls the same fields, so each is used once and in that order.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elledor.webtv.commonlib.utils.AddPictureView.GridImageView;
import com.elledor.webtv.module_broke.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Held until unbind; null afterwards marks the binding as spent.
 */
public class ScoopAddPictureFragment_ViewBinding implements Unbinder {
  public ScoopAddPictureFragment target;

  /**
   * Source is the fragment's root view, and every id listed below must exist inside it.
   */
  @UiThread
  public ScoopAddPictureFragment_ViewBinding(ScoopAddPictureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // quoted field in the message, so every field below is non-null and correctly typed after
    // construction.
    target.columnTitle = Utils.findRequiredViewAsType(source, R.id.column_title, "field 'columnTitle'", TextView.class);
    target.scoopType = Utils.findRequiredViewAsType(source, R.id.scoop_type, "field 'scoopType'", LinearLayout.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'mContentRecyclerView'", RecyclerView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    // mGridView is the app's own image grid, and the tags come from scoop_flowlayout, where the
    // video screen uses scoop_tag.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.scoop_grid, "field 'mGridView'", GridImageView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.scoop_flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.scoopAnonymous = Utils.findRequiredViewAsType(source, R.id.scoop_anonymous, "field 'scoopAnonymous'", ToggleButton.class);
    target.scoopContent = Utils.findRequiredViewAsType(source, R.id.scoop_content, "field 'scoopContent'", EditText.class);
    target.scoopContentTitle = Utils.findRequiredViewAsType(source, R.id.scoop_content_title, "field 'scoopContentTitle'", TextView.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNum'", TextView.class);
    target.scoopTitle = Utils.findRequiredViewAsType(source, R.id.scoop_title, "field 'scoopTitle'", EditText.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.addCancel = Utils.findRequiredViewAsType(source, R.id.add_cancel, "field 'addCancel'", TextView.class);
    target.addCommit = Utils.findRequiredViewAsType(source, R.id.add_commit, "field 'addCommit'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoopAddPictureFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared the binding no longer holds the fragment.
    this.target = null;

    // Nulling every field bound above lets the fragment drop its views; any later read of these
    // fields gives null.
    target.columnTitle = null;
    target.scoopType = null;
    target.mContentRecyclerView = null;
    target.contact = null;
    target.mGridView = null;
    target.mLocation = null;
    target.mTagFlowLayout = null;
    target.scoopAnonymous = null;
    target.scoopContent = null;
    target.scoopContentTitle = null;
    target.currentNum = null;
    target.scoopTitle = null;
    target.rule = null;
    target.addCancel = null;
    target.addCommit = null;
    target.title = null;
    target.radioGroup = null;
    target.topLayout = null;
  }
}
