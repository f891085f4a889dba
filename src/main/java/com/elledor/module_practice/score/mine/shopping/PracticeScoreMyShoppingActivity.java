/*
 * Loads the redeemed items page by page through PracticeScoreMyShoppingPresenter and keeps them in
 * one list behind a RecyclerView adapter. The page field counts the next page to ask for: it
 * advances only on a successful load, and refresh or reload resets it to 1. First-page results
 * replace the list, and first-page failures swap it for an error mask. Later-page results append,
 * and later-page failures just show a toast.
 */
package com.elledor.module_practice.score.mine.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreMyShoppingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a volunteer has redeemed, paged; a tap shows the item's redemption code. Extra:
 * volId.
 */
@Route(path = "/practice/practice_score_my_shop")
public class PracticeScoreMyShoppingActivity extends BaseActivity implements PracticeScoreMyShoppingContract.PracticeScoreMyShoppingView {

    private final List<PracticeScoreMyShoppingBean> items = new ArrayList<>();
    private PracticeScoreMyShoppingPresenter presenter;
    private CommonAdapter<PracticeScoreMyShoppingBean> adapter;
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private String volId;
    /**
     * The next page to request. It starts at 1 and is incremented in showList.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_score_my_shop;
    }

    @Override
    public void initView() {
        volId = getIntent().getStringExtra("volId");
        ((TextView) findViewById(R.id.title)).setText("我的兑换");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<PracticeScoreMyShoppingBean>(this, R.layout.practice_item_score_my_shop, items) {
            @Override
            public void convert(ViewHolder holder, PracticeScoreMyShoppingBean bean, int position) {
                // The default cover is shown while the picture loads and also if the load fails.
                Glide.with(PracticeScoreMyShoppingActivity.this).load(bean.getItem().getItemPic())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                        .into((ImageView) holder.getView(R.id.cover));
                holder.setText(R.id.title, bean.getItem().getItemName());
                holder.setText(R.id.exchange_time, "兑换时间：" + bean.getCreateTime());
                // isUseState chooses between the collected and not-collected labels.
                holder.setText(R.id.state, bean.isUseState() ? "已领取" : "未领取");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes items, the list the adapter was built over.
                new PracticeScoreShoppingPop(PracticeScoreMyShoppingActivity.this, items.get(position)).showPopupWindow();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new PracticeScoreMyShoppingPresenter(this);
        // page is still 1 here, so asking for "1" matches the counter.
        presenter.loadPage(volId, "1");
    }

    @Override
    public void initData() {
        // These listeners use presenter and volId set in initView. Reload and pull-to-refresh both
        // reset page before asking for the first page again.
        loadMask.setOnReloadListener(v -> {
            page = 1;
            presenter.loadPage(volId, "1");
        });
        refresh.setOnRefreshListener(layout -> {
            page = 1;
            presenter.loadPage(volId, "1");
        });
        // After the first page succeeds, page is 2, so load-more asks for "2". A failed load
        // leaves page unchanged, so the next attempt retries the same page.
        refresh.setOnLoadMoreListener(layout -> presenter.loadPage(volId, page + ""));
    }

    @Override
    public void showList(List<PracticeScoreMyShoppingBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        // Incremented before branching, so a refresh also leaves page at 2, ready for the next
        // load-more.
        page++;
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A result that is not load-more starts the list over before the new items are added.
            items.clear();
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg, boolean isLoadMore) {
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(msg);
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // A message containing 暂无 gets the empty-content picture, and any other message gets
            // the error picture.
            loadMask.setErrorImage(msg.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The activity builds its own presenter in initView instead.
        return null;
    }
}
