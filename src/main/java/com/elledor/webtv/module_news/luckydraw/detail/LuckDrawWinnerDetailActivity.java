/*
 * Shows a paged list of a phone number's winning records, one row per record with its activity,
 * receipt code, number and date, prize level and amount. The routed list and phone number seed the
 * rows and the paging cursor lastId. Pull-to-refresh and the mask's reload reset the cursor to
 * "0", load-more sends the current cursor, and all three go through the presenter. Its answers
 * come back through the view methods here, which settle the refresh layout and the mask and, on
 * success, update mList in place and advance lastId.
 */
package com.elledor.webtv.module_news.luckydraw.detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/luckDrawWinner")
public class LuckDrawWinnerDetailActivity extends BaseActivity implements LuckDrawWinnerDetailContract.LuckDrawWinnerDetailView {

    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Sent with every page request.
     */
    @Autowired(name = "phone")
    public String phoneNum;
    public CommonAdapter adapter;
    /**
     * Paging cursor: the id of the last row held, or "0" to request the first page.
     */
    public String lastId;
    public LuckDrawWinnerDetailPresenter presenter;
    @Autowired(name = "list")
    public List<LuckDrawInfoBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_luck_draw_winner;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        presenter = new LuckDrawWinnerDetailPresenter(this);
        // With no routed list the screen starts empty at cursor "0". A routed list must be
        // non-empty, because its last element sets the cursor; for example, ids 7, 8, 9 give "9".
        if (mList == null) {
            mList = new ArrayList<>();
            lastId = "0";
        } else {
            lastId = "" + mList.get(mList.size() - 1).getId();
        }
        // Loading shows only briefly, because initLayout switches the mask to Success once the
        // adapter is attached, without any network call.
        loadMask.setStatus(LoadingLayout.Loading);
        initLayout();
    }

    private void initLayout() {
        title.setText("中奖详情");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<LuckDrawInfoBean>(this, R.layout.news_item_luck_draw_winner_detail, mList) {

            // Amounts use "#.00", which keeps two decimals but omits a zero integer part, so 5
            // shows as 5.00元 and 0.5 as .50元.
            @Override
            public void convert(ViewHolder holder, LuckDrawInfoBean o, int position) {
                ((TextView) holder.getView(R.id.title)).setText(o.getActivity());
                ((TextView) holder.getView(R.id.invocie_code)).setText(o.getReceiptCode());
                ((TextView) holder.getView(R.id.invocie_num)).setText(o.getReceiptCodeNum());
                ((TextView) holder.getView(R.id.invocie_date)).setText(DateUtils.formatDate(o.getReceiptDate(),"yyyy年MM月dd日"));
                ((TextView) holder.getView(R.id.prize_name)).setText(o.getLevelName());
                ((TextView) holder.getView(R.id.prize_sum)).setText(new DecimalFormat("#.00").format(o.getMoney()) + "元");
            }
        };
        recycleView.setAdapter(adapter);
        loadMask.setStatus(LoadingLayout.Success);
    }

    @Override
    public void initData() {
        initListeners();
    }

    private void initListeners() {

        backBtn.setOnClickListener(view -> {
            finish();
        });

        refresh.setOnRefreshListener(refreshLayout -> {
            lastId = "0";
            presenter.loadData(phoneNum, lastId);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The cursor is kept, so the next page follows the last row shown. The reload button
            // text stays 加载中... until showList or an error handler resets it.
            loadMask.setReloadButtonText("加载中...");
            presenter.loadData(phoneNum, lastId);
        });
        loadMask.setOnReloadListener(v -> {
            lastId = "0";
            presenter.loadData(phoneNum, lastId);
        });
    }


    @Override
    public void finishLoadMore(String msg) {
        refresh.finishLoadMore();
    }

    @Override
    public void showList(boolean isRefresh, List<LuckDrawInfoBean> list) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // True appends a further page and closes the load-more footer. False closes the refresh
        // header and replaces every row while keeping the same list instance that the adapter
        // holds.
        if (isRefresh) {
            refresh.finishLoadMore();
            mList.addAll(list);
        } else {
            refresh.finishRefresh();
            mList.clear();
            mList.addAll(list);
        }
        // The cursor moves to the last row received, so list must be non-empty; for example, a
        // page that ends with id 42 makes the next load-more send "42".
        lastId = list.get(list.size() - 1).getId() + "";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataError(String msg) {
        // Each error handler closes the refresh header and puts msg on one mask state: No_Network
        // here, Error in showErrorView and Empty in showNetworkError. None of them stops the
        // load-more footer.
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void showErrorView(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void showNetworkError(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page key.
        ActionLogUtils.getInstance().logPageVisit(this, "luckDrawDetail");
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionLogUtils.getInstance().onPageStart(this, "luckDrawDetail");
    }

    @Override
    public void showToast(String msg) {
        // Stops the load-more footer first, so it does not keep spinning behind the toast.
        refresh.finishLoadMore();
        Toasty.normal(LuckDrawWinnerDetailActivity.this, msg).show();
    }
}
