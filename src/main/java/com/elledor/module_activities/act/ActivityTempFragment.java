/*
 * Shows one page-by-page list of activities in a pull-to-refresh RecyclerView and picks the
 * request URL from the "type" argument. createView builds the adapter over the shared acts list.
 * initViews reads the type and wires refresh, load-more and reload to load. lazyLoad shows the
 * loading view and fetches page 1. load replaces the list for page 1 and appends later pages; it
 * advances page only when a page brings rows, so an empty page is asked for again.
 */
package com.elledor.module_activities.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elledor.module_activities.R;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.ActivityBean;
import com.elledor.webtv.commonlib.entity.act.ActivityListTempBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of activities: type 2 those the user signed up for (act/userList), type 3 those collected
 * (act/collectionList), otherwise the site's activities (act/listBySite). A row opens the activity detail.
 */
public class ActivityTempFragment extends BaseFragment {
    public LoadingLayout loading;
    public SmartRefreshLayout refresh;
    /**
     * Shared with the adapter by reference; it is changed in place and followed by
     * notifyDataSetChanged so the rows match.
     */
    public List<ActivityListTempBean> acts = new ArrayList<>();
    public CommonAdapter<ActivityListTempBean> adapter;
    public int type;
    /**
     * The last page that returned rows; load-more asks for page + 1.
     */
    public int page = 1;

    /**
     * The arguments must be set before initViews, which reads "type" through getArguments().
     */
    public static ActivityTempFragment newInstance(String id, boolean isTab, int type) {
        ActivityTempFragment fragment = new ActivityTempFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isTab", isTab);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_fragment_activity_temp, container, false);
        loading = view.findViewById(R.id.act_temp_loading);
        refresh = view.findViewById(R.id.act_temp_refresh);
        RecyclerView list = view.findViewById(R.id.act_temp_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on acts itself, so every row position maps directly into that list.
        list.setAdapter(adapter = new CommonAdapter<ActivityListTempBean>(getContext(), R.layout.act_item_activity_temp, acts) {
            @Override
            public void convert(ViewHolder holder, ActivityListTempBean bean, int position) {
                // Each row needs a non-null getActivity(). The time line joins start and end with
                // " - ", e.g. "09:00 - 18:00".
                ActivityBean act = bean.getActivity();
                holder.setText(R.id.act_temp_name, act.getActName());
                holder.setText(R.id.act_temp_time, act.getStartTime() + " - " + act.getEndTime());
                Glide.with(getContext()).load(act.getPosterUrl()).into((ImageView) holder.getView(R.id.act_temp_cover));
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("actId", String.valueOf(acts.get(position).getActivity().getId()));
                RouterManager.router("/act/newdetail", bundle);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return view;
    }

    @Override
    public void initViews() {
        // Read before any load can start, since load picks its URL from type.
        type = getArguments().getInt("type");
        refresh.setEnableRefresh(true);
        refresh.setOnRefreshListener(r -> load(1));
        // After a failure or an empty page, page has not moved, so load-more asks for the same
        // number again.
        refresh.setOnLoadMoreListener(r -> load(page + 1));
        loading.setOnReloadListener(v -> load(1));
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        loading.setStatus(LoadingLayout.Loading);
        load(1);
    }

    private void load(final int next) {
        // A missing "type" argument reads as 0 and so gets the site's list.
        String url = type == 2 ? ActUrl.userListUrl : type == 3 ? ActUrl.collectionListUrl : ActUrl.actListUrl;
        EasyHttp.get(url)
                .params("phone", CommonUtils.getInstance().getUserName())
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("page", String.valueOf(next))
                .execute(new SimpleCallBack<List<ActivityListTempBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both finish calls end whichever gesture started the load. An error keeps
                        // the rows already shown and switches to the error view only when the list
                        // is empty.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (acts.isEmpty()) {
                            loading.setErrorText(e.getMessage());
                            loading.setStatus(LoadingLayout.Error);
                        }
                    }

                    @Override
                    public void onSuccess(List<ActivityListTempBean> data) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Clearing waits for a successful answer, so a failed refresh keeps the
                        // old rows. A null or empty page leaves page as it was, e.g. if page 3
                        // comes back empty, page stays 2 and the next load-more asks for 3 again.
                        if (next == 1) acts.clear();
                        if (data != null && !data.isEmpty()) {
                            acts.addAll(data);
                            page = next;
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view appears only when no rows are held at all, e.g. after a
                        // refresh that returns nothing.
                        loading.setStatus(acts.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
                    }
                });
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }
}
