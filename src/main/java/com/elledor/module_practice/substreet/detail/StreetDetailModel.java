/*
 * Fetches the street detail over HTTP for the presenter: loadDetail sends streetId as the instId
 * query parameter to STREET_DETAIL, hands a parsed bean to handleDetail, and turns an error into a
 * user message for handleError.
 */
package com.elledor.module_practice.substreet.detail;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

/**
 * 镇级服务队详情
 *
 */
public class StreetDetailModel implements StreetDetailContract.StreetDetialModel {

    public StreetDetailPresenter presenter;

    public StreetDetailModel(StreetDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(String streetId) {
        EasyHttp.get(PracticeUrl.STREET_DETAIL)
                .params("instId", streetId)
                .execute(new SimpleCallBack<PracticeListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 maps to the empty-content message, which showError recognises
                        // by its 暂无 text; any other code gives the generic retry message.
                        if (e.getCode() == 202) {
                            presenter.handleError("暂无任何内容！");
                        } else {
                            presenter.handleError("获取详情失败，请重新尝试！");
                        }
                    }

                    @Override
                    public void onSuccess(PracticeListBean bean) {
                        presenter.handleDetail(bean);
                    }
                });
    }
}
