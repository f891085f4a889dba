/*
 * Shows one column of small videos as a vertical list with pull-to-refresh and paging; each row
 * holds an inline video player, share and comment buttons and up to three tags. Lists are
 * requested through SmallVideoFragmentPresenter by columnId and page. They come back through the
 * SVFragmentView methods, which stop the refresh indicators and then either fill the list or
 * switch the loading mask to an error, empty or no-network state. pageNum is the shared paging
 * cursor: the initial load, retry and pull-to-refresh reset it to 1, each successful list advances
 * it, and load-more reads it. Video playback is released when the fragment pauses or is hidden.
 */
package com.elledor.webtv.module_news.news.smallvideo.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.ViewPageFragment;
import com.elledor.webtv.commonlib.utils.view.video.smallvideo.QYSVideoPlayer;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoFragment extends ViewPageFragment implements SmallVideoFragmentContract.SVFragmentView {
    public static final String TAG = "SV";
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.activity_list_video)
    public RelativeLayout activityListVideo;
    /**
     * The adapter reads list directly, so changes to list appear only after notifyDataSetChanged.
     */
    public CommonAdapter<NewsBean> adapter;
    public SmallVideoFragmentPresenter presenter;
    public List<NewsBean> list;
    public String columnId;
    /**
     * The next page to request. For example, the first load asks for "1" and its success sets 2;
     * load-more then asks for "2" and its success sets 3; a refresh drops it back to 1.
     */
    public int pageNum = 1;

    /**
     * columnId is stored both in the field and in the arguments bundle. onCreate reads it back
     * from the arguments, so it survives when the system recreates the fragment without going
     * through this factory.
     */
    public static SmallVideoFragment newInstance(final String columnId) {
        SmallVideoFragment videoFragment = new SmallVideoFragment();
        videoFragment.setColumnId(columnId);
        Bundle args = new Bundle();
        args.putString("columnId", columnId);
        videoFragment.setArguments(args);
        return videoFragment;
    }

    private void setColumnId(final String columnId) {
        this.columnId = columnId;
    }

    /**
     * Runs on every onCreateView, so each call makes a fresh presenter, list and adapter and
     * starts a new page-1 load behind the loading mask.
     */
    private void initView() {
        // loading
        loadMask.setStatus(LoadingLayout.Loading);

        this.presenter = new SmallVideoFragmentPresenter(this);
        this.list = new ArrayList<>();

        refresh.setEnableLoadMore(true);

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // convert binds one row. Because rows are recycled, it sets every view it touches on each
        // call.
        recyclerView.setAdapter(adapter = new CommonAdapter<NewsBean>(getContext(), R.layout.news_item_small_video, list) {
            @Override
            public void convert(ViewHolder holder, final NewsBean newsBean, int position) {
                TextView tvShare = holder.getView(R.id.item_share);
                // Sharing requests storage write permission first. If granted, the share popup
                // opens with the item's id, title and logo; if denied, a tips dialog is shown
                // instead.
                tvShare.setOnClickListener(view -> MPermissionUtils.requestPermissions(getActivity(),
                        1,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                new MShareBoard(getActivity(),
                                        newsBean.getID(),
                                        newsBean.getTitle(),
                                        newsBean.getLogo(),
                                        "",
                                        4,
                                        true
                                ).showPopupWindow();
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(getContext());
                            }
                        }));

                TextView tvComments = holder.getView(R.id.item_comment);

                // The count is shown only when it is non-empty and not "0"; otherwise the default
                // comment label is shown.
                if (StringUtils.isNotEmpty(newsBean.getComment()) && !"0".equals(newsBean.getComment())) {
                    tvComments.setText(newsBean.getComment());
                } else {
                    tvComments.setText("评论");
                }

                // Opens the "/rec/video" route with the item's id stored under the key newsId.
                tvComments.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("newsId", newsBean.getID());
                    RouterManager.router("/rec/video", bundle);
                });

                final QYSVideoPlayer videoPlayer = holder.getView(R.id.video_player);

                // A new thumbnail ImageView is built on each bind and filled by Glide with the
                // item's logo. The default cover is shown while the logo loads and if it fails.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                Glide.with(getContext())
                        .load(newsBean.getLogo())
                        .apply(new RequestOptions()
                        .placeholder(R.drawable.cover_video_default)
                        .error(R.drawable.cover_video_default)
                        .centerCrop())
                        .into(imageView);

                videoPlayer.setThumbImageView(imageView);
                videoPlayer.setRotateViewAuto(false);
                videoPlayer.setLockLand(true);

                videoPlayer.setPlayTime(list.get(position).getDuration());
                videoPlayer.setUp(newsBean.getLink(), true, newsBean.getTitle());
                videoPlayer.setPlayNum(newsBean.getClickCount());

                // The back button is visible only while this player is fullscreen.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.getBackButton().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                }

                // The listener is set again on each bind, so the fullscreen button always targets
                // the player in this row.
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoPlayer.startWindowFullscreen(getContext(), true, true);
                    }
                });

                TextView tvTagOne = holder.getView(R.id.tag_one);
                TextView tvTagTwo = holder.getView(R.id.tag_two);
                TextView tvTagThree = holder.getView(R.id.tag_three);

                // All tags are hidden first, so a recycled row never keeps tags from the item it
                // showed before.
                tvTagOne.setVisibility(View.GONE);
                tvTagTwo.setVisibility(View.GONE);
                tvTagThree.setVisibility(View.GONE);

                List<NewsBean.Tag> tags = newsBean.getTags();
                if (tags != null && tags.size() > 0) {
                    // At most three tags are shown: five tags give showLength 3, and two tags give
                    // 2.
                    int showLength = 3;

                    if (tags.size() <= 3) {
                        //有几个就显示几个
                        showLength = tags.size();
                    }

                    for (int i = 0; i < showLength; i++) {
                        String mName = tags.get(i).getTagName();

                        switch (i) {
                            case 0:
                                tvTagOne.setText(mName);
                                tvTagOne.setVisibility(View.VISIBLE);
                                break;

                            case 1:
                                tvTagTwo.setText(mName);
                                tvTagTwo.setVisibility(View.VISIBLE);
                                break;

                            case 2:
                                // The third tag is placed only if it fits after the second, which
                                // needs the second tag's laid-out position. A width of 0 means the
                                // row has not been laid out yet, so the check waits for the next
                                // layout pass.
                                if (tvTagTwo.getWidth() != 0) {
                                    setTagText(tvTagTwo, tvTagThree, mName);
                                } else {
                                    setTagTextWhenReady(tvTagTwo, tvTagThree, mName);
                                }

                                break;
                        }
                    }

                } else {
                    tvTagOne.setVisibility(View.GONE);
                    tvTagTwo.setVisibility(View.GONE);
                    tvTagThree.setVisibility(View.GONE);
                }
            }
        });

        pageNum = 1;
        presenter.loadList(columnId, pageNum + "");
    }

    private void initListeners() {
        // Retry from the mask first changes the button text, then reloads from page 1.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                pageNum = 1;
                presenter.loadList(columnId, pageNum + "");
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadList(columnId, pageNum + "");
            }
        });

        // Load-more asks for the current pageNum without changing it; pageNum advances only when
        // showNewsList runs.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadList(columnId, pageNum + "");
            }
        });
    }

    /**
     * 在控件绘制完以后拿到控件的width，最后设置。
     */
    private void setTagTextWhenReady(final TextView viewFirst, final TextView viewBackup, final String mName) {
        // The listener removes itself on its first call, so the tag check runs once per deferral
        // rather than on every later layout.
        viewFirst.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewFirst.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                setTagText(viewFirst, viewBackup, mName);
            }
        });
    }

    /**
     * Free space is the parent's width minus the anchor's right edge minus an 18dp margin, and the
     * text is shown only if its measured width fits. For example, a parent of 1000px, an anchor
     * right edge at 700px and 18dp as 36px leave 264px, so a 300px tag stays hidden. Nothing here
     * hides the backup view; convert has already hidden it.
     */
    private void setTagText(TextView anchor, TextView backup, String text) {
        LinearLayout linearLayout = (LinearLayout) anchor.getParent();

        int emptyLength = linearLayout.getWidth() - anchor.getRight() - StringUtils.dp2px(getContext(), 18.0f);

        if (emptyLength >= backup.getPaint().measureText(text)) {
            backup.setText(text);
            backup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString("columnId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so inflating and binding happen once, while
        // initView and initListeners run every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.news_fragment_smallvideo, container, false);
            ButterKnife.bind(this, rootView);
        }

        initView();
        initListeners();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.onPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every video on pause stops playback when the fragment leaves the foreground;
        // onResume only resumes the manager.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Returns what GSYVideoManager.backFromWindowFull reports for the host activity.
     */
    public boolean isVideoFullscreen() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The error, empty and no-network callbacks each stop both indicators first, so a failed pull
     * or load-more does not leave a spinner running. They then show the message on the mask with a
     * retry label.
     */
    @Override
    public void showNetworkError(String error) {
        refresh.finishLoadMore();
        refresh.finishRefresh();

        loadMask.setNoNetworkText(error);
        // no network
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showParseError(String error) {
        refresh.finishLoadMore();
        refresh.finishRefresh();

        loadMask.setErrorText(error);
        // error
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showEmptyContent(String error) {
        refresh.finishLoadMore();
        refresh.finishRefresh();

        loadMask.setEmptyText(error);
        // empty
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * pageNum advances on every successful list, whether the list was replaced (needAdd false) or
     * appended (needAdd true), so the next load-more asks for the following page.
     */
    @Override
    public void showNewsList(List<NewsBean> newsList, boolean needAdd) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // success
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");

        pageNum += 1;

        if (needAdd) {
            list.addAll(newsList);
        } else {
            list.clear();
            list.addAll(newsList);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * info is not displayed. Only the indicators stop, and the list and mask stay as they are.
     */
    @Override
    public void finishRefresh(String info) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    /**
     * The error is shown as a toast rather than on the mask, so the list already loaded stays
     * visible.
     */
    @Override
    public void showRefreshError(String error) {
        refresh.finishLoadMore();
        refresh.finishRefresh();

        Toasty.normal(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When this page is hidden, all videos are released so nothing keeps playing off-screen.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
