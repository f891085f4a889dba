/*
 * Relays between StreetDetailActivity and StreetDetailModel: it builds its own model, passes
 * loadDetail straight through to it, and forwards each success or error the model reports to the
 * activity's showDetail or showError.
 */
package com.elledor.module_practice.substreet.detail;

import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

/**
 * 镇级服务队详情
 *
 */
public class StreetDetailPresenter implements StreetDetailContract.StreetDetailPresenter{

    public StreetDetailActivity activity;
    public StreetDetailModel model;

    public StreetDetailPresenter(StreetDetailActivity activity) {
        this.activity = activity;
        model = new StreetDetailModel(this);
    }

    @Override
    public void loadDetail(String streetId) {
        model.loadDetail(streetId);
    }

    @Override
    public void handleDetail(PracticeListBean bean) {
        activity.showDetail(bean);
    }

    @Override
    public void handleError(String error) {
        activity.showError(error);
    }
}
