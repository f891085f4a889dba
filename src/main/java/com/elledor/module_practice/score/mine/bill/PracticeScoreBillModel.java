/*
 * Fetches one month of points records for a volunteer by volId, year and month. It answers through
 * the presenter with either a non-empty list or a message.
 */
package com.elledor.module_practice.score.mine.bill;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreBillBean;

import java.util.List;

public class PracticeScoreBillModel implements PracticeScoreBillContract.PracticeScoreBillModel {

    public PracticeScoreBillPresenter presenter;

    public PracticeScoreBillModel(PracticeScoreBillPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadBills(String volId, String year, String month) {
        // No site id is sent here; year and month go out as the caller's strings.
        EasyHttp.get(PracticeUrl.SCORE_BILL)
                .params("volId", volId)
                .params("year", year)
                .params("month", month)
                .execute(new SimpleCallBack<List<PracticeScoreBillBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 means no records and shares its message with an empty result,
                        // while other failures get the retry-later message.
                        presenter.showError(e.getCode() == 202 ? "暂无积分记录" : "获取积分明细失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(List<PracticeScoreBillBean> list) {
                        if (list != null && list.size() > 0) {
                            presenter.showScoreBills(list);
                        } else {
                            presenter.showError("暂无积分记录");
                        }
                    }
                });
    }
}
