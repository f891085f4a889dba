/*
 * Wallet screen showing yesterday's coins, today's coins, current coins, current money and the
 * coin-to-money rate, above a tabbed pager of gold, money and history pages. initView builds the
 * presenter and the pager, fills the stats with zeros, then asks for the wallet data and the rate.
 * Results come back through showWalletInfo, showRate and showError. Returning from the exchange
 * screen with result 666 reloads the wallet data, and onDestroy detaches the presenter so that
 * late responses are dropped.
 */
package com.elledor.cloud.webtv.module_integral.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.R2;
import com.elledor.cloud.webtv.module_integral.wallet.goldcoin.GlodFragment;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.commonlib.entity.intergral.WallerBean;
import com.elledor.webtv.commonlib.utils.config.HomeThemeColorUtil;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;

@Route(path = "/inter/waller", extras = 1)
public class WalletActivity extends BaseActivity implements WallerContract.WallerView {

    @BindView(R2.id.wallertab)
    public SlidingTabLayout wallertab;
    @BindView(R2.id.waller_vp)
    public ViewPager waller_vp;
    @BindView(R2.id.yesterdayGold)
    public TextView yesterdayGold;
    @BindView(R2.id.introduce)
    public TextView introduce;
    @BindView(R2.id.todayGold)
    public TextView todayGold;
    @BindView(R2.id.myGold)
    public TextView myGold;
    @BindView(R2.id.myMoney)
    public TextView myMoney;

    public GlodFragment glodFragment;
    public WallerContract.WallerPresenter presenter;

    /**
     * The presenter must be created first, because loadWalletData and loadCoinRate at the end of
     * this method go through it.
     */
    private void initWalletViews() {
        presenter = new WalletPresenter(this);

        WalletPresenter.MAdapter adapter = presenter.createAdapter(this);
        // The cast relies on MAdapter adding a GlodFragment at index 0. showWalletInfo and
        // showError later use this reference.
        glodFragment = (GlodFragment) adapter.getItem(0);
        waller_vp.setAdapter(adapter);

        // Runs after setAdapter because the tab layout takes its tabs and titles from the pager's
        // adapter.
        wallertab.setViewPager(waller_vp);

        wallertab.setTextSelectColor(ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(), R.color.global_base_0));
        wallertab.setTextUnselectColor(HomeThemeColorUtil.getHomeTabColor());
        // Only the first tab is bolded, matching the page a ViewPager shows at position 0 on
        // start.
        wallertab.getTitleView(0).getPaint().setFakeBoldText(true);

        // Zero placeholders give the stats their layout before the first response arrives.
        formatStat(yesterdayGold, 0, "昨日金币", null);
        formatStat(todayGold, 0, "今日金币", null);
        formatStat(myGold, 0, "我的金币", null);
        formatStat(myMoney, 0, "我的零钱", " (元)");

        loadWalletData();
        presenter.loadCoinRate();
    }

    /**
     * Builds a two-line label: the value in the inter_task_center_special_two2 style, a line
     * break, the title, then the optional unit in its own style. "#.##" keeps up to two decimals
     * and drops trailing zeros, so 2.5 gives "2.5" and 3 gives "3". For myMoney with 2.5 the text
     * is "2.5\n我的零钱 (元)". A null or empty unit adds nothing.
     */
    private void formatStat(TextView tvStat, float value, String title, String unit) {
        DecimalFormat df = new DecimalFormat("#.##");
        SpanUtils spTotal = new SpanUtils(this);
        spTotal.append(df.format(value)).setSpans(new TextAppearanceSpan(this, R.style.inter_task_center_special_two2));
        spTotal.append("\n" + title);
        if (!TextUtils.isEmpty(unit)) {
            spTotal.append(unit).setSpans(new TextAppearanceSpan(this, R.style.inter_goldcointext));
        }
        tvStat.setText(spTotal.create());
    }

    @Override
    public int getLayoutId() {
        return R.layout.inter_activity_wallet;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        initWalletViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code passed to routerForResult in onClick. The wallet reloads only
        // when that screen returns result code 666.
        if (requestCode == 999 &&
                resultCode == 666) {
            // 刷新钱包信息
            loadWalletData();
        }
    }

    public void loadWalletData() {
        /**
         * 重新加载钱包信息
         * */
        presenter.getData();
    }

    @OnClick({R2.id.back, R2.id.exchangegold})
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.back) {
            finish();
        } else if (id == R.id.exchangegold) {
            RouterManager.routerForResult(this,
                    "/inter/exchangeGold",
                    999);
        }
    }

    @Override
    public void onDestroy() {
        // Called before super so that the presenter drops its view and the model drops the
        // presenter. WalletModel's callbacks then see a null presenter and return.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showWalletInfo(WallerBean walletInfo) {
        formatStat(yesterdayGold, walletInfo.getYesterdayCoin(), "昨日金币", null);
        formatStat(todayGold, walletInfo.getTodayCoin(), "今日金币", null);
        formatStat(myGold, walletInfo.getCurrCoin(), "我的金币", null);

        formatStat(myMoney, walletInfo.getCurrMoney(), "我的零钱", " (元)");

        // The same bean also fills the gold page, so that page needs no request of its own.
        glodFragment.bindWalletData(walletInfo);
    }

    @Override
    public void showRate(int rate) {
        // The rate is the number of coins worth one yuan; for example, rate 100 gives
        // "当前为100金币=1元".
        introduce.setText("金币兑零钱比值，会随整体收益变动，当前为" + rate + "金币=1元");
    }

    @Override
    public void showError(String errorMsg) {
        Toasty.normal(this, errorMsg).show();
        // The error appears twice: once as a toast and once inside the gold page.
        glodFragment.showLoadError(errorMsg);
    }

}
