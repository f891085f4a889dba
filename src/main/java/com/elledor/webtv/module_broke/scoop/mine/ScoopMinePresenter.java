/*
 * Fetches one page of the current user's scoops and routes the answer to ScoopMineFragment, which
 * holds the page string. Page "0" is the first load. After a non-empty answer the presenter moves
 * the fragment's page on by one, so the next call fetches the following page. Errors and empty
 * answers go to different view messages, depending on whether the first page or a later one was
 * asked for.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.util.List;

/**
 * Loads the user's scoops page by page ("0" is the first); a later page is appended (showScoopList's second
 * argument) and the fragment's page moves on after each answer.
 */
public class ScoopMinePresenter implements ScoopMineContract.ScoopMinePresenter {
    public ScoopMineFragment view;

    public ScoopMinePresenter(ScoopMineFragment view) {
        this.view = view;
    }

    @Override
    public void getMyNews(final String page, String isPrivate) {
        // Without a connection nothing is requested and only a toast is shown, so the fragment's
        // page stays where it was.
        if (!NetUtil.isConnected(view.getContext())) {
            view.showToast("无网络连接，请检查您的网络...");
            return;
        }
        // The query sends page plus one: page "0" goes out as page=1 and "2" as page=3. A page
        // that is not a number throws NumberFormatException before any request is made.
        EasyHttp.get(BrokeUrl.MY_NEWS)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("userName", CommonUtils.getInstance().getUserName())
                .params("page", Integer.parseInt(page) + 1 + "")
                .params("isPrivate", isPrivate)
                .execute(new SimpleCallBack<List<ScoopListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failing first load is shown as a refresh error and a failing later
                        // page as a network error. The page is left unchanged either way, so a
                        // retry asks for the same page.
                        if ("0".equals(page)) {
                            view.showRefreshError("加载失败：" + e.getMessage());
                        } else {
                            view.showNetworkError("加载失败：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<ScoopListBean> list) {
                        boolean more = !"0".equals(page);
                        // A null or empty list does not move the page on. On the first page it
                        // shows the empty-state message, and on a later page a no-more message.
                        if (list == null || list.isEmpty()) {
                            if (more) {
                                view.showMessage("没有更多了");
                            } else {
                                view.showEmptyMessage("暂无爆料");
                            }
                            return;
                        }
                        // The page is set before showScoopList runs, so the fragment already holds
                        // the next number; after page "0" succeeds it becomes "1".
                        view.page = Integer.parseInt(page) + 1 + "";
                        view.showScoopList(list, more);
                    }
                });
    }
}
