/*
 * Shows a titled screen with a back button that closes it and a TestFragment placed in the
 * fragment container. BaseActivity supplies the layout id and calls the init hooks, and initView
 * depends on title and both bound views already being set.
 */
package com.elledor.module_home.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

/**
 * Opened through the router by this path, and callers pass the heading as a "title" string extra.
 */
@Route(path = "/home/default")
public class DefaultActivity extends BaseActivity {
    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @Autowired(name = "title")
    public String title;
    @BindView(R2.id.title)
    public TextView mTitle;
    @Override
    public int getLayoutId() {
        return R.layout.home_activity_default;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is supplied, so the base class receives null for this screen.
        return null;
    }

    @Override
    public void initView() {
        // When no title was passed, this sets null and the TextView shows empty text.
        mTitle.setText(title);
        backBtn.setOnClickListener(v -> finish());
        // commit only schedules the add, and the fragment is attached later on the main thread.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        TestFragment fragment = new TestFragment();
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.commit();

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        // The bar passed in is not used, and the base class's own setup is applied.
        setupImmersionBar();
    }
}
