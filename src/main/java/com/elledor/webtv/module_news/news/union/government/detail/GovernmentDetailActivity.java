/*
 * Shows a government section: a horizontal strip of union columns, an optional banner carousel, a
 * vertical feed of recommended news grouped under catalog header rows, and a slide-in meeting room
 * entry. Loading runs as a chain through the presenter's view callbacks. onUnionsLoaded joins the
 * union ids and requests banners. onBannerLoaded and onBannerEmpty both go on to request
 * recommendations for the same ids, which onRecommendLoaded flattens into the feed.
 * Pull-to-refresh and the reload button restart the chain at getUnions. The meeting room request
 * runs separately, and its result also decides whether drag gestures may show or hide the entry.
 */
package com.elledor.webtv.module_news.news.union.government.detail;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.MeetingRoomBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.entity.news.UnionRecBean;
import com.elledor.webtv.commonlib.item.ItemAdvCommon;
import com.elledor.webtv.commonlib.item.ItemAdvGroup;
import com.elledor.webtv.commonlib.item.ItemAdvLarge;
import com.elledor.webtv.commonlib.item.ItemCatchNews;
import com.elledor.webtv.commonlib.item.ItemCommonLarge;
import com.elledor.webtv.commonlib.item.ItemCommonLeft;
import com.elledor.webtv.commonlib.item.ItemCommonRight;
import com.elledor.webtv.commonlib.item.ItemCommonThreePics;
import com.elledor.webtv.commonlib.item.ItemGoodLife;
import com.elledor.webtv.commonlib.item.ItemNoPicture;
import com.elledor.webtv.commonlib.item.ItemPicture;
import com.elledor.webtv.commonlib.item.ItemSmallVideo;
import com.elledor.webtv.commonlib.item.ItemTitleNews;
import com.elledor.webtv.commonlib.item.ItemTopNews;
import com.elledor.webtv.commonlib.item.ItemTopNoPicture;
import com.elledor.webtv.commonlib.item.ItemUnion;
import com.elledor.webtv.commonlib.item.ItemUnionTag;
import com.elledor.webtv.commonlib.item.ItemVideoLarge;
import com.elledor.webtv.commonlib.item.ItemVideoLeft;
import com.elledor.webtv.commonlib.item.ItemVideoRight;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_news.news.union.town.detail.TownDetailContract;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 政府详情界面
 */
@Route(path = "/news/detailGov")
public class GovernmentDetailActivity extends BaseActivity implements TownDetailContract.TownDetailView {
    /**
     * Read from the "id" extra; every presenter request and the share board use it.
     */
    @Autowired(name = "id")
    String sectionId;
    /**
     * Shown in the header and passed to the share board.
     */
    @Autowired(name = "title")
    String mTitle;
    /**
     * Used only as an argument to the share board.
     */
    @Autowired(name = "cover")
    public String cover;
    @BindView(2895)
    LoadingLayout loadMask;
    @BindView(2609)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(2527)
    SimpleBannerView banner;
    @BindView(3224)
    TextView title;
    @BindView(2524)
    ImageView back;
    @BindView(3054)
    RecyclerView recyclerView;
    @BindView(3125)
    ImageView shareBtn;
    @BindView(3055)
    SmartRefreshLayout refresh;
    @BindView(2883)
    RecyclerView listView;
    @BindView(3235)
    RelativeLayout toMeetingRoom;
    @BindView(2911)
    TextView meetingName;
    private CommonAdapter<UnionBean> unionAdapter;
    /**
     * The union adapter holds this same list object, so it is cleared and refilled rather than
     * replaced.
     */
    private List<UnionBean> unions;
    /**
     * Indexed by the banner click position, so its order must match the pages given to the banner.
     */
    private List<NewsBean> banners;
    private RequestOptions glideOptions;
    private List<UnionRecBean> recommends;
    /**
     * newsList backs itemAdapter. recNewsList is rebuilt on each recommendation load and then
     * copied into newsList.
     */
    private List<GlobalNewsBean> newsList, recNewsList;
    private MultiItemTypeAdapter itemAdapter;
    private GovernmentDetailPresenter presenter;
    /**
     * Comma-joined union ids, e.g. "3,7,9". It stays empty until unions load and is sent with both
     * the banner and the recommendation requests.
     */
    private String currentIds = "";
    /**
     * meetingId, meetingTitle and messageRule are set by showMeetingRoom and forwarded by the
     * entry's click handler.
     */
    private int meetingId;
    private String meetingTitle;
    /**
     * Y of the last ACTION_DOWN on the list. Each ACTION_MOVE is measured against it, not against
     * the previous move.
     */
    private float downY;
    private float moveY;
    /**
     * Vertical travel in pixels from the touch-down point that must be exceeded before the meeting
     * entry toggles.
     */
    private float scrollThreshold = 5;
    private int messageRule;
    /**
     * Set only by showMeetingRoom and cleared by hideMeetingRoom. The gesture handler checks it so
     * a section without a meeting room never reveals the entry.
     */
    private boolean meetingShown;


    /**
     * Left empty; the status bar is styled in onCreate instead.
     */
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_union_detail_gov;
    }

    /**
     * Creates the presenter that initData and every listener rely on.
     */
    @Override
    public void initView() {
        presenter = new GovernmentDetailPresenter(this);
        initViews();
    }

    @Override
    public void initData() {
        initListeners();
        presenter.getUnions(sectionId);
        presenter.getMeetingRoom(sectionId);

    }

    private void initViews() {
        // Stays in Loading until a result or error callback sets another status.
        loadMask.setStatus(LoadingLayout.Loading);
        title.setText(mTitle);
        unions = new ArrayList<>();
        banners = new ArrayList<>();
        recommends = new ArrayList<>();
        newsList = new ArrayList<>();
        // Banner image options: center crop, the default cover as both placeholder and error
        // image, high priority, and a GlideRoundTransform built with 4.
        glideOptions = new RequestOptions().centerCrop().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).priority(Priority.HIGH).transform(new GlideRoundTransform(4));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Load-more is switched off right after, so only pull-to-refresh is active.
        refresh.setEnableAutoLoadMore(true);
        refresh.setEnableLoadMore(false);
        LinearLayoutManager unionManager = new LinearLayoutManager(this);
        unionManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(unionManager);
        // Each union cell shows only the union's name.
        unionAdapter = new CommonAdapter<UnionBean>(this, R.layout.news_item_union_middle, unions) {
            @Override
            public void convert(ViewHolder viewHolder, UnionBean unionBean, int i) {
                TextView title = viewHolder.getView(R.id.title);
                title.setText(unionBean.getName());
            }
        };
        recyclerView.setAdapter(unionAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Draws a 1-thick divider in the gray lv3 colour between feed rows.
        listView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this,R.color.global_gray_lv3)));
        // Raw cast because the adapter is untyped. Each row is drawn by whichever registered
        // delegate claims it, and the header rows built in onRecommendLoaded need one of these
        // delegates to match them.
        itemAdapter = new MultiItemTypeAdapter(this, (List) newsList);
        itemAdapter.addItemViewDelegate(new ItemAdvCommon(this));
        itemAdapter.addItemViewDelegate(new ItemAdvGroup(this));
        itemAdapter.addItemViewDelegate(new ItemAdvLarge(this));
        itemAdapter.addItemViewDelegate(new ItemCatchNews(this));
        itemAdapter.addItemViewDelegate(new ItemCommonLarge(this));
        itemAdapter.addItemViewDelegate(new ItemCommonRight(this));
        itemAdapter.addItemViewDelegate(new ItemCommonLeft(this));
        itemAdapter.addItemViewDelegate(new ItemGoodLife(this));
        itemAdapter.addItemViewDelegate(new ItemNoPicture(this));
        itemAdapter.addItemViewDelegate(new ItemPicture(this));
        itemAdapter.addItemViewDelegate(new ItemTitleNews(this));
        itemAdapter.addItemViewDelegate(new ItemTopNews(this));
        itemAdapter.addItemViewDelegate(new ItemTopNoPicture(this));
        itemAdapter.addItemViewDelegate(new ItemVideoLarge(this));
        itemAdapter.addItemViewDelegate(new ItemVideoLeft(this));
        itemAdapter.addItemViewDelegate(new ItemVideoRight(this));
        itemAdapter.addItemViewDelegate(new ItemSmallVideo(this));
        itemAdapter.addItemViewDelegate(new ItemUnion(this));
        itemAdapter.addItemViewDelegate(new ItemUnionTag());
        itemAdapter.addItemViewDelegate(new ItemCommonThreePics(this));
        listView.setAdapter(itemAdapter);
    }

    private void initListeners() {
        // 刷新
        refresh.setOnRefreshListener((OnRefreshListener) refreshLayout ->
                presenter.getUnions(sectionId));
        // 重新加载
        loadMask.setOnReloadListener(v -> {
            // Every result and error callback resets this text to the retry label.
            loadMask.setReloadButtonText("加载中...");
            presenter.getUnions(sectionId);
        });
        // 图集点击
        banner.setOnItemClickListener(position -> {
            // Converts the clicked banner NewsBean into a GlobalNewsBean with the same type
            // mapping as the feed, then hands it to ItemSkipUtils for navigation.
            final NewsBean bean = banners.get(position);
            // Starts true whenever the bean has a logo; the image branches below may override it.
            boolean isSpecialStyle = StringUtils.isNotEmpty(bean.getLogo());
            // Default style "8" survives only for type "4", which sets nothing.
            String itemStyle = "8";
            String logo1 = "";
            String logo2 = "";
            String logo3 = "";
            int commentStyle = 0;
            // Type to itemStyle mapping: 8 gives "5", 1 gives "1", 2 gives "2", 3 gives "9", 4
            // keeps "8", 5 gives "3", 101 gives "10", and anything else gives "".
            switch (String.valueOf(bean.getType())) {
                case "8":  //直播类型
                    itemStyle = "5";
                    // For live items the bean's ID is overwritten with the room id. This changes
                    // the stored banner bean itself, so later clicks see the room id as well.
                    bean.setID(bean.getRoomId());
                    break;
                case "1":  //稿件类型
                    itemStyle = "1";
                    // Flag 1 uses comment style 4 and takes up to three image URLs. For example,
                    // two images fill logo1 and logo2 and leave logo3 as "".
                    switch (bean.getPluralPicsFlag()) {
                        case 1://是则取前3张图
                            commentStyle = 4;
                            isSpecialStyle = true;
                            if (bean.getImagess().size() == 1) {
                                logo1 = bean.getImagess().get(0).getImageUrlString();
                            } else if (bean.getImagess().size() == 2) {
                                logo1 = bean.getImagess().get(0).getImageUrlString();
                                logo2 = bean.getImagess().get(1).getImageUrlString();
                            } else if (bean.getImagess().size() < 3) {
                                isSpecialStyle = false;
                            } else {
                                logo1 = bean.getImagess().get(0).getImageUrlString();
                                logo2 = bean.getImagess().get(1).getImageUrlString();
                                logo3 = bean.getImagess().get(2).getImageUrlString();
                            }
                            break;
                        case 2:
                            commentStyle = 3;
                            break;
                        default://否则取默认样式
                            // Uses the bean's own common style, whereas the feed uses the global
                            // setting from CommonUtils.
                            commentStyle = bean.getCommonStyle();
                            break;
                    }
                    break;
                case "2": //图集类型
                    itemStyle = "2";
                    isSpecialStyle = true;
                    if (bean.getImagess().size() == 1) {
                        logo1 = bean.getImagess().get(0).getImageUrlString();
                    } else if (bean.getImagess().size() == 2) {
                        logo1 = bean.getImagess().get(0).getImageUrlString();
                        logo2 = bean.getImagess().get(1).getImageUrlString();
                    } else if (bean.getImagess().size() < 3) {
                        isSpecialStyle = false;
                    } else {
                        logo1 = bean.getImagess().get(0).getImageUrlString();
                        logo2 = bean.getImagess().get(1).getImageUrlString();
                        logo3 = bean.getImagess().get(2).getImageUrlString();
                    }
                    break;
                case "3":
                    itemStyle = "9";
                    break;
                case "4":

                    break;
                case "5":  //视频类型
                    itemStyle = "3";
                    // Takes the bean's own video style, whereas the feed uses the global video
                    // setting.
                    commentStyle = bean.getVideoStyle();
                    break;
                case "101":
                    itemStyle = "10";
                    break;
                default: //其他类型
                    itemStyle = "";
                    break;
            }
            // This 15-argument constructor has no comment count; feed items use the 16-argument
            // form.
            GlobalNewsBean globalNewsBean = new GlobalNewsBean(
                    bean.getTitle(),
                    bean.getID(),
                    bean.getRedirectURL(),
                    bean.getLogo(),
                    commentStyle,
                    bean.getPublishDate(),
                    itemStyle,
                    StringUtils.isEmpty(bean.getHitCount()) ? 0 : Integer.parseInt(bean.getHitCount()),
                    bean.getSource(),
                    bean.getCatalogID(),
                    isSpecialStyle,
                    logo1,
                    logo2,
                    logo3,
                    bean.getLivetype()
            );

            ItemSkipUtils.getInstance().jumpByType(
                    globalNewsBean,
                    GovernmentDetailActivity.this
            );
        });
        // 联盟栏目点击
        unionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("id", unions.get(i).getId());
                bundle.putString("title", unions.get(i).getName());
                RouterManager.router("/news/newsList", bundle);
            }
        });
        // 返回
        back.setOnClickListener(v -> finish());
        // 分享
        shareBtn.setOnClickListener(v ->
                MPermissionUtils.requestPermissions(GovernmentDetailActivity.this, 1,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // The share board receives sectionId, mTitle, cover, an empty
                                // string, the shared URL from CommonUtils, and 10.
                                new MShareBoard(GovernmentDetailActivity.this,
                                        sectionId, mTitle, cover,
                                        "", CommonUtils.getInstance().getShareUrl(), 10).showPopupWindow();
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(GovernmentDetailActivity.this);
                            }
                        }));
        // 分类点击
        itemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // The position indexes newsList directly, which works because the adapter was
                // built on that same list. Header rows are passed to jumpByType too, with
                // itemStyle "100".
                GlobalNewsBean bean = newsList.get(i);
                ItemSkipUtils.getInstance().jumpByType(bean, GovernmentDetailActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        // 监听列表滑动手势，显示或隐藏会议室入口
        listView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:

                    break;
                case MotionEvent.ACTION_MOVE:

                    moveY = motionEvent.getY();
                    if (moveY - downY > scrollThreshold) {
                        if (toMeetingRoom.getVisibility() == View.GONE) {
                            // The GONE check keeps repeated move events from replaying the show
                            // animation, because showMeetingRoomAnimated sets VISIBLE as soon as
                            // it starts.
                            if (meetingShown) {
                                showMeetingRoomAnimated(toMeetingRoom);
                            }
                        }
                    } else if (downY - moveY > scrollThreshold) {
                        if (toMeetingRoom.getVisibility() == View.VISIBLE) {
                            if(meetingShown){
                                hideMeetingRoomAnimated(toMeetingRoom);
                            }
                        }

                    }
                    break;
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works.
            return false;
        });
        // 前往会议室
        toMeetingRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The meeting id and rule are ints, so they are sent as strings.
                bundle.putString("id", meetingId + "");
                bundle.putString("title", meetingTitle);
                bundle.putString("rule", messageRule + "");
                RouterManager.router("/news/meetingRoom", bundle);
            }
        });
    }


    /**
     * Hides the banner and its collapsing area, then still requests recommendations so the feed
     * loads without a banner.
     */
    @Override
    public void onBannerEmpty(String msg) {
        // 隐藏banner区域
        banner.setVisibility(View.GONE);
        collapsingLayout.setVisibility(View.GONE);
        presenter.getRecommends(currentIds);
    }

    /**
     * Replaces the banner data, shows the header area, and builds a title array in step with
     * banners to use as indicator labels.
     */
    @Override
    public void onBannerLoaded(List<NewsBean> list) {
        banners.clear();
        banners.addAll(list);
        banner.setVisibility(View.VISIBLE);
        collapsingLayout.setVisibility(View.VISIBLE);
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            titleList.add(banners.get(i).getTitle());
        }
        String[] temp = new String[titleList.size()];
        titleList.toArray(temp);
        // With a single banner, looping is turned off and its title is set as text; the page setup
        // below still runs.
        if (temp.length == 1) {
            banner.setCanLoop(false);
            banner.setTextBanner(temp[0]);
        }

        // Pages are created by BannerImageHolderView and turn automatically every 3000 ms. The
        // indicator uses the off/on drawables with the titles and sits at the parent's right.
        banner.setPages(() -> new BannerImageHolderView(), banners)
                .startTurning(3000)
                .setPageIndicator(new int[]{R.drawable.news_banner_indicator_off, R.drawable.news_banner_indicator_on},
                        temp)
                .setPageIndicatorAlign(SimpleBannerView.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Continues the chain with the same union ids used for banners.
        presenter.getRecommends(currentIds);
    }

    /**
     * Ends the refresh, marks success, and flattens recommendations into rows. Each catalog
     * becomes a header row with style "100" and its catalog id, followed by its converted news.
     * For example, catalogs with 3 and 0 news give five rows: header, three items, header.
     */
    @Override
    public void onRecommendLoaded(List<UnionRecBean> list) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        recommends.clear();
        recommends.addAll(list);
        // A fresh list is built on each call and copied into newsList only once it is complete.
        recNewsList = new ArrayList<>();
        for (int i = 0; i < recommends.size(); i++) {
            recNewsList.add(new GlobalNewsBean(
                    recommends.get(i).getCatalogName(),
                    "",
                    "",
                    "",
                    0,
                    "",
                    "100",
                    0,
                    "",
                    recommends.get(i).getCatalogId(),
                    true,
                    null));
            // A catalog with null or empty news produces only its header row.
            if (recommends.get(i).getNews() != null && recommends.get(i).getNews().size() > 0) {

                for (int j = 0; j < recommends.get(i).getNews().size(); j++) {
                    final NewsBean temp = recommends.get(i).getNews().get(j);
                    boolean isMulti = StringUtils.isNotEmpty(temp.getLogo());
                    String itemStyle = "8";
                    String logo1 = "";
                    String logo2 = "";
                    String logo3 = "";
                    int commentStyle = 0;
                    switch (String.valueOf(temp.getType())) {
                        case "8":  //直播类型
                            itemStyle = "5";
                            temp.setID(temp.getRoomId());
                            break;
                        case "1":  //稿件类型
                            itemStyle = "1";
                            switch (temp.getPluralPicsFlag()) {
                                // Flag 0 and unknown flags use the global common style, parsed as
                                // an int; non-numeric text throws.
                                case 0://否则取默认样式
                                default:
                                    commentStyle = Integer.parseInt(CommonUtils.getInstance().getGlobalCommon());
                                    break;
                                case 1://是则取前3张图
                                    commentStyle = 4;
                                    isMulti = true;
                                    if (temp.getImagess().size() == 1) {
                                        logo1 = temp.getImagess().get(0).getImageUrlString();
                                    } else if (temp.getImagess().size() == 2) {
                                        logo1 = temp.getImagess().get(0).getImageUrlString();
                                        logo2 = temp.getImagess().get(1).getImageUrlString();
                                    } else if (temp.getImagess().size() >= 3) {
                                        logo1 = temp.getImagess().get(0).getImageUrlString();
                                        logo2 = temp.getImagess().get(1).getImageUrlString();
                                        logo3 = temp.getImagess().get(2).getImageUrlString();
                                    } else {
                                        isMulti = false;
                                    }
                                    break;
                                case 2:
                                    commentStyle = 3;
                                    break;
                            }
                            break;
                        case "2": //图集类型
                            itemStyle = "2";
                            isMulti = true;
                            if (temp.getImagess().size() == 1) {
                                logo1 = temp.getImagess().get(0).getImageUrlString();
                            } else if (temp.getImagess().size() == 2) {
                                logo1 = temp.getImagess().get(0).getImageUrlString();
                                logo2 = temp.getImagess().get(1).getImageUrlString();
                            } else if (temp.getImagess().size() >= 3) {
                                logo1 = temp.getImagess().get(0).getImageUrlString();
                                logo2 = temp.getImagess().get(1).getImageUrlString();
                                logo3 = temp.getImagess().get(2).getImageUrlString();
                            } else {
                                isMulti = false;
                            }
                            break;
                        case "3":
                            itemStyle = "9";
                            break;
                        case "4":

                            break;
                        case "5":  //视频类型
                            itemStyle = "3";
                            // Videos in the feed use the global video style, parsed as an int.
                            commentStyle = Integer.parseInt(CommonUtils.getInstance().getGlobalVideo());
                            break;
                        case "101":
                            itemStyle = "10";
                            break;
                        default: //其他类型
                            itemStyle = "";
                            break;
                    }
                    recNewsList.add(new GlobalNewsBean(
                            temp.getTitle(),
                            temp.getID(),
                            temp.getRedirectURL(),
                            temp.getLogo(),
                            commentStyle,
                            temp.getPublishDate(),
                            itemStyle,
                            StringUtils.isEmpty(temp.getHitCount()) ? 0 : Integer.parseInt(temp.getHitCount()),
                            temp.getSource(),
                            temp.getCatalogID(),
                            isMulti,
                            logo1,
                            logo2,
                            logo3,
                            temp.getLivetype(),
                            temp.getCommentCount()
                    ));

                }
            }
        }

        // Clearing and refilling keeps the adapter's list reference valid.
        newsList.clear();
        newsList.addAll(recNewsList);
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the union strip and joins the ids without a trailing comma. For example, ids 3, 7
     * and 9 give "3,7,9". An empty list gives "", and banners are still requested with it.
     */
    @Override
    public void onUnionsLoaded(List<UnionBean> list) {
        unions.clear();
        unions.addAll(list);
        unionAdapter.notifyDataSetChanged();
        currentIds = "";
        for (int i = 0; i < unions.size(); i++) {
            if (i == unions.size() - 1) {
                currentIds += unions.get(i).getId();
            } else {
                currentIds += unions.get(i).getId() + ",";
            }
        }
        // Next step of the chain; its result arrives in onBannerLoaded or onBannerEmpty.
        presenter.getBanners(currentIds);
    }

    /**
     * Ends the refresh and sets the mask to Success so the page stays usable. Code 1 keeps the
     * current feed; -1 and every other code clear it.
     */
    @Override
    public void onListError(int code, String msg) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");

        switch (code) {
            case 1:
                break;
            case -1:
            default:
                newsList.clear();
                itemAdapter.notifyDataSetChanged();
                break;
        }

    }


    /**
     * Shows the Error state with the given network text.
     */
    @Override
    public void showNoNetwork(String netError) {
        refresh.finishRefresh();
        loadMask.setErrorText(netError);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");

    }

    /**
     * Shows the Empty state with the given text.
     */
    @Override
    public void showEmpty(String empty) {
        refresh.finishRefresh();
        loadMask.setEmptyText(empty);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");

    }

    /**
     * Puts the error text in the no-network slot and shows the No_Network state.
     */
    @Override
    public void showFailure(String error) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(error);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");

    }

    /**
     * Stores the room's id, name and rule for the click handler, shows the entry, and sets
     * meetingShown so gestures may toggle it.
     */
    @Override
    public void showMeetingRoom(MeetingRoomBean bean) {
        meetingShown = true;
        toMeetingRoom.setVisibility(View.VISIBLE);
        meetingId = bean.getId();
        meetingTitle = bean.getMeetingName();
        messageRule = bean.getMessageRule();
        meetingName.setText(meetingTitle);
    }

    /**
     * Clears meetingShown so later gestures cannot bring the entry back.
     */
    @Override
    public void hideMeetingRoom(){
        meetingShown = false;
        toMeetingRoom.setVisibility(View.GONE);
    }

    /**
     * Returns null; the presenter used here is created in initView.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }


    /**
     * One holder per banner page. createItemView makes a FIT_XY ImageView, and bindData loads the
     * item's logo into it with the shared banner options.
     */
    public class BannerImageHolderView implements SimpleHolder<NewsBean> {

        private ImageView imageView;

        @Override
        public View createItemView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void bindData(Context context, int position, NewsBean data) {
            // Uses the application context, so the Glide request is tied to the app rather than to
            // this activity's lifecycle.
            Glide.with(context.getApplicationContext()).load(data.getLogo()).apply(glideOptions).into(imageView);
        }
    }

    /**
     * Passes activity results on to the Umeng share API so share screens it started can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On API 23 and up, sets a white status bar with dark icons; the light status bar flag needs
     * that level.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 白色状态栏，深色状态栏文字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The page name must match the one in onResume so Umeng pairs the start and end.
     */
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("政务详情");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("政务详情");
        MobclickAgent.onResume(this);
    }

    /**
     * Slides the view up from 200 px below into place over 300 ms, making it visible as soon as
     * the animation starts.
     */
    private void showMeetingRoomAnimated(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"translationY",200,0);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Slides the view 200 px down over 300 ms and sets it GONE at the end. The offset stays at
     * 200, and the show animation starts from there.
     */
    private void hideMeetingRoomAnimated(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"translationY",0,200);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }
}
