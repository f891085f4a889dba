/*
 * Lists a user's lucky-draw invoices (发票) in a pull-to-refresh RecyclerView and acts as the view
 * for LuckDrawTicketsInfoPresenter. Pages are keyed by lastId: "0" asks for the first page, and
 * after each reply lastId becomes the id of the last item shown, which the next load-more sends.
 * Pull-to-refresh and the mask's reload button reset lastId to "0"; load-more reuses the current
 * value. The presenter calls back into the show methods, which update mList, the adapter and the
 * LoadingLayout mask, and end the refresh or load-more animation.
 */
package com.elledor.webtv.module_news.luckydraw.ticketsinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/luckDrawTickets")
public class LuckDrawTicketsInfoActivity extends BaseActivity implements LuckDrawTicketsInfoContract.LuckDrawTicketsInfoView {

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
    public LuckDrawTicketsInfoPresenter presenter;
    public CommonAdapter adapter;
    /**
     * Paging cursor sent as lastId: "0" for the first page, otherwise the id of the last loaded
     * item.
     */
    public String lastId;
    @Autowired(name = "list")
    public List<LuckDrawInfoBean> mList;
    @Autowired(name = "phone")
    public String phoneNum;

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_luck_draw_winner;
    }

    @Override
    public void initData() {
        setListeners();
    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {
        setupImmersionBar();
    }

    @Override
    public void initView() {
        presenter = new LuckDrawTicketsInfoPresenter(this);

        // The phone number is read straight from the intent extra "phone", replacing any value the
        // router injected.
        phoneNum = getIntent().getStringExtra("phone");
        if (mList == null) {
            mList = new ArrayList<>();
            lastId = "0";
        } else {
            // A list passed in must hold at least one item, because the last element's id is read
            // here.
            lastId = "" + mList.get(mList.size() - 1).getId();
        }

        loadMask.setStatus(LoadingLayout.Loading);

        initViews();
        // Only an empty start fetches the first page. In both cases initViews has already replaced
        // the Loading state with Success before any reply arrives.
        if ("0".equals(lastId)) {
            presenter.loadTickets(phoneNum, lastId);
        }
    }

    private void initViews() {

        title.setText("我的发票");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // The adapter holds mList itself, so the show methods change mList in place and call
        // notifyDataSetChanged rather than swapping in a new list.
        adapter = new CommonAdapter<LuckDrawInfoBean>(this, R.layout.news_item_luck_draw_tickets, mList) {
            @Override
            public void convert(ViewHolder viewHolder, LuckDrawInfoBean item, int position) {
                ((TextView) viewHolder.getView(R.id.title)).setText(item.getActivity());
                ((TextView) viewHolder.getView(R.id.code)).setText("发票代码： " + item.getReceiptCode());
                ((TextView) viewHolder.getView(R.id.num)).setText("发票号码： " + item.getReceiptCodeNum());
                ((TextView) viewHolder.getView(R.id.date)).setText("开票日期： " + DateUtils.formatDate(item.getReceiptDate(), "yyyy年MM月dd日"));
            }
        };

        recycleView.setAdapter(adapter);

        loadMask.setStatus(LoadingLayout.Success);
    }

    private void setListeners() {
        backBtn.setOnClickListener(v -> {
            finish();
        });

        // Refresh restarts from the first page; the model then reports the reply with loadMore
        // false, so it replaces the list.
        refresh.setOnRefreshListener((OnRefreshListener) (r -> {
            lastId = "0";
            presenter.loadTickets(phoneNum, lastId);
        }));
        // Load-more sends the current lastId, so the model treats the call as a next page and
        // answers with loadMore true or a "no more" message.
        refresh.setOnLoadMoreListener((OnLoadMoreListener) (r -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadTickets(phoneNum, lastId);
        }));
        loadMask.setOnReloadListener(v -> {
            lastId = "0";
            presenter.loadTickets(phoneNum, lastId);
        });
    }

    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void showEmpty(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void showToast(String msg) {
        refresh.finishLoadMore();
        Toasty.normal(this, msg).show();
    }

    @Override
    public void showTickets(List<LuckDrawInfoBean> luckDrawInfoBeans, boolean hasNext) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        if (hasNext) {
            refresh.finishLoadMore();
            // hasNext is true for a load-more reply, so new items are appended; otherwise they
            // replace the list. Both branches call refresh.finishLoadMore(), which showToast and
            // finishLoadMore also use after load-more requests.
            mList.addAll(luckDrawInfoBeans);
        } else {
            refresh.finishRefresh();
            refresh.finishLoadMore();
            mList.clear();
            mList.addAll(luckDrawInfoBeans);
        }
        // The model only calls this with a non-empty list, so the last element always exists; its
        // id becomes the cursor for the next load-more.
        lastId = "" + luckDrawInfoBeans.get(luckDrawInfoBeans.size() - 1).getId();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(String msg) {
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void finishLoadMore(String msg) {
        refresh.finishLoadMore();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
