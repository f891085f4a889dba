/*
 * Shows a static layout through BaseFragment with no data loading; only view inflation and status
 * bar setup do any work, and the other lifecycle hooks are empty.
 */
package com.elledor.module_home.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.webtv.basiclib.base.BaseFragment;

public class TestFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_fragment_test, container, false);

        return view;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup, then asks for dark status bar icons and fits the layout to
        // the system windows, so content is not drawn under the bar.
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
    public void onInvisible() {

    }

    @Override
    public void lazyLoad() {

    }
}
