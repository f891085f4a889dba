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

/**
 * Two-column grid of short videos for one column ID, with pull to refresh, load more and retry
 * from the loading mask.
 */
public class ShortVideoHomeFragment extends BaseFragment implements ShortVideoHomeContract.ShortVideoHomeView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    public List<ShortVideoBean> videoList = new ArrayList<>();
    public CommonAdapter adapter;
    public String actId;
    /**
     * Next page to request. It only advances after a successful load, so a failed load more
     * retries the same page.
     */
    public int page = 1;
    public ShortVideoHomePresenter presenter;

    private void setupViews() {
        // 加载中状态
        loadMask.setStatus(4);
        RefreshHeader header = new MaterialHeader(getContext());
        // Header and footer must be set before load more is enabled, so both pull directions have
        // a visible indicator.
        refresh.a(header);
        refresh.a(new ClassicsFooter(getContext()));
        refresh.n(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recycleView.setLayoutManager(layoutManager);
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(4, getResources().getColor(R.color.micro_short_video_bg));
        recycleView.addItemDecoration(itemDecoration);
        adapter = new CommonAdapter<ShortVideoBean>(getContext(), R.layout.micro_item_short_video_home, videoList) {
            @Override
            public void a(ViewHolder holder, ShortVideoBean bean, int position) {
                holder.a(R.id.summary, bean.getTitle());
                holder.a(R.id.user_nickname, bean.getUserNickName());
                holder.a(R.id.hot_value, bean.getScore() + "");
                holder.a(R.id.tagName, bean.getTagName());
                ImageView cover = holder.a(R.id.cover);
                Glide.f(getContext()).a(bean.getLogo()).a(new RequestOptions()
                        .e(R.drawable.cover_large_default)
                        .b(R.drawable.cover_large_default)
                ).a(cover);
                RoundedImageView avatar = holder.a(R.id.user_avatar);
                Glide.f(getContext()).a(bean.getUserLogo()).a(new RequestOptions()
                        .e(R.drawable.comment_head_default)
                        .b(R.drawable.comment_head_default)
                ).a(avatar);
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Listeners are attached here rather than in setupViews because they capture the adapter
        // and presenter, which exist only after initViews.
        initListeners();
        presenter.loadVideos(actId, page + "");
    }

    public static ShortVideoHomeFragment newInstance(String actId) {
        ShortVideoHomeFragment fragment = new ShortVideoHomeFragment();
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
        refresh.a((OnRefreshListener) refreshLayout -> {
            // A refresh resets to page 1, so the model reports a replace and the list is cleared
            // before new items are added.
            page = 1;
            presenter.loadVideos(actId, page + "");
        });

        refresh.a((OnLoadMoreListener) refreshLayout -> presenter.loadVideos(actId, page + ""));
        loadMask.a(view -> {
            loadMask.d("加载中...");
            page = 1;
            presenter.loadVideos(actId, page + "");
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);
                ((ShortVideoActivity) getActivity()).updateBottomBar(dy);
            }
        });
        adapter.a(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void b(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Passes the whole loaded list plus the next page, so the player can keep paging
                // from where this grid stopped.
                bundle.putSerializable("bean", (Serializable) videoList);
                bundle.putInt("position", position);
                bundle.putString("actId", actId);
                bundle.putInt("page", page);
                bundle.putInt("type", 3);
                RouterManager.a("/micro/videoPlay", bundle);
            }

            @Override
            public boolean a(View view, RecyclerView.ViewHolder holder, int position) {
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

    @Override
    public void showVideos(List<ShortVideoBean> list, boolean loadMore) {
        loadMask.d("点击重试~");
        // 加载成功状态
        loadMask.setStatus(0);
        // Increments on every success, whether replace or append: after page 1 loads, page becomes
        // 2 for the next load more.
        page++;
        if (loadMore) {
            refresh.c();
        } else {
            refresh.a();
            // Cleared only on a replace and only after a successful response, so a failed refresh
            // keeps the old items on screen.
            videoList.clear();
        }
        videoList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message, boolean loadMore) {
        loadMask.d("点击重试~");
        // A failed load more only closes the footer; the error mask is shown only when a first
        // page fails.
        if (loadMore) {
            refresh.c();
        } else {
            refresh.a();
            // 错误状态
            loadMask.setStatus(2);
            loadMask.b(message);
            // Icon choice depends on keywords in the message text, so changing the model's
            // messages changes which image appears.
            if (message.contains("网络")) {
                loadMask.c(R.drawable.error_network);
            } else if (message.contains("暂无")) {
                loadMask.c(R.drawable.empty_content);
            } else {
                loadMask.c(R.drawable.error_content);
            }
        }
    }
}
