/*
 * Shows wallet change rows, each labelled as a coin-to-cash exchange, as a paged list with
 * pull-to-refresh and load-more. lazyLoad builds the mask, refresh layout and adapter through
 * initViews3, and onVisible requests the first page. loadData posts an encrypted JSON request, and
 * its callback hands the reply to renderList or showError. The lastDate field is the paging cursor
 * shared by all of them: empty means a first page, otherwise it holds the date of the last row
 * shown. Refresh, retry and onVisible clear it, load-more reuses it, and renderList moves it
 * forward after each non-empty page.
 */
package com.elledor.cloud.webtv.module_integral.wallet.money;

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
import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.MoneyBean;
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

/**
 * 零钱
 */
public class MoneyFragment extends BaseFragment {
    /**
     * Paging cursor. An empty string marks a first-page load, and showError and renderList branch
     * on it to pick a full-screen state or a toast.
     */
    public String lastDate = "";

    public CommonAdapter<MoneyBean> adapter;
    /**
     * Row list passed to the adapter in initViews3. It is replaced on first pages and appended to
     * on later ones, and notifyDataSetChanged follows each change.
     */
    public List<MoneyBean> historyList;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    public LoadingLayout loadingMask;

    public final String tag = "MoneyFragmentTag";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inter_fragment_money, container, false);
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

    /**
     * View setup runs on lazy load, not in initViews; onVisible, which follows it, asks for the first page.
     */
    @Override
    public void lazyLoad() {
        initViews3();
    }

    /**
     * Each time the fragment becomes visible the list reloads from the first page.
     */
    @Override
    public void onVisible() {//加载零钱list列表
        // Clearing the cursor makes the reply replace the rows rather than append to them, and
        // makes a failure show the full-screen error view.
        lastDate = "";
        loadData(lastDate);
    }

    @Override
    public void onInvisible() {

    }

    /**
     * Sets up the retry handler, the refresh header and footer, and the adapter.
     */
    private void initViews3() {
        loadingMask.setStatus(LoadingLayout.Loading);
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry clears the cursor, so the reload counts as a first page.
                loadingMask.setStatus(LoadingLayout.Loading);
                lastDate = "";
                loadData(lastDate);
            }
        });
        //加载失败并重试方法结束

        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // Lets reaching the end of the list start a load-more without a full pull.
        refresh.setEnableAutoLoadMore(true);

        refresh.setRefreshHeader((RefreshHeader) new MaterialHeader(getContext()));
        refresh.setRefreshFooter((RefreshFooter) new ClassicsFooter(getContext()));

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新回调
                // Refresh clears the cursor first, so the reply is treated as a first page.
                lastDate = "";
                loadData(lastDate);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载回调
                // Sends the current cursor, which is the date of the last row shown.
                loadData(lastDate);
            }
        });
        historyList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Each row shows a fixed exchange title, the coin count, the record date and the money
        // amount with a yuan unit.
        adapter = new CommonAdapter<MoneyBean>(getContext(), R.layout.inter_goldcoin_detail_layout, historyList) {
            @Override
            public void convert(ViewHolder holder, MoneyBean bean, int i) {
                holder.setText(R.id.title, "金币兑换零钱");
                holder.setText(R.id.describe, "主动发起" + bean.getCoin() + "金币兑换零钱");
                holder.setText(R.id.time, bean.getDate());
                TextView tv_detailed = (TextView) holder.getView(R.id.detailed);
                TextView tv_glodText = (TextView) holder.getView(R.id.glodText);
                tv_glodText.setText("元");
                // A positive amount gets a leading plus, and both the amount and the unit get the
                // base color. Zero or a negative amount is shown as it is, keeping its own minus
                // sign, in black.
                if (bean.getMoney() > 0) {
                    tv_detailed.setText("+" + bean.getMoney());
                    tv_detailed.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                    tv_glodText.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                } else {
                    tv_detailed.setText(String.valueOf(bean.getMoney()));
                    tv_detailed.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                    tv_glodText.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the same kind of request as the withdrawal list, but named myWallet. The parameter
     * shadows the field; every caller here passes the field, and the callbacks read the field.
     */
    private void loadData(String lastDate) {
        // With no connection no request goes out, and showError still stops any running refresh or
        // load-more.
        if (NetUtil.isConnected(IntegralApplication.getAppContext())) {
            // The url and codeKey entries from parseUrl give the endpoint and the key. The key
            // encrypts the JSON body and is also passed to the request as its secret key.
            Map<String, String> map = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
            JSONObject jsonObject = new JSONObject();
            try {
                String username = CommonUtils.getInstance().getUserName();
                jsonObject.put("name", "myWallet");
                jsonObject.put("version", PathConfigConstant.selectedStyle);
                jsonObject.put("username", username);
                jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
                jsonObject.put("lastDate", lastDate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((PostRequest) EasyHttp.post(map.get("url")).encrypted(true).secretKey(map.get("codeKey"))
                    .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString())))
                    .execute(new SimpleCallBack<List<MoneyBean>>() {
                @Override
                public void onError(ApiException e) {
                    // Falls back to a generic failure text when the exception has no message.
                    showError(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
                }

                @Override
                public void onSuccess(List<MoneyBean> moneyBeans) {
                    renderList(moneyBeans);
                }
            });
        } else {
            showError("无网络连接，请检查您的网络...");
        }
    }

    /**
     * Stops both refresh and load-more, since either could have started the request. A first-page
     * failure replaces the screen with an error view and a retry button. A load-more failure keeps
     * the rows and only shows a toast.
     */
    private void showError(String errorMsg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (lastDate.equals("")) {
            loadingMask.setErrorText(errorMsg);
            loadingMask.setReloadButtonText("点击重试");
            loadingMask.setErrorImage(R.drawable.error_content);
            loadingMask.setStatus(LoadingLayout.Error);
        } else {
            Toasty.normal(getContext(), errorMsg).show();
        }
    }

    private void renderList(List<MoneyBean> list) {
        // Success is set before the empty check, which may then switch the mask to Empty.
        loadingMask.setStatus(LoadingLayout.Success);
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // An empty first page shows the empty view with its text and image. An empty later page
        // only toasts that there is no more.
        if (list == null || list.isEmpty()) {
            if (lastDate.equals("")) {
                loadingMask.setEmptyText("暂无内容");
                loadingMask.setEmptyImage(R.drawable.empty_content);
                loadingMask.setStatus(LoadingLayout.Empty);
            } else {
                Toasty.normal(getContext(), "没有更多了").show();
            }
        } else {
            // Only a first page clears the rows, so a refresh after several pages leaves just the
            // new page.
            if (lastDate.equals("")) {
                historyList.clear();
            }
            historyList.addAll(list);
            adapter.notifyDataSetChanged();
            // The list is non-empty here. The last row's date becomes the next cursor: a page
            // ending with a row dated D makes the next load-more send D.
            lastDate = list.get(list.size() - 1).getDate();
        }
    }
}
