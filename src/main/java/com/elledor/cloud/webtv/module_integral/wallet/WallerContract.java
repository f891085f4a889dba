/*
 * Declares the wallet screen's three roles. The model fetches wallet data and the coin rate, the
 * presenter relays those results and any errors, and the view renders them. The presenter also
 * builds the pager adapter that the view shows.
 */
package com.elledor.cloud.webtv.module_integral.wallet;

import androidx.fragment.app.FragmentActivity;

import com.elledor.webtv.commonlib.entity.intergral.WallerBean;

public interface WallerContract {

    interface WallerModel{
        void getData();
        void onDestroy();
        void loadCoinRate();
    }

    interface WallerView{
        void showWalletInfo(WallerBean walletInfo);
        void showRate(int rate);
        void  showError(String errorMsg);
    }
    interface WallerPresenter{
        void getData();
        void onDestroy();
        void showError(String errorMsg);
        void showWalletInfo(WallerBean walletInfo);
        void loadCoinRate();
        void showRate(int rate);
        WalletPresenter.MAdapter createAdapter(FragmentActivity ac);
    }
}
