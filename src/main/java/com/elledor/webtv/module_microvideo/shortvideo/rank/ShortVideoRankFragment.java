/*
 * Shows one short-video ranking as a two-column grid with load-more paging, using the presenter
 * and model in this package. The fragment calls loadRank on ShortVideoRankPresenter, which passes
 * it to ShortVideoRankModel; the model's HTTP callback returns through the presenter to
 * showVideoList or showError. The shared page counter is reset to 1 before every full reload and
 * advanced only in showVideoList, so the next load-more asks for the page after the last one
 * received. The adapter draws straight from the videos list, which a full load replaces and a
 * load-more extends. initViews must have run before initData, because the listeners and loads
 * there use the presenter and adapter it builds.
 */
package com.elledor.webtv.module_microvideo.shortvideo.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class ShortVideoRankFragment extends BaseFragment implements ShortVideoRankContract.ShortVideoRankView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Sent to the model as a string, where "1" marks a full load and any other value a load-more;
     * after page 1 arrives this becomes 2.
     */
    public int page = 1;// 当前页数，默认第一页
    public String rankId;// 榜单id
    public List<ShortVideoBean> videos = new ArrayList<>();// 短视频列表
    public ShortVideoRankPresenter presenter;// Presenter
    public CommonAdapter adapter;// 适配器

    /**
     * @param rankId 传入id
     * @return 新建实例同时传参
     */
    public static ShortVideoRankFragment newInstance(String rankId) {
        // The id is also kept in the arguments, so it is restored if the system recreates the
        // fragment.
        ShortVideoRankFragment homeFragment = new ShortVideoRankFragment();
        Bundle args = new Bundle();
        args.putString("rankId", rankId);
        homeFragment.setArguments(args);
        homeFragment.setRankId(rankId);
        return homeFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.micro_fragment_short_video_rank, null);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void initViews() {
        // The presenter builds its own model, so this one call sets up the whole request chain.
        presenter = new ShortVideoRankPresenter(this);
        initView();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData() {
        bindListeners();
        // rankId is normally set by newInstance; when the fragment was built some other way, such
        // as being recreated by the system, it is read back from the arguments.
        if (rankId == null && getArguments() != null) {
            rankId = getArguments().getString("rankId");
        }
        // Type 2 matches neither 6 nor 7 in the model, so this first load uses the day ranking
        // URL.
        presenter.loadRank(2, rankId, page + "");// 加载短视频榜
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The mask stays in the loading state until showVideoList, or a showError that is not a
        // load-more, replaces it.
        loadMask.setStatus(LoadingLayout.Loading);// 加载中

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        // Only the footer's load-more is active; full reloads come from the refresh button and the
        // mask's reload action.
        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(false);

        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.micro_short_video_bg)));//item间距

        // The adapter keeps a reference to the videos list, so showVideoList changes that list in
        // place and then calls notifyDataSetChanged.
        adapter = new CommonAdapter<ShortVideoBean>(getContext(), R.layout.micro_item_short_video_home, videos) {
            @Override
            public void convert(ViewHolder holder, ShortVideoBean shortVideoBean, int position) {
                holder.setText(R.id.summary, shortVideoBean.getTitle());// 短视频标题
                holder.setText(R.id.user_nickname, shortVideoBean.getUserNickName());// 用户名
                holder.setText(R.id.hot_value, shortVideoBean.getScore() + "");// 热度值
                holder.setText(R.id.tagName, shortVideoBean.getTagName());// 短视频分类
                ImageView cover = holder.getView(R.id.cover);

                ImageView rankTag = holder.getView(R.id.rank_tag);// 排行榜的标签
                // Only ranks 1 to 3 set a badge, and other ranks clear the ImageView, so a recycled
                // holder does not keep the badge of an earlier item.
                switch (shortVideoBean.getdRanking()) {
                    case 1:
                        rankTag.setImageResource(R.drawable.short_video_day_rank_top1);
                        break;
                    case 2:
                        rankTag.setImageResource(R.drawable.short_video_day_rank_top2);
                        break;
                    case 3:
                        rankTag.setImageResource(R.drawable.short_video_day_rank_top3);
                        break;
                    default:
                        rankTag.setImageDrawable(null);
                        break;
                }

                // The default cover is used both while loading and on failure, so a missing logo
                // still fills the cell.
                Glide.with(ShortVideoRankFragment.this.getContext()).load(shortVideoBean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default)).into(cover);
                RoundedImageView userAvatar = holder.getView(R.id.user_avatar);// 用户头像
                Glide.with(ShortVideoRankFragment.this.getContext()).load(shortVideoBean.getUserLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(userAvatar);
            }
        };
        recycleView.setAdapter(adapter);
    }

    /**
     * Week and total open another rank screen through the router with type 6 or 7, the values the
     * model maps to the week and total URLs; refresh_btn reloads page 1 here.
     */
    @OnClick({R2.id.week_rank, R2.id.total_rank, R2.id.refresh_btn})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.week_rank) {
            bundle.putInt("type", 6);
            bundle.putString("id", rankId);
            RouterManager.router("/micro/short_video_rank", bundle);
        } else if (view.getId() == R.id.total_rank) {
            bundle.putInt("type", 7);
            bundle.putString("id", rankId);
            RouterManager.router("/micro/short_video_rank", bundle);
        } else if (view.getId() == R.id.refresh_btn) {
            // Resetting page makes the model flag the result as a full load, so showVideoList
            // clears the old items first.
            page = 1;
            presenter.loadRank(2, rankId, page + "");// 加载短视频榜
        }
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 1;
            presenter.loadRank(2, rankId, page + "");// 加载短视频榜
        });
        refresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // page was already advanced by the last success, so this asks for the next page; for
            // example, after page 1 has loaded it sends "2" and the result is appended.
            presenter.loadRank(2, rankId, page + "");// 加载短视频榜
        });
        loadMask.setOnReloadListener(v -> {
            // The button keeps this text until showVideoList or showError sets it back to the
            // retry text.
            loadMask.setReloadButtonText("加载中...");
            page = 1;
            presenter.loadRank(2, rankId, page + "");// 加载短视频榜
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each vertical scroll delta is passed to the host activity, which this cast
                // requires to be a ShortVideoActivity.
                super.onScrolled(recyclerView, dx, dy);
                ((ShortVideoActivity) getActivity()).updateBottomBar(dy);// 上下滑动
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Passes the full list, the tapped position, the current page and the rank id,
                // with type 2, the same type this fragment loads with.
                bundle.putSerializable("bean", (Serializable) videos);
                bundle.putString("actId", rankId);
                bundle.putInt("position", position);
                bundle.putInt("page", page);
                bundle.putInt("type", 2);
                RouterManager.router("/micro/videoPlay", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    @Override
    public void showVideoList(List<ShortVideoBean> list, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);// 加载成功

        // page moves on only after a page has arrived, so a failed load-more repeats the same page
        // next time.
        page++;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Clearing in place, rather than assigning a new list, keeps the adapter pointing at
            // the list it renders.
            videos.clear();
        }
        videos.addAll(list);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");

        // A failed load-more, which also covers an empty next page because the model reports that
        // as an error, only stops the footer and leaves the shown items and mask unchanged.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();

            loadMask.setStatus(LoadingLayout.Error);// 出错
            loadMask.setErrorText(msg);
            // The image is chosen from the message text: the model's "暂无任何内容！" gets the empty
            // image, its "请求出错，请重新获取！" the generic error image, and any message containing "网络"
            // the network image.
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
