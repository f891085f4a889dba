/*
 * Fetches the level list for the current site and reports the outcome to the presenter through
 * callbacks.
 */
package com.elledor.module_practice.center.level;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeLevelBean;

import java.util.List;

public class PracticeLevelModel implements PracticeLevelContract.PracticeLevelModel {
    public PracticeLevelPresenter presenter;

    public PracticeLevelModel(PracticeLevelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadLevels() {
        // siteId is sent as text built from CommonUtils' site id. The request runs asynchronously,
        // so loadLevels returns before any callback fires.
        GetRequest getRequest = EasyHttp.get(PracticeUrl.LEVEL_LIST).params("siteId", CommonUtils.getInstance().getSiteId() + "");
        getRequest.execute(new SimpleCallBack<List<PracticeLevelBean>>() {

            @Override
            public void onError(ApiException e) {
                // Code 202 becomes the empty-content message that the activity recognises by its
                // "暂无" text. Every other failure gets a generic retry message.
                if (e.getCode() == 202) {
                    presenter.showError("暂无任何内容！");
                } else {
                    presenter.showError("获取失败，请重新尝试！");
                }
            }

            @Override
            public void onSuccess(List<PracticeLevelBean> t) {
                // The list is passed on unchanged. An empty list puts the screen in its success
                // state with no rows, not in the error state.
                presenter.showLevels(t);
            }
        });

    }
}
