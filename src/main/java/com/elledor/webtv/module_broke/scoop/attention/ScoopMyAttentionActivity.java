/*
 * Shows a scrollable list of news posts that the list presenter loads, and lets the user follow or
 * unfollow each post, open it, open its topic, browse its pictures or play its video.
 * ScoopMyAttentionPresenter delivers rows to onListLoaded, which appends or replaces the contents
 * of scoopList and redraws the adapter; its failures arrive in the mask and toast callbacks.
 * Follow and unfollow clicks pass a login check, then go to ScoopItemPresenter, whose results come
 * back to onFollowResult and onUnfollowResult to patch one row locally. Pull-to-refresh,
 * load-more, the reload button and the event-bus handler all request data through
 * presenter.getList(page). initView must run before initData, because bindListeners attaches
 * listeners to the adapter that initViews creates.
 */
package com.elledor.webtv.module_broke.scoop.attention;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopItemContract;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopItemPresenter;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the router path declared here; rows in the list use the same router to open the
 * detail, topic and player screens by path.
 */
@Route(path = "/broke/scoopAttention", extras = 1)
public class ScoopMyAttentionActivity extends BaseActivity implements ScoopMyAttentionContract.ScoopMyAttentionView, ScoopItemContract.ScoopItemView {
    /**
     * These view fields are injected by ButterKnife from the R2 ids, not assigned by this class,
     * so anything that touches them must run after binding.
     */
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @BindView(R2.id.mTitle)
    public TextView mTitle;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    //通用adapter
    public MultiItemTypeAdapter adapter;
    //爆料列表
    public List<ScoopListBean> scoopList;
    //当前页码
    public String page = "0";
    //列表数据处理器
    public ScoopMyAttentionPresenter presenter;

    /**
     * Finds the first row whose news id equals the parsed id, adds one to its follower count,
     * marks it followed and redraws only that row. Example: id "42" on a row with attention 5
     * leaves it at 6 with isAttention 1, so the rebind shows 6人关注 and the 已关注 button. id must be a
     * decimal integer string, or parseInt throws NumberFormatException.
     */
    @Override
    public void onFollowResult(boolean isSuccess, String id) {
        //关注的状态需要在本地修改
        if (isSuccess) {
            // The break after the first match means that if an id appears twice, only its earlier
            // row is updated.
            for (int i = 0; i < scoopList.size(); i++) {
                if (scoopList.get(i).getBrokeNews().getId() == Integer.parseInt(id)) {
                    int attention = scoopList.get(i).getAttention();
                    attention++;
                    scoopList.get(i).setAttention(attention);
                    scoopList.get(i).setIsAttention(1);
                    // notifyItemChanged makes the adapter run convert again for this one position,
                    // and convert reads attention and isAttention to redraw the count text and the
                    // button.
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // On failure the row is not touched, so the button keeps the label it had before the
            // click.
            showToastWithType("关注失败，请稍后再试！", 4);
        }
    }

    /**
     * Result of the unfollow request. This mirrors onFollowResult, with a decrement and
     * isAttention set to 0.
     */
    @Override
    public void onUnfollowResult(boolean isSuccess, String id) {
        //关注的状态需要在本地修改
        if (isSuccess) {
            for (int i = 0; i < scoopList.size(); i++) {
                if (scoopList.get(i).getBrokeNews().getId() == Integer.parseInt(id)) {
                    int attention = scoopList.get(i).getAttention();
                    // The count is lowered with no lower bound, so 3 becomes 2 and 0 would become
                    // -1.
                    attention--;
                    scoopList.get(i).setAttention(attention);
                    scoopList.get(i).setIsAttention(0);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // A failed unfollow leaves the row unchanged and uses the same toast call as the
            // follow path.
            showToastWithType("取关失败，请稍后再试！", 4);
        }
    }

    /**
     * The bar instance passed in is not used; all status bar setup is left to setupImmersionBar.
     */
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain every R2 id bound above, or the injected fields cannot
        // be bound.
        return R.layout.broke_activity_scoop_topic;
    }

    /**
     * Returns null because both presenters are built by hand in initView instead of through this
     * hook.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        //初始化controller
        presenter = new ScoopMyAttentionPresenter(this);
        // Both presenters take this activity as their view, so list results and follow results
        // call back into methods of this class.
        itemPresenter = new ScoopItemPresenter(this);
        //初始化view
        initViews();
    }

    /**
     * Listeners go on first, then the first request goes out with page "0"; its answer arrives in
     * onListLoaded or in one of the failure callbacks.
     */
    @Override
    public void initData() {
        //绑定监听
        bindListeners();
        //获取数据
        presenter.getList(page);
    }

    /**
     * Stops both the refresh and the load-more spinner, whichever one started the request, then
     * switches the mask to Success. A load-more result is appended to the list. Any other result
     * clears the list and refills it, so a refresh that returns nothing leaves the list empty.
     * notifyDataSetChanged then redraws every row.
     */
    @Override
    public void onListLoaded(List<ScoopListBean> list, boolean isLoadMore) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // The reload label is reset here because the reload listener changes it to 加载中... while a
        // retry is running.
        loadMask.setReloadButtonText("点击重试~~");
        if (isLoadMore) {
            scoopList.addAll(list);
        } else {
            scoopList.clear();
            scoopList.addAll(list);
        }
        //刷新数据
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stops the spinners; msg is not shown and the mask keeps whatever status it had.
     */
    @Override
    public void finishRefresh(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    /**
     * Each of the three mask callbacks here stops the spinners, switches the mask to one status,
     * resets the retry label and puts message into that status's text. The mask stays that way
     * until a later onListLoaded sets Success again.
     */
    @Override
    public void showLoadError(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setEmptyText(message);
    }

    @Override
    public void showNetworkError(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(message);
    }

    @Override
    public void showEmptyState(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(message);
    }

    /**
     * Unlike the mask callbacks, this keeps the current mask status and rows and only shows msg as
     * a toast.
     */
    @Override
    public void onLoadFailed(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        showToast(msg);
    }

    /**
     * The mask is set to Loading before any request goes out. The activity is registered on the
     * bus so that refreshMessage can trigger reloads. scoopList is created before the adapter
     * because the adapter is built over it.
     */
    private void initViews() {
        loadMask.setStatus(LoadingLayout.Loading);
        //注册eventBus
        BusFactory.getInstance().register(this);
        //初始化列表与适配器
        scoopList = new ArrayList<>();
        // The title depends only on the site id from CommonUtils: site 174 gets 关注, and every
        // other site gets 问答关注.
        if (CommonUtils.getInstance().getSiteId() == 174) {
            mTitle.setText("关注");
        } else {
            mTitle.setText("问答关注");
        }
        //刷新样式
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // With auto load-more on, and load-more allowed when the content does not fill the screen,
        // a short list can ask for more rows without the user pulling.
        refresh.setEnableAutoLoadMore(true);
        refresh.setEnableLoadMoreWhenContentNotFull(true);
        refresh.setEnableLoadMore(true);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setEnableLoadMore(true);
        //初始化适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // CommonAdapter inflates broke_item_scoop_list for each row and calls convert to fill it.
        // Because row views are reused, the branches below set visibility both on and off, so a
        // reused row does not keep views left over from its last item.
        recyclerView.setAdapter(adapter = new CommonAdapter<ScoopListBean>(this, R.layout.broke_item_scoop_list, scoopList) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder viewHolder, final ScoopListBean item, int postion) {
                // 初始化组件
                ImageView headIcon = (ImageView) viewHolder.getView(R.id.head_icon);
                TextView nickname = (TextView) viewHolder.getView(R.id.nickname);
                //设置头像
                if (item.getBrokeNews().getIsAnonymous() == 0) {
                    Glide.with(ScoopMyAttentionActivity.this).load(R.drawable.scoop_head_default)
                            .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                                    .error(R.drawable.comment_head_default)
                            )
                            .into(headIcon);
                    //设置昵称
                    nickname.setText("匿名用户");
                } else {
                    Glide.with(ScoopMyAttentionActivity.this).load(item.getBrokeNews().getCreatorAvatar())
                            .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                                    .error(R.drawable.comment_head_default)
                                    .transform(new GlideCircleTransform(ScoopMyAttentionActivity.this))
                            )
                            .into(headIcon);
                    nickname.setText(item.getBrokeNews().getAuthor());
                }
                //标题
                viewHolder.setText(R.id.title, item.getBrokeNews().getTitle());
                //设置发布时间
                TextView publishTime = (TextView) viewHolder.getView(R.id.publish_date);
                publishTime.setText(DateUtils.formatTime(item.getBrokeNews().getPublishtime()));
                //设置关注数
                viewHolder.setText(R.id.like_num, item.getAttention() + "人关注");
                final TextView likeBtn = (TextView) viewHolder.getView(R.id.like_btn);
                // The button look follows isAttention. A value of 0 shows 关注 in global_base with
                // the like_on icon; any other value shows 已关注 in global_black_lv1 with the
                // like_off icon.
                if (item.getIsAttention() == 0) {
                    likeBtn.setText("关注");
                    likeBtn.setTextColor(getResources().getColor(R.color.global_base));
                    likeBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ScoopMyAttentionActivity.this, R.drawable.scoop_like_on_icon), null, null, null);
                } else {
                    likeBtn.setText("已关注");
                    likeBtn.setTextColor(getResources().getColor(R.color.global_black_lv1));
                    likeBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ScoopMyAttentionActivity.this, R.drawable.scoop_like_off_icon), null, null, null);
                }
                likeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click picks follow or unfollow from the button's current text, not
                        // from the item fields. If the 关注 label set above is changed, this
                        // comparison must change with it.
                        if (likeBtn.getText().toString().equals("关注")) {
                            // checkLogin reports the login state to this callback. When the user
                            // is logged in, the news id is sent as a decimal string (id 42 becomes
                            // "42"), which onFollowResult later parses back. When not, a toast is
                            // shown and the login route opens with request code 300.
                            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                @Override
                                public void onLoginResult(boolean result) {
                                    if (result) {
                                        //关注
                                        itemPresenter.follow(item.getBrokeNews().getId() + "");
                                    } else {
                                        showLoginToast(ScoopMyAttentionActivity.this, "尚未登录或登录已失效！");
                                        RouterManager.routerLogin(ScoopMyAttentionActivity.this, 300);
                                    }
                                }

                                // Login-check errors are ignored, so in that case the click has no
                                // visible effect.
                                @Override
                                public void onLoginError(String meg) {

                                }
                            });
                        } else {
                            // Same flow for unfollow; only the toast helper differs, and both
                            // helpers just call showToast.
                            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                @Override
                                public void onLoginResult(boolean result) {
                                    if (result) {
                                        //取消关注
                                        itemPresenter.unfollow(item.getBrokeNews().getId() + "");
                                    } else {
                                        showLoginHint(ScoopMyAttentionActivity.this, "尚未登录或登录已失效！");
                                        RouterManager.routerLogin(ScoopMyAttentionActivity.this, 300);
                                    }
                                }

                                @Override
                                public void onLoginError(String meg) {

                                }
                            });

                        }
                    }
                });
                //话题
                final TextView topicTitle = (TextView) viewHolder.getView(R.id.topic_title);
                // The topic name is wrapped in # on both sides, so a name T shows as #T#. Tapping
                // it passes the plate id as a string and the name as title to the topic route.
                topicTitle.setText("#" + item.getBrokePlate().getName() + "#");
                topicTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getBrokePlate().getId() + "");
                        bundle.putString("title", item.getBrokePlate().getName());
                        RouterManager.router("/broke/scoopTopic", bundle);
                    }
                });
                //简介
                TextView summary = (TextView) viewHolder.getView(R.id.summary);
                // An empty content string hides the summary line; it is made visible again for
                // rows that have text.
                if (StringUtils.isEmpty(item.getBrokeNews().getContent())) {
                    summary.setVisibility(View.GONE);
                } else {
                    summary.setVisibility(View.VISIBLE);
                    summary.setText(item.getBrokeNews().getContent());
                }
                //内容
                switch (item.getBrokeNews().getType()) {
                    case 0:
                        // Type 0 with a null or empty image list hides the whole content area.
                        if (item.getImages() != null && item.getImages().size() > 0) {
                            viewHolder.setVisible(R.id.content_layout, true);
                            viewHolder.setVisible(R.id.picture_layout, true);
                            viewHolder.setVisible(R.id.video_layout, false);
                            final RoundedImageView picOne = (RoundedImageView) viewHolder.getView(R.id.pic_one);
                            final RoundedImageView picTwo = (RoundedImageView) viewHolder.getView(R.id.pic_two);
                            final RoundedImageView picThree = (RoundedImageView) viewHolder.getView(R.id.pic_three);
                            final RelativeLayout picThreeLayout = (RelativeLayout) viewHolder.getView(R.id.pic_three_layout);
                            // At most three thumbnails are drawn. Example: 2 images show pic_one
                            // and pic_two and make the third slot INVISIBLE, and 5 images fill all
                            // three slots and show the badge. INVISIBLE, unlike GONE, keeps the
                            // slots' space in the layout.
                            switch (item.getImages().size()) {
                                case 1:
                                    picOne.setVisibility(View.VISIBLE);
                                    picTwo.setVisibility(View.INVISIBLE);
                                    picThreeLayout.setVisibility(View.INVISIBLE);
                                    //设置图片
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(0).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picOne);
                                    break;
                                case 2:
                                    picOne.setVisibility(View.VISIBLE);
                                    picTwo.setVisibility(View.VISIBLE);
                                    picThreeLayout.setVisibility(View.INVISIBLE);
                                    //设置图片
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(0).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picOne);
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(1).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picTwo);
                                    break;
                                case 3:
                                    picOne.setVisibility(View.VISIBLE);
                                    picTwo.setVisibility(View.VISIBLE);
                                    picThreeLayout.setVisibility(View.VISIBLE);
                                    // The badge is hidden for exactly three images, so a reused
                                    // row that showed a larger set does not keep its +N.
                                    viewHolder.setVisible(R.id.pic_num, false);
                                    //设置图片
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(0).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picOne);
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(1).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picTwo);
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(2).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picThree);
                                    break;
                                default:
                                    picOne.setVisibility(View.VISIBLE);
                                    picTwo.setVisibility(View.VISIBLE);
                                    picThreeLayout.setVisibility(View.VISIBLE);
                                    viewHolder.setVisible(R.id.pic_num, true);
                                    //设置图片
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(0).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picOne);
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(1).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picTwo);
                                    Glide.with(ScoopMyAttentionActivity.this).load(item.images.get(2).getThumbnailUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.cover_normal_default)
                                                    .error(R.drawable.cover_normal_default)
                                            )
                                            .into(picThree);
                                    // The badge shows the total image count, not the number beyond
                                    // three: 5 images give +5.
                                    viewHolder.setText(R.id.pic_num, "+" + item.getImages().size());
                                    break;
                            }
                            //点击图片
                            picOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MNImageBrowser.showImageBrowser(ScoopMyAttentionActivity.this, picOne, 0, collectImageUrls(item));
                                }
                            });
                            picTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MNImageBrowser.showImageBrowser(ScoopMyAttentionActivity.this, picTwo, 1, collectImageUrls(item));
                                }
                            });
                            picThreeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MNImageBrowser.showImageBrowser(ScoopMyAttentionActivity.this, picThreeLayout, 2, collectImageUrls(item));
                                }
                            });
                        } else {
                            // Hiding content_layout here also covers whatever pictures or video a
                            // reused row showed before.
                            viewHolder.setVisible(R.id.content_layout, false);
                        }
                        break;
                    case 1:
                        viewHolder.setVisible(R.id.content_layout, true);
                        viewHolder.setVisible(R.id.picture_layout, false);
                        viewHolder.setVisible(R.id.video_layout, true);
                        ImageView videoCover = (ImageView) viewHolder.getView(R.id.video_cover);
                        //设置视频范围比例
                        ViewGroup.LayoutParams layoutParams = videoCover.getLayoutParams();
                        // The cover box is capped at 600 and falls back to 600 when the given size
                        // is 0 or less. Landscape example: 1280x720 gives width 600 and height
                        // 600*9/16 = 337, after integer division. A 720x1280 cover gives height
                        // 600 and width 337. Equal sides take the second branch.
                        if (item.getVideoCoverWidth() > item.getVideoCoverHeight()) {
                            layoutParams.width = item.getVideoCoverWidth() > 600 ? 600 : item.getVideoCoverWidth() > 0 ? item.getVideoCoverWidth() : 600;
                            layoutParams.height = (layoutParams.width * 9 / 16);
                        } else {
                            layoutParams.height = item.getVideoCoverHeight() > 600 ? 600 : item.getVideoCoverHeight() > 0 ? item.getVideoCoverHeight() : 600;
                            layoutParams.width = (layoutParams.height * 9 / 16);
                        }
                        //设置视频封面
                        videoCover.setLayoutParams(layoutParams);
                        // The cover URL loads into the resized view, with
                        // video_list_portrait_default shown while loading and on error.
                        Glide.with(ScoopMyAttentionActivity.this).load(item.getBrokeNews().getCoverImgUrl())
                                .apply(new RequestOptions()
                                        .error(R.drawable.video_list_portrait_default)
                                        .placeholder(R.drawable.video_list_portrait_default)
                                )
                                .into(videoCover);
                        //播放视频
                        RelativeLayout playBtn = (RelativeLayout) viewHolder.getView(R.id.video_layout);
                        // Tapping the video area opens the player route with the video URL and
                        // cover URL under the keys shown; nothing plays inside the list.
                        playBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("IntentKey_VideoUrl", item.getBrokeNews()
                                        .getUrl());
                                bundle.putString("IntentKey_VideoCover", item.getBrokeNews().getCoverImgUrl());
                                RouterManager.router("/player/videoEmptyControl", bundle);
                            }
                        });
                        break;
                    default:
                        viewHolder.setVisible(R.id.content_layout, false);
                        break;
                }
                //设置状态
                TextView status = (TextView) viewHolder.getView(R.id.status);
                // Only statuses 21 and 22 show a label, 处理中 and 已处理, each in its own color.
                // Statuses 2 and 23 and any other value hide it, so a reused row never keeps an
                // old label.
                switch (item.getBrokeNews().getStatus()) {
                    case 2:
                        status.setVisibility(View.GONE);
                        break;
                    case 21:
                        status.setVisibility(View.VISIBLE);
                        status.setText("处理中");
                        status.setTextColor(getResources().getColor(R.color.global_base));
                        break;
                    case 22:
                        status.setVisibility(View.VISIBLE);
                        status.setText("已处理");
                        status.setTextColor(getResources().getColor(R.color.global_black_lv4));
                        break;
                    case 23:
                        status.setVisibility(View.GONE);
                        break;
                    default:
                        status.setVisibility(View.GONE);
                        break;
                }
                //设置位置
                TextView location = (TextView) viewHolder.getView(R.id.location);
                // An empty address hides the location line; otherwise it is shown with the address
                // text.
                if (StringUtils.isEmpty(item.getBrokeNews().getAddress())) {
                    location.setVisibility(View.GONE);
                } else {
                    location.setVisibility(View.VISIBLE);
                    location.setText(item.getBrokeNews().getAddress());
                }
            }
        });
    }

    /**
     * Refresh, reload and the event-bus handler set page back to "0" before requesting. Load-more
     * passes page as it stands.
     */
    private void bindListeners() {
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = "0";
                presenter.getList(page);
            }
        });
        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getList(page);
            }
        });
        //重试
        loadMask.setOnReloadListener(view -> {
            page = "0";
            // The label reads 加载中... while the retry runs; onListLoaded and the mask callbacks set
            // it back to 点击重试~~.
            loadMask.setReloadButtonText("加载中...");
            presenter.getList(page);
        });
        //返回
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //列表点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder recyclerViewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }

            // position is used directly as an index into scoopList; the row's news id is passed as
            // a string to the detail route.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder recyclerViewHolder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", scoopList.get(position).getBrokeNews().getId() + "");
                RouterManager.router("/broke/detail", bundle);
            }
        });
    }

    //关注操作处理器
    public ScoopItemPresenter itemPresenter;

    //收集图片链接列表
    private ArrayList<String> collectImageUrls(ScoopListBean item) {
        // Builds a new list on each call from getUrl, in image order. It is reached only from
        // thumbnails, which are wired only when the image list is non-null and non-empty.
        ArrayList<String> imgUrl = new ArrayList<String>();
        for (int i = 0; i < item.getImages().size(); i++) {
            imgUrl.add(item.getImages().get(i).getUrl());
        }
        return imgUrl;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (GSYVideoManager.backFromWindowFull(this)) {
        }
    }

    /**
     * Unregisters from the bus, pairing the registration done in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getInstance().unregister(this);
    }

    /**
     * If audio is playing through MediaManager, it is paused first: the current button's animation
     * stops and its label resets to the current item's audio duration. Any GSY video is then
     * paused. Page statistics under 内容关注 end here and start again in onResume.
     */
    @Override
    public void onPause() {
        MediaManager mediaManager = MediaManager.getInstance();
        if (mediaManager.isPlaying()) {
            mediaManager.pause();
            mediaManager.getCurrentButton().stopAnim();
            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentItem().getBrokeNews().getAudioDuration());
        }
        GSYVideoManager.onPause();
        super.onPause();
        MobclickAgent.onPageEnd("内容关注");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("内容关注");
        MobclickAgent.onResume(this);
    }

    /**
     * Runs on the main thread for each non-null refreshMessage posted on the bus, and reloads from
     * page "0" just like pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(Event.refreshMessage message) {
        if (message != null) {
            page = "0";
            presenter.getList(page);
        }
    }


    /**
     * Both login helpers show meg as a plain toast on the given activity; the follow and unfollow
     * paths each use one of them.
     */
    public static void showLoginToast(ScoopMyAttentionActivity meetActivity, String meg) {
        meetActivity.showToast(meg);
    }

    public static void showLoginHint(ScoopMyAttentionActivity meetActivity, String meg) {
        meetActivity.showToast(meg);
    }

    /**
     * These static accessors return the given activity's item presenter, its live backing list and
     * collectImageUrls. Changes made to the returned list appear on screen only after the adapter
     * is notified.
     */
    public static ScoopItemPresenter getItemPresenter(ScoopMyAttentionActivity meetActivity) {
        return meetActivity.itemPresenter;
    }

    public static List getScoopList(ScoopMyAttentionActivity meetActivity) {
        return meetActivity.scoopList;
    }

    public static ArrayList getImageUrls(ScoopMyAttentionActivity activity, ScoopListBean item) {
        return activity.collectImageUrls(item);
    }
}
