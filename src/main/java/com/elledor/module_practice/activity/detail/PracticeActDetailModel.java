/*
 * Sends each request of the activity detail screen through EasyHttp and turns each reply into one
 * call on the presenter given to the constructor. Successful replies go on as parsed beans, except
 * sign-up, whose raw body is parsed again to read its code. Failures become a text for the screen,
 * or false for sign-up, so the presenter never sees an ApiException.
 */
package com.elledor.module_practice.activity.detail;

import com.google.gson.Gson;
import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;

public class PracticeActDetailModel implements PracticeActDetailContract.PracticeActDetailModel {

    /**
     * Receives every callback of the four requests; it is set once in the constructor.
     */
    public PracticeActDetailPresenter presenter;

    public PracticeActDetailModel(PracticeActDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getActDetail(String actId, String userName) {
        EasyHttp.get(PracticeUrl.ACT_DETAIL)
                .params("actId", actId)
                .params("phone", userName)
                .execute(new SimpleCallBack<PracticeAcitivityBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error code of 202 gets the no-detail text; any other code gets the
                        // generic retry text.
                        presenter.showLoadError(e.getCode() == 202 ? "暂无该活动详情！" : "获取详情失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(PracticeAcitivityBean bean) {
                        presenter.showActDetail(bean);
                    }
                });
    }

    @Override
    public void likeAct(String actId, String userName) {
        EasyHttp.post(PracticeUrl.ACT_LIKE)
                .params("actId", actId)
                .params("phone", userName)
                .execute(new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showMessage("点赞失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(Integer count) {
                        // The reply is the new like count, which replaces the one on screen.
                        presenter.showLikeCount(count);
                    }
                });
    }

    @Override
    public void checkVolunteer(String userName) {
        EasyHttp.get(PracticeUrl.VOLUNTEER_STATUS)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phone", userName)
                .execute(new SimpleCallBack<PracticeIsVolunteerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showMessage("获取志愿者信息失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(PracticeIsVolunteerBean bean) {
                        presenter.showVolunteerStatus(bean);
                    }
                });
    }

    @Override
    public void signAct(String actId, String volId) {
        EasyHttp.post(PracticeUrl.ACT_SIGN_UP)
                .params("actId", actId)
                .params("volId", volId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showSignResult(false);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The body arrives as a string and is parsed into ApiResult here, so
                        // sign-up counts as done only when its code is 200. For example, a body
                        // whose code is 500 reaches the screen as false, the same as a request
                        // error.
                        ApiResult result = new Gson().fromJson(data, ApiResult.class);
                        presenter.showSignResult(result.getCode() == 200);
                    }
                });
    }
}
