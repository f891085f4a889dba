/*
 * Sends the two network requests for the item detail screen through EasyHttp and reports every
 * outcome to the presenter. loadDetail fetches one item by itemId and hands back either the parsed
 * bean or an error text. exchange posts the redemption and sorts the reply into either success or
 * a status code for the presenter to translate.
 */
package com.elledor.module_practice.score.shop.detail;

import com.google.gson.Gson;
import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeShopListBean;

public class PracticeScoreShopDetailModel implements PracticeScoreShopDetailContract.PracticeScoreShopDetailModel {

    public PracticeScoreShopDetailPresenter presenter;

    public PracticeScoreShopDetailModel(PracticeScoreShopDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(String id) {
        EasyHttp.get(PracticeUrl.SHOP_DETAIL)
                .params("itemId", id)
                .execute(new SimpleCallBack<PracticeShopListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A 202 code gets its own not-available text, which the activity
                        // recognizes and shows with the empty image; any other failure gets the
                        // generic text.
                        if (e.getCode() == 202) {
                            presenter.showError("暂无该商品详情内容！");
                        } else {
                            presenter.showError("获取详情失败，请稍后再试！");
                        }
                    }

                    @Override
                    public void onSuccess(PracticeShopListBean data) {
                        presenter.showDetail(data);
                    }
                });
    }

    @Override
    public void exchange(String itemId, String volId, String userName) {
        EasyHttp.post(PracticeUrl.SHOP_EXCHANGE)
                .params("siteId",""+ CommonUtils.getInstance().getSiteId())
                .params("itemId",itemId)
                .params("volId",volId)
                .params("phone",userName)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Request failures have no reply code to pass on, so -1 is sent, and the
                        // presenter maps it to its own message.
                        presenter.handleExchangeCode(-1);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The body arrives as a raw string and is parsed into ApiResult here. Only
                        // code 200 counts as success; for example, a reply with code 304 reaches
                        // handleExchangeCode as 304.
                        ApiResult result = new Gson().fromJson(data,ApiResult.class);
                        if (result.getCode()==200){
                            presenter.showExchangeSuccess("兑换成功，请在我兑换的商品中查收！");
                        }else {
                            presenter.handleExchangeCode(result.getCode());
                        }
                    }
                });
    }
}
