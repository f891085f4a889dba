/*
 * Requests one page of the user's followed scoops and routes the outcome to the screen: rows, an
 * empty state or an error, chosen by whether the page is the first. After rows arrive it writes
 * the next page number into the screen's page field.
 */
package com.elledor.webtv.module_broke.scoop.attention;

import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.util.List;

/**
 * Loads the followed scoops page by page ("0" is the first) and moves the screen's page on after each answer.
 */
public class ScoopMyAttentionPresenter implements ScoopMyAttentionContract.ScoopMyAttentionPresenter {
    /**
     * Typed as the concrete activity because the presenter writes its page field and uses it as
     * the Context for the network check.
     */
    public ScoopMyAttentionActivity view;

    public ScoopMyAttentionPresenter(ScoopMyAttentionActivity view) {
        this.view = view;
    }

    @Override
    public void getList(final String page) {
        if (!NetUtil.isConnected(view)) {
            view.showEmptyState("无网络连接，请检查您的网络...");
            return;
        }
        // The page is zero-based here and one-based on the server: "0" is sent as 1, and a
        // non-numeric page throws before any request.
        EasyHttp.get(BrokeUrl.ATTENTION_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("userName", CommonUtils.getInstance().getUserName())
                .params("page", Integer.parseInt(page) + 1 + "")
                .execute(new SimpleCallBack<List<ScoopListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error on the first page replaces the whole screen; on a later page it
                        // only reports a failed load.
                        if ("0".equals(page)) {
                            view.showNetworkError("加载失败：" + e.getMessage());
                        } else {
                            view.onLoadFailed("加载失败：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<ScoopListBean> list) {
                        boolean more = !"0".equals(page);
                        // No rows gives an empty message on the first page and the end-of-list
                        // message on later pages; page is left unchanged.
                        if (list == null || list.isEmpty()) {
                            if (more) {
                                view.finishRefresh("没有更多了");
                            } else {
                                view.showLoadError("暂无关注的爆料");
                            }
                            return;
                        }
                        // E.g. after page "0" the screen's page becomes "1", so a request for that
                        // page sends 2.
                        view.page = Integer.parseInt(page) + 1 + "";
                        view.onListLoaded(list, more);
                    }
                });
    }
}
