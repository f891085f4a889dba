/*
 * Shows one user's short videos in a two-column grid with pull-to-refresh, load-more and a loading
 * mask, and opens the player on tap. On init it builds a presenter, sets up the grid, binds
 * listeners and requests page 1; results come back through showVideos or showError. The page field
 * is the shared cursor: refresh and reload reset it to 1, each successful result raises it, and
 * load-more sends its current value. Whether a result replaces or extends videoList is decided
 * downstream from whether the page sent was "1".
 */
package com.elledor.webtv.module_microvideo.shortvideo.user.fragment;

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
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.GridDividerItemDecoration;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.user.ShortVideoUserActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoUserFragment extends BaseFragment implements ShortVideoUserContract.ShortVideoUserView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    public CommonAdapter adapter;
    /**
     * Backs the adapter directly; it is cleared and refilled in place, never reassigned, so the
     * adapter keeps seeing the same list.
     */
    public List<ShortVideoBean> videoList = new ArrayList<>();
    /**
     * Number of the next page to request; starts at 1 and goes up by one after each successful
     * load. Example: the first load sends "1" and succeeds, so page becomes 2; load-more then
     * sends "2" and page becomes 3.
     */
    public int page = 1;
    public String actId;
    public String phone;
    public int type;

    public ShortVideoUserPresenter presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the XML root are not applied against
        // the container.
        return inflater.inflate(R.layout.micro_fragment_short_video_user, null);
    }

    @Override
    public void initViews() {
        presenter = new ShortVideoUserPresenter(this);
        initView();
    }

    @Override
    public void initData() {
        bindListeners();
        // Fields set by newInstance take precedence; the arguments are only read when phone is
        // still null, as after the system recreates the fragment with its no-arg constructor.
        if (phone == null && getArguments() != null) {
            phone = getArguments().getString("phone");
            actId = getArguments().getString("actId");
            type = getArguments().getInt("type");
        }
        // The first page is requested as soon as listeners are bound.
        presenter.loadVideos(phone, page + "", type);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    private void initView() {
        // Starts in the loading state; showVideos or showError moves it on.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        refresh.setNestedScrollingEnabled(true);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing of 4 between grid cells, drawn in the short-video background colour.
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.micro_short_video_bg)));
        adapter = new CommonAdapter<ShortVideoBean>(getContext(), R.layout.micro_item_short_video_user, videoList) {
            @Override
            public void convert(ViewHolder holder, ShortVideoBean videoBean, int position) {
                holder.setText(R.id.summary, videoBean.getTitle());
                // Concatenation turns the count into a String for setText.
                holder.setText(R.id.hot_value, videoBean.getHitCount() + "");
                holder.setText(R.id.tagName, videoBean.getTagName());
                ImageView imageView = (ImageView) holder.getView(R.id.cover);
                // The same default cover is shown while loading and when the logo fails to load.
                Glide.with(getContext())
                        .load(videoBean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                        .into(imageView);
            }
        };
        recycleView.setAdapter(adapter);
    }

    private void bindListeners() {
        refresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts from page 1, so the model reports the result as not
            // load-more and showVideos replaces the list.
            page = 1;
            presenter.loadVideos(phone, page + "", type);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more sends the current page as it stands; the last successful load has already
            // advanced it.
            presenter.loadVideos(phone, page + "", type);
        });
        loadMask.setOnReloadListener(v -> {
            // The button shows progress here and is set back to the retry text by showVideos or
            // showError.
            loadMask.setReloadButtonText("加载中...");
            page = 1;
            presenter.loadVideos(phone, page + "", type);
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The host must be a ShortVideoUserActivity or this cast throws; each scroll delta
                // dy is forwarded to it to move its bottom bar.
                ShortVideoUserActivity activity = (ShortVideoUserActivity) getActivity();
                activity.animateBottomBar(dy);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The whole loaded list goes to the player with the tapped position and the
                // current page, so playback can continue from where the grid stopped; the cast
                // relies on videoList being an ArrayList.
                bundle.putSerializable("bean", (Serializable) videoList);
                bundle.putString("actId", actId);
                bundle.putInt("position", position);
                bundle.putInt("page", page);
                bundle.putInt("type", type);
                RouterManager.router("/micro/videoPlay", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Arguments are kept in fields and also in the fragment's arguments, so they are restored if
     * the system recreates the fragment.
     */
    public static ShortVideoUserFragment newInstance(String phone, String actId, int type) {
        ShortVideoUserFragment fragment = new ShortVideoUserFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("actId", actId);
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.setActId(actId);
        fragment.setType(type);
        fragment.setPhone(phone);
        return fragment;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    @Override
    public void showVideos(List<ShortVideoBean> videoBeans, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Advanced only on success, so a failed load-more asks for the same page next time.
        page += 1;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // First-page results replace the list; later pages are appended below.
            videoList.clear();
        }
        videoList.addAll(videoBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed later page only closes the footer and keeps the list already shown.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(msg);
            // The image is picked from the message text: the model's empty-result message contains
            // "暂无" and gets the empty-content image, and its generic failure message gets the
            // error-content image.
            if (msg.contains("网络")) {
                loadMask.setErrorImage(R.drawable.error_network);
            } else if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
            }
        }
    }
}
