/*
 * Shows a paged, pull-to-refresh list of posts fetched through ScoopMinePresenter, and lets the
 * user follow or unfollow each post through ScoopItemPresenter. lazyLoad builds both presenters,
 * sets up the list and its listeners, then asks for page "0" with the "isPrivate" argument that
 * newInstance stored. The presenters call back into the view methods below. These stop the refresh
 * and load-more indicators, switch the LoadingLayout mask between its loading, success, empty,
 * error and no-network states, and replace or extend the shared list before redrawing it. Follow
 * results and event-bus messages change the attention fields of matching rows in place and redraw
 * them.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseFragment;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters; the four bound fields below are filled by
 * ScoopMineFragment_ViewBinding, which looks them up by id.
 */
public class ScoopMineFragment extends BaseFragment implements ScoopMineContract.ScoopMineView, ScoopItemContract.ScoopItemView {
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    //当前页数
    public String page = "0";
    public ScoopMinePresenter presenter;
    public ScoopItemPresenter itemPresenter;
    /**
     * Backing list shared with the adapter. showScoopList, the follow callbacks and refreshMessage
     * all change it in place, so it must stay the same instance the adapter was built with.
     */
    public List<ScoopListBean> list;

    /**
     * Raw CommonAdapter type; its parameter is ScoopListBean, fixed where it is created in
     * initListViews.
     */
    public CommonAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.broke_activity_scoop_topic, container, false);
    }

    @Override
    public void lazyLoad() {
        // Both presenters take this fragment as their view. They must exist before initListeners,
        // whose listeners call them, and before the first getMyNews.
        presenter = new ScoopMinePresenter(this);
        itemPresenter = new ScoopItemPresenter(this);
        // initListViews must run before initListeners, because initListeners registers the item
        // click listener on the adapter that initListViews creates.
        initListViews();
        initListeners();
        // Throws NullPointerException when the fragment has no arguments, i.e. when it was not
        // made through newInstance; isPrivate is read back as the string stored there.
        presenter.getMyNews(page, Objects.requireNonNull(getArguments()).getString("isPrivate"));
    }

    private void initListViews() {
        // The mask stays in its loading state until one of the show callbacks below sets another
        // status.
        loadMask.setStatus(LoadingLayout.Loading);
        // Registering lets refreshMessage receive Event.refreshMessage on the main thread.
        BusFactory.getInstance().register(this);
        titleLayout.setVisibility(View.GONE);

        // The list is created empty before the adapter so that the adapter wraps this exact
        // instance.
        list = new ArrayList<>();
        //添加 Footer 刷新
        refresh.setRefreshFooter(new ClassicsFooter(Objects.requireNonNull(getContext())));
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setEnableAutoLoadMore(true);
        // Load more is allowed even when the rows do not fill the screen, so a short first page
        // can still trigger onLoadMore.
        refresh.setEnableLoadMoreWhenContentNotFull(true);
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // convert runs for every row that is bound. Rows are recycled, so each branch below sets
        // visibility in both directions; otherwise a view shown for one post would stay visible on
        // another.
        adapter = new CommonAdapter<ScoopListBean>(getContext(), R.layout.broke_item_scoop_list, list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final ScoopListBean item, final int position) {
                ImageView headIcon = holder.getView(R.id.head_icon);
                TextView nickName = holder.getView(R.id.nickname);
                // When isAnonymous is 0, a fixed default head drawable and a fixed nickname are
                // shown. Any other value loads the creator avatar, cropped by
                // GlideCircleTransform, and shows the author name.
                if (item.getBrokeNews().getIsAnonymous() == 0) {
                    Glide.with(ScoopMineFragment.this).load(Integer.valueOf(R.drawable.scoop_head_default))
                            .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(headIcon);
                    nickName.setText("匿名用户");
                } else {
                    Glide.with(ScoopMineFragment.this).load(item.getBrokeNews().getCreatorAvatar()).apply(
                            new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)
                                    .transform(new GlideCircleTransform(getContext()))).into(headIcon);
                    nickName.setText(item.getBrokeNews().getAuthor());
                }
                holder.setText(R.id.title, item.getBrokeNews().getTitle());
                TextView publishTime = holder.getView(R.id.publish_date);
                publishTime.setText(DateUtils.formatTime(item.getBrokeNews().getPublishtime()));
                // The count is joined with a fixed suffix, so a count of 12 gives "12人关注".
                holder.setText(R.id.like_num, item.getAttention() + "人关注");
                // The button text also serves as its state: the click handler compares it with the
                // follow label, so the label set below decides whether a click follows or
                // unfollows.
                final TextView likeBtn = holder.getView(R.id.like_btn);
                //设置关注按钮的属性
                if (item.getIsAttention() == 0) {
                    //未关注
                    likeBtn.setText("关注");
                    likeBtn.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.global_base));
                    likeBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.scoop_like_on_icon), null, null, null);
                } else {
                    //已关注
                    likeBtn.setText("已关注");
                    likeBtn.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.global_black_lv1));
                    likeBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.scoop_like_off_icon), null, null, null);
                }
                likeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches check login first, and only a logged-in user reaches the
                        // presenter. The presenter reports back through onFollowResult or
                        // onUnfollowResult with the same id string.
                        if (likeBtn.getText().toString().equals("关注")) {
                            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                @Override
                                public void onLoginResult(boolean isLogin) {
                                    if (isLogin) {
                                        // The id becomes a string through + ""; onFollowResult
                                        // parses it back with Integer.parseInt to find the row.
                                        itemPresenter.follow(item.getBrokeNews().getId() + "");
                                    } else {
                                        // The row is not changed on this path; it only changes
                                        // after a successful follow or unfollow result.
                                        Toast.makeText(getContext(), "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                                        RouterManager.routerLogin(getActivity(), 300);
                                    }
                                }

                                @Override
                                public void onLoginError(String errMsg) {

                                }
                            });
                        } else {
                            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                @Override
                                public void onLoginResult(boolean isLogin) {
                                    if (isLogin) {
                                        itemPresenter.unfollow(item.getBrokeNews().getId() + "");
                                    } else {
                                        Toast.makeText(getContext(), "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                                        RouterManager.routerLogin(getActivity(), 300);
                                    }
                                }

                                @Override
                                public void onLoginError(String errMsg) {

                                }
                            });
                        }
                    }
                });
                final TextView topicTitle = holder.getView(R.id.topic_title);
                // The plate name is wrapped in # marks. Tapping it opens /broke/scoopTopic with
                // the plate id as a string and the plate name as the title.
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
                TextView summary = holder.getView(R.id.summary);
                // The summary is hidden when the content is empty and shown otherwise, so an empty
                // post leaves no blank gap.
                if (StringUtils.isEmpty(item.getBrokeNews().getContent())) {
                    summary.setVisibility(View.GONE);
                } else {
                    summary.setVisibility(View.VISIBLE);
                    summary.setText(item.getBrokeNews().getContent());
                }
                //隐藏或显示内容布局
                switch (item.getBrokeNews().getType()) {
                    // Type 0 shows the picture grid only when images exist; with none, the whole
                    // content area is hidden. Type 1 shows the video area, and any other type
                    // hides the content area.
                    case 0://图文
                        if (item.getImages() != null && item.getImages().size() > 0) {
                            holder.setVisible(R.id.content_layout, true);
                            holder.setVisible(R.id.picture_layout, true);
                            holder.setVisible(R.id.video_layout, false);
                            final RoundedImageView picOne = holder.getView(R.id.pic_one);
                            final RoundedImageView picTwo = holder.getView(R.id.pic_two);
                            final RelativeLayout picThree = holder.getView(R.id.pic_three_layout);
                            RoundedImageView picThreeImage = holder.getView(R.id.pic_three);
                            // The image count selects the grid. With 1 or 2 images, the first
                            // cells are filled and the rest are set INVISIBLE, which keeps their
                            // space. With 3, all cells are filled and the count badge is hidden.
                            // With 4 or more, the first three thumbnails are shown plus a badge
                            // with the total, so 5 images give "+5".
                            switch (item.getImages().size()) {
                                case 1://一张图片
                                    picOne.setVisibility(View.VISIBLE);
                                    picTwo.setVisibility(View.INVISIBLE);
                                    picThree.setVisibility(View.INVISIBLE);
                                    // The grid loads thumbnails through getThumbnailUrl, while the
                                    // browser opened on click gets the full URLs from
                                    // collectImageUrls.
                                    Glide.with(getContext()).load(item.images.get(0).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picOne);
                                    break;
                                case 2:
                                    picOne.setVisibility(View.VISIBLE);
                                    picTwo.setVisibility(View.VISIBLE);
                                    picThree.setVisibility(View.INVISIBLE);
                                    Glide.with(getContext()).load(item.images.get(0).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picOne);
                                    Glide.with(getContext()).load(item.images.get(1).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picTwo);
                                    break;
                                case 3:
                                    picOne.setVisibility(View.VISIBLE);
                                    picTwo.setVisibility(View.VISIBLE);
                                    picThree.setVisibility(View.VISIBLE);
                                    holder.setVisible(R.id.pic_num, false);
                                    Glide.with(getContext()).load(item.images.get(0).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picOne);
                                    Glide.with(getContext()).load(item.images.get(1).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picTwo);
                                    Glide.with(getContext()).load(item.images.get(2).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picThreeImage);
                                    break;
                                default:
                                    picOne.setVisibility(View.VISIBLE);
                                    picTwo.setVisibility(View.VISIBLE);
                                    picThree.setVisibility(View.VISIBLE);
                                    holder.setVisible(R.id.pic_num, true);
                                    Glide.with(getContext()).load(item.images.get(0).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picOne);
                                    Glide.with(getContext()).load(item.images.get(1).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picTwo);
                                    Glide.with(getContext()).load(item.images.get(2).getThumbnailUrl()).apply(new RequestOptions()
                                            .placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(picThreeImage);
                                    holder.setText(R.id.pic_num, "+" + item.getImages().size());
                                    break;
                            }
                            //点击监听
                            picOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开图片浏览器
                                    MNImageBrowser.showImageBrowser(getContext(), picOne, 0, collectImageUrls(item));
                                }
                            });
                            picTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开图片浏览器
                                    MNImageBrowser.showImageBrowser(getContext(), picTwo, 1, collectImageUrls(item));
                                }
                            });
                            // Each cell opens the browser at its own index (0, 1 or 2) with every
                            // full-size URL, so from the third cell the user can swipe on to the
                            // images beyond it.
                            picThree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开图片浏览器
                                    MNImageBrowser.showImageBrowser(getContext(), picThree, 2, collectImageUrls(item));
                                }
                            });
                        }else {
                            //不显示内容布局
                            holder.setVisible(R.id.content_layout, false);
                        }
                        break;
                    case 1://视频
                        holder.setVisible(R.id.content_layout, true);
                        holder.setVisible(R.id.picture_layout, false);
                        holder.setVisible(R.id.video_layout, true);
                        //获取单个视频的的图片封面
                        final ImageView videoCover = holder.getView(R.id.video_cover);
                        // The cover's existing layout params are edited in place below and then
                        // assigned back.
                        ViewGroup.LayoutParams params = videoCover.getLayoutParams();
                        /**
                         * 根据视频的宽高比例
                         * 当视频宽大于高时，以视频的封面宽度固定，高度适应16 ：9
                         * 当视频宽小于高时，以视频的封面高度固定，宽度适应 9 ： 16
                         * 单个视频的宽高不超过600
                         */
                        if (item.getVideoCoverWidth() > item.getVideoCoverHeight()) {
                            // For a landscape cover, a width above 600 or not positive becomes
                            // 600. So 1280x720 gives 600 wide and 600*9/16 = 337 high (integer
                            // division), while 400x300 keeps 400 and gets 225.
                            if (item.getVideoCoverWidth() <= 600 && item.getVideoCoverWidth() > 0) {
                                params.width = item.getVideoCoverWidth();
                            } else {
                                params.width = 600;
                            }
                            params.height = params.width * 9 / 16;
                        } else {
                            // Otherwise, including equal sides, the height is fixed the same way
                            // and the width is height*9/16. So 720x1280 gives 337x600, and 0x0
                            // also lands here and gets 337x600.
                            if (item.getVideoCoverHeight() <= 600 && item.getVideoCoverHeight() > 0) {
                                params.height = item.getVideoCoverHeight();
                            } else {
                                params.height = 600;
                            }
                            params.width = params.height * 9 / 16;
                        }
                        // Assigning the params back makes the view lay itself out again with the
                        // new size.
                        videoCover.setLayoutParams(params);
                        Glide.with(ScoopMineFragment.this).load(item.getBrokeNews().getCoverImgUrl()).apply(new RequestOptions()
                                .error(R.drawable.video_list_portrait_default).placeholder(R.drawable.video_list_portrait_default)).into(videoCover);
                        //设置视频播放监听
                        RelativeLayout videoLayout = holder.getView(R.id.video_layout);
                        // Tapping the video area opens /player/videoEmptyControl with the post's
                        // video URL and cover URL.
                        videoLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("IntentKey_VideoUrl", item.getBrokeNews().getUrl());
                                bundle.putString("IntentKey_VideoCover", item.getBrokeNews().getCoverImgUrl());
                                RouterManager.router("/player/videoEmptyControl", bundle);
                            }
                        });
                        break;
                    default:
                        //不显示内容布局
                        holder.setVisible(R.id.content_layout, false);
                        break;
                }
                TextView status = holder.getView(R.id.status);
                //根据处理结果设置状态栏的样式
                switch (item.getBrokeNews().getStatus()) {
                    // Status 21 or 22 shows a label in base or grey-level colour. Status 23, or
                    // any other value, hides the label.
                    case 21://爆料进行中
                        status.setVisibility(View.VISIBLE);
                        status.setText("处理中");
                        status.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.global_base));
                        break;
                    case 22:
                        status.setVisibility(View.VISIBLE);
                        status.setText("已处理");
                        status.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.global_black_lv4));
                        break;
                    case 23:
                        status.setVisibility(View.GONE);
                        break;
                    default:
                        status.setVisibility(View.GONE);
                        break;
                }
                //设置位置内容
                TextView location = holder.getView(R.id.location);
                // The location is hidden when the address is empty and shown otherwise.
                if (StringUtils.isEmpty(item.getBrokeNews().getAddress())) {
                    location.setVisibility(View.GONE);
                } else {
                    location.setVisibility(View.VISIBLE);
                    location.setText(item.getBrokeNews().getAddress());
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取用于浏览的图片url
     *
     * @param item 条目
     * @return 图片url列表
     */
    private ArrayList<String> collectImageUrls(ScoopListBean item) {
        // Collects full-size URLs in list order; their indexes match the 0 to 2 passed by the cell
        // click handlers. The handlers are set only in the type-0 branch, after getImages() has
        // been checked as non-null and non-empty.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < item.getImages().size(); i++) {
            images.add(item.getImages().get(i).getUrl());
        }
        return images;
    }

    private void initListeners() {
        // A pull-to-refresh resets page to "0" before asking again with the same isPrivate
        // argument.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = "0";
                presenter.getMyNews(page, Objects.requireNonNull(getArguments()).getString("isPrivate"));
            }
        });
        //加载更多监听
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends page as it currently stands. showScoopList then appends or replaces rows
                // according to the flag the presenter passes.
                presenter.getMyNews(page, getArguments().getString("isPrivate"));
            }
        });
        // Reload from the mask resets page and shows a loading label on the button. Every later
        // show callback that touches the mask sets the retry label back.
        loadMask.setOnReloadListener(v -> {
            page = "0";
            loadMask.setReloadButtonText("加载中...");
            presenter.getMyNews(page, getArguments().getString("isPrivate"));
        });
        // The position indexes the shared list directly. The detail screen at /broke/detail gets
        // the post id as a string.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getBrokeNews().getId() + "");
                RouterManager.router("/broke/detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Stores isPrivate as its decimal string, so 1 becomes "1". lazyLoad, refresh, load more and
     * reload all read it back under this key and pass it to getMyNews.
     */
    public static ScoopMineFragment newInstance(int isPrivate) {
        ScoopMineFragment scoopListFragment = new ScoopMineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isPrivate", String.valueOf(isPrivate));
        scoopListFragment.setArguments(bundle);
        return scoopListFragment;
    }

    @Override
    public void showScoopList(List<ScoopListBean> list, boolean isRefresh) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        if (isRefresh) {
            this.list.addAll(list);
        } else {
            this.list.clear();
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showMessage(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void showEmptyMessage(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setEmptyText(msg);
    }

    @Override
    public void showRefreshError(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(msg);
    }

    @Override
    public void showNetworkError(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void showToast(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(msg);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onFollowResult(boolean isSuccess, String newsId) {
        if (isSuccess) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBrokeNews().getId() == Integer.parseInt(newsId)) {
                    int attention = list.get(i).getAttention();
                    list.get(i).setAttention(attention + 1);
                    list.get(i).setIsAttention(1);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            Toasty.normal(Objects.requireNonNull(getContext()), "关注失败，请稍后再试！").show();
        }
    }

    @Override
    public void onUnfollowResult(boolean isSuccess, String newsId) {
        if (isSuccess) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBrokeNews().getId() == Integer.parseInt(newsId)) {
                    int attention = list.get(i).getAttention();
                    list.get(i).setAttention(attention - 1);
                    list.get(i).setIsAttention(0);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            Toasty.normal(Objects.requireNonNull(getContext()), "取关失败，请稍后再试！").show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(Event.refreshMessage event) {
        if (event != null) {
            ScoopListBean item = event.getScoop();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBrokeNews().getId() == item.getBrokeNews().getId()) {
                    list.get(i).setIsAttention(item.getIsAttention());
                    list.get(i).setAttention(item.getAttention());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
