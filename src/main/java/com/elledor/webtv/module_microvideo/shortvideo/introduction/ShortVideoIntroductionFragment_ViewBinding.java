/*
 * Binds the fragment's annotated view fields to views in the inflated layout and wires the share
 * button to onViewClicked; unbind undoes both. Each lookup is required, so a missing id or a view
 * of the wrong type fails during binding instead of later. unbind may run only once, because it
 * clears the target first and a second call throws IllegalStateException.
 */
package com.elledor.webtv.module_microvideo.shortvideo.introduction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.view.MyScrollView;
import com.elledor.webtv.commonlib.utils.view.MyWebView;
import com.elledor.webtv.module_microvideo.R;
import com.weavey.loading.lib.LoadingLayout;

public class ShortVideoIntroductionFragment_ViewBinding implements Unbinder {
    public ShortVideoIntroductionFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    public View shareBtn;

    @UiThread
    public ShortVideoIntroductionFragment_ViewBinding(final ShortVideoIntroductionFragment target, View source) {
        this.target = target;

        View view;
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ResizableImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.personNum = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'personNum'", TextView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
        view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
        shareBtn = view;
        // DebouncingOnClickListener ignores repeated taps in quick succession, so a burst of taps
        // starts the share flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoIntroductionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes any repeated unbind fail the check
        // above.
        this.target = null;

        // Clearing the fields lets the fragment drop its view references once its view is gone.
        target.cover = null;
        target.title = null;
        target.personNum = null;
        target.loadMask = null;
        target.webview = null;
        target.scrollView = null;

        shareBtn.setOnClickListener(null);
        shareBtn = null;
    }
}
