/*
 * Shows a single static layout with no data loading and empty visibility hooks.
 */
package com.elledor.webtv.module_circle.circle.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.module_circle.R;

public class TestFragment extends BaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against the container without attaching, so the layout params on the XML root
        // are applied.
        return inflater.inflate(R.layout.circle_item_add_circle_tag, container, false);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar text and window fitting but, unlike the circle home screen, no
        // status-bar color.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInvisible() {

    }
}
