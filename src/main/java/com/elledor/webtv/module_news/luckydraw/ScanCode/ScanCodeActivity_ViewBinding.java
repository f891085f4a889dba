/*
 * Binds the scan screen's close button and light toggle to its fields, and nulls them on unbind.
 */
package com.elledor.webtv.module_news.luckydraw.ScanCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
    public ScanCodeActivity target;

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
        // With no root given, the views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or holds another view type.
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
        target.cameraLight = Utils.findRequiredViewAsType(source, R.id.camera_light, "field 'cameraLight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.cameraLight = null;
    }
}
