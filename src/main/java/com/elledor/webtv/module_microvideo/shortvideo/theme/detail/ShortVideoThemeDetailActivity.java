/*
 * Shows one short-video theme: a header with the theme's name, scrollable summary and blurred
 * cover, above a three-column grid of its videos with pull-to-refresh, load-more and a bottom bar
 * that hides while scrolling down. Control runs through the presenter: initData asks for the theme
 * detail, showThemeDetail then asks for the video page held in page, and each list result or error
 * comes back into showVideoList or showListError. Two loading masks track the two requests,
 * loadMask for the detail and contentMask for the list. The page field is the shared cursor
 * between refresh, load-more and the player screen opened on item click.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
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
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.GridDividerItemDecoration;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Reached by this route path; the Autowired names below must match the "id" and "actId" keys the
 * caller puts in the bundle, because injection reads the extras by those keys.
 */
@Route(path = "/micro/themeDetail")
public class ShortVideoThemeDetailActivity extends BaseActivity implements ShortVideoThemeDetailContract.ShortVideoThemeDetailView {
    /**
     * Theme id sent with every detail and list request.
     */
    @Autowired(name = "id")
    public String tagId;
    /**
     * Passed on unchanged to the player screen and, under the key "id", to the shooting screen.
     */
    @Autowired(name = "actId")
    public String activityId;
    @BindView(R2.id.cover)
    public ImageView cover;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.summary)
    public TextView summary;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.content_mask)
    public LoadingLayout contentMask;
    /**
     * Raw-typed adapter created in initRecycler; it draws from videoList, so any change to that
     * list needs notifyDataSetChanged.
     */
    public CommonAdapter adapter;
    /**
     * Next page number to request, starting at 1; each successful list load increments it, refresh
     * and the list reload reset it to 1, and load-more sends it as is.
     */
    public int page = 1;
    /**
     * Backing list for the adapter and the list handed to the player; it is only changed in place
     * (cleared or appended), so the adapter keeps seeing the same instance.
     */
    public List<ShortVideoBean> videoList = new ArrayList<>();
    public ShortVideoThemeDetailPresenter presenter;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.bottom_bar)
    public RelativeLayout bottomBar;

    /**
     * Where the bottom bar sits: EXPAND is its laid-out position, COLLAPSED is moved down by 70dp.
     */
    public enum BottomBarStatus {
        EXPAND, COLLAPSED
    }

    public BottomBarStatus bottomBarStatus = BottomBarStatus.EXPAND;
    /**
     * True while a bottom-bar slide runs; onScrolled ignores scroll events until onAnimationEnd
     * clears it.
     */
    public boolean animating = false;
    @BindView(R2.id.error_back_btn)
    public ImageView errorBackBtn;

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_short_video_theme_detail;
    }

    @Override
    public void initView() {
        // Created here so it exists before initData, which wires listeners and starts the first
        // request through it.
        presenter = new ShortVideoThemeDetailPresenter(this);
        initRecycler();
    }

    private void initRecycler() {
        // Both masks start in the loading state; the error back button only appears once the
        // detail request fails.
        errorBackBtn.setVisibility(View.GONE);
        loadMask.setStatus(LoadingLayout.Loading);
        contentMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.micro_short_video_bg)));
        recycleView.setAdapter(adapter = new CommonAdapter<ShortVideoBean>(this, R.layout.micro_item_short_video_theme_detail, videoList) {

            @Override
            public void convert(ViewHolder holder, ShortVideoBean itemData, int position) {
                // Each cell shows the video cover, the uploader's avatar and nickname; both images
                // fall back to bundled default drawables while loading or on failure.
                ImageView cover = holder.getView(R.id.item_cover);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default);
                Glide.with(ShortVideoThemeDetailActivity.this)
                        .load(itemData.getLogo())
                        .apply(options)
                        .into(cover);
                RoundedImageView nameImg = holder.getView(R.id.user_avatar);
                RequestOptions options2 = new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default);
                Glide.with(ShortVideoThemeDetailActivity.this)
                        .load(itemData.getUserLogo())
                        .apply(options2)
                        .into(nameImg);
                holder.setText(R.id.user_nickname, itemData.getUserNickName());
            }
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initData() {
        initListeners();
        // This request starts the chain: its success handler issues the first list request.
        presenter.requestThemeDetail(tagId);
    }

    private void initListeners() {
        // Retrying the detail also reloads the list, because showThemeDetail requests it on
        // success.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.requestThemeDetail(tagId);
        });
        // List-only retry restarts at page 1, so the model reports isLoadMore false and the result
        // replaces videoList rather than appending to it.
        contentMask.setOnReloadListener(v -> {
            contentMask.setReloadButtonText("加载中...");
            page = 1;
            presenter.requestVideoList(tagId, page + "");
        });
        // Pull-to-refresh resets to page 1; showVideoList then clears the list before adding the
        // new results.
        refresh.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            presenter.requestVideoList(tagId, page + "");
        });
        refresh.setOnLoadMoreListener((refreshLayout) -> {
            // Load-more sends the current page untouched; e.g. after two successful loads page is
            // 3, so page "3" is fetched and appended.
            presenter.requestVideoList(tagId, page + "");
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // videoList is an ArrayList, so the cast succeeds; the player gets the whole list,
                // the tapped position, and page, the next page it can fetch.
                bundle.putSerializable("bean", (Serializable) videoList);
                bundle.putInt("position", position);
                bundle.putInt("page", page);
                bundle.putInt("type", 1);
                bundle.putString("actId", activityId);
                RouterManager.router("/micro/videoPlay", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards the vertical delta; positive dy means the list scrolled toward its end.
                ShortVideoThemeDetailActivity.this.onScrolled(dy);
            }
        });
    }

    // Slides the bottom bar out when scrolling down and back in when scrolling up
    public void onScrolled(int dy) {
        // Scroll events that arrive while a slide is running are dropped.
        if (!animating) {
            // Deltas within 10 pixels either way change nothing; e.g. dy 8 does nothing, while dy
            // 15 collapses an expanded bar.
            if (dy > 10) {
                if (bottomBarStatus == BottomBarStatus.EXPAND) {
                    // Status flips before the animation, so further scrolls in the same direction
                    // find COLLAPSED and do not start another 70dp slide.
                    bottomBarStatus = BottomBarStatus.COLLAPSED;
                    ViewCompat.animate(bottomBar).translationYBy(StringUtils.dp2px(this, 70f)).setDuration(300L).setListener(new ViewPropertyAnimatorListener() {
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
            } else if (dy < -10) {
                if (bottomBarStatus == BottomBarStatus.COLLAPSED) {
                    bottomBarStatus = BottomBarStatus.EXPAND;
                    // Moves by -70dp, undoing the collapse offset so the bar returns to its
                    // laid-out place.
                    ViewCompat.animate(bottomBar).translationYBy(StringUtils.dp2px(this, -70f)).setDuration(300L).setListener(new ViewPropertyAnimatorListener() {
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
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showThemeDetail(ShortVideoThemeBean bean) {
        errorBackBtn.setVisibility(View.GONE);
        // Hides the detail mask and resets its button text, which a reload had changed to the
        // loading label.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        title.setText("#" + bean.getName() + "#");
        summary.setText(bean.getInformation());
        summary.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The header background is the theme logo, blurred by BlurTransformation with radius 25
        // and sampling 3.
        Glide.with(this)
                .load(bean.getLogo())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(cover);
        // Only now is the list requested, so the grid loads after the header; page is 1 on the
        // first pass.
        presenter.requestVideoList(tagId, page + "");
    }

    @Override
    public void showListError(String msg, boolean isLoadMore) {
        contentMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            contentMask.setStatus(LoadingLayout.Error);
            contentMask.setErrorText(msg);
        }
    }

    @Override
    public void showError(String msg) {
        // Detail failure: the full-screen mask shows the message with its own back button, as the
        // list is never requested on this path.
        errorBackBtn.setVisibility(View.VISIBLE);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(msg);
    }

    @Override
    public void showVideoList(List<ShortVideoBean> list, boolean isLoadMore) {
        errorBackBtn.setVisibility(View.GONE);
        contentMask.setReloadButtonText("点击重试~");
        contentMask.setStatus(LoadingLayout.Success);
        // Advanced on every success, refresh included: after a refresh fetches page 1 this makes
        // page 2, the next load-more request.
        page++;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Cleared only for page-1 results, so a refresh does not duplicate items already
            // shown.
            videoList.clear();
        }
        videoList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @OnClick({R2.id.back_btn, R2.id.shoot_btn, R2.id.error_back_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.shoot_btn) {
            String state = CommonUtils.getInstance().getShortVideoState();
            // Shooting depends on the activity state: "BEGINNING" allows it, "END" shows an ended
            // toast and any other value a not-started toast.
            switch (state) {
                case "BEGINNING":
                    // Storage, camera and audio permissions come first, then a login check; the
                    // shooter opens only when both pass, with activityId as its "id" extra.
                    MPermissionUtils.requestPermissions(this, 1, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                    }, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                @Override
                                public void onLoginError(String msg) {

                                }

                                @Override
                                public void onLoginResult(boolean isLogin) {
                                    if (isLogin) {
                                        // Picks between the two shooter routes by
                                        // StringUtils.isNewShooterSupported(); both routes receive
                                        // the same bundle.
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
                                        Toasty.normal(ShortVideoThemeDetailActivity.this, "尚未登录或登录已失效！").show();
                                        RouterManager.routerLogin(ShortVideoThemeDetailActivity.this, 0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied() {
                            // Denied permissions lead to the MPermissionUtils tips dialog and no
                            // navigation.
                            MPermissionUtils.showTipsDialog(ShortVideoThemeDetailActivity.this);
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
        } else if (i == R.id.error_back_btn) {
            finish();
        }
    }
}
