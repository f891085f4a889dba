/*
 * Shows a paged, pull-to-refresh list of trend entries for one target id, which is treated as an
 * organisation id or another kind of id depending on orgMode. The fragment builds a presenter,
 * which asks a model to fetch a page; the model reports back through the presenter to showList or
 * showError, with a flag that is true for any page after the first. The page counter and the items
 * list are shared state: page is reset to 1 on refresh or reload and advanced after each
 * successful load, and items is cleared only when page 1 arrives. Each row shows text plus images,
 * a video cover or no media, depending on the entry's content type.
 */
package com.elledor.module_practice.substreet.trend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.entity.Image;
import com.elledor.webtv.commonlib.entity.civilized.PracticeTrendBean;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineAdapter;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineLayout;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeTrendFragment extends BaseFragment implements PracticeTrendContract.PracticeTrendView {

    public PracticeTrendPresenter presenter;

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    public CommonAdapter<PracticeTrendBean> adapter;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    public View rootView;
    public String targetId;
    /**
     * Backing list for the adapter; showList replaces its contents for page 1, appends to it for
     * later pages, then notifies the adapter.
     */
    public List<PracticeTrendBean> items = new ArrayList<>();

    /**
     * Number of the next page to request. It starts at 1, is incremented after every successful
     * load and is reset to 1 on pull-to-refresh and reload; a failed load leaves it unchanged, so
     * the next load-more asks for the same page again.
     */
    public int page = 1;
    /**
     * True selects the organisation list URL and parameter in the model; false selects the other
     * ones.
     */
    public boolean orgMode = false;

    /**
     * Stores targetId and orgMode both on the instance and in the arguments bundle; initViews
     * reads them back from the arguments, which the platform restores when it recreates the
     * fragment.
     */
    public static PracticeTrendFragment newInstance(String targetId, boolean orgMode) {
        PracticeTrendFragment fragment = new PracticeTrendFragment();
        fragment.setTargetId(targetId);
        fragment.dispatchUserVisible(orgMode);
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putBoolean("orgMode", orgMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated layout in rootView as well as returning it.
        return rootView = inflater.inflate(R.layout.practice_fragment_trend, null);
    }

    @Override
    public void initData() {
        setListeners();
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void initViews() {
        // Arguments override the values set directly in newInstance; without arguments those
        // fields keep what was set before.
        Bundle args = getArguments();
        if (args != null) {
            targetId = args.getString("targetId");
            orgMode = args.getBoolean("orgMode");
        }
        // The presenter must exist before initView sends the first request and before any listener
        // from setListeners fires.
        presenter = new PracticeTrendPresenter(this);
        initView();
    }

    private void initView() {
        // Starts in the loading state; only a first-page result or error moves the mask out of it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setEnableLoadMore(true);
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter renders straight from items, so changes to that list appear after
        // notifyDataSetChanged. Rows are recycled, so every branch of convert sets the visibility
        // of the video, single-image and grid views explicitly; otherwise a reused row could keep
        // the previous entry's media.
        adapter = new CommonAdapter<PracticeTrendBean>(getContext(), R.layout.practice_item_trend, items) {
            @Override
            public void convert(ViewHolder holder, final PracticeTrendBean bean, int position) {
                holder.setText(R.id.author, bean.getAuthor());
                holder.setText(R.id.date, DateUtils.formatDate(bean.getCreateDate()));
                holder.setText(R.id.content, bean.getContent());
                ImageView videoCover = holder.getView(R.id.video_cover);
                RelativeLayout videoLayout = holder.getView(R.id.video_layout);
                ResizableImageView singleImage = holder.getView(R.id.single_image);
                NineLayout nineLayout = holder.getView(R.id.nine_layout);
                // Content type 0 is an image post: one image gets the single resizable view, two
                // or more get the grid, and none hides all media.
                if (bean.getContentType() == 0) {
                    holder.setVisible(R.id.video_layout, false);
                    if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                        if (bean.getImgs().size() == 1) {
                            holder.setVisible(R.id.video_layout, false);
                            holder.setVisible(R.id.single_image, true);
                            holder.setVisible(R.id.nine_layout, false);
                            // Glide shows the default cover while loading and also if the load
                            // fails.
                            Glide.with(PracticeTrendFragment.this).load(bean.getImgs().get(0).getUrl()).apply(new RequestOptions()
                                    .error(R.drawable.cover_normal_default)
                                    .placeholder(R.drawable.cover_normal_default)).into(singleImage);
                            // Tapping opens the image browser at index 0 with a URL list built
                            // from the entry's one image.
                            singleImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final List<Image> imageList = toImageList(bean.getImgs());
                                    ArrayList<String> urlList = new ArrayList<String>();
                                    for (int i = 0; i < imageList.size(); i++) {
                                        urlList.add(imageList.get(i).getUrl());
                                    }
                                    MNImageBrowser.showImageBrowser(PracticeTrendFragment.this.getContext(), view, 0, urlList);
                                }
                            });
                        } else {
                            holder.setVisible(R.id.video_layout, false);
                            holder.setVisible(R.id.single_image, false);
                            holder.setVisible(R.id.nine_layout, true);
                            nineLayout.setGap(10);
                            // The grid and the tap handler both take the entry's images in the
                            // same order, so a tapped position indexes the matching URL in the
                            // browser.
                            final List<Image> imageList = toImageList(bean.getImgs());
                            nineLayout.setAdapter(new Adapter(getActivity(), imageList));
                            nineLayout.setOnItemClickListerner(new NineLayout.OnItemClickListerner() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    ArrayList<String> urlList = new ArrayList<>();
                                    for (int i = 0; i < bean.getImgs().size(); i++) {
                                        urlList.add(bean.getImgs().get(i).getUrl());
                                    }
                                    MNImageBrowser.showImageBrowser(PracticeTrendFragment.this.getContext(), view, position, urlList);
                                }
                            });
                        }
                    } else {
                        holder.setVisible(R.id.video_layout, false);
                        holder.setVisible(R.id.single_image, false);
                        holder.setVisible(R.id.nine_layout, false);
                    }
                } else if (bean.getContentType() == 1) {
                    holder.setVisible(R.id.video_layout, true);
                    holder.setVisible(R.id.single_image, false);
                    holder.setVisible(R.id.nine_layout, false);
                    if (bean.getImgs() != null && bean.getImgs().size() > 1) {
                        if (bean.getImgs().get(0).getType() == 0) {
                            Glide.with(PracticeTrendFragment.this).load(bean.getImgs().get(0).getUrl()).apply(new RequestOptions()
                                    .error(R.drawable.cover_normal_default)
                                    .placeholder(R.drawable.cover_normal_default)).into(videoCover);
                            // Tapping routes to the player path with the video URL and the cover
                            // URL in the bundle.
                            videoLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("IntentKey_VideoUrl", bean.getImgs().get(1).getUrl());
                                    bundle.putString("IntentKey_VideoCover", bean.getImgs().get(0).getUrl());
                                    RouterManager.router("/player/videoEmptyControl", bundle);
                                }
                            });
                        } else {
                            Glide.with(PracticeTrendFragment.this).load(bean.getImgs().get(1).getUrl()).apply(new RequestOptions()
                                    .error(R.drawable.cover_normal_default)
                                    .placeholder(R.drawable.cover_normal_default)).into(videoCover);
                            videoLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("IntentKey_VideoUrl", bean.getImgs().get(0).getUrl());
                                    bundle.putString("IntentKey_VideoCover", bean.getImgs().get(1).getUrl());
                                    RouterManager.router("/player/videoEmptyControl", bundle);
                                }
                            });
                        }
                    } else {
                        // With fewer than two entries there is no cover and video pair, so the
                        // video area is hidden; the image views were already hidden above.
                        holder.setVisible(R.id.video_layout, false);
                    }
                } else {
                    // Any other content type shows text only.
                    holder.setVisible(R.id.video_layout, false);
                    holder.setVisible(R.id.single_image, false);
                    holder.setVisible(R.id.nine_layout, false);
                }
            }
        };
        recycleView.setAdapter(adapter);

        // Sends the first request with the current page value, which is 1 for a new fragment.
        presenter.loadData(targetId, page + "", orgMode);
    }

    /**
     * The listeners read presenter, page and targetId when they fire, not when they are
     * registered.
     */
    private void setListeners() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadMask.setReloadButtonText("加载中...");
                // Reload from the error mask starts over at page 1, so showList clears items
                // before adding the result.
                page = 1;
                presenter.loadData(targetId, page + "", orgMode);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also restarts at page 1, so the result replaces the list.
                page = 1;
                presenter.loadData(targetId, page + "", orgMode);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the current page unchanged; showList increments it only after a
                // success. Example: after page 1 has loaded, page is 2, so this requests "2" and
                // the result is appended.
                presenter.loadData(targetId, page + "", orgMode);
            }
        });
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
     * Only sets orgMode; newInstance calls it before the arguments are stored.
     */
    public void dispatchUserVisible(boolean b) {
        this.orgMode = b;
    }

    @Override
    public void showList(List<PracticeTrendBean> beanList, boolean isRefresh) {
        // Resets the reload button text after every result, including text set during a reload.
        loadMask.setReloadButtonText("点击重试~");
        // The flag is true for any page after the first: later pages only end the load-more
        // animation and are appended, while page 1 ends the refresh, shows the list and clears the
        // old items first.
        if (isRefresh) {
            refresh.finishLoadMore();
        } else {
            loadMask.setStatus(LoadingLayout.Success);
            refresh.finishRefresh();
            items.clear();
        }
        // Advances on every success. Example: page 1 arrives, page becomes 2, and items holds only
        // that page's entries.
        page++;
        items.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error, boolean isRefresh) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed later page keeps the current list and only ends the load-more animation,
        // showing a toast when there is no connection.
        if (isRefresh) {
            refresh.finishLoadMore();
            if (!NetUtil.isConnected(getContext())) {
                showToastWithType("网络异常，请检查您的网络！", 4);
            }
        } else {
            // A failed first page replaces the list with the error mask and uses the network image
            // when offline.
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // The model sends the same empty-result message for error code 202 and for an
                // empty list; matching its text here shows the empty-content image instead of the
                // error image.
                if (error.contains("暂无")){
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(error);
                }else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(error);
                }
            }
        }
    }

    /**
     * Grid adapter that feeds Image items to NineLayout, working on the list field it inherits
     * from NineAdapter.
     */
    public class Adapter extends NineAdapter {

        public Adapter(Context context, List<Image> list) {
            super(context, list);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, getItem returns null for it, and getUrl then returns
            // null too.
            return list == null ? 0 : list.size();
        }

        @Override
        public String getUrl(int position) {
            return getItem(position) == null ? null : ((Image) getItem(position)).getUrl();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView) {
            // Creates a new ImageView on every call without reusing convertView; Glide loads it
            // center-cropped, rounded through GlideRoundTransform(4), with the default cover as
            // placeholder and error image.
            ImageView imageView = new ImageView(PracticeTrendFragment.this.getContext());
            Glide.with(PracticeTrendFragment.this.getContext()).load(list.get(position).getUrl()).apply(new RequestOptions().error(R.drawable.cover_normal_default)
                    .placeholder(R.drawable.cover_normal_default)
                    .centerCrop()
                    .transform(new GlideRoundTransform(4))).into(imageView);
            return imageView;
        }
    }

    /**
     * Copies each entry's URL into a new Image, passing 0 for both other arguments. Callers pass
     * only lists they have already checked are not null.
     */
    private List<Image> toImageList(List<PracticeTrendBean.Images> imgs) {
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            images.add(new Image(imgs.get(i).getUrl(), 0, 0));
        }
        return images;
    }
}
