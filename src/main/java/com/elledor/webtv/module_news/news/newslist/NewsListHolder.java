/*
 * Runs a paged news list on a given RecyclerView, refresh layout and loading mask, acting as the
 * view side of the news-list contract. A full load is a chain: load resets the paging state and
 * asks for the top article, and each callback starts the next request whether the previous one
 * succeeded or failed. showNews turns NewsBean rows into GlobalNewsBean items, mixes in advert
 * rows and keeps the last id as the cursor for the next page.
 */
package com.elledor.webtv.module_news.news.newslist;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.item.*;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The column list shared by NewListFragment and NewsListActivity: top-article count, then the
 * list adverts, then the news (paged by the last news id), one advert after every 4 news rows.
 */
public class NewsListHolder implements NewsListContract.NewsListView {
    private final Context context;
    private final SmartRefreshLayout refresh;
    private final LoadingLayout loadMask;
    private final String columnId;
    /**
     * Built with this holder as its view, so every result comes back to the show methods below.
     */
    private final NewsListPresenter presenter = new NewsListPresenter(this);
    /**
     * The adapter's own backing list; each change here is followed by notifyDataSetChanged.
     */
    private final List<GlobalNewsBean> displayList = new ArrayList<>();
    /**
     * Adverts from the latest showAds call, taken in order as advert slots come up.
     */
    private final List<AdvHomeBean> advList = new ArrayList<>();
    private final MultiItemTypeAdapter<GlobalNewsBean> adapter;
    /**
     * Paging cursor: "0" for a full load, otherwise the id of the last news row shown.
     */
    private String lastNewsId = "0";
    /**
     * The next advert to insert; kept across load-more pages and reset on each full load.
     */
    private int adIndex;

    public NewsListHolder(Context context, RecyclerView listview, SmartRefreshLayout refresh, LoadingLayout loadMask, String columnId) {
        this.context = context;
        this.refresh = refresh;
        this.loadMask = loadMask;
        this.columnId = columnId;
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        refresh.setEnableLoadMore(true);
        listview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MultiItemTypeAdapter<>(context, displayList);
        adapter.addItemViewDelegate(new ItemAdvCommon(context));
        adapter.addItemViewDelegate(new ItemAdvGroup(context));
        adapter.addItemViewDelegate(new ItemAdvLarge(context));
        adapter.addItemViewDelegate(new ItemCatchNews(context));
        adapter.addItemViewDelegate(new ItemCommonLarge(context));
        adapter.addItemViewDelegate(new ItemCommonRight(context));
        adapter.addItemViewDelegate(new ItemCommonLeft(context));
        adapter.addItemViewDelegate(new ItemGoodLife(context));
        adapter.addItemViewDelegate(new ItemNoPicture(context));
        adapter.addItemViewDelegate(new ItemPicture(context));
        adapter.addItemViewDelegate(new ItemTitleNews(context));
        adapter.addItemViewDelegate(new ItemTopNews(context));
        adapter.addItemViewDelegate(new ItemTopNoPicture(context));
        adapter.addItemViewDelegate(new ItemVideoLarge(context));
        adapter.addItemViewDelegate(new ItemVideoLeft(context));
        adapter.addItemViewDelegate(new ItemVideoRight(context));
        adapter.addItemViewDelegate(new ItemSmallVideo(context));
        adapter.addItemViewDelegate(new ItemUnion(context));
        adapter.addItemViewDelegate(new ItemCommonThreePics(context));
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes displayList directly, and ItemSkipUtils chooses where to go
                // from the item.
                ItemSkipUtils.getInstance().jumpByType(displayList.get(position), NewsListHolder.this.context);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Pull-down restarts the whole chain; pull-up asks only for news after lastNewsId and
        // keeps the current adverts.
        refresh.setOnRefreshListener(refreshLayout -> load());
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadNews(columnId, lastNewsId));
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            load();
        });
        load();
    }

    private void load() {
        // Re-enables pull-up in case showNoMore turned it off during the previous pass.
        refresh.setEnableLoadMore(true);
        lastNewsId = "0";
        adIndex = 0;
        presenter.loadTopArticle(columnId, "");
    }

    private void finish() {
        // Stops both animations, because any result may answer either a refresh or a load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * Success and failure of the top-article request both go on to the adverts, so that step can
     * never stop the list.
     */
    @Override
    public void showTopArticle(int articleId) {
        presenter.loadAds(columnId);
    }

    @Override
    public void showLoadFailed() {
        presenter.loadAds(columnId);
    }

    @Override
    public void showAds(List<AdvHomeBean> adsList) {
        // New adverts replace the old ones before news is requested with the current cursor, which
        // is "0" on a full load.
        advList.clear();
        advList.addAll(adsList);
        presenter.loadNews(columnId, lastNewsId);
    }

    @Override
    public void showAdError(String msg) {
        // Without adverts the news still loads; an empty advList inserts no advert rows.
        advList.clear();
        presenter.loadNews(columnId, lastNewsId);
    }

    @Override
    public void showNews(List<NewsBean> newsList, boolean hasMore) {
        finish();
        loadMask.setStatus(LoadingLayout.Success);
        // hasMore false marks a first page: the old rows and the advert index are cleared before
        // new rows are added.
        if (!hasMore) {
            displayList.clear();
            adIndex = 0;
        }
        int common = 0;
        int video = 0;
        // Style numbers for plain and video rows come from global settings; if common fails to
        // parse both stay 0, and if only video fails then video alone stays 0.
        try {
            common = Integer.parseInt(CommonUtils.getInstance().getGlobalCommon());
            video = Integer.parseInt(CommonUtils.getInstance().getGlobalVideo());
        } catch (Exception e) {
        }
        for (int i = 0; i < newsList.size(); i++) {
            displayList.add(toGlobal(newsList.get(i), common, video));
            // An advert follows every fourth row of this page while adverts remain: 10 rows with 3
            // adverts place adverts after rows 4 and 8, and adIndex ends 2 higher for the next
            // page.
            if ((i + 1) % 4 == 0 && adIndex < advList.size()) {
                List<AdvertiseBean> advertise = advList.get(adIndex++).getAdvertise();
                // A group with no entries uses up its slot without adding a row; otherwise only
                // its first advert is shown.
                if (advertise != null && advertise.size() > 0) {
                    AdvertiseBean adv = advertise.get(0);
                    // The advert's style string must be a decimal integer, or Integer.parseInt
                    // throws here.
                    displayList.add(new GlobalNewsBean(adv.getTitle(), adv.getId() + "", adv.getLink(),
                            adv.getImageUrl(), Integer.parseInt(adv.getStyle()), adv.getCatalogID(), "4", 0,
                            adv.getContentType(), adv.getLinkId(), true, adv.getLinkType()));
                }
            }
        }
        // The list must hold at least one item. The cursor is the last bean's ID after toGlobal,
        // which for type 8 is the room id that toGlobal copied in.
        lastNewsId = newsList.get(newsList.size() - 1).getID();
        adapter.notifyDataSetChanged();
    }

    /**
     * For example, type 5 becomes "3" with the video style and type 3 becomes "9"; an unlisted
     * type becomes "1" with style 4 when pluralPicsFlag is 1, style 3 when it is 2, and the common
     * style otherwise.
     */
    private static GlobalNewsBean toGlobal(NewsBean bean, int common, int video) {
        String[] images = {"", "", ""};
        boolean hasImage = bean.getLogo() != null && !bean.getLogo().trim().isEmpty();
        int style = common;
        String newsType;
        switch (String.valueOf(bean.getType())) {
            case "2":
                newsType = "2";
                break;
            case "3":
                newsType = "9";
                break;
            case "4":
                newsType = "8";
                break;
            case "5":
                style = video;
                newsType = "3";
                break;
            case "8":
                // Live rows take the room id as their ID, which also changes the caller's bean.
                bean.setID(bean.getRoomId());
                newsType = "5";
                break;
            case "101":
                newsType = "10";
                break;
            default:
                newsType = "1";
                if (bean.getPluralPicsFlag() == 1) {
                    style = 4;
                } else if (bean.getPluralPicsFlag() == 2) {
                    style = 3;
                }
        }
        // Type "2" rows and style 4 rows use the image list: hasImage then depends on the list
        // being non-empty rather than on the logo, and 5 images fill only the first three slots.
        if (bean.getImagess() != null && ("2".equals(newsType) || style == 4)) {
            hasImage = bean.getImagess().size() > 0;
            for (int i = 0; i < 3 && i < bean.getImagess().size(); i++) {
                images[i] = bean.getImagess().get(i).getImageUrlString();
            }
        }
        int hits = 0;
        try {
            // A missing or unparseable hit count shows as 0.
            hits = Integer.parseInt(bean.getHitCount());
        } catch (Exception e) {
        }
        return new GlobalNewsBean(bean.getTitle(), bean.getID(), bean.getRedirectURL(), bean.getLogo(), style,
                bean.getPublishDate(), newsType, hits, bean.getSource(), bean.getCatalogID(), hasImage,
                images[0], images[1], images[2], bean.getLivetype(), bean.getCommentCount());
    }

    @Override
    public void showInfo(String msg) {
        finish();
        Toasty.normal(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyMessage(String msg) {
        finish();
        // The old rows are cleared, so an empty answer on refresh removes the previous list.
        displayList.clear();
        adapter.notifyDataSetChanged();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showNoMore(String msg) {
        finish();
        // Pull-up stays off until the next full load turns it back on.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void showParseError(String msg) {
        finish();
        // The error view covers the list, and its reload restarts the full chain.
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showLoadError(String msg) {
        // Unlike showParseError, the current rows stay and only a toast appears.
        finish();
        Toasty.normal(context, msg, Toast.LENGTH_SHORT).show();
    }
}
