/*
 * Fetches the new-live list for the current site and hands the outcome back to the presenter that
 * created this model. loadData is asynchronous: it returns at once, and exactly one of the
 * presenter's onLoadFailed or onDataLoaded is called later.
 */
package com.elledor.webtv.module_live.teletext.newlivelist;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.NewLiveListBean;
import com.elledor.webtv.module_live.common.LiveUrl;

public class NewLiveListModel implements NewLiveListContract.NewLiveListModel {
    public NewLiveListPresenter presenter;

    public NewLiveListModel(NewLiveListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData() {
        // siteId is concatenated with an empty string to turn it into a parameter string, and
        // tagName carries the site name; the response is parsed into a NewLiveListBean.
        EasyHttp.get(LiveUrl.NEW_LIVE_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .execute(new SimpleCallBack<NewLiveListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onLoadFailed();
                    }

                    @Override
                    public void onSuccess(NewLiveListBean newLiveListBean) {
                        presenter.onDataLoaded(newLiveListBean);
                    }
                });
    }
}
