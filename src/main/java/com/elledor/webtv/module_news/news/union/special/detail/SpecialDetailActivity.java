/*
 * Shows a special-topic page: a header with the cover image and a row of tag chips, above a list
 * of news rows grouped by tag, with pull-to-refresh, retry, back, scroll-to-top and share. Loading
 * runs in two steps. initData, pull-to-refresh and retry each request the tag list for sectionId.
 * showUnionTags receives that list, draws the chips and requests the detail lists for the joined
 * tag ids, and showSpecialDetails flattens those into one list with a title row per tag followed
 * by its news rows. The header wrapper puts the header at adapter position 0, so newsList index i
 * sits at position i+1; both the tag-click scroll and the item-click lookup rely on that.
 */
package com.elledor.webtv.module_news.news.union.special.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.SpecialDetailBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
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
import com.elledor.webtv.commonlib.item.ItemUnionLarge;
import com.elledor.webtv.commonlib.item.ItemUnionTag;
import com.elledor.webtv.commonlib.item.ItemVideoLarge;
import com.elledor.webtv.commonlib.item.ItemVideoLeft;
import com.elledor.webtv.commonlib.item.ItemVideoRight;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The router's generated Autowired class fills the three fields below from the intent extras
 * "title", "cover" and "id".
 */
@Route(path = "/news/detailSpecial")
public class SpecialDetailActivity extends BaseActivity implements SpecialDetailContract.SpecialDetailView {

    @Autowired(name = "title")
    public String mTitle;

    @Autowired(name = "cover")
    public String mCover;

    @Autowired(name = "id")
    public String sectionId;

    /**
     * Lives inside the inflated header rather than the activity layout, so it is found in
     * initViews and not bound by ButterKnife.
     */
    public TagFlowLayout tagFlowLayout;

    /**
     * Wraps adapter and is what the RecyclerView actually holds, so data-change notifications must
     * go to this wrapper.
     */
    public HeaderAndFooterWrapper<GlobalNewsBean> headerWrapper;

    /**
     * Created in initView rather than returned from createPresenter.
     */
    public SpecialDetailPresenter presenter;

    public LinearLayoutManager layoutManager;

    /**
     * Replaced whole by showUnionTags; index i here must match index i of the detail list passed
     * to showSpecialDetails.
     */
    public List<UnionBean> unionList;

    public List<SpecialDetailBean> specialDetailList;

    /**
     * The same list instance the adapter was built on; it is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing it.
     */
    public List<GlobalNewsBean> newsList;

    public MultiItemTypeAdapter<GlobalNewsBean> adapter;

    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.divider)
    public ImageView divider;
    @BindView(R2.id.go_top)
    public ImageView goTop;
    @BindView(R2.id.back)
    public ImageView back;
    @BindView(R2.id.share_btn)
    public ImageView shareBtn;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_union_detail_special;
    }

    /**
     * Returns null, so the base class receives no presenter; this screen keeps its own in the
     * presenter field.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initView() {
        // Must run before initData, which uses this presenter along with tagFlowLayout and
        // adapter, all created in initViews.
        presenter = new SpecialDetailPresenter(this);
        initViews();
    }

    @Override
    public void initData() {
        initListeners();

        // Starts the load chain; the tag list must arrive before detail lists can be requested.
        presenter.loadUnionList(sectionId);
    }

    /**
     * 初始化控件
     */
    @SuppressLint("InflateParams")
    private void initViews() {
        // The mask stays in its loading state until one of the show methods below sets a final
        // state.
        loadMask.setStatus(LoadingLayout.Loading);
        unionList = new ArrayList<>();
        specialDetailList = new ArrayList<>();

        newsList = new ArrayList<>();

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)
                .priority(Priority.HIGH);

        // Inflated with no parent, hence the lint suppression; the wrapper later attaches it as
        // adapter position 0.
        View headerView = LayoutInflater.from(this).inflate(R.layout.news_header_special_detail, null);
        ImageView cover = headerView.findViewById(R.id.cover);
        tagFlowLayout = headerView.findViewById(R.id.flowlayout);

        // Falls back to a fixed default title when mTitle is null or empty.
        title.setText(StringUtils.isEmpty(mTitle) ? "\u4e13\u9898\u8be6\u60c5" : mTitle);
        // Only the visibility depends on the cover URL; the Glide load below runs either way.
        if (StringUtils.isEmpty(mCover)) {
            cover.setVisibility(View.GONE);
        } else {
            cover.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(mCover).apply(options).into(cover);

        refresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh only; paging is switched off.
        refresh.setEnableLoadMore(false);
        refresh.setEnableAutoLoadMore(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration decor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be resolved, instead of
        // passing null to the decoration.
        decor.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.news_item_listview_divider)));
        recyclerView.addItemDecoration(decor);

        // Each row is drawn by a registered delegate that accepts its GlobalNewsBean; the
        // delegates cover the row kinds built in showSpecialDetails, including the per-tag title
        // rows.
        adapter = new MultiItemTypeAdapter<>(this, newsList);
        adapter.addItemViewDelegate(new ItemAdvCommon(this));
        adapter.addItemViewDelegate(new ItemAdvGroup(this));
        adapter.addItemViewDelegate(new ItemAdvLarge(this));
        adapter.addItemViewDelegate(new ItemCatchNews(this));
        adapter.addItemViewDelegate(new ItemCommonLarge(this));
        adapter.addItemViewDelegate(new ItemCommonRight(this));
        adapter.addItemViewDelegate(new ItemCommonLeft(this));
        adapter.addItemViewDelegate(new ItemGoodLife(this));
        adapter.addItemViewDelegate(new ItemNoPicture(this));
        adapter.addItemViewDelegate(new ItemPicture(this));
        adapter.addItemViewDelegate(new ItemTitleNews(this));
        adapter.addItemViewDelegate(new ItemTopNews(this));
        adapter.addItemViewDelegate(new ItemTopNoPicture(this));
        adapter.addItemViewDelegate(new ItemVideoLarge(this));
        adapter.addItemViewDelegate(new ItemVideoLeft(this));
        adapter.addItemViewDelegate(new ItemVideoRight(this));
        adapter.addItemViewDelegate(new ItemSmallVideo(this));
        adapter.addItemViewDelegate(new ItemUnion(this));
        adapter.addItemViewDelegate(new ItemUnionLarge(this));
        adapter.addItemViewDelegate(new ItemUnionTag());
        adapter.addItemViewDelegate(new ItemCommonThreePics(this));

        headerWrapper = new HeaderAndFooterWrapper<>(adapter);

        headerWrapper.addHeaderView(headerView);

        recyclerView.setAdapter(headerWrapper);
    }

    /**
     * 初始化Listeners
     */
    private void initListeners() {
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from the tag list, so both tags and groups are rebuilt.
                presenter.loadUnionList(sectionId);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Swaps the retry label for a loading label; each final show method sets the retry
                // label back.
                loadMask.setReloadButtonText("\u52a0\u8f7d\u4e2d...");
                presenter.loadUnionList(sectionId);
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Any exception, such as a null row title or a position past the end of unionList,
                // is swallowed and the tap still counts as handled.
                try {
                    // Finds the title row whose text equals the tapped tag's name and scrolls it
                    // to the top; there is no break, so if several rows match, the last one wins.
                    // Example: a title row at newsList index 5 scrolls adapter position 6 to
                    // offset 0.
                    for (int i = 0; i < newsList.size(); i++) {
                        if (newsList.get(i).getTitle().equals(unionList.get(position).getName())) {
                            layoutManager.scrollToPositionWithOffset(i + 1, 0);
                        }
                    }
                } catch (Exception e) {
                    return true;
                }

                return true;
            }
        });

        goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                // The button is hidden once the list is back at the top.
                goTop.setVisibility(View.GONE);
            }
        });

        /**
         * 返回
         */
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 分享
         */
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing only starts after storage permission is granted; the result comes back
                // through BaseActivity's onRequestPermissionsResult.
                MPermissionUtils.requestPermissions(SpecialDetailActivity.this, 1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Shares this topic's section id, title and cover.
                                new MShareBoard(SpecialDetailActivity.this, sectionId, mTitle, mCover,
                                        "", CommonUtils.getInstance().getBannerId(), 12)
                                        .showPopupWindow();
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(SpecialDetailActivity.this);
                            }
                        });
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position 0 is the header view
                if (position != 0) {
                    // Position minus one maps back to newsList; for example, adapter position 3
                    // opens newsList.get(2).
                    GlobalNewsBean data = newsList.get(position - 1);
                    ItemSkipUtils.getInstance().jumpByType(data, SpecialDetailActivity.this);
                }
            }
        });
    }

    @Override
    public void showNetError(String msg) {
        // Each final state ends the refresh spinner so a pull-to-refresh does not hang.
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
    }

    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
    }

    @SuppressLint("InflateParams")
    @Override
    public void showUnionTags(List<UnionBean> beans) {
        // The chips and the later grouping in showSpecialDetails both read this list.
        unionList = beans;
        // Joins the tag ids with commas and no trailing comma: ids 7, 9 and 12 give "7,9,12"; an
        // empty list gives "".
        String ids = "";
        for (int i = 0; i < beans.size(); i++) {
            if (i == beans.size() - 1) {
                ids += beans.get(i).getId();
            } else {
                ids = ids + beans.get(i).getId() + ",";
            }
        }
        tagFlowLayout.setAdapter(new TagAdapter<UnionBean>(unionList) {
            @Override
            public View getView(FlowLayout parent, int position, UnionBean bean) {
                // Inflated against tagFlowLayout but not attached (false), so the chip gets that
                // parent's layout params.
                TextView tagView = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.news_item_special_detail_flowlayout, tagFlowLayout, false);
                tagView.setText(bean.getName());
                return tagView;
            }
        });

        // Second step of the chain; its result arrives in showSpecialDetails.
        presenter.loadSpecialDetailList(ids);
    }

    @Override
    public void showFailure(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
    }

    @Override
    public void showSpecialDetails(List<SpecialDetailBean> beans) {
        refresh.finishRefresh();
        // Success is shown even when beans is empty, leaving only the header.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");

        specialDetailList = beans;
        // Rows are built in a separate list and swapped in at the end, so the adapter never sees a
        // half-built list.
        List<GlobalNewsBean> tempList = new ArrayList<>();
        for (int i = 0; i < specialDetailList.size(); i++) {
            // Group title row for the i-th tag: its name as title, type "100", ordinal i+1, the
            // tag count and the detail's section. unionList must have at least as many entries as
            // beans, or get(i) throws.
            GlobalNewsBean title = new GlobalNewsBean(unionList.get(i).getName(), "",
                    "", "", unionList.size(), "", "100", i + 1, "",
                    specialDetailList.get(i).getSection(), true, null);
            tempList.add(title);
            // A null or empty news list adds only the title row for that group.
            if (specialDetailList.get(i).getTopicNews() != null && specialDetailList.get(i).getTopicNews().size() > 0) {
                for (int j = 0; j < specialDetailList.get(i).getTopicNews().size(); j++) {
                    // The initial true is always overwritten: haveLogo starts as whether the logo
                    // is non-empty.
                    boolean haveLogo = true;
                    NewsBean bean = specialDetailList.get(i).getTopicNews().get(j);
                    if (StringUtils.isNotEmpty(bean.getLogo())) {
                        haveLogo = true;
                    } else {
                        haveLogo = false;
                    }
                    String type = "";
                    String img1 = "";
                    String img2 = "";
                    String img3 = "";
                    int showType = 0;
                    // The numeric type is compared as a string; a type not listed leaves type ""
                    // and showType 0.
                    switch (String.valueOf(bean.getType())) {
                        case "1":
                            int picFlag = bean.getPluralPicsFlag();
                            if (picFlag == 0) {
                                type = "1";
                                // The global common display style is parsed as an int, so it must
                                // hold a decimal number.
                                showType = Integer.parseInt(CommonUtils.getInstance().getGlobalCommon());
                            } else if (picFlag == 1) {
                                type = "1";
                                // Multi-picture rows keep up to the first three image URLs: two
                                // images give img1 and img2 with img3 "", and zero images set
                                // haveLogo to false.
                                showType = 4;
                                haveLogo = true;
                                if (bean.getImagess().size() == 1) {
                                    img1 = bean.getImagess().get(0).getImageUrlString();
                                } else if (bean.getImagess().size() == 2) {
                                    img1 = bean.getImagess().get(0).getImageUrlString();
                                    img2 = bean.getImagess().get(1).getImageUrlString();
                                } else if (bean.getImagess().size() >= 3) {
                                    img1 = bean.getImagess().get(0).getImageUrlString();
                                    img2 = bean.getImagess().get(1).getImageUrlString();
                                    img3 = bean.getImagess().get(2).getImageUrlString();
                                } else {
                                    haveLogo = false;
                                }
                            } else if (picFlag == 2) {
                                type = "1";
                                showType = 3;
                            } else {
                                type = "1";
                                showType = Integer.parseInt(CommonUtils.getInstance().getGlobalCommon());
                            }
                            break;

                        // Collects images the same way as the multi-picture case but sets no
                        // showType, so it stays 0.
                        case "2":
                            type = "2";
                            haveLogo = true;
                            if (bean.getImagess().size() == 1) {
                                img1 = bean.getImagess().get(0).getImageUrlString();
                            } else if (bean.getImagess().size() == 2) {
                                img1 = bean.getImagess().get(0).getImageUrlString();
                                img2 = bean.getImagess().get(1).getImageUrlString();
                            } else if (bean.getImagess().size() >= 3) {
                                img1 = bean.getImagess().get(0).getImageUrlString();
                                img2 = bean.getImagess().get(1).getImageUrlString();
                                img3 = bean.getImagess().get(2).getImageUrlString();
                            } else {
                                haveLogo = false;
                            }
                            break;

                        case "3":
                            type = "9";
                            break;

                        case "4":
                            type = "8";
                            break;

                        case "5":
                            type = "3";
                            // Video rows take their display style from the global video setting,
                            // parsed the same way.
                            showType = Integer.parseInt(CommonUtils.getInstance().getGlobalVideo());
                            break;

                        case "8":
                            type = "5";
                            // The room id replaces the item's ID before getID is read into the row
                            // below, so the row carries the room id.
                            bean.setID(bean.getRoomId());
                            showType = 0;
                            break;
                        case "101":
                            type = "10";
                            break;
                    }
                    // An empty hit count becomes 0; any other value must be a decimal integer or
                    // parseInt throws.
                    GlobalNewsBean childBean = new GlobalNewsBean(bean.getTitle(),
                            bean.getID(), bean.getRedirectURL(),
                            bean.getLogo(), showType, bean.getPublishDate(),
                            type, StringUtils.isEmpty(bean.getHitCount()) ? 0 : Integer.parseInt(bean.getHitCount()),
                            bean.getSource(), bean.getCatalogID(),
                            haveLogo, img1, img2, img3, bean.getLivetype(),
                            bean.getCommentCount());

                    tempList.add(childBean);
                }
            }
        }

        // Refilled in place, so the adapter's list reference stays valid.
        newsList.clear();
        newsList.addAll(tempList);
        // Notifies the wrapper rather than the inner adapter so the header offset is kept.
        headerWrapper.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so a share started from MShareBoard can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
