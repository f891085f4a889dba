/*
 * Issues follow and unfollow GET requests for a list row and reports each outcome to the view held
 * by its presenter. Each report is a boolean plus the item id. A network error reports false; a
 * response reports true only when the parsed ApiResult code is 200.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_broke.common.BrokeUrl;

/**
 * Follow and unfollow requests for list items; the result (code 200 or not) goes back to the item view.
 */
public class ScoopItemModel implements ScoopItemContract.ScoopItemModel {
    /**
     * Only its view field is used. It is read inside each callback, so the view reached is
     * whatever the presenter holds when the response arrives.
     */
    public ScoopItemPresenter presenter;

    public ScoopItemModel(ScoopItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void unfollow(String id) {
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.UNFOLLOW)
                .params("userName", userName)
                .params("borkeId", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The id captured from the call is returned with the result, so a view
                        // that serves many rows can tell which row the answer belongs to.
                        presenter.view.onUnfollowResult(false, id);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult responseModel = (new Gson()).fromJson(s, ApiResult.class);
                        presenter.view.onUnfollowResult(responseModel.getCode() == 200, id);
                    }
                });
    }

    @Override
    public void follow(String id) {
        // The user name is read at send time from CommonUtils, not stored.
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.FOLLOW)
                .params("userName", userName)
                .params("borkeId", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.view.onFollowResult(false, id);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult responseModel = (new Gson()).fromJson(s, ApiResult.class);
                        presenter.view.onFollowResult(responseModel.getCode() == 200, id);
                    }
                });
    }
}
