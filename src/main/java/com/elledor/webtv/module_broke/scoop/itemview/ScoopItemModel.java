package com.elledor.webtv.module_broke.scoop.itemview;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_broke.common.BrokeUrl;

/**
 * Fire-and-forget follow and unfollow requests for list items. Errors are ignored, and the
 * response code is read but never acted on.
 */
public class ScoopItemModel implements ScoopItemContract.ScoopItemModel {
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
                    // Errors are swallowed, so a count that was optimistically changed in the list
                    // stays changed even if the request failed.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // the item view already updated its state, so the result is not used
                        ApiResult responseModel = (new Gson()).fromJson(s, ApiResult.class);
                        responseModel.getCode();
                    }
                });
    }

    @Override
    public void follow(String id) {
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(BrokeUrl.FOLLOW)
                .params("userName", userName)
                .params("borkeId", id)
                .execute(new SimpleCallBack<String>() {
                    // Errors are ignored here too, matching unfollow.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // the item view already updated its state, so the result is not used
                        ApiResult responseModel = (new Gson()).fromJson(s, ApiResult.class);
                        responseModel.getCode();
                    }
                });
    }
}
