/*
 * Fetches one page of invoice records with a GET request carrying siteId, phoneNum and lastId, and
 * reports the outcome to the presenter. A lastId of "0" marks a first-page request, and every
 * branch below picks its result by that test. A non-empty list goes to onTicketsLoaded, with
 * loadMore false for the first page and true otherwise. Empty lists and failures go to showMessage
 * with a numeric type that the presenter maps to a view method.
 */
package com.elledor.webtv.module_news.luckydraw.ticketsinfo;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class LuckDrawTicketsInfoModel implements LuckDrawTicketsInfoContract.LuckDrawTicketsInfoModel {
    public LuckDrawTicketsInfoPresenter presenter;

    public LuckDrawTicketsInfoModel(LuckDrawTicketsInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestTickets(String phoneNum, String lastId) {
        EasyHttp.get(NewsUrl.LUCK_DRAW_TICKETS)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("phoneNum", phoneNum)
                .params("lastId", lastId)
                .execute(new SimpleCallBack<List<LuckDrawInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {

                        // Error code 202 is handled like an empty list: type 2 (nothing at all) on
                        // the first page, type 3 (no more) on a later page.
                        if (e.getCode() == 202) {
                            if ("0".equals(lastId)) {
                                presenter.showMessage(2, "暂无任何发票信息！");
                            } else {
                                presenter.showMessage(3, "没有更多发票信息！");
                            }
                        } else {
                            // Any other error sends type 4 on the first page, which shows a full
                            // failure screen, or type 5 on a later page, which only shows a toast
                            // and leaves the loaded items visible.
                            if ("0".equals(lastId)) {
                                presenter.showMessage(4, "查询失败！");
                            } else {
                                presenter.showMessage(5, "查询失败！");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<LuckDrawInfoBean> luckDrawInfoBeans) {
                        // Only a list with at least one item reaches onTicketsLoaded, so the view
                        // can read its last element.
                        if (luckDrawInfoBeans.size() > 0) {
                            if ("0".equals(lastId)) {
                                presenter.onTicketsLoaded(luckDrawInfoBeans, false);
                            } else {
                                presenter.onTicketsLoaded(luckDrawInfoBeans, true);
                            }
                        } else {
                            if ("0".equals(lastId)) {
                                presenter.showMessage(2, "暂无任何发票信息！");
                            } else {
                                presenter.showMessage(3, "没有更多发票信息！");
                            }
                        }
                    }
                });
    }
}
