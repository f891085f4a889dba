/*
 * Shows the points shop as a two-column grid with pull-to-refresh and load-more. initViews
 * restores the user name and volunteer id from the arguments, builds the presenter and adapter,
 * and requests page 1; results arrive in showList or showMessage. pageIndex is the shared cursor:
 * refresh and reload reset it to 1, load-more sends its current value, and each successful page
 * advances it. isLoadMore decides whether results replace the list and drive the full-screen
 * loading mask, or are appended and only end the footer animation.
 */
package com.elledor.module_practice.score.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.civilized.PracticeShopListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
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

import java.util.ArrayList;
import java.util.List;

public class PracticeScoreShopFragment extends BaseFragment implements PracticeScoreShopContract.PracticeScoreShopView {

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    public View rootView;
    public String userName;
    public String volId;
    /**
     * This list is shared with the adapter and changed in place before notifyDataSetChanged, so
     * the reference must not be replaced.
     */
    public List<PracticeShopListBean> items = new ArrayList<>();
    public CommonAdapter adapter;
    public PracticeScoreShopPresenter presenter;
    /**
     * Holds the number of the next page to request. It starts at 1 and grows by one for each
     * non-empty page shown.
     */
    public int pageIndex = 1;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVolId(String volId) {
        this.volId = volId;
    }

    @Override
    public void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            userName = args.getString("userName");
            volId = args.getString("volId");
        }
        presenter = new PracticeScoreShopPresenter(this);

        // The mask shows its loading state until the first page succeeds or fails.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CommonAdapter<PracticeShopListBean>(getContext(), R.layout.practice_item_score_shop_list, items) {
            @Override
            public void convert(ViewHolder viewHolder, PracticeShopListBean item, int position) {
                ImageView cover = (ImageView) viewHolder.getView(R.id.cover);
                Glide.with(PracticeScoreShopFragment.this).load(item.getItemPic())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_normal_default)
                                .placeholder(R.drawable.cover_normal_default))
                        .into(cover);
                viewHolder.setText(R.id.title,item.getItemName());
                // Point and receipt are turned into text by string concatenation before setText.
                viewHolder.setText(R.id.score,""+item.getPoint());
                viewHolder.setText(R.id.exchange_num,item.getReceipt()+"人已兑换");
            }
        };
        recycleView.setAdapter(adapter);
        // The first request sends the string "1", so the model reports its result with isLoadMore
        // false.
        presenter.loadPage(""+pageIndex);
    }

    @Override
    public void initData() {
        bindListeners();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.practice_fragment_score_shop, null);
        return rootView;
    }

    /**
     * Arguments are set through setters and also stored in a Bundle, so initViews can restore
     * them if the system recreates the fragment.
     */
    public static PracticeScoreShopFragment newInstance(String userName, String volId) {
        PracticeScoreShopFragment newFragment =  new PracticeScoreShopFragment();
        newFragment.setUserName(userName);
        newFragment.setVolId(volId);
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("volId", volId);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void showList(List<PracticeShopListBean> items, boolean isLoadMore) {
        // The button text is reset here because onReload switches it to a loading label.
        loadMask.setReloadButtonText("点击重试~");
        // A first page replaces the list and marks the mask successful, while a later page is
        // appended. Either way, pageIndex then names the next page: after page 1 and one
        // load-more, it is 3.
        if (isLoadMore){
            refresh.finishLoadMore();
        } else {
            loadMask.setStatus(LoadingLayout.Success);
            refresh.finishRefresh();
            this.items.clear();
        }
        pageIndex++;
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // During load-more the list stays visible and the problem shows as a toast; on a first
        // page the mask switches to its error state. In both cases a lost connection replaces msg
        // with the network message.
        if (isLoadMore){
            refresh.finishLoadMore();
            if (!NetUtil.isConnected(getContext())){
                showToastWithType("网络异常，请检查您的网络！", 4);
            } else {
                showToastWithType(msg, 4);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isConnected(getContext())){
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // The "暂无" text is what the model sends for code 202 or an empty list, so it gets
                // the empty-content image instead of the error image.
                if (msg.contains("暂无")){
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(msg);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(msg);
                }
            }
        }
    }

    @Override
    public void lazyLoad() {

    }


    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    private void bindListeners() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Reload and refresh both restart at page 1, so the model reports isLoadMore false
                // and showList clears the old items.
                pageIndex = 1;
                presenter.loadPage(""+pageIndex);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadPage(""+pageIndex);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not increment pageIndex; only a successful showList does, so a
                // failed page is requested again next time.
                presenter.loadPage(""+pageIndex);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("userName",userName);
                // position indexes items directly, which matches the adapter because both use the
                // same list. The detail route gets the id as a string along with userName and
                // volId.
                bundle.putString("id",""+items.get(position).getId());
                bundle.putString("volId",volId);
                RouterManager.router("/practice/practice_score_shop_detail",bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
