package com.elledor.module_home.home.fragment2.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.module_home.home.HomeTabFragment;

/**
 * The home list tab (no title bar): banner ads, top news, menu grid and the paged gather list.
 */
public class HomeListFragment extends HomeTabFragment implements HomeListContract.HomeListView {
    @BindView(R2.id.listview)
    public RecyclerView listview;
    @BindView(R2.id.media_enter)
    public ImageView mediaEnter;

    public HomeListPresenterImpl presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_home_list, container, false);
        return rootView;
    }

    @Override
    public void initViews() {
        presenter = new HomeListPresenterImpl(this);
        setUp(listview, presenter::loadHome, presenter::loadAdv, presenter::loadGather);
    }

    @Override
    public void onDestroyView() {
        // The presenter is let go before the view is torn down.
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * This contract names a failed load showNetError.
     */
    @Override
    public void showNetError(String msg) {
        // This calls the base showError directly, because the showError below is overridden to
        // only show a message.
        super.showError(msg);
    }

    /**
     * This contract's showError is a passing message, not a failed load.
     */
    @Override
    public void showError(String msg) {
        // A toast only. The loading mask stays as it is.
        showMessage(msg);
    }
}
