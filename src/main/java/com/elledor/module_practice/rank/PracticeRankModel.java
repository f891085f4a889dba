/*
 * Fetches the rank list for one institution and type and reports back to PracticeRankPresenter
 * with either the bean or a message. The request carries the current site id from CommonUtils
 * along with the caller's instId and type.
 */
package com.elledor.module_practice.rank;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeRankBean;

public class PracticeRankModel implements PracticeRankContract.PracticeRankModel {

    public PracticeRankPresenter presenter;

    public PracticeRankModel(PracticeRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestRank(String instId, int type) {
        EasyHttp.get(PracticeUrl.RANK_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("instId", instId)
                .params("type", type + "")
                .execute(new SimpleCallBack<PracticeRankBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 maps to the no-rank-data message and any other code to the
                        // retry-later message, so the fragment only ever receives text and never
                        // the exception.
                        presenter.handleError(e.getCode() == 202 ? "暂无排行数据！" : "获取排行失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(PracticeRankBean bean) {
                        presenter.handleRankResult(bean);
                    }
                });
    }
}
