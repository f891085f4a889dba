/*
 * Inflates home_fragment_home as the root view, then creates HomeFragmentPresenter in initViews
 * and hands its three loads to setUp. The title bar shows the site name from CommonUtils. Tapping
 * the message icon fetches the site's messages, and every lazy load fetches them too after the
 * shared loads start.
 */
package com.elledor.module_home.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.module_home.home.HomeTabFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * The home news tab: banner ads, top news, menu grid, the paged gather list of the chosen menu, and the
 * site's messages in a popup.
 */
public class HomeFragment extends HomeTabFragment implements HomeFragmentContract.HomeFragmentView {
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.search)
    public ImageView search;
    @BindView(R2.id.circleMessage)
    public ImageView circleMessage;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.listview)
    public RecyclerView listview;
    @BindView(R2.id.media_enter)
    public ImageView mediaEnter;

    /**
     * Created in initViews and reached only through the method references given to setUp.
     */
    public HomeFragmentPresenter presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_home, container, false);
        return rootView;
    }

    @Override
    public void initViews() {
        presenter = new HomeFragmentPresenter(this);
        // The presenter must exist before this line, because presenter::loadHome and the others
        // are evaluated here and would throw on a null presenter.
        setUp(listview, presenter::loadHome, presenter::loadAdv, presenter::loadGather);
        title.setText(CommonUtils.getInstance().getSiteName());
        // content is set by setUp on the line above, so this listener can use it.
        circleMessage.setOnClickListener(v -> content.loadMessages());
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Runs after the shared loads start, so every lazy load may also bring up the message
        // popup.
        content.loadMessages();
    }
}
