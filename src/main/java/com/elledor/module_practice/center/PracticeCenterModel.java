/*
 * Fetches the volunteer centre's two records with EasyHttp: the status by site and phone, then the
 * detail by volunteer id. Each reply goes to the presenter; a failed request is passed on as null
 * rather than as an error text, and the activity treats null as failure.
 */
package com.elledor.module_practice.center;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerDetailBean;

public class PracticeCenterModel implements PracticeCenterContract.PracticeCenterModel {

    /**
     * Receives both results; set once in the constructor.
     */
    public PracticeCenterPresenter presenter;

    public PracticeCenterModel(PracticeCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadStatus(String userName) {
        EasyHttp.get(PracticeUrl.VOLUNTEER_STATUS)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phone", userName)
                .execute(new SimpleCallBack<PracticeIsVolunteerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Null, not a message, signals failure; showStatus then shows the error
                        // mask with reload.
                        presenter.showStatus(null);
                    }

                    @Override
                    public void onSuccess(PracticeIsVolunteerBean bean) {
                        presenter.showStatus(bean);
                    }
                });
    }

    @Override
    public void loadDetail(String volId) {
        EasyHttp.get(PracticeUrl.VOLUNTEER_DETAIL)
                .params("volId", volId)
                .execute(new SimpleCallBack<PracticeVolunteerDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Same null convention as loadStatus, so showDetail shows the error mask.
                        presenter.showDetail(null);
                    }

                    @Override
                    public void onSuccess(PracticeVolunteerDetailBean bean) {
                        presenter.showDetail(bean);
                    }
                });
    }
}
