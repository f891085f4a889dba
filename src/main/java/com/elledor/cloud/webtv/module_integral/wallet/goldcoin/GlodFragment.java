/*
 * Fragment listing gold-coin records in a paged list with pull-to-refresh and load-more, above a
 * GlodForm chart of coin amounts. The hosting WalletActivity loads the wallet data and passes it
 * in through bindWalletData, or reports failure through showLoadError; pull-to-refresh and the
 * error page's reload both go back to that activity. Load-more posts an encrypted coinHistory
 * request using lastDate as a cursor and appends the returned page. exchangeList, lastDate and the
 * adapter are shared between the activity-driven path and the load-more path.
 */
package com.elledor.cloud.webtv.module_integral.wallet.goldcoin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.R2;
import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.cloud.webtv.module_integral.wallet.WalletActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.WallerBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GlodFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.loading_mask)
    public LoadingLayout loadingMask;
    @BindView(R2.id.glodform)
    public GlodForm glodform;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    public CommonAdapter<WallerBean.ExchangeListBean> adapter;
    /**
     * Created only when null, by setupViews or bindWalletData, whichever runs first, and
     * afterwards only cleared or appended in place; the adapter is built over it.
     */
    public List<WallerBean.ExchangeListBean> exchangeList;
    /**
     * Paging cursor: the date of the last record shown, sent as lastDate so the server returns the
     * next page; empty until records arrive.
     */
    public String lastDate = "";

    public final String tag = "GlodFragmentTag";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.inter_fragment_glod, container, false);
        return v;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void lazyLoad() {
        // Views are wired on first lazy load; records bound by bindWalletData before this
        // are kept in exchangeList.
        setupViews();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    private void setupViews() {
        // Starts in the loading state until bindWalletData or showLoadError changes it.
        loadingMask.setStatus(LoadingLayout.Loading);
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // getActivity is cast to WalletActivity here and in the refresh listener, so this
                // fragment must be hosted by that activity.
                loadingMask.setStatus(LoadingLayout.Loading);// 显示加载页面
                ((WalletActivity) getActivity()).loadWalletData();
            }
        });

        if (exchangeList == null) {
            exchangeList = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CommonAdapter<WallerBean.ExchangeListBean>(getContext(), R.layout.inter_goldcoin_detail_layout, exchangeList) {
            @Override
            public void convert(ViewHolder holder, WallerBean.ExchangeListBean exchangeListBean, int position) {
                // Rows are skipped while no live activity is attached, since the color lookups
                // below need a context.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                holder.setText(R.id.title, GlodRule.getTitle(exchangeListBean.getType()));
                holder.setText(R.id.describe, GlodRule.getDescribe(exchangeListBean.getType()));
                holder.setText(R.id.time, exchangeListBean.getDate());
                TextView detailedView = holder.getView(R.id.detailed);
                TextView glodTextView = holder.getView(R.id.glodText);
                glodTextView.setText("金币");
                // Positive amounts get a plus sign and the base color, e.g. 20 shows "+20"; zero
                // and negative amounts show the number as is in black, e.g. -5 shows "-5".
                if (exchangeListBean.getCoin() > 0) {
                    detailedView.setText("+" + exchangeListBean.getCoin());
                    detailedView.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                    glodTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                } else {
                    detailedView.setText(String.valueOf(exchangeListBean.getCoin()));
                    detailedView.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                    glodTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                }
            }
        };

        recyclerView.setAdapter(adapter);

        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        refresh.setEnableAutoLoadMore(true);

        refresh.setRefreshHeader((RefreshHeader) new MaterialHeader(getContext()));
        refresh.setRefreshFooter((RefreshFooter) new ClassicsFooter(getContext()));
        // Pull-to-refresh reloads the whole wallet, which replaces the list through bindWalletData
        // rather than appending.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((WalletActivity) getActivity()).loadWalletData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks only for records after the current cursor.
                fetchCoinHistory(lastDate);
            }
        });
    }

    private void fetchCoinHistory(String date) {
        // Offline, both refresh indicators are ended and a toast is shown without sending a
        // request.
        if (!NetUtil.isConnected(IntegralApplication.getAppContext())) {
            finishRefreshWithToast("无网络连接，请检查您的网络...");
            return;
        }

        // The parsed base URL supplies both the request url and the codeKey used to encrypt the
        // body and to set the secret key.
        final Map<String, String> map = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
        JSONObject object = new JSONObject();
        try {
            String username = CommonUtils.getInstance().getUserName();
            object.put("name", "coinHistory");
            object.put("version", PathConfigConstant.selectedStyle);
            object.put("username", username);
            object.put("siteId", CommonUtils.getInstance().getSiteId());
            object.put("lastDate", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), object.toString()))
                .encrypted(true)
                .secretKey(map.get("codeKey"))
                .execute(new SimpleCallBack<List<WallerBean.ExchangeListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A default failure text is used when the error carries no message.
                        String errorMessage = "请求失败";
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            errorMessage = e.getMessage();
                        }
                        finishRefreshWithToast(errorMessage);
                    }

                    @Override
                    public void onSuccess(List<WallerBean.ExchangeListBean> exchangeListBeans) {
                        addExchangeRecords(exchangeListBeans);
                    }
                });

    }

    private void finishRefreshWithToast(String msg) {
        // Both indicators are finished because either a refresh or a load-more may have started
        // this request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        Toasty.normal(getContext(), msg).show();
    }

    //追加兑换数据
    private void addExchangeRecords(List<WallerBean.ExchangeListBean> exchangeListBeans) {
        refresh.finishRefresh();
        refresh.finishLoadMore();

        // An empty or null page ends paging with a no-more toast and leaves lastDate unchanged.
        if (exchangeListBeans == null || exchangeListBeans.isEmpty()) {
            Toasty.normal(getContext(), "没有更多了").show();
            return;
        }

        exchangeList.addAll(exchangeListBeans);
        adapter.notifyDataSetChanged();
        // The cursor moves to the last record of the page just appended.
        lastDate = exchangeListBeans.get(exchangeListBeans.size() - 1).getDate();
    }

    /**
     * Called by the host with a full wallet response: it ends any refresh, shows the content page,
     * replaces the record list and rebuilds the chart.
     */
    public void bindWalletData(WallerBean walletData) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadingMask.setStatus(LoadingLayout.Success);// 显示内容页面

        if (exchangeList == null) {
            exchangeList = new ArrayList<>();
        }
        exchangeList.clear();//应该清除
        // When the response has no records, the list stays empty but lastDate keeps its previous
        // value.
        if (walletData.getExchangeList() != null && !walletData.getExchangeList().isEmpty()) {
            lastDate = walletData.getExchangeList().get(walletData.getExchangeList().size() - 1).getDate();
            exchangeList.addAll(walletData.getExchangeList());
        }

        // The adapter is null if this runs before lazyLoad has built the views; the records stay
        // in exchangeList for the adapter created later.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        List<WallerBean.CoinListBean> list = walletData.getCoinList();
        int[] values = new int[list.size()];
        String[] Xdata = new String[list.size()];
        // Values and labels come from the same coin list, so both arrays have equal length;
        // getCoinList must not be null.
        for (int i = 0; i < list.size(); i++) {
            values[i] = list.get(i).getCoin();
            // Each date loses its first five characters to form a shorter X label.
            Xdata[i] = list.get(i).getDate().substring(5);
        }
        glodform.setValues(values);
        glodform.setTimes(Xdata);
        glodform.redraw();
    }

    /**
     * The retry button uses the reload listener set in setupViews, so that must have run before
     * the error page is used.
     */
    public void showLoadError(String msg) {
        loadingMask.setErrorText(msg);
        loadingMask.setReloadButtonText("点击重试");
        loadingMask.setErrorImage(R.drawable.error_content);
        loadingMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
