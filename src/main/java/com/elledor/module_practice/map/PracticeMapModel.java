/*
 * Requests the practice sites of one institution for the map through EasyHttp, by site and instId,
 * and hands either the list or an error text to the presenter.
 */
package com.elledor.module_practice.map;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

import java.util.List;

public class PracticeMapModel implements PracticeMapContract.PracticeMapModel {

    public PracticeMapPresenter presenter;

    public PracticeMapModel(PracticeMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestPractices(String instId) {
        EasyHttp.get(PracticeUrl.MAP_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("instId", instId)
                .execute(new SimpleCallBack<List<PracticeListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error code of 202 gets the no-sites text and any other code a retry
                        // text, so on failure the screen receives only a message.
                        presenter.onError(e.getCode() == 202 ? "暂无实践阵地！" : "获取实践阵地失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(List<PracticeListBean> list) {
                        presenter.onPracticesLoaded(list);
                    }
                });
    }
}
