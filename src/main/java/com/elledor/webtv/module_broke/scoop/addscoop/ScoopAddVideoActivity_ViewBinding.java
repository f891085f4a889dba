/*
 * Binds the video-scoop activity's views into its fields and clears them again. Each view is found
 * by id and required type inside a source view and stored on the activity; unbind releases the
 * activity and nulls every bound field, and may run only once.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elledor.webtv.module_broke.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ScoopAddVideoActivity_ViewBinding implements Unbinder {
  public ScoopAddVideoActivity target;

  /**
   * The one-argument form searches the window's decor view, so the activity's content must already
   * be set when it is called.
   */
  @UiThread
  public ScoopAddVideoActivity_ViewBinding(ScoopAddVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoopAddVideoActivity_ViewBinding(ScoopAddVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the quoted field if the id is missing or the view
    // has another type, so after construction all twenty fields are non-null.
    target.addCancel = Utils.findRequiredViewAsType(source, R.id.add_cancel, "field 'addCancel'", TextView.class);
    target.addCommit = Utils.findRequiredViewAsType(source, R.id.add_commit, "field 'addCommit'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.columnTitle = Utils.findRequiredViewAsType(source, R.id.column_title, "field 'columnTitle'", TextView.class);
    target.scooptype = Utils.findRequiredViewAsType(source, R.id.scoop_type, "field 'scooptype'", LinearLayout.class);
    // The ids are those of this screen's layout: the tags come from scoop_tag and the place from
    // scoop_location, where the picture fragment uses scoop_flowlayout and location.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.scoop_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.scoopTitle = Utils.findRequiredViewAsType(source, R.id.scoop_title, "field 'scoopTitle'", EditText.class);
    target.scoopContent = Utils.findRequiredViewAsType(source, R.id.scoop_content, "field 'scoopContent'", EditText.class);
    target.scoopContentTitle = Utils.findRequiredViewAsType(source, R.id.scoop_content_title, "field 'scoopContentTitle'", TextView.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNum'", TextView.class);
    target.scoopAnonymous = Utils.findRequiredViewAsType(source, R.id.scoop_anonymous, "field 'scoopAnonymous'", ToggleButton.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.scoop_location, "field 'mLocation'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    // Declared as the standard GSY player, so any subclass of it placed in the layout passes the
    // type check.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.addVideo = Utils.findRequiredViewAsType(source, R.id.add_video, "field 'addVideo'", ImageButton.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoopAddVideoActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the activity.
    this.target = null;

    // Nulling the same twenty fields lets the activity drop its views; code that reads them
    // afterwards sees null.
    target.addCancel = null;
    target.addCommit = null;
    target.title = null;
    target.columnTitle = null;
    target.scooptype = null;
    target.mTagFlowLayout = null;
    target.scoopTitle = null;
    target.scoopContent = null;
    target.scoopContentTitle = null;
    target.currentNum = null;
    target.scoopAnonymous = null;
    target.contact = null;
    target.mLocation = null;
    target.videoLayout = null;
    target.videoPlayer = null;
    target.addVideo = null;
    target.delete = null;
    target.radioGroup = null;
    target.rule = null;
    target.layoutOne = null;
  }
}
