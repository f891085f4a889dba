/*
 * Shows a two-column grid of ranked short videos, weekly or total by the routed type, with
 * pull-to-refresh, paged loading and a bottom bar that slides away on scroll. initView builds the
 * presenter and adapter, then initData attaches listeners and requests the first page. The
 * presenter answers through showVideoList or showError. The page field is shared by every request
 * path: refresh and retry reset it to 1, each successful delivery increments it, and load-more
 * sends it unchanged. Tapping an item hands the whole loaded list and the paging state to the
 * player route, and the bottom buttons go back, search or start shooting.
 */
package com.elledor.webtv.module_microvideo.shortvideo.rank;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.GridDividerItemDecoration;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 短视频排行榜
 */
@Route(path = "/micro/short_video_rank")
public class ShortVideoRankActivity extends BaseActivity implements ShortVideoRankContract.ShortVideoRankView {
    /**
     * These five fields are set by the generated view binding and nulled again on unbind, so they
     * are only usable between binding and unbinding.
     */
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.bottom_bar)
    public RelativeLayout bottomBar;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;


    /**
     * Next page number to request, starting at 1. It only advances after a successful delivery, so
     * a failed load-more retries the same page. After page 1 arrives it is 2, and the next
     * load-more asks for "2".
     */
    public int page = 1;
    public ShortVideoRankPresenter presenter;
    /**
     * Backing list shared by the adapter and the item-click bundle. A refresh replaces its
     * contents and a load-more appends to it, and each change reaches the grid through a full
     * notifyDataSetChanged.
     */
    public List<ShortVideoBean> videoList = new ArrayList<>();
    public CommonAdapter adapter;

    public BottomBarStatus bottomBarStatus = BottomBarStatus.EXPAND;  // 底部bar当前状态
    public boolean animating = false;      // 底部bar动画状态

    // 排行榜类型 6，周排行榜；7 ,总排行
    @Autowired(name = "type")
    public int type;
    /**
     * Activity id from the "id" extra. It is passed unchanged to every rank request and to the
     * search, shoot and player routes, and it stays null when the extra is absent.
     */
    @Autowired(name = "id")
    public String activityId;


    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_short_video_rank;
    }

    @Override
    public void initView() {
        // The presenter must exist before initData runs, because initData's first request goes
        // through it.
        presenter = new ShortVideoRankPresenter(this);

        initViews();
    }

    private void initViews() {
        // Only type 7 gets the total-board title. Every other value, including 0 when no type
        // extra was passed, gets the weekly title, while the rank badge below keys on type 6
        // instead.
        if (type == 7) {
            title.setText("总榜");
        } else {
            title.setText("周榜");
        }

        //显示加载中
        loadMask.setStatus(LoadingLayout.Loading);
        // 配置刷新控件
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is enabled from the start. showVideoList or showError closes the footer or the
        // refresh header according to their isLoadMore flag.
        refresh.setEnableLoadMore(true);



        // 配置视频列表
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.micro_short_video_bg)));
        // The adapter is kept in a field because initListeners attaches the click listener to it
        // and showVideoList refreshes it. It wraps videoList directly, so whatever that list holds
        // is what the grid shows.
        recycleView.setAdapter(this.adapter = new CommonAdapter<ShortVideoBean>(this, R.layout.micro_item_short_video_home, videoList) {
            @Override
            public void convert(ViewHolder holder, final ShortVideoBean item, int position) {
                holder.setText(R.id.summary, item.getTitle());
                holder.setText(R.id.user_nickname, item.getUserNickName());
                // Concatenating with an empty string turns the score into text; a score of 128
                // shows as "128".
                holder.setText(R.id.hot_value, "" + item.getScore());
                holder.setText(R.id.tagName, item.getTagName());

                ImageView iv = holder.getView(R.id.rank_tag);
                // Type 6 uses the weekly rank and every other type uses the total rank. Ranks
                // outside 1 to 3 show no image; it is cleared first so a recycled view drops the
                // badge from an earlier item.
                iv.setImageDrawable(null);
                if (type == 6) {
                    switch (item.getwRanking()) {
                        case (1):
                            iv.setImageResource(R.drawable.short_video_week_rank_top1);
                            break;
                        case (2):
                            iv.setImageResource(R.drawable.short_video_week_rank_top2);
                            break;
                        case (3):
                            iv.setImageResource(R.drawable.short_video_week_rank_top3);
                            break;
                    }
                } else {
                    switch (item.getmRanking()) {
                        case (1):
                            iv.setImageResource(R.drawable.short_video_total_rank_top1);
                            break;
                        case (2):
                            iv.setImageResource(R.drawable.short_video_total_rank_top2);
                            break;
                        case (3):
                            iv.setImageResource(R.drawable.short_video_total_rank_top3);
                            break;
                    }
                }

                // Cover and avatar load through Glide tied to this activity. Each has one default
                // image, used both while loading and when the load fails.
                ImageView thumb = (ImageView) holder.getView(R.id.cover);
                Glide.with(ShortVideoRankActivity.this).load(item.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_large_default)
                                .error(R.drawable.cover_large_default))
                        .into(thumb);
                RoundedImageView avatar = (RoundedImageView) holder.getView(R.id.user_avatar);
                Glide.with(ShortVideoRankActivity.this).load(item.getUserLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default))
                        .into(avatar);
            }
        });
    }

    @Override
    public void initData() {
        initListeners();

        // The first request uses page 1, sent as a string.
        presenter.loadRank(type, activityId, page + "");
    }

    private void initListeners() {
        // 刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1. showVideoList, called with isLoadMore
                // false, then clears the old items before adding the new ones.
                page = 1;
                presenter.loadRank(type, activityId, page + "");
            }
        });
        // 加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page unchanged. That value already points past the
                // last page received, because showVideoList increments it.
                presenter.loadRank(type, activityId, page + "");
            }
        });
        // 加载失败缺省页重试
        loadMask.setOnReloadListener(v -> {
            // The retry button switches to a loading label here. Either showVideoList or showError
            // sets it back to the retry label.
            loadMask.setReloadButtonText("加载中...");
            page = 1;
            presenter.loadRank(type, activityId, page + "");
        });
        // 监听recycle view的滑动
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll delta goes to updateBottomBar, which ignores small movements.
                updateBottomBar(dy);
            }
        });
        // 点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, so the cast holds for the list built here. The player
                // receives the whole loaded list along with the tapped position, the current page,
                // the type and the activity id.
                bundle.putSerializable("bean", (Serializable) videoList);    //列表数据
                bundle.putString("actId", activityId);
                bundle.putInt("position", position);
                bundle.putInt("page", page);
                bundle.putInt("type", type);
                RouterManager.router("/micro/videoPlay", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * 底部搜索框根据滑动自动隐藏和显示
     */
    public void updateBottomBar(int dy) {
        // Scroll events that arrive while a slide animation runs are ignored, so overlapping
        // animations cannot move the bar twice.
        if (animating) {
            return;
        }

        // Only scrolls of more than 10 pixels react: a dy of 15 hides the bar, -15 shows it, and
        // anything from -10 to 10 leaves it alone. The status check stops repeated scrolls in the
        // same direction from translating the bar again.
        if (dy > 10) {        //手指向上滑动，隐藏搜索框
            if (bottomBarStatus == BottomBarStatus.EXPAND) {
                bottomBarStatus = BottomBarStatus.COLLAPSED;
                // translationYBy is relative, so hiding and showing must alternate. The status
                // field enforces this, and here it moves the bar down by 70dp.
                ViewCompat.animate(bottomBar).translationYBy(StringUtils.dp2px(this, 70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationCancel(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationStart(View view) {
                        animating = true;
                    }
                });
            }
        } else if (dy < -10) {    //手指向下滑动  显示
            if (bottomBarStatus == BottomBarStatus.COLLAPSED) {
                bottomBarStatus = BottomBarStatus.EXPAND;
                // Moves the bar back up by 70dp, into view.
                ViewCompat.animate(bottomBar).translationYBy(StringUtils.dp2px(this, -70)).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationCancel(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationStart(View view) {
                        animating = true;
                    }
                });
            }
        }
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // This screen builds its own presenter in initView, so the base class's presenter hook
        // returns null.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R2.id.back_btn, R2.id.search_btn, R2.id.shoot_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.search_btn) {  // 搜索
            Bundle bundle = new Bundle();
            bundle.putString("type", "all");
            bundle.putString("id", activityId);
            RouterManager.router("/micro/short_video_search", bundle);
        } else if (i == R.id.shoot_btn) {   //拍摄
            // The switch keys on the short video activity state string. "BEGINNING" goes on to
            // permissions and login, "END" shows an ended toast, and any other value shows a
            // not-started toast. A null state would throw NullPointerException from the string
            // switch.
            String shortVideoState = CommonUtils.getInstance().getShortVideoState();
            switch (shortVideoState) {
                case "BEGINNING":
                    // Storage, camera and microphone permissions are requested together. Login is
                    // checked only once they are granted, and only a logged-in user is routed to a
                    // shooting screen, the newer one when StringUtils.isNewShooterSupported() is
                    // true.
                    MPermissionUtils.requestPermissions(ShortVideoRankActivity.this, 0x001,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                @Override
                                public void onLoginResult(boolean isLoginSucc) {
                                    if (isLoginSucc) {// 登录成功
                                        if (StringUtils.isNewShooterSupported()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", activityId);
                                            RouterManager.router("/micro/short_video_shoot2", bundle);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", activityId);
                                            RouterManager.router("/micro/short_video_shoot", bundle);
                                        }
                                    } else {
                                        // A failed login check shows a not-logged-in toast and
                                        // opens the login route.
                                        Toasty.normal(ShortVideoRankActivity.this, "尚未登录或登录已失效！").show();
                                        RouterManager.routerLogin(ShortVideoRankActivity.this, 0);
                                    }
                                }

                                @Override
                                public void onLoginError(String e) {
                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied() {
                            // A denial shows the permission tips dialog instead of routing
                            // anywhere.
                            MPermissionUtils.showTipsDialog(ShortVideoRankActivity.this);
                        }
                    });
                    break;
                case "END":
                    showToastWithType("活动已结束！", 4);
                    break;
                default:
                    showToastWithType("活动未开始！", 4);
                    break;
            }
        }
    }


    /**
     * 底部导航状态
     */
    public enum BottomBarStatus {
        EXPAND,
        COLLAPSED
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }


    @Override
    public void showVideoList(List<ShortVideoBean> list, boolean isLoadMore) {
        // Restores the retry label that the reload listener replaced while loading.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The page advances on every successful delivery, even an empty one. After page 1 arrives,
        // the next load-more asks for page 2.
        ++page;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A refresh replaces the list by clearing the old items before the new ones are
            // appended. An empty refresh result therefore leaves an empty grid with the success
            // status.
            videoList.clear();
        }
        videoList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only closes the footer and keeps the loaded items and the page
        // number, so the next load-more retries the same page. Any other failure replaces the
        // content with the error page.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(error);
            // The error image is picked by substring. A message containing "网络" (network) gets the
            // network image, one containing "暂无" (nothing yet) gets the empty-content image, and
            // all others get the generic error image.
            if (error.contains("网络")) {
                loadMask.setErrorImage(R.drawable.error_network);
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
            }
        }
    }
}
