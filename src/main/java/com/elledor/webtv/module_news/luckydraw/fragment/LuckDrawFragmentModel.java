/*
 * Sends the lottery page's requests with EasyHttp, each tagged with the site id, and reports each
 * outcome straight to presenter.view rather than through presenter methods. Banner and live
 * results always arrive as a flag plus list, with false and null on any error; phase, winner and
 * ticket requests treat code 202 as an empty answer and other errors as failures. Invoice
 * submission is the only POST.
 */
package com.elledor.webtv.module_news.luckydraw.fragment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;
import com.elledor.webtv.commonlib.entity.news.LuckDrawLiveBean;
import com.elledor.webtv.commonlib.entity.news.LuckDrawPhaseBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

/**
 * Calls the lottery endpoints and reports each outcome to the presenter's view. Code 202 means
 * "nothing there" (no phase, no banner, no live room, no winning or no invoice).
 */
public class LuckDrawFragmentModel implements LuckDrawFragmentContract.LuckDrawFragmentModel {
    /**
     * Used only for its view field; the model never calls presenter methods.
     */
    public LuckDrawFragmentPresenter presenter;

    public LuckDrawFragmentModel(LuckDrawFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestPhase() {
        EasyHttp.get(NewsUrl.LUCK_DRAW_PHASE)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .execute(new SimpleCallBack<LuckDrawPhaseBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // 202 only hides the form with a no-activity text; any other error also
                        // shows the failure as a message.
                        if (e.getCode() == 202) {
                            presenter.view.showInvoiceEmpty("暂无活动");
                        } else {
                            presenter.view.showInvoiceEmpty("获取活动信息失败！");
                            presenter.view.showMessage("获取活动信息失败！");
                        }
                    }

                    @Override
                    public void onSuccess(LuckDrawPhaseBean luckDrawPhaseBean) {
                        presenter.view.showPhase(luckDrawPhaseBean);
                    }
                });
    }

    @Override
    public void requestBanner(String catalogId) {
        EasyHttp.get(NewsUrl.LUCK_DRAW_BANNER)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("catalogId", catalogId)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any error, whatever its code, hides the banner.
                        presenter.view.showBanner(false, null);
                    }

                    @Override
                    public void onSuccess(List<NewsBean> newsBeans) {
                        // Example: a null or empty list gives false, three items give true; the
                        // list itself is passed either way.
                        presenter.view.showBanner(newsBeans != null && newsBeans.size() > 0, newsBeans);
                    }
                });
    }

    @Override
    public void requestLive(String columnId, String type) {
        EasyHttp.get(NewsUrl.LUCK_DRAW_LIVE)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("columnId", columnId)
                .params("type", type)
                .execute(new SimpleCallBack<List<LuckDrawLiveBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.view.showLive(false, null);
                    }

                    @Override
                    public void onSuccess(List<LuckDrawLiveBean> liveBeans) {
                        // The flag also needs the first item's getMenuLive to be non-null; later
                        // items are not checked, so a list whose first item lacks it is treated as
                        // empty.
                        presenter.view.showLive(liveBeans != null && liveBeans.size() > 0
                                && liveBeans.get(0).getMenuLive() != null, liveBeans);
                    }
                });
    }

    @Override
    public void requestWinner(String phone) {
        // Only the first page is fetched, with lastId fixed at "0", unlike
        // LuckDrawWinnerDetailModel, which takes lastId as an argument.
        EasyHttp.get(NewsUrl.LUCK_DRAW_WINNER)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("phoneNum", phone)
                .params("lastId", "0")
                .execute(new SimpleCallBack<List<LuckDrawInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // 202 means no winnings and maps to showWinnerResult(false, null), as does
                        // an empty list on success; other errors show a generic failure.
                        if (e.getCode() == 202) {
                            presenter.view.showWinnerResult(false, null);
                        } else {
                            presenter.view.showError("查询失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<LuckDrawInfoBean> luckDrawInfoBeans) {
                        presenter.view.showWinnerResult(luckDrawInfoBeans != null && luckDrawInfoBeans.size() > 0, luckDrawInfoBeans);
                    }
                });
    }

    @Override
    public void requestTickets(String phone) {
        EasyHttp.get(NewsUrl.LUCK_DRAW_TICKETS)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("phoneNum", phone)
                .params("lastId", "0")
                .execute(new SimpleCallBack<List<LuckDrawInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // 202 becomes a null list, which the view reads as no invoices.
                        if (e.getCode() == 202) {
                            presenter.view.showTickets(null);
                        } else {
                            presenter.view.showError("查询失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<LuckDrawInfoBean> luckDrawInfoBeans) {
                        // Unlike the winner query, a successful list is passed without a size
                        // check, so the view may receive an empty list.
                        presenter.view.showTickets(luckDrawInfoBeans);
                    }
                });
    }

    @Override
    public void requestCommit(String code, String num, String sum, String date, String phone, String business) {
        // The six values are sent exactly as received, mapped code to receiptCode, num to
        // receiptCodeNum, sum to amount and date to receiptDate.
        EasyHttp.post(NewsUrl.LUCK_DRAW_SUBMIT)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("receiptCode", code)
                .params("receiptCodeNum", num)
                .params("amount", sum)
                .params("receiptDate", date)
                .params("phoneNum", phone)
                .params("business", business)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // The failure text is the exception's own message, which may be null.
                        presenter.view.showSubmitResult(false, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Success ignores the response body.
                        presenter.view.showSubmitResult(true, "提交成功！");
                    }
                });
    }
}
