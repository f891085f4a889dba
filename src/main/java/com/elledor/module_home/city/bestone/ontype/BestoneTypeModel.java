/*
 * Fetches the type list for one site id and hands the list, or the failure's message, to the
 * presenter.
 */
package com.elledor.module_home.city.bestone.ontype;

import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.home.BestoneItemTypeBean;

import java.util.List;

public class BestoneTypeModel implements BestoneTypeContract.BestoneTypeModel {
    /**
     * Typed as the concrete presenter class rather than the contract's interface, so this model
     * works only with that class.
     */
    public BestoneTypePresenter presenter;

    public BestoneTypeModel(BestoneTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadTypes(String siteId) {
        EasyHttp.get(HomeUrl.phoneTypeListUrl)
                .params("siteId", siteId)
                .execute(new SimpleCallBack<List<BestoneItemTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The exception's message is passed on as it is, without a fallback text.
                        presenter.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<BestoneItemTypeBean> data) {
                        presenter.showTypes(data);
                    }
                });
    }
}
