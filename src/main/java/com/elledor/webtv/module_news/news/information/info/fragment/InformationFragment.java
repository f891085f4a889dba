/*
 * Shows one news column as a banner of top articles above a multi-style list with adverts mixed
 * in, plus pull-to-refresh and load-more. Loading runs as a chain of view callbacks: onCreateView
 * asks the presenter for top articles, showTopArticle and showLoadError ask for adverts, showAdv
 * and showAdvMessage ask for news, and showNews builds the list. showNews splits the first
 * bannerCount items into the banner, and processNews styles and converts the rest, inserts adverts
 * and appends them to displayList. The cursor (page or lastNewsId), adIndex, styleIndex and
 * hasImage are shared between these steps. columnId must parse as an integer, because ids of
 * 1000000 or more page by number and smaller ids page by the last news id.
 */
package com.elledor.webtv.module_news.news.information.info.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.listener.OnItemClickListener;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsStyleBean;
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
import com.elledor.webtv.commonlib.item.ItemOtherAdv;
import com.elledor.webtv.commonlib.item.ItemPicture;
import com.elledor.webtv.commonlib.item.ItemSmallVideo;
import com.elledor.webtv.commonlib.item.ItemTitleNews;
import com.elledor.webtv.commonlib.item.ItemTopNews;
import com.elledor.webtv.commonlib.item.ItemTopNoPicture;
import com.elledor.webtv.commonlib.item.ItemUnion;
import com.elledor.webtv.commonlib.item.ItemVideoLarge;
import com.elledor.webtv.commonlib.item.ItemVideoLeft;
import com.elledor.webtv.commonlib.item.ItemVideoRight;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.view.ViewPageFragment;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
 * 资讯fragment，1、多样式列表，2、顶部正常banner
 */
public class InformationFragment extends ViewPageFragment implements InformationFragmentContract.InformationFragmentView {

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.listview)
    public RecyclerView listview;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Passed to Integer.parseInt in several places, so it must be a numeric string once loading
     * starts.
     */
    public String columnId;
    /**
     * Wraps the item adapter and adds the banner header, so adapter position 0 is the header and
     * list rows start at 1.
     */
    public HeaderAndFooterWrapper headerAdapter;
    public List<AdvHomeBean> advList;//广告列表
    public List<NewsBean> bannerList;//轮播图列表
    public List<NewsBean> normalList;//普通列表
    /**
     * The adapter reads this same list object, so rows change only by mutating it and then
     * notifying headerAdapter.
     */
    public List<GlobalNewsBean> displayList;//最终要显示的列表
    public List<GlobalNewsBean> newsItems;
    /**
     * Index of the next advList group to insert; refresh, reload and load-more reset it to 0.
     */
    public int adIndex = 0;
    /**
     * 1-based positions within a batch that have their own style entry; a 0 entry never matches,
     * because isAdSlot compares against position + 1, which is at least 1.
     */
    public int[] adPositions;
    public InformationFragmentPresenter presenter;
    public RequestOptions imageOptions;
    public boolean pendingAd =false;
    public SimpleBannerView bannerView;
    public int adLoadOffset;
    public int adLoadOffsetBase;
    /**
     * How many of the first news items go to the banner, capped in showTopArticle by the
     * configured section banner number.
     */
    public int bannerCount = 0;
    /**
     * Paging cursor for columns below 1000000: "0" for a fresh load, then the ID of the last
     * loaded item, or "-1" after an empty batch.
     */
    public String lastNewsId = "0";
    /**
     * Page number for columns of 1000000 or more; processNews increments it after each batch.
     */
    public int page = 1;
    /**
     * Set by isAdSlot to the matching adPositions index; processNews then reads styleBeanList with
     * it.
     */
    public int styleIndex;
    /**
     * Scratch flag shared by processNews and the banner click handler and recomputed for every
     * item.
     */
    public boolean hasImage;

    /**
     * 新建一个资讯fragment
     *
     * @param columnId 栏目id
     * @return fragment对象
     */
    public static InformationFragment newInstance(String columnId) {
        // The id is set directly and also stored in the arguments, so onCreateView can read it
        // back when the framework rebuilds the fragment from its arguments.
        InformationFragment informationFragment = new InformationFragment();
        informationFragment.setColumnId(columnId);
        Bundle args = new Bundle();
        args.putString("columnId", columnId);
        informationFragment.setArguments(args);
        return informationFragment;
    }

    private void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused, so binding, setup and the first load run only
        // while no root view exists yet.
        if (rootView == null) {
            if (getArguments() != null) {
                columnId = getArguments().getString("columnId");
            }
            rootView = inflater.inflate(R.layout.news_fragment_information, container, false);
            ButterKnife.bind(this, rootView);
            initViews();//初始化
            initListeners();//初始化监听事件
            // Without a column id nothing is requested, and the mask shows the empty-content state
            // instead.
            if (StringUtils.isNotEmpty(columnId)){
                presenter.loadTopArticle(columnId);//获取轮播图
            }
            else {
                showNoContent("暂无任何内容！");
            }
        }

        return rootView;
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        // The mask stays in the loading state until showNews switches it to Success or an error
        // callback replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        displayList = new ArrayList<>();
        advList = new ArrayList<>();
        bannerList = new ArrayList<>();
        normalList = new ArrayList<>();
        // Must exist before onCreateView calls loadTopArticle and before the listeners use it.
        presenter = new InformationFragmentPresenter(this);

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        imageOptions = new RequestOptions()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)
                .priority(Priority.HIGH);

        List<NewsStyleBean> styleBeanList = CommonUtils.getInstance().getStyleBeanList();
        // In global mode the first style entry is the default and is skipped, so adPositions[i-1]
        // holds the position of style i; processNews adds one to styleIndex to undo this shift.
        // Example: styles [default, A at 3, B at 7] give adPositions {3, 7}.
        if (CommonUtils.getInstance().isGlobalStyle()) {
            if (styleBeanList.size()>0){
                adPositions = new int[styleBeanList.size()-1];
                for (int i = 1;i<styleBeanList.size();i++){
                    if (styleBeanList.get(i).getPosition()!=0){
                        adPositions[i-1] = styleBeanList.get(i).getPosition();

                    }
                }
            }
        } else {
            // In non-global mode positions are copied one to one, so adPositions[i] belongs to
            // style i. If the style list is empty, adPositions stays null and isAdSlot treats
            // every position as a plain item.
            if (styleBeanList!=null && styleBeanList.size()>0){
                adPositions = new int[styleBeanList.size()];
                for (int i = 0;i<styleBeanList.size();i++){
                    adPositions[i] = styleBeanList.get(i).getPosition();
                }
            }
        }

        listview.setLayoutManager(new LinearLayoutManager(getContext()));

        listview.addItemDecoration (new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,1, ContextCompat.getColor(getContext(),R.color.global_gray_lv4)));
        // Inflated without a parent; the wrapper adds it as the list header that holds the banner.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.news_header_infomation_layout, null);
        bannerView = headerView.findViewById(R.id.infomation_banner);

        // Each delegate handles its own item type; the adapter picks the delegate for each
        // GlobalNewsBean row.
        MultiItemTypeAdapter<GlobalNewsBean> adapter = new MultiItemTypeAdapter<>(getContext(), displayList);
        adapter.addItemViewDelegate(new ItemAdvCommon(getContext()));
        adapter.addItemViewDelegate(new ItemAdvGroup(getContext()));
        adapter.addItemViewDelegate(new ItemAdvLarge(getContext()));
        adapter.addItemViewDelegate(new ItemCatchNews(getContext()));
        adapter.addItemViewDelegate(new ItemCommonLarge(getContext()));
        adapter.addItemViewDelegate(new ItemCommonRight(getContext()));
        adapter.addItemViewDelegate(new ItemCommonLeft(getContext()));
        adapter.addItemViewDelegate(new ItemGoodLife(getContext()));
        adapter.addItemViewDelegate(new ItemNoPicture(getContext()));
        adapter.addItemViewDelegate(new ItemPicture(getContext()));
        adapter.addItemViewDelegate(new ItemTitleNews(getContext()));
        adapter.addItemViewDelegate(new ItemTopNews(getContext()));
        adapter.addItemViewDelegate(new ItemTopNoPicture(getContext()));
        adapter.addItemViewDelegate(new ItemVideoLarge(getContext()));
        adapter.addItemViewDelegate(new ItemVideoLeft(getContext()));
        adapter.addItemViewDelegate(new ItemVideoRight(getContext()));
        adapter.addItemViewDelegate(new ItemSmallVideo(getContext()));
        adapter.addItemViewDelegate(new ItemUnion(getContext()));
        adapter.addItemViewDelegate(new ItemCommonThreePics(getContext()));
        adapter.addItemViewDelegate(new ItemOtherAdv(getActivity()));
        // Notifications go to this wrapper, not the inner adapter, so the header offset is
        // counted.
        headerAdapter = new HeaderAndFooterWrapper<>(adapter);
        headerAdapter.addHeaderView(headerView);
        listview.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();

        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // One is subtracted to turn the wrapper position into a displayList index, because
                // the header takes position 0.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition()-1;
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (displayList == null || displayList.size()==0){
                    return;
                }
                // Scrolling down while the last visible row is a "101" item past index 0 raises
                // adLoadOffset only when pendingAd is set. Scrolling up over such a row as the
                // first visible one raises adLoadOffsetBase only when pendingAd is clear.
                if (dy>0){
                    if ("101".equals(displayList.get(lastVisibleItem).getType())){
                        if (lastVisibleItem > 0 ){
                            if (pendingAd){
                                adLoadOffset++;
                            }
                        }
                    }
                }else {
                    if ("101".equals(displayList.get(firstVisibleItem).getType())){
                        if (firstVisibleItem > 0  ){
                            if (!pendingAd){
                                adLoadOffsetBase++;
                            }
                        }
                    }
                }


            }
        });

        /**
         * 列表点击事件
         */
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Equal counts mean no header row is counted, so position is already a displayList
                // index. Otherwise the header holds position 0 and the index is position - 1.
                // Example: 10 rows with a wrapper count of 11 map position 3 to displayList[2].
                if (listview.getAdapter().getItemCount() == displayList.size()) {
                    GlobalNewsBean bean = displayList.get(position);
                    ItemSkipUtils.getInstance().jumpByTypeWithClick(bean,getContext(),view);
                } else {
                    // Position 0 is the header, and an empty list has no row to open, so both
                    // cases show an error toast.
                    if (position == 0 || displayList.size()<=0) {
                        showToast("出错啦！");
                    } else {
                        GlobalNewsBean bean = displayList.get(position - 1);
                        ItemSkipUtils.getInstance().jumpByTypeWithClick(bean,getContext(),view);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });


    }


    /**
     * 初始化banner样式
     */
    private void initBanner() {
        // The banner height is set to half of the screen width, cut to an int.
        ViewGroup.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        float dimension = ScreenUtils.getScreenWidth(getContext()) / 2;
        params.height = ((int) dimension) * 1;
        bannerView.setLayoutParams(params);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            titles.add(bannerList.get(i).getTitle());
        }
        // The same title array feeds the page indicator and the single-banner text.
        String[] stockArr = new String[titles.size()];
        titles.toArray(stockArr);

        // With a single item, looping is turned off and its title is shown as text; stockArr[0]
        // exists because the list size is 1.
        if (bannerList.size() == 1) {
            bannerView.setCanLoop(false);
            bannerView.setTextBanner(stockArr[0]);
        } else {
            bannerView.setCanLoop(true);
        }

        // Pages turn every 3000 ms, the indicator uses the off/on drawables, and BannerViewHolder
        // creates the view for each page.
        bannerView.setPages(BannerViewHolder::new, bannerList).startTurning(3000L).setPageIndicator(new int[]{R.drawable.news_banner_indicator_off, R.drawable.news_banner_indicator_on}, stockArr)
                .setPageIndicatorAlign(SimpleBannerView.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

    }



    /**
     * 初始化监听事件
     */
    private void initListeners() {
        /**
         * 刷新事件
         */
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the cursor and adIndex and restarting from top articles reruns the
                // whole chain; showNews then clears displayList because this is not a load-more.
                page=1;
                lastNewsId ="0";
                adIndex=0;
                presenter.loadTopArticle(columnId);
            }
        });

        /**
         * 加载更多事件
         */
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advert groups restart from the first one for every batch, so each appended batch
                // reuses the same groups.
                adIndex=0;
                // The cursor chosen here was already advanced by processNews after the previous
                // batch. After an empty batch, lastNewsId "-1" is sent as it is.
                if (Integer.parseInt(columnId)>=1000000){
                    presenter.loadNews(columnId,page+"");

                }else {
                    presenter.loadNews(columnId,lastNewsId);

                }
            }
        });

        /**
         * 遮罩的点击事件
         */
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text changes to the loading text until a callback sets it back to the
                // retry text.
                loadMask.setReloadButtonText("加载中...");
                page=1;
                lastNewsId ="0";
                adIndex=0;
                presenter.loadTopArticle(columnId);
            }
        });

        /**
         * banner图的点击事件
         */
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banner positions index bannerList directly, because the banner has its own pages
                // and no header offset.
                NewsBean bean = bannerList.get(position);
                hasImage = StringUtils.isNotBlank(bean.getLogo());
                String type = bean.getType();
                String newsType = "";
                String image_1 = "";
                String image_2 = "";
                String image_3 = "";
                int commonStyle = 0;
                // Same type-to-item conversion as in processNews, but here type is switched on
                // directly, so it must be non-null, and the item opens at once instead of being
                // listed.
                switch (type) {
                    case "1":
                        if (bean.getPluralPicsFlag() == 0) {
                            commonStyle = bean.getCommonStyle();
                            newsType = "1";
                        } else if (bean.getPluralPicsFlag() == 1) {
                            commonStyle = 4;
                            newsType = "1";
                            hasImage = false;
                            if (bean.getImagess().size() == 1) {
                                hasImage = true;
                                image_1 = bean.getImagess().get(0).getImageUrlString();
                            } else if (bean.getImagess().size() == 2) {
                                hasImage = true;
                                image_1 = bean.getImagess().get(0).getImageUrlString();
                                image_2 = bean.getImagess().get(1).getImageUrlString();
                            } else if (bean.getImagess().size() >= 3) {
                                hasImage = true;
                                image_1 = bean.getImagess().get(0).getImageUrlString();
                                image_2 = bean.getImagess().get(1).getImageUrlString();
                                image_3 = bean.getImagess().get(2).getImageUrlString();
                            }
                        } else if (bean.getPluralPicsFlag() == 2) {
                            commonStyle = 3;
                            newsType = "1";
                        } else {
                            commonStyle = bean.getCommonStyle();
                            newsType = "1";
                        }
                        break;
                    case "2":
                        if (bean.getImagess().size() == 1) {
                            hasImage = true;
                            image_1 = bean.getImagess().get(0).getImageUrlString();
                        } else if (bean.getImagess().size() == 2) {
                            hasImage = true;
                            image_1 = bean.getImagess().get(0).getImageUrlString();
                            image_2 = bean.getImagess().get(1).getImageUrlString();
                        } else if (bean.getImagess().size() >= 3) {
                            hasImage = true;
                            image_1 = bean.getImagess().get(0).getImageUrlString();
                            image_2 = bean.getImagess().get(1).getImageUrlString();
                            image_3 = bean.getImagess().get(2).getImageUrlString();
                        } else {
                            hasImage = false;
                        }
                        newsType = "2";
                        break;
                    case "3":
                        newsType = "9";
                        break;
                    case "4":
                        newsType = "8";
                        break;
                    case "5":
                        commonStyle = bean.getVideoStyle();
                        newsType = "3";
                        break;
                    case "8":
                        // For type "8" the room id replaces the item's ID before conversion, so
                        // the jump carries the room id.
                        bean.setID(bean.getRoomId());
                        newsType = "5";
                        break;
                    case "101":
                        newsType = "10";
                        break;
                }
                // hitCount counts as 0 when empty and must otherwise parse as an integer.
                ItemSkipUtils.getInstance().jumpByType(new GlobalNewsBean(bean.getTitle(), bean.getID(),
                        bean.getRedirectURL(), bean.getLogo(), commonStyle,
                        bean.getPublishDate(), newsType,
                        StringUtils.isEmpty(bean.getHitCount()) ? 0 : Integer.parseInt(bean.getHitCount()),
                        bean.getSource(), bean.getCatalogID(), hasImage, image_1, image_2, image_3,bean.getLivetype()),getContext());

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The cached root view is detached from its old parent so that a later onCreateView can
        // return it to a new container; a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    @Override
    public void showTopArticle(int count) {
        // The configured banner number is stored as a string and must parse as an integer.
        // bannerCount becomes min(count, num); for example, count 7 with num 5 gives 5, and count
        // 3 gives 3.
        int num = Integer.parseInt(CommonUtils.getInstance().getSectionBannerNum());
        if (count<=num){
            bannerCount =count;
        }
        else {
            bannerCount =num;
        }
        presenter.loadAdv(columnId);
    }

    @Override
    public void showAdv(List<AdvHomeBean> list) {
        // Replaces the previous advert groups, then asks for news with the cursor that matches the
        // column id range.
        advList.clear();
        advList.addAll(list);
        if (Integer.parseInt(columnId)>=1000000){
            presenter.loadNews(columnId, page+"");
        }
        else {
            presenter.loadNews(columnId, lastNewsId);
        }
    }

    @Override
    public void showNoMore(String msg) {
        // Stops both refresh indicators and leaves the list and mask state unchanged.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showNews(List<NewsBean> list, boolean isLoadMore) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // Load-more batches go straight to processNews and are appended; only a fresh load splits
        // out banner items.
        if (isLoadMore) {
            processNews(list);
        } else {
            bannerList.clear();
            if (bannerCount != 0) {
                bannerView.setVisibility(View.VISIBLE);
                // When there are no more items than banner slots, every item becomes a banner page
                // and the list part is empty.
                if (bannerCount >= list.size()) {
                    bannerList.addAll(list);
                    initBanner();
                    normalList = new ArrayList<>();
                } else {
                    // Takes the first bannerCount items. Example: bannerCount 3 and 10 items give
                    // banner items 0–2 and 7 list items.
                    for (int i = 0; i < bannerCount; i++) {
                        bannerList.add(list.get(i));
                    }
                    // removeAll drops every element equal to a banner item, so normalList keeps
                    // only the remaining items.
                    list.removeAll(bannerList);
                    normalList.clear();
                    normalList.addAll(list);
                    initBanner();

                }
            } else {
                // With no banner slots, the header banner is hidden and every item goes to the
                // list.
                bannerView.setVisibility(View.GONE);
                normalList.clear();
                normalList.addAll(list);
            }
            // Cleared before processNews even when normalList is empty, so a fresh load replaces
            // any old rows.
            displayList.clear();
            processNews(normalList);
        }
    }

    /**
     * 处理新闻中的广告位
     *
     * @param list 加载新闻的集合
     */
    private void processNews(List<NewsBean> list) {
        // Two passes: the first sets each item's style, and the second converts items to rows and
        // inserts adverts.
        newsItems = new ArrayList<>();
        boolean globalStyle = CommonUtils.getInstance().isGlobalStyle();
        // Global default styles are stored as strings and must parse as integers.
        int globalCommon = Integer.parseInt(CommonUtils.getInstance().getGlobalCommon());
        int globalVideo = Integer.parseInt(CommonUtils.getInstance().getGlobalVideo());
        for (int i = 0; i < list.size(); i++) {
            // i is the index within this batch, so slot positions start again at 1 for each
            // load-more batch.
            if (isAdSlot(i)) {
                if (globalStyle) {
                    // Undoes the shift from skipping the default entry in initViews. Example:
                    // adPositions {3, 7} and i = 6 match index 1, which becomes 2, the entry for
                    // the style at position 7.
                    styleIndex++;
                }
                List<NewsStyleBean> styleBeanList = CommonUtils.getInstance().getStyleBeanList();
                list.get(i).setCommonStyle(styleBeanList.get(styleIndex).getCommonStyle());
                list.get(i).setVideoStyle(styleBeanList.get(styleIndex).getVideoStyle());
            } else {
                list.get(i).setCommonStyle(globalCommon);
                list.get(i).setVideoStyle(globalVideo);
            }
        }

        // Advances the cursor for the next load-more: the page number for large ids, otherwise the
        // ID of the last item.
        if (Integer.parseInt(columnId) >= 1000000) {
            page++;
        } else {
            try {
                // An empty list makes get(-1) throw, which sets the cursor to "-1".
                lastNewsId = list.get(list.size() - 1).getID();
            } catch (Exception e) {
                lastNewsId = "-1";
            }
        }

        for (int i = 0;i<list.size();i++) {
            NewsBean bean = list.get(i);
            String imageUrlString = bean.getLogo();
            // Starts from whether a logo is present; the multi-picture cases below replace this
            // value.
            hasImage = StringUtils.isNotBlank(imageUrlString);

            String newsType = "";
            String image_1 = "";
            String image_2 = "";
            String image_3 = "";
            int commonStyle = 0;
            // 服务端类型转换为列表条目使用的类型
            switch (String.valueOf(bean.getType())) {
                // Type "1" keeps the item's style for flag 0 and other flags, forces style 4 with
                // up to three image URLs for flag 1, and forces style 3 for flag 2. For flag 1,
                // hasImage is true only if at least one image exists.
                case "1":
                    if (bean.getPluralPicsFlag() == 0) {
                        commonStyle = bean.getCommonStyle();
                        newsType = "1";
                    } else if (bean.getPluralPicsFlag() == 1) {
                        commonStyle = 4;
                        newsType = "1";
                        hasImage = false;
                        if (bean.getImagess().size() == 1) {
                            hasImage = true;
                            image_1 = bean.getImagess().get(0).getImageUrlString();
                        } else if (bean.getImagess().size() == 2) {
                            hasImage = true;
                            image_1 = bean.getImagess().get(0).getImageUrlString();
                            image_2 = bean.getImagess().get(1).getImageUrlString();
                        } else if (bean.getImagess().size() >= 3) {
                            hasImage = true;
                            image_1 = bean.getImagess().get(0).getImageUrlString();
                            image_2 = bean.getImagess().get(1).getImageUrlString();
                            image_3 = bean.getImagess().get(2).getImageUrlString();
                        }
                    } else if (bean.getPluralPicsFlag() == 2) {
                        commonStyle = 3;
                        newsType = "1";
                    } else {
                        commonStyle = bean.getCommonStyle();
                        newsType = "1";
                    }
                    break;
                // Copies up to three image URLs; with none, hasImage becomes false even when a
                // logo is present.
                case "2":
                    if (bean.getImagess().size() == 1) {
                        hasImage = true;
                        image_1 = bean.getImagess().get(0).getImageUrlString();
                    } else if (bean.getImagess().size() == 2) {
                        hasImage = true;
                        image_1 = bean.getImagess().get(0).getImageUrlString();
                        image_2 = bean.getImagess().get(1).getImageUrlString();
                    } else if (bean.getImagess().size() >= 3) {
                        hasImage = true;
                        image_1 = bean.getImagess().get(0).getImageUrlString();
                        image_2 = bean.getImagess().get(1).getImageUrlString();
                        image_3 = bean.getImagess().get(2).getImageUrlString();
                    } else {
                        hasImage = false;
                    }
                    newsType = "2";
                    break;
                case "3":
                    newsType = "9";
                    break;
                case "4":
                    newsType = "8";
                    break;
                // Video items take the video style instead of the common style.
                case "5":
                    commonStyle = bean.getVideoStyle();
                    newsType = "3";
                    break;
                case "8":
                    bean.setID(bean.getRoomId());
                    newsType = "5";
                    break;
                // Any type not listed leaves newsType empty and commonStyle 0.
                case "101":
                    newsType = "10";
                    break;
            }
            newsItems.add(new GlobalNewsBean(bean.getTitle(), bean.getID(),
                    bean.getRedirectURL(), bean.getLogo(), commonStyle,
                    bean.getPublishDate(), newsType,
                    StringUtils.isEmpty(bean.getHitCount()) ? 0 : Integer.parseInt(bean.getHitCount()),
                    bean.getSource(), bean.getCatalogID(), hasImage, image_1, image_2, image_3,bean.getLivetype(),bean.getCommentCount()));

            // After every fourth item (i = 3, 7, 11) the next advert group is inserted while
            // groups remain. Example: 10 items and 2 groups place adverts after items 4 and 8.
            if ((i + 1) % 4 == 0 && adIndex < advList.size()) {
                //如果四条就需要加入广告的话，
                List<AdvertiseBean> advertise = advList.get(adIndex).getAdvertise();
                // adIndex moves on even when the group is null or empty, so such a group uses up
                // its slot without adding a row.
                adIndex++;
                if (advertise != null && advertise.size() > 0) {
                    //如果多图的话，需要随机
                    AdvertiseBean advertiseBean = advertise.get(new Random().nextInt(advertise.size()));
                    newsItems.add(new GlobalNewsBean(advertiseBean.getTitle(),
                            advertiseBean.getId() + "", advertiseBean.getLink(),
                            advertiseBean.getImageUrl(), Integer.parseInt(advertiseBean.getStyle()),
                            advertiseBean.getCatalogID(), "4", 0,
                            advertiseBean.getContentType(), advertiseBean.getLinkId(), true,
                            advertiseBean.getLinkType()));
                }
            }
        }
        // Appends to the list the adapter reads, then notifies the wrapper so the header offset is
        // counted.
        displayList.addAll(newsItems);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAdvMessage(String msg) {
        // Advert loading failed, but news still loads; advList keeps whatever groups it held
        // before.
        if (Integer.parseInt(columnId)>=1000000){
            presenter.loadNews(columnId, page+"");
        }
        else {
            presenter.loadNews(columnId, lastNewsId);
        }
    }

    @Override
    public void showLoadError() {
        // Top articles failed, so the banner is dropped and loading goes on with adverts and news.
        bannerCount=0;
        presenter.loadAdv(columnId);
    }

    @Override
    public void showToast(String msg) {
        // Stops both indicators before the toast, so a failed refresh or load-more does not keep
        // spinning.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showParseError(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Parse errors show the mask's error state with the message, covering the list.
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showLoadFailure(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Network failures show the no-network state, whose reload button runs onReload.
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Builds one banner page: an ImageView stretched by FIT_XY to the page size and filled with
     * the item's logo.
     */
    public class BannerViewHolder implements SimpleHolder<NewsBean> {
        public ImageView imageView;

        @Override
        public View createItemView(Context context) {
            this.imageView = new ImageView(context);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return this.imageView;
        }

        @Override
        public void bindData(Context context, int position, NewsBean data) {
            // Loads with the application context so the request follows the app's lifecycle;
            // imageOptions supplies the placeholder and error image.
            Glide.with(context.getApplicationContext()).load(data.getLogo()).apply(imageOptions).into(this.imageView);
        }
    }

    /**
     * 判断该位置是否配置了单独的样式，并记录样式下标
     *
     * @param position 列表中的位置
     */
    private boolean isAdSlot(int position) {
        boolean isAd = false;
        // Reset on every call, so a position with no match leaves styleIndex at 0.
        styleIndex = 0;
        try {
            // Positions are 1-based, so batch index 2 matches an entry of 3; the first matching
            // entry wins if positions repeat.
            for (int i = 0;i<adPositions.length;i++){
                if (adPositions[i] == (position + 1)){
                    isAd =true;
                    styleIndex=i;
                    break;
                }
            }

        } catch (Exception e) {
            isAd = false;
        }

        return isAd;
    }

    @Override
    public void showNoContent(String msg) {
        // Stops both indicators and shows the empty-content image with the message in the error
        // state.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setErrorImage(R.drawable.empty_content);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }
}
