/*
 * Shows the user's own scoop list by hosting a ScoopMineFragment created with 0 below a back
 * button. The activity loads nothing itself, since ScoopMinePresenter works with the fragment.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_broke.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * "My scoops" (the user centre's entry): hosts ScoopMineFragment with all of the user's scoops.
 */
@Route(path = "/broke/scoopMine")
public class ScoopMineActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_mine;
    }

    @Override
    public void initView() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // After a configuration change the fragment manager puts the earlier fragment back into
        // the container, so a new one is added only when none is there; without this check two
        // lists would stack.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, ScoopMineFragment.newInstance(0))
                    .commit();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // There is no presenter at activity level, because loading happens through the fragment's
        // own presenter.
        return null;
    }
}
