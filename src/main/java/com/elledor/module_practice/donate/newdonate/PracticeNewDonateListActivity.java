/*
 * Shows two fixed donation entries and a back button. Tapping an entry opens a detail page through
 * the router with a title, a page address and sharing turned off. There is no data loading or view
 * setup, so all behaviour is in onViewClicked.
 */
package com.elledor.module_practice.donate.newdonate;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

@Route(path = "/practice/practice_donate_new")
public class PracticeNewDonateListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_donate_list_new;
    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R2.id.back_btn,R2.id.image_one,R2.id.image_two})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        }else if (id == R.id.image_one){
            // Passes three keys to the "/adv/advDetail" route: "title", "url" and "hasShare".
            Bundle bundle = new Bundle();
            bundle.putString("title","宁夏慈善总会");
            bundle.putString("url","http://mca.nx.gov.cn/qsdw/nxcszh/jzfs/201907/t20190703_1579719.html");
            // Turns off sharing for the opened page.
            bundle.putBoolean("hasShare",false);
            RouterManager.router("/adv/advDetail",bundle);
        }else if (id == R.id.image_two){
            // Same as the first entry; only the title and the page address differ.
            Bundle bundle = new Bundle();
            bundle.putString("title","贺兰慈善总会");
            bundle.putString("url","http://share-site.example/HeLanDonate/indexDetail.html");
            bundle.putBoolean("hasShare",false);
            RouterManager.router("/adv/advDetail",bundle);
        }
    }
}
