package com.elledor.webtv.module_news.news.union.town;

import android.os.Bundle;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.news.union.UnionListFragment;

import java.util.List;

/**
 * Home-tab list of the towns of a section, one row per town with its logo; a tap opens the town's
 * detail. The title bar is shown only when a title is supplied.
 */
public class TownListFragment extends UnionListFragment implements TownListContract.TownListView {
    public TownListPresenter presenter;

    public TownListFragment() {
        super(R.layout.news_fragment_union_town, R.layout.news_item_union_town, "/news/detailTown", "底部乡镇列表");
    }

    /**
     * The section and title are set before the views are built, and kept in the arguments too.
     */
    public static TownListFragment newInstance(String sectionId, String title) {
        TownListFragment fragment = new TownListFragment();
        fragment.sectionId = sectionId;
        fragment.titleText = title;
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // The arguments override the fields newInstance set. They must be read before
        // super.initViews, which calls barTitle.
        if (getArguments() != null) {
            sectionId = getArguments().getString("sectionId");
            titleText = getArguments().getString("title");
        }
        // A new presenter is made each time the views are built, and load() uses the latest one.
        presenter = new TownListPresenter(this);
        super.initViews();
    }

    @Override
    protected String barTitle() {
        // An empty or null title hides the bar and also skips the status bar styling.
        return StringUtils.isEmpty(titleText) ? null : titleText;
    }

    @Override
    protected RequestOptions coverOptions() {
        // Unlike the special covers, these are not cropped. Corners are rounded by
        // GlideRoundTransform(4), and the normal placeholder also shows when a load fails.
        return new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(4));
    }

    @Override
    protected void load() {
        presenter.loadData(sectionId);
    }

    @Override
    public void showList(List<UnionBean> unionBeans) {
        showUnits(unionBeans);
    }

    @Override
    public void showEmpty(String msg) {
        showEmptyMask(msg);
    }

    @Override
    public void showError(String msg) {
        showErrorMask(msg);
    }

    @Override
    public void showRetry(String msg) {
        // The retry state is the one the model reports on a failed connection.
        showNoNetworkMask(msg);
    }
}
