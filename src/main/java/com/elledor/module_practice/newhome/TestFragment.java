/*
 * Shows an empty FrameLayout built in code and leaves every lifecycle hook empty, so the page
 * loads nothing and reacts to nothing.
 */
package com.elledor.module_practice.newhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elledor.webtv.basiclib.base.BaseFragment;

/**
 * The blank page of a home tab whose type this version does not show.
 */
public class TestFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout resource is inflated; the FrameLayout takes the inflater's context and has no
        // children.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }
}
