package com.elledor.webtv.module_news.news.union.special;

import android.os.Bundle;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.news.union.UnionListFragment;
import com.elledor.webtv.module_news.news.union.government.GovernmentListContract;
import com.elledor.webtv.module_news.news.union.government.GovernmentListPresenter;

import java.util.List;

/**
 * Home-tab list of the specials of a section, one cover per special; a tap opens the special's
 * detail. The specials are the section's units, requested as the government list requests them,
 * so the government list presenter serves this list too. When the host already shows catalogs
 * above the fragment (haveCatalogs), the fragment's own title bar stays hidden.
 */
public class SpecialListFragment extends UnionListFragment implements GovernmentListContract.GovernmentListView {
    public boolean haveCatalogs;
    public GovernmentListPresenter presenter;

    /**
     * The constructor takes no arguments so the system can recreate the fragment. The layouts,
     * detail route and page name are fixed here.
     */
    public SpecialListFragment() {
        super(R.layout.news_fragment_union_special, R.layout.news_item_union_special, "/news/detailSpecial", "底部专题");
    }

    public static SpecialListFragment newInstance(String sectionId, String title, boolean haveCatalogs) {
        SpecialListFragment fragment = new SpecialListFragment();
        fragment.sectionId = sectionId;
        fragment.titleText = title;
        fragment.haveCatalogs = haveCatalogs;
        // The same values are stored in the arguments so they survive recreation through the
        // no-argument constructor, when the fields set above are lost.
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putString("title", title);
        args.putBoolean("haveCatalogs", haveCatalogs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // These values are read before super.initViews, which asks barTitle and so needs
        // haveCatalogs and titleText.
        if (getArguments() != null) {
            sectionId = getArguments().getString("sectionId");
            titleText = getArguments().getString("title");
            haveCatalogs = getArguments().getBoolean("haveCatalogs");
        }
        // The presenter must exist before load() runs, which is first called from lazyLoad.
        presenter = new GovernmentListPresenter(this);
        super.initViews();
    }

    @Override
    protected String barTitle() {
        // With catalogs shown, null hides the bar. Otherwise the bar shows the title, or the fixed
        // default text when the title is empty or null.
        return haveCatalogs ? null : StringUtils.isEmpty(titleText) ? "专题" : titleText;
    }

    @Override
    protected RequestOptions coverOptions() {
        // Covers are center-cropped and use the large placeholder, which also shows when a load
        // fails.
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)
                .priority(Priority.HIGH);
    }

    @Override
    protected void load() {
        presenter.loadUnions(sectionId);
    }

    @Override
    public void showUnions(List<UnionBean> results) {
        showUnits(results);
    }

    /**
     * The government presenter's state names are crossed (showEmpty is its failed load, showError
     * its empty list); the masks follow the government list's views.
     */
    @Override
    public void showNetworkError(String msg) {
        showNoNetworkMask(msg);
    }

    @Override
    public void showEmpty(String msg) {
        showErrorMask(msg);
    }

    @Override
    public void showError(String msg) {
        showEmptyMask(msg);
    }
}
