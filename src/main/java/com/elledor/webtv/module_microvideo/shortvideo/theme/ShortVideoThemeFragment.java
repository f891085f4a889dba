/*
 * Shows the themes for one actId in a pull-to-refresh list, with a loading and error mask over it.
 * initViews builds the presenter and the adapter. initData binds the listeners and asks the
 * presenter to load. The presenter answers through showThemes or showError, which end any refresh
 * and switch the mask state. themeList is the one list shared with the adapter, and each
 * successful load replaces its contents. Tapping a row routes to the theme detail page with the
 * row id and actId, and scrolling passes dy to the host activity's bottom bar.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.ShortVideoActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoThemeFragment  extends BaseFragment
        implements ShortVideoThemeContract.ShortVideoThemeView {

    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    LoadingLayout loadMask;


    /**
     * The adapter is given this same instance, so it must be changed in place rather than
     * replaced, or the rows keep showing the old list.
     */
    private List<ShortVideoThemeBean> themeList;
    private CommonAdapter themeAdapter;
    /**
     * Set by newInstance. It can be null after the system recreates the fragment through the
     * no-argument constructor, and initData covers that case by reading the arguments.
     */
    private String actId;
    private ShortVideoThemePresenter mPresenter;

    public ShortVideoThemeFragment() {
        themeList = new ArrayList<>();
    }

    /**
     * actId is kept in a field and also in fragment arguments, so it is restored if the system
     * recreates the fragment.
     */
    public static ShortVideoThemeFragment newInstance(String strArgs) {
        ShortVideoThemeFragment newFragment = new ShortVideoThemeFragment();
        Bundle args = new Bundle();
        args.putString("actId", strArgs);
        newFragment.setArguments(args);
        newFragment.setActId(strArgs);
        return newFragment;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.micro_fragment_short_video_theme, null);
    }

    @Override
    public void initViews() {
        // The presenter builds its own model, so the whole chain exists from here on. initData and
        // every listener use mPresenter, so this must run before them.
        mPresenter = new ShortVideoThemePresenter(this);
        initAdapter();
    }

    private void initAdapter() {
        // 4: loading state
        loadMask.setStatus(LoadingLayout.Loading);
        MaterialHeader header = new MaterialHeader(getContext());
        refresh.setRefreshHeader((RefreshHeader) header);
        // Only pull-down refresh is used, because the list comes back in one request with no
        // paging.
        refresh.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        themeAdapter = new CommonAdapter<ShortVideoThemeBean>(getContext(), R.layout.micro_item_short_video_theme, themeList) {

            @Override
            public void convert(ViewHolder holder, ShortVideoThemeBean item,int position) {
                ResizableImageView coverView = (ResizableImageView) holder.getView(R.id.cover);
                // The default cover is shown while the logo loads and also when the load fails.
                Glide.with(ShortVideoThemeFragment.this.getContext()).load(item.getLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default))
                        .into(coverView);
                // The name is wrapped in # on both sides, so a theme named Travel shows as
                // #Travel#.
                holder.setText(R.id.title,"#"+item.getName()+"#");
                holder.setText(R.id.summary,item.getInformation());
            }
        };
        recycleView.setAdapter(themeAdapter);
    }




    /**
     * These hooks are empty; loading starts in initData instead.
     */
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
    public void showThemes(List<ShortVideoThemeBean> list) {
        // Ends any pull-to-refresh in progress, so the header stops whether the load came from a
        // pull, the reload button or initData.
        refresh.finishRefresh();
        // 0: success state
        loadMask.setStatus(LoadingLayout.Success);
        // Resets the button label, which the reload listener changes to a loading text while a
        // request runs.
        loadMask.setReloadButtonText("点击重试~");
        // Clearing and then adding keeps the adapter's list instance. When the list comes from the
        // model, it is non-null and has at least one item.
        themeList.clear();
        themeList.addAll(list);
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMessage) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        // 2: error state
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(errorMessage);
        // The image is picked by substring, and errorMessage must be non-null. Text with the
        // network marker gets the network image. Text with 暂无, which the model sends for an empty
        // result or code 202, gets the empty image. Anything else, such as the model's
        // request-failed message, gets the generic error image.
        if (errorMessage.contains("网络")) {
            loadMask.setErrorImage(R.drawable.error_network);
        } else if (errorMessage.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
        }
    }

    @Override
    public void initData() {
        // Listeners are bound before the first request. bindListeners needs themeAdapter from
        // initViews, so initViews must have run first.
        bindListeners();
        // A value set through setActId wins; the arguments are read only when the field is null,
        // as after recreation.
        if (actId == null && getArguments() != null) {
            actId = getArguments().getString("actId");
        }
        mPresenter.loadThemes(actId);
    }

    private void bindListeners() {
        loadMask.setOnReloadListener(v -> {
            // This loading label stays until showThemes or showError puts the retry label back.
            loadMask.setReloadButtonText("加载中...");
            mPresenter.loadThemes(actId);
        });

        refresh.setOnRefreshListener((OnRefreshListener) (RefreshLayout refresh) -> {
            mPresenter.loadThemes(actId);
        });

        themeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes themeList directly, which matches the rows because the adapter
                // displays that same list. Concatenating with an empty string turns the id into
                // text.
                bundle.putString("id", themeList.get(position).getId() + "");
                bundle.putString("actId",actId);
                RouterManager.router("/micro/themeDetail", bundle);
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step sends its vertical delta to the host, which must be a
                // ShortVideoActivity or the cast throws.
                super.onScrolled(recyclerView, dx, dy);
                ((ShortVideoActivity)getActivity()).updateBottomBar(dy);
            }
        });
    }
}
