package com.elledor.webtv.commonlib.utils.vertical;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab of a VerticalTabLayout; the layout checks the selected tab and unchecks the others.
 */
public abstract class TabView extends FrameLayout {
    public TabView(Context context) {
        super(context);
    }

    /**
     * The layout calls this on every tab when the selection changes. isChecked must return the
     * last value set.
     */
    public abstract void setChecked(boolean checked);

    public abstract boolean isChecked();
}
