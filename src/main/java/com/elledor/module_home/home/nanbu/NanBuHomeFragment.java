/*
 * Inflates home_fragment_nanbu as the root view and uses the same HomeFragmentPresenter and setUp
 * flow as the other home tabs, with recyclerView as the gather list. A message icon sits next to a
 * point image. Each lazy load asks for the unread count to set the point, and tapping the icon
 * hides the point and fetches the messages for the popup.
 */
package com.elledor.module_home.home.nanbu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.module_home.home.HomeTabFragment;
import com.elledor.module_home.home.fragment.HomeFragmentContract;
import com.elledor.module_home.home.fragment.HomeFragmentPresenter;

/**
 * The "NanBu" home tab: the home news content under a header image, a search bar and a message icon
 * whose point shows unread messages.
 */
public class NanBuHomeFragment extends HomeTabFragment implements HomeFragmentContract.HomeFragmentView {
    @BindView(R2.id.search_layout)
    public LinearLayout search;
    @BindView(R2.id.circleMessage)
    public ImageView circleMessage;
    /**
     * Shown or hidden by content.loadUnread, and hidden when the message icon is tapped.
     */
    @BindView(R2.id.circleMessagePoint)
    public ImageView circleMessagePoint;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.title_content)
    public RelativeLayout titleContent;
    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.header_bg)
    public ImageView headerBg;

    public HomeFragmentPresenter presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_nanbu, container, false);
        return rootView;
    }

    @Override
    public void initViews() {
        // The presenter must be created before setUp, which evaluates its method references.
        presenter = new HomeFragmentPresenter(this);
        setUp(recyclerView, presenter::loadHome, presenter::loadAdv, presenter::loadGather);
        circleMessage.setOnClickListener(v -> {
            // The point is hidden at once, before the messages arrive, because opening them is
            // treated as reading them.
            circleMessagePoint.setVisibility(View.GONE);
            content.loadMessages();
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Each lazy load also asks for the unread count, so the point follows the site's current
        // messages.
        content.loadUnread(circleMessagePoint);
    }
}
