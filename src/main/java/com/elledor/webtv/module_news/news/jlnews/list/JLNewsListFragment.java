/*
 * Shows a paged, pull-to-refresh list of one channel's news and opens the detail route when a row
 * is tapped. initViews reads the channel id from the arguments and creates the presenter. initData
 * then builds the multi-type adapter, requests page 1, and only afterwards binds the reload,
 * refresh, load-more and click listeners. Results return through showNews, which turns NewsBean
 * items into GlobalNewsBean rows with convertNews, and through showLoadError, which rolls back a
 * page advance. The page counter, dataList and the style fields are shared between these
 * callbacks.
 */
package com.elledor.webtv.module_news.news.jlnews.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsStyleBean;
import com.elledor.webtv.commonlib.item.ItemActivity;
import com.elledor.webtv.commonlib.item.ItemAdvCommon;
import com.elledor.webtv.commonlib.item.ItemAdvGroup;
import com.elledor.webtv.commonlib.item.ItemAdvLarge;
import com.elledor.webtv.commonlib.item.ItemCatchNews;
import com.elledor.webtv.commonlib.item.ItemCirclePicture;
import com.elledor.webtv.commonlib.item.ItemCircleText;
import com.elledor.webtv.commonlib.item.ItemCircleTopic;
import com.elledor.webtv.commonlib.item.ItemCircleVideo;
import com.elledor.webtv.commonlib.item.ItemCommonLarge;
import com.elledor.webtv.commonlib.item.ItemCommonLeft;
import com.elledor.webtv.commonlib.item.ItemCommonRight;
import com.elledor.webtv.commonlib.item.ItemCommonThreePics;
import com.elledor.webtv.commonlib.item.ItemGoodLife;
import com.elledor.webtv.commonlib.item.ItemNoPicture;
import com.elledor.webtv.commonlib.item.ItemOtherAdv;
import com.elledor.webtv.commonlib.item.ItemPicture;
import com.elledor.webtv.commonlib.item.ItemScoop;
import com.elledor.webtv.commonlib.item.ItemScoopTopic;
import com.elledor.webtv.commonlib.item.ItemSmallVideo;
import com.elledor.webtv.commonlib.item.ItemTeleText;
import com.elledor.webtv.commonlib.item.ItemTitleNews;
import com.elledor.webtv.commonlib.item.ItemTopNews;
import com.elledor.webtv.commonlib.item.ItemTopNoPicture;
import com.elledor.webtv.commonlib.item.ItemUnion;
import com.elledor.webtv.commonlib.item.ItemVideoLarge;
import com.elledor.webtv.commonlib.item.ItemVideoLeft;
import com.elledor.webtv.commonlib.item.ItemVideoRight;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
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

import java.util.ArrayList;
import java.util.List;

public class JLNewsListFragment extends BaseFragment implements JLNewsListContract.JLNewsListView{
    @BindView(2895)
    public LoadingLayout loadMask;
    @BindView(3056)
    public SmartRefreshLayout refreshLayout;
    @BindView(3053)
    public RecyclerView recycleView;
    public View rootView;
    /**
     * One-based. Refresh and reload reset it to 1, load-more increments it before requesting, and
     * a failed load-more decrements it again.
     */
    public int page = 1;
    public int channelId;
    /**
     * Holds only the batch most recently converted; convertNews replaces it on every call.
     */
    public List<GlobalNewsBean> newsList;
    /**
     * The adapter is built on this list, so it is changed in place and never reassigned.
     */
    public List<GlobalNewsBean> dataList = new ArrayList<>();
    public JLNewsListPresenter presenter;
    public MultiItemTypeAdapter<GlobalNewsBean> adapter;
    /**
     * One-based list positions that take a per-position style; matchStyle compares position + 1
     * against each entry.
     */
    public int[] styleIds;
    public boolean hasLogo;
    /**
     * Written by matchStyle and read by convertNews right after it, so the two calls must stay
     * paired per item.
     */
    public int styleIndex;

    /**
     * The channel id is set on the field and also stored in the arguments. initViews reads the
     * argument copy, which the framework keeps when it re-creates the fragment.
     */
    public static JLNewsListFragment newInstance(int channelId) {
        JLNewsListFragment fragment = new JLNewsListFragment();
        fragment.setChannelId(channelId);
        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_jlnews_list, null);
        return rootView;
    }

    @Override
    public void initViews() {
        // With no arguments, channelId keeps whatever setChannelId gave it.
        if (getArguments() != null) {
            channelId = getArguments().getInt("channelId");
        }
        presenter = new JLNewsListPresenter(this);
    }

    @Override
    public void initData() {
        setup();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }


    /**
     * initList must run before bindListeners, because bindListeners sets the click listener on the
     * adapter that initList creates.
     */
    private void setup(){
        initList();
        bindListeners();
    }
    private void bindListeners() {
        // A reload restarts from page 1 and shows loading text on the button; showNews and
        // showLoadError both put the retry text back.
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            page=1;
            presenter.loadNews(channelId,page+"");
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.loadNews(channelId,page + "");
        });
        // Page is advanced before the request. For example, after page 2 is shown, load-more
        // requests "3", and if that fails showLoadError sets page back to 2.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadNews(channelId,page+"");
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes dataList, the same list the adapter draws from, and the
                // detail route receives that row's news id under "id".
                bundle.putString("id", dataList.get(position).getNewsId());
                RouterManager.router("/news/jlNews",bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initList() {
        // The mask stays in Loading until showNews or showLoadError replaces that state.
        loadMask.setStatus(LoadingLayout.Loading);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getContext(), R.color.global_gray_lv3)));
        // For each row the adapter chooses among the delegates registered below, based on the
        // row's data.
        adapter = new MultiItemTypeAdapter<>(getContext(), dataList);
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
        adapter.addItemViewDelegate(new ItemTeleText(getContext()));
        adapter.addItemViewDelegate(new ItemCommonThreePics(getContext()));
        adapter.addItemViewDelegate(new ItemCircleVideo(getContext()));
        adapter.addItemViewDelegate(new ItemCirclePicture(getContext()));
        adapter.addItemViewDelegate(new ItemCircleText());
        adapter.addItemViewDelegate(new ItemCircleTopic(getContext()));
        adapter.addItemViewDelegate(new ItemScoop());
        adapter.addItemViewDelegate(new ItemScoopTopic());
        adapter.addItemViewDelegate(new ItemActivity(getContext()));
        adapter.addItemViewDelegate(new ItemOtherAdv(getActivity()));
        recycleView.setAdapter(adapter);
        // The first page is requested here, before the listeners are bound.
        presenter.loadNews(channelId, "" + page);
    }

    /**
     * Works in two passes over the batch. The first pass gives each item its common and video
     * style, either from the per-position style list or from the global defaults. The second pass
     * maps each item to a GlobalNewsBean row, picking the style and category id by item type.
     */
    private void convertNews(List<NewsBean> newsBeanList) {
        newsList = new ArrayList<>();
        boolean hasStyle = false;
        int commonValue = 0;
        int videoValue = 0;
        // If any read or parse fails, hasStyle ends false and both values end 0, because the video
        // value is assigned only after both parses succeed.
        try {
            hasStyle = CommonUtils.getInstance().isGlobalStyle();
            commonValue = Integer.parseInt(CommonUtils.getInstance().getGlobalCommon());
            videoValue = Integer.parseInt(CommonUtils.getInstance().getGlobalVideo());
        } catch (Exception e) {
            hasStyle = false;
            commonValue = 0;
        }
        for (int i = 0; i < newsBeanList.size(); i++) {
            // matchStyle leaves styleIndex at the matching slot, or at 0 when nothing matches.
            boolean isMatch = matchStyle(i);
            if (isMatch) {
                // With global style on, the lookup moves one entry past the matched slot. For
                // example, with styleIds {3, 7}, the item at index 6 matches slot 1 and reads
                // style entry 2, or entry 1 when global style is off.
                if (hasStyle) {
                    styleIndex++;
                }
                List<NewsStyleBean> styleBeanList = CommonUtils.getInstance().getStyleBeanList();
                newsBeanList.get(i).setCommonStyle(styleBeanList.get(styleIndex).getCommonStyle());
                newsBeanList.get(i).setVideoStyle(styleBeanList.get(styleIndex).getVideoStyle());
            } else {
                // Items not at a listed position get the global common and video values.
                newsBeanList.get(i).setCommonStyle(commonValue);
                newsBeanList.get(i).setVideoStyle(videoValue);
            }
        }

        for (int i = 0; i < newsBeanList.size(); i++) {
            NewsBean news = newsBeanList.get(i);
            hasLogo = StringUtils.isNotEmpty(news.getLogo());// 是否有图片
            String catKey = news.getType();
            // Types other than the three cases below keep style 0 and an empty category id.
            int style = 0;
            String catId = "";
            switch (catKey) {
                case "JLCommonNews":
                    style = news.getCommonStyle();
                    catId = "1";
                    break;
                case "JLVideoNews":
                    style = news.getVideoStyle();
                    catId = "3";
                    break;

                // Outside news sets only its category id, so its style stays 0.
                case "JLOutNews":
                    catId = "8";
                    break;
            }
            // An empty hit count counts as 0; any other must be a decimal string, or parseInt
            // throws and the whole page fails to convert.
            GlobalNewsBean newsBean = new GlobalNewsBean(news.getTitle(), news.getID(), news.getLogo(), style, catId, StringUtils.isEmpty(news.getHitCount()) ? 0 : Integer.parseInt(news.getHitCount()), news.getSource(), hasLogo, news.getCommentCount());
            newsList.add(newsBean);
        }
    }

    @Override
    public void showNews(List<NewsBean> newsList,boolean loadMore) {
        // Any result, even an empty page, switches the mask to Success.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        convertNews(newsList);
        // Load-more appends the batch; otherwise the batch replaces everything, so a refresh
        // discards earlier pages.
        if (loadMore){
            refreshLayout.finishLoadMore();
            dataList.addAll(this.newsList);
        }else {
            dataList.clear();
            dataList.addAll(this.newsList);
            refreshLayout.finishRefresh();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(int page, boolean loadMore) {
        // The page parameter hides the field. this.page is the counter rolled back below, while
        // the toast check reads the parameter.
        loadMask.setReloadButtonText("点击重试~");
        if (loadMore){
            this.page--;
            refreshLayout.finishLoadMore();
            if (page==1){
                showToastWithType("获取失败，请稍后再试！",4);
            }
        }else {
            // A failed first load or refresh replaces the list with the mask's error state and
            // message.
            refreshLayout.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("暂无内容或获取列表失败！");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * 判断当前新闻是否匹配样式
     *
     * @param position 新闻位置
     * @return 是否匹配到指定样式
     */
    private boolean matchStyle(int position) {
        // Reset on every call, so an unmatched position leaves styleIndex at 0.
        styleIndex = 0;
        // If styleIds is null, the exception is caught and the position counts as unmatched.
        try {
            for (int i = 0; i < styleIds.length; i++) {
                if (styleIds[i] == (position + 1)) {
                    styleIndex = i;
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
