/*
 * Lists live rooms in two sections, all-media lives first and interactive lives second, each
 * headed by a "tag" row. The presenter loads one bean holding both lists, and showList flattens
 * them into the rooms list shared with a multi-type adapter. A loading mask covers the list until
 * a result comes in, switching to error, empty or content. The fragment can be used as a home tab
 * with no title bar or as a page of its own, chosen by isPort.
 */
package com.elledor.webtv.module_live.teletext.newlivelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.live.LiveRoomBean;
import com.elledor.webtv.commonlib.entity.live.NewLiveListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.teletext.newlivelist.item.InteractionItemView;
import com.elledor.webtv.module_live.teletext.newlivelist.item.OmnimediaItemView;
import com.elledor.webtv.module_live.teletext.newlivelist.item.TagItemView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The live list ("/live/newliveList"): the all-media lives and the interactive lives, each under
 * its header. A tab of the home screen (isPort false: no title bar) or a page of its own.
 */
public class NewLiveListFragment extends BaseFragment implements NewLiveListContract.NewLiveListView {
    /**
     * These view fields are used directly in initViews and must already be bound by the time it
     * runs.
     */
    public ImageView backBtn;
    public TextView mTitle;
    public RecyclerView newliveRecycleview;
    public LoadingLayout loadMask;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout titleLayout;

    public String title;
    public boolean isPort;
    public NewLiveListPresenter presenter;
    /**
     * Flat row list the adapter draws: a "tag" header row followed by the rooms of its section,
     * for each non-empty section.
     */
    public List<LiveRoomBean> rooms = new ArrayList<>();
    public MultiItemTypeAdapter<LiveRoomBean> adapter;

    /**
     * A null title shows as "直播"; isPort true shows the title bar.
     */
    public static NewLiveListFragment newInstance(String title, boolean isPort) {
        NewLiveListFragment fragment = new NewLiveListFragment();
        fragment.title = title;
        fragment.isPort = isPort;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment_new_live_list, container, false);
    }

    @Override
    public void initViews() {
        // The presenter is made here, so initData, which calls loadData, must run after initViews.
        presenter = new NewLiveListPresenter(this);
        titleLayout.setVisibility(isPort ? View.VISIBLE : View.GONE);
        mTitle.setText(title == null ? "直播" : title);
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            presenter.loadData();
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // Load-more is turned off because each load replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> presenter.loadData());
        adapter = new MultiItemTypeAdapter<>(getContext(), rooms);
        // Header, all-media and interactive rows each have their own delegate, and the adapter
        // asks each delegate which rows it draws.
        adapter.addItemViewDelegate(new TagItemView(getContext()));
        adapter.addItemViewDelegate(new OmnimediaItemView(getContext()));
        adapter.addItemViewDelegate(new InteractionItemView(getContext()));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a header row does nothing; any other row opens the teletext video route
                // with the room's id.
                LiveRoomBean room = rooms.get(position);
                if (!"tag".equals(room.getLivetype())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", room.getId());
                    RouterManager.router("/live/teletextVideo", bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        newliveRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        newliveRecycleview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.loadData();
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

    public void onViewClicked(View view) {
        // Closes the host activity on the back button; the null check covers a fragment no longer
        // attached.
        if (view.getId() == R.id.back_btn && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showError() {
        // The refresh spinner stops first so a failed pull-to-refresh doesn't keep spinning under
        // the error mask.
        refreshLayout.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showList(NewLiveListBean bean) {
        refreshLayout.finishRefresh();
        // Example: two all-media rooms and no interactive rooms give three rows, a "1" header then
        // the two rooms; both lists empty gives no rows and the Empty state.
        rooms.clear();
        add("1", bean.getLiveNewsList());
        add("0", bean.getLiveList());
        adapter.notifyDataSetChanged();
        loadMask.setStatus(rooms.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    /** A section: its header (type "1" all-media, "0" interactive; only all-media has "more"), then its rooms. */
    private void add(String type, List<LiveRoomBean> list) {
        // A null or empty section adds nothing, not even its header.
        if (list != null && !list.isEmpty()) {
            rooms.add(new LiveRoomBean("tag", type, "1".equals(type)));
            rooms.addAll(list);
        }
    }
}
