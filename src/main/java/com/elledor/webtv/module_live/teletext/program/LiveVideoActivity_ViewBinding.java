/*
 * Binds the activity's view fields to views looked up by id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that source and
 * hands it to the two-argument constructor, which does every lookup. Each lookup is required, so a
 * missing id or a view of another class makes construction fail. unbind must be called at most
 * once per binding, and only after that the target's fields are null.
 */
package com.elledor.webtv.module_live.teletext.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.elledor.webtv.module_live.R;
import com.weavey.loading.lib.LoadingLayout;

public class LiveVideoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; it becomes null in unbind, which is how a second unbind is
     * detected.
     */
    public LiveVideoActivity target;

    @UiThread
    public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
        // The decor view spans the whole window, so any view from the activity's content layout
        // can be found under it, provided the content view was set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveVideoActivity_ViewBinding(LiveVideoActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", QYVideoPlayer.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'title'", TextView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
        target.scanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'scanNum'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
        target.menuListView = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuListView'", ListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        target.contentMask = Utils.findRequiredViewAsType(source, R.id.content_mask, "field 'contentMask'", LoadingLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveVideoActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binder no longer keeps the activity
        // alive once unbind returns.
        this.target = null;

        target.videoPlayer = null;
        target.title = null;
        target.shareBtn = null;
        target.scanNum = null;
        target.summary = null;
        target.menuListView = null;
        target.recyclerView = null;
        target.menuLayout = null;
        target.contentMask = null;
        target.loadMask = null;
    }
}
