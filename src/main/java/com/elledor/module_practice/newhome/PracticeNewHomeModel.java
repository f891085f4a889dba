/*
 * Runs the three home requests over EasyHttp and reports each outcome to the presenter, which
 * passes it on to the fragment. Every request sends the site id from CommonUtils. A failure of the
 * menu or home data request becomes a message for showError, while the volunteer lookup reports
 * failure as a null record instead.
 */
package com.elledor.module_practice.newhome;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeHomeMenuListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeNewHomeBean;

/**
 * A signed-out user has no volunteer record, so the lookup passes null on without asking.
 */
public class PracticeNewHomeModel implements PracticeNewHomeContract.PracticeNewHomeModel {

    /**
     * Receives every callback; it is set once in the constructor.
     */
    public PracticeNewHomePresenter presenter;

    public PracticeNewHomeModel(PracticeNewHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getMenu() {
        // The site id is turned into text by string concatenation because params takes strings.
        EasyHttp.get(PracticeUrl.HOME_MENU)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<PracticeHomeMenuListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 selects the no-content message; any other error code selects
                        // the generic retry message.
                        presenter.showError(e.getCode() == 202 ? "暂无实践中心内容！" : "获取内容失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(PracticeHomeMenuListBean bean) {
                        presenter.setMenu(bean);
                    }
                });
    }

    @Override
    public void getHomeData(String instId, String userName) {
        // The userName argument is sent under the key phone; the same 202 rule as getMenu decides
        // the error text.
        EasyHttp.get(PracticeUrl.HOME_DATA)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("instId", instId)
                .params("phone", userName)
                .execute(new SimpleCallBack<PracticeNewHomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError(e.getCode() == 202 ? "暂无实践中心内容！" : "获取内容失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(PracticeNewHomeBean bean) {
                        presenter.setHomeData(bean);
                    }
                });
    }

    @Override
    public void getVolunteerInfo(String userName) {
        // When StringUtils.isEmpty reports the name empty, setVolunteerInfo is called
        // synchronously with no request, so the fragment gets the null before this method returns.
        if (StringUtils.isEmpty(userName)) {
            presenter.setVolunteerInfo(null);
            return;
        }
        EasyHttp.get(PracticeUrl.VOLUNTEER_STATUS)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phone", userName)
                .execute(new SimpleCallBack<PracticeIsVolunteerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed lookup gives the same null as a missing user name, so the
                        // fragment cannot tell the two apart and shows no error.
                        presenter.setVolunteerInfo(null);
                    }

                    @Override
                    public void onSuccess(PracticeIsVolunteerBean bean) {
                        presenter.setVolunteerInfo(bean);
                    }
                });
    }
}
