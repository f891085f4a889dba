/*
 * Relays between the detail activity and a model it creates with itself as the callback, sending
 * requests down to the model and results up to the activity. It also maps exchange failure codes
 * to user messages.
 */
package com.elledor.module_practice.score.shop.detail;

import com.elledor.webtv.commonlib.entity.civilized.PracticeShopListBean;

public class PracticeScoreShopDetailPresenter implements PracticeScoreShopDetailContract.PracticeScoreShopDetailPresenter {

    public PracticeScoreShopDetailModel model;
    public PracticeScoreShopDetailActivity activity;

    public PracticeScoreShopDetailPresenter(PracticeScoreShopDetailActivity activity){
        this.activity = activity;
        // The model receives this presenter, which must already hold the activity before any
        // result can arrive.
        this.model = new PracticeScoreShopDetailModel(this);
    }

    @Override
    public void loadDetail(String id) {
        model.loadDetail(id);
    }

    @Override
    public void showDetail(PracticeShopListBean data) {
        activity.showDetail(data);
    }

    @Override
    public void exchange(String itemId, String volId, String userName) {
        model.exchange(itemId,volId,userName);
    }

    @Override
    public void handleExchangeCode(int code) {
        // Every branch ends in showExchangeError, which also reloads the detail. For example, code
        // 304 gives the out-of-stock text, -1 (a failed request) gives the try-later error text,
        // and an unlisted code such as 500 falls to the default.
        switch (code){
            case 301:
                activity.showExchangeError("兑换失败，该商品不存在！");
                break;
            case 302:
                activity.showExchangeError("积分不足，成为志愿者赚积分！");
                break;
            case 310:
                activity.showExchangeError("商品已经过了兑换时间！");
                break;
            case 303:
                activity.showExchangeError("兑换失败，积分不足！");
                break;
            case 304:
                activity.showExchangeError("兑换失败，库存不足！");
                break;
            case -1:
                activity.showExchangeError("兑换出错，请稍后再试！");
                break;
            default:
                activity.showExchangeError("兑换失败，请稍后再试！");
                break;
        }
    }

    @Override
    public void showError(String message) {
        activity.showError(message);
    }

    @Override
    public void showExchangeSuccess(String message) {
        activity.showExchangeSuccess(message);
    }
}
