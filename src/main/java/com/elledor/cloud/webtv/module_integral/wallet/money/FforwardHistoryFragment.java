/*
 * Shows the user's cash withdrawal records as a paged list with pull-to-refresh and pull-up
 * load-more. On lazy load, initViews2 sets up the loading mask, refresh layout and adapter, then
 * requests the first page. loadData posts an encrypted JSON request, and its callback passes the
 * reply to renderList or to showError. The lastDate field is the shared paging cursor: empty means
 * a first page, otherwise it holds the creation time of the last row shown. Refresh and retry
 * clear the cursor, load-more reuses it, and renderList moves it forward after each non-empty
 * page.
 */
package com.elledor.cloud.webtv.module_integral.wallet.money;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.elledor.webtv.commonlib.entity.intergral.FrowarkHistoryBean;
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
 * 提现记录
 */
public class FforwardHistoryFragment extends BaseFragment {
    /**
     * Paging cursor shared by every load path. An empty string marks a first-page load, and both
     * showError and renderList branch on it to choose between a full-screen state and a toast.
     */
    public String lastDate = "";

    public CommonAdapter<FrowarkHistoryBean> adapter;
    /**
     * Rows shown by the adapter. The list is created in initViews2 and handed to the adapter
     * there; renderList clears it on a first page and appends to it on later pages, then calls
     * notifyDataSetChanged.
     */
    public List<FrowarkHistoryBean> historyList;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    public LoadingLayout loadingMask;

    public final String tag = "FforwardHistoryFragmentTag";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inter_fragment_fforward_history, container, false);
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
     * Views are built and the first page is requested only here. onVisible and onInvisible are
     * empty, so showing the fragment again does not reload the list.
     */
    @Override
    public void lazyLoad() {
        initViews2();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    private void initViews2() {//全部记录list排列
        // The mask stays in Loading until renderList or showError replaces it.
        loadingMask.setStatus(LoadingLayout.Loading);
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry from the error mask restarts at the first page, so the reply replaces the
                // rows rather than appending to them.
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
                // Pull-to-refresh clears the cursor first, so the reply is treated as a first
                // page.
                lastDate = "";
                loadData(lastDate);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载回调
                // Load-more sends the current cursor, which is the creation time of the last row
                // shown.
                loadData(lastDate);
            }
        });
        historyList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CommonAdapter<FrowarkHistoryBean>(getContext(), R.layout.inter_fforwardhistory_layout, historyList) {
            @Override
            public void convert(ViewHolder holder, FrowarkHistoryBean bean, int i) {
                // Each row shows the amount, the record's creation time as received, and a status
                // label from describeStatus.
                holder.setText(R.id.cashnum, "现金" + bean.getMoney() + "元");
                holder.setText(R.id.cashtime, bean.getGmtCreate());
                holder.setText(R.id.cashstatus, describeStatus(bean.getProcess()));
            }
        };
        recyclerView.setAdapter(adapter);
        loadData(lastDate);
    }

    /**
     * Builds the request body from the fixed name cashHistory, the selected style version, the
     * user name, the site id and the given cursor. The parameter shadows the field, but every
     * caller in this class passes the field, and the callbacks read the field.
     */
    private void loadData(String lastDate) {
        // Without a connection no request is sent, and showError still ends any running refresh or
        // load-more animation.
        if (NetUtil.isConnected(IntegralApplication.getAppContext())) {
            // The url and codeKey entries read from parseUrl give the endpoint and the key. The
            // JSON body is encrypted with codeKey, and the same key is given to the request as its
            // secret key.
            Map<String, String> map = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
            JSONObject jsonObject = new JSONObject();
            try {
                String username = CommonUtils.getInstance().getUserName();
                jsonObject.put("name", "cashHistory");
                jsonObject.put("version", PathConfigConstant.selectedStyle);
                jsonObject.put("username", username);
                jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
                jsonObject.put("lastDate", lastDate);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((PostRequest) EasyHttp.post(map.get("url")).encrypted(true).secretKey(map.get("codeKey"))
                    .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString())))
                    .execute(new SimpleCallBack<List<FrowarkHistoryBean>>() {
                @Override
                public void onError(ApiException e) {
                    // Falls back to a generic failure text when the exception message is empty.
                    showError(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
                }

                @Override
                public void onSuccess(List<FrowarkHistoryBean> historyBeans) {
                    renderList(historyBeans);
                }
            });

        } else {
            showError("无网络连接，请检查您的网络...");
        }
    }

    /**
     * Ends both refresh and load-more, since either may have started the request. With an empty
     * cursor (first load, refresh or retry), the whole mask switches to an error view with a retry
     * button. During load-more, the rows already shown stay and a toast carries the message.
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

    private void renderList(List<FrowarkHistoryBean> list) {
        // The mask is set to Success before the empty check, which may then switch it to Empty.
        loadingMask.setStatus(LoadingLayout.Success);
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // A null or empty reply on a first page shows the empty view with no text and a no-record
        // image. On a later page it only toasts that there is no more.
        if (list == null || list.isEmpty()) {
            if (lastDate.equals("")) {
                loadingMask.setEmptyText("");
                loadingMask.setEmptyImage(R.drawable.takoutrecord_norecord_pic);
                loadingMask.setStatus(LoadingLayout.Empty);
            } else {
                Toasty.normal(getContext(), "没有更多了").show();
            }
        } else {
            // Only a first-page reply replaces the rows; later pages append. For example, a
            // refresh after two loaded pages clears all rows and shows just the new page.
            if (lastDate.equals("")) {
                historyList.clear();
            }
            historyList.addAll(list);
            adapter.notifyDataSetChanged();
            // The list is non-empty here, so the last index is valid. Its creation time becomes
            // the next cursor: a page ending with a row created at time T makes the next load-more
            // send T.
            lastDate = list.get(list.size() - 1).getGmtCreate();
        }
    }

    /**
     * Maps process codes 1 to 6 to status labels (pending review, withdrawing, rejected,
     * succeeded, failed, refunded). Any other code, including 0, shows the in-progress label.
     */
    private String describeStatus(int process) {
        switch (process) {
            case 1:
                return "待审核";
            case 2:
                return "提现中";
            case 3:
                return "审核不通过";
            case 4:
                return "提现成功";
            case 5:
                return "提现失败";
            case 6:
                return "已退款";
            default:
                return "处理中";
        }
    }

}
