/*
 * Passes wallet requests from the view to WalletModel, passes results back to the view, and builds
 * the pager adapter for the wallet tabs. The model is created in the constructor with this
 * presenter. onDestroy clears the view and then the model's presenter, which stops late responses
 * from reaching the destroyed screen.
 */
package com.elledor.cloud.webtv.module_integral.wallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elledor.cloud.webtv.module_integral.wallet.goldcoin.GlodFragment;
import com.elledor.cloud.webtv.module_integral.wallet.money.FforwardHistoryFragment;
import com.elledor.cloud.webtv.module_integral.wallet.money.MoneyFragment;
import com.elledor.webtv.commonlib.entity.intergral.WallerBean;

import java.util.ArrayList;

public class WalletPresenter implements WallerContract.WallerPresenter {
    public WallerContract.WallerView view;
    public WallerContract.WallerModel model;

    public WalletPresenter(WallerContract.WallerView view) {
        this.view = view;
        model = new WalletModel(this);
    }

    @Override
    public WalletPresenter.MAdapter createAdapter(FragmentActivity ac) {
        return new MAdapter(ac.getSupportFragmentManager());
    }

    @Override
    public void getData() {
        model.getData();
    }

    @Override
    public void onDestroy() {
        // The view is cleared first, and then the model is told to drop this presenter, so
        // responses that arrive later find no presenter.
        this.view = null;
        model.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {
        view.showError(errorMsg);
    }

    @Override
    public void showWalletInfo(WallerBean walletInfo) {
        view.showWalletInfo(walletInfo);
    }

    @Override
    public void loadCoinRate() {
        model.loadCoinRate();
    }

    @Override
    public void showRate(int rate) {
        view.showRate(rate);
    }

    /**
     * The pages are created once in the constructor and kept for the adapter's whole life. Their
     * order (gold, money, history) must match titles, and index 0 must stay the GlodFragment that
     * the activity casts.
     */
    public class MAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();
        public String[] titles = new String[]{"金币", "零钱", "提现记录"};

        public MAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new GlodFragment());
            fragments.add(new MoneyFragment());
            fragments.add(new FforwardHistoryFragment());
        }

        @Override
        public int getCount() {
            // Always three pages, the same count as titles, so getPageTitle stays within range.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
