/*
 * Shows one news column inside a fragment by handing its views and column id to a NewsListHolder,
 * which does all the loading. The column id is kept in a field and also in the arguments bundle,
 * so it can be restored when the system recreates the fragment.
 */
package com.elledor.webtv.module_news.news.newslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class NewListFragment extends BaseFragment {
    public RecyclerView listview;
    public SmartRefreshLayout refresh;
    public LoadingLayout loadMask;
    public String columnId;
    public NewsListHolder holder;

    public static NewListFragment newInstance(String columnId) {
        NewListFragment fragment = new NewListFragment();
        fragment.columnId = columnId;
        Bundle args = new Bundle();
        args.putString("columnId", columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_news_list, container, false);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // After recreation the field is null, and the id is read back from the arguments.
        if (columnId == null && getArguments() != null) {
            columnId = getArguments().getString("columnId");
        }
        // The holder starts loading as it is built, so it is created only once per fragment
        // instance.
        if (holder == null) {
            holder = new NewsListHolder(getContext(), listview, refresh, loadMask, columnId);
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }
}
