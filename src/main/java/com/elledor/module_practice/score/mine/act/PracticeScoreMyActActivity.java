/*
 * A screen with a title and a back button that places PracticeScoreMyActivityFragment into
 * fragment_layout. It does no loading itself and keeps no presenter of its own.
 */
package com.elledor.module_practice.score.mine.act;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

/**
 * Hosts a volunteer's activities (PracticeScoreMyActivityFragment). Extras: userName, volId.
 */
@Route(path = "/practice/practice_score_my_act")
public class PracticeScoreMyActActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_score_my;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("我的活动");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Besides userName and volId, instId is also read from the intent. All three go to
        // newInstance, with true passed between volId and instId.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, PracticeScoreMyActivityFragment.newInstance(getIntent().getStringExtra("userName"),
                        getIntent().getStringExtra("volId"), true, getIntent().getStringExtra("instId")))
                .commit();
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
        // Returning null gives the base class no presenter for this screen.
        return null;
    }
}
