/*
 * A fragment with one button that opens the help-page activity through the router. newInstance
 * stores a URL in the arguments under "html", and initViews reads it back into the url field.
 */
package com.elledor.webtv.module_user.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;

public class TeachFragment extends BaseFragment {
    public String url;

    public TeachFragment() {
    }

    /**
     * Use this factory instead of the empty constructor: initViews reads the arguments bundle, so
     * a fragment created without arguments fails there.
     */
    public static TeachFragment newInstance(String url) {
        TeachFragment fragment = new TeachFragment();
        Bundle bundle = new Bundle();
        bundle.putString("html", url);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_teach, container, false);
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

    @Override
    public void initViews() {

        url = getArguments().getString("html");
    }

    @Override
    public void initData() {

    }

    @OnClick(R2.id.btn_teach)
    public void onClick() {
        // This path matches the one TeachActivity declares in its Route annotation.
        RouterManager.router("/users/teachActivity");
    }
}
