/*
 * Shows a two-column grid of short videos for one column ID, with pull-to-refresh, load-more
 * paging and a loading/error mask. Requests go through the presenter to the model, and results
 * come back through showVideos or showError, which update the shared videoList, the page counter
 * and the refresh and mask states. page is the next page to request: it is reset to 1 on refresh
 * or reload and advanced only after a successful load. initViews must run before initData, since
 * initData uses the presenter and adapter that initViews creates.
 */
package com.elledor.webtv.module_microvideo.shortvideo.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.GridDividerItemDecoration;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.ShortVideoActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoHomeFragment extends BaseFragment implements ShortVideoHomeContract.ShortVideoHomeView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Backing list shared with the adapter, so changes appear only after notifyDataSetChanged; the
     * whole list is also handed to the play screen on item click.
     */
    public List<ShortVideoBean> videoList = new ArrayList<>();
    public CommonAdapter adapter;
    public String actId;
    /**
     * Next page to request; the model compares it with "1" to decide between replacing and
     * appending.
     */
    public int page = 1;
    public ShortVideoHomePresenter presenter;

    /**
     * Starts in the loading state and builds the adapter over videoList; the adapter must exist
     * before initListeners attaches its click listener.
     */
    private void setupViews() {
        // 加载中状态
        loadMask.setStatus(LoadingLayout.Loading);
        RefreshHeader header = new MaterialHeader(getContext());
        refresh.setRefreshHeader(header);
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recycleView.setLayoutManager(layoutManager);
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(4, getResources().getColor(R.color.micro_short_video_bg));
        recycleView.addItemDecoration(itemDecoration);
        // Both images fall back to the same default drawable while loading and on failure.
        adapter = new CommonAdapter<ShortVideoBean>(getContext(), R.layout.micro_item_short_video_home, videoList) {
            @Override
            public void convert(ViewHolder holder, ShortVideoBean bean, int position) {
                holder.setText(R.id.summary, bean.getTitle());
                holder.setText(R.id.user_nickname, bean.getUserNickName());
                holder.setText(R.id.hot_value, bean.getScore() + "");
                holder.setText(R.id.tagName, bean.getTagName());
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(getContext()).load(bean.getLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)
                ).into(cover);
                RoundedImageView avatar = holder.getView(R.id.user_avatar);
                Glide.with(getContext()).load(bean.getUserLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)
                ).into(avatar);
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        initListeners();
        // newInstance fills the field directly; the argument copy covers cases where only the
        // arguments survive, such as recreation by the system.
        if (actId == null && getArguments() != null) {
            actId = getArguments().getString("actId");
        }
        presenter.loadVideos(actId, page + "");
    }

    public static ShortVideoHomeFragment newInstance(String actId) {
        ShortVideoHomeFragment fragment = new ShortVideoHomeFragment();
        Bundle args = new Bundle();
        args.putString("actId", actId);
        fragment.setArguments(args);
        fragment.setActId(actId);
        return fragment;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    @Override
    public void initViews() {
        presenter = new ShortVideoHomePresenter(this);
        setupViews();
    }

    private void initListeners() {
        // Refresh restarts at page 1, so the model reports a replace and showVideos clears the
        // list before adding.
        refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 1;
            presenter.loadVideos(actId, page + "");
        });

        // Load more sends page unchanged, because showVideos already advanced it after the
        // previous success; for example, after the first load page is 2, so page 2 is requested
        // and appended.
        refresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> presenter.loadVideos(actId, page + ""));
        // Retry shows a loading label, which showVideos and showError set back to the retry label.
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            page = 1;
            presenter.loadVideos(actId, page + "");
        });
        // The cast requires the host activity to be a ShortVideoActivity; otherwise scrolling
        // throws ClassCastException.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((ShortVideoActivity) getActivity()).updateBottomBar(dy);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Sends the full loaded list, the tapped index, the column ID and the next page
                // number; the Serializable cast holds for the ArrayList assigned to videoList.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) videoList);
                bundle.putInt("position", position);
                bundle.putString("actId", actId);
                bundle.putInt("page", page);
                bundle.putInt("type", 3);
                RouterManager.router("/micro/videoPlay", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.micro_fragment_short_video_home, null);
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

    /**
     * page advances before the list changes. A replace ends the refresh header and drops old
     * items, while an append ends the footer and keeps them.
     */
    @Override
    public void showVideos(List<ShortVideoBean> list, boolean loadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // 加载成功状态
        loadMask.setStatus(LoadingLayout.Success);
        page++;
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            videoList.clear();
        }
        videoList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed append only stops the footer and leaves the list and page as they were, so the next
     * load-more retries the same page. A failed first page or refresh switches the mask to the
     * error view and picks the image from the message text: network wording, no-content wording,
     * or a general error image.
     */
    @Override
    public void showError(String message, boolean loadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // 错误状态
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(message);
            if (message.contains("网络")) {
                loadMask.setErrorImage(R.drawable.error_network);
            } else if (message.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
            }
        }
    }
}
