/*
 * Requests one page of winning records for a phone number and turns each outcome into a presenter
 * call. lastId "0" marks the first page; the message states 2 to 5 separate empty from failed and
 * first page from later pages, and a non-empty page goes to onDataLoaded.
 */
package com.elledor.webtv.module_news.luckydraw.detail;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

/**
 * Fetches winning-record pages for a phone number and reports results to the presenter, splitting
 * each outcome by whether lastId is "0".
 */
public class LuckDrawWinnerDetailModel implements LuckDrawWinnerDetailContract.LuckDrawWinnerDetailModel {
    /**
     * Set once by the constructor; every callback reports through it.
     */
    public LuckDrawWinnerDetailPresenter presenter;

    public LuckDrawWinnerDetailModel(LuckDrawWinnerDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData(String phone, String lastId) {
        // siteId, phoneNum and lastId are sent as query parameters; results come back through the
        // callback rather than as a return value.
        EasyHttp.get(NewsUrl.LUCK_DRAW_WINNER)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("phoneNum", phone)
                .params("lastId", lastId)
                .execute(new SimpleCallBack<List<LuckDrawInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is handled like an empty list.
                        if (e.getCode() == 202) {
                            // Example: 202 on lastId "0" gives state 2, on any other lastId state
                            // 3.
                            if ("0".equals(lastId)) {
                                presenter.showMessage(2, "暂无中奖信息！");
                            } else {
                                presenter.showMessage(3, "没有更多中奖信息！");
                            }
                        } else {
                            // Other errors give state 4 on the first page and state 5 on later
                            // pages.
                            if ("0".equals(lastId)) {
                                presenter.showMessage(4, "查询失败！");
                            } else {
                                presenter.showMessage(5, "查询失败！");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<LuckDrawInfoBean> luckDrawInfoBeans) {
                        // Only non-empty pages reach the view, so showList can always read the
                        // last item.
                        if (luckDrawInfoBeans.size() > 0) {
                            // The flag is true for any lastId other than "0", and false for the
                            // first page.
                            presenter.onDataLoaded(!"0".equals(lastId), luckDrawInfoBeans);
                        } else {
                            // An empty list maps to the same states as code 202.
                            if ("0".equals(lastId)) {
                                presenter.showMessage(2, "暂无中奖信息！");
                            } else {
                                presenter.showMessage(3, "没有更多中奖信息！");
                            }
                        }
                    }
                });
    }
}
