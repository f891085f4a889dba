/*
 * Requests one page of the points shop list for the site id held by CommonUtils and reports the
 * result to the presenter. isLoadMore is true for any page string other than "1", so "1" marks a
 * fresh list.
 */
package com.elledor.module_practice.score.shop;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeShopListBean;

import java.util.List;

public class PracticeScoreShopModel implements PracticeScoreShopContract.PracticeScoreShopModel {

    public PracticeScoreShopPresenter presenter;

    public PracticeScoreShopModel(PracticeScoreShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadPage(String page) {
        EasyHttp.get(PracticeUrl.GET_SCORE_SHOP_LIST)
                .params("siteId",""+ CommonUtils.getInstance().getSiteId())
                .params("page",page)
                .execute(new SimpleCallBack<List<PracticeShopListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 and a null or empty list both produce the no-more-content
                        // message, which the fragment recognises by its "暂无" text. Other errors
                        // get a generic failure message.
                        if (e.getCode() == 202){
                            presenter.showMessage("暂无更多内容", !page.equals("1"));
                        } else {
                            presenter.showMessage("获取失败，请稍后再试！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeShopListBean> response) {
                        if (response != null && response.size()>0){
                            presenter.showList(response,!page.equals("1"));
                        } else {
                            presenter.showMessage("暂无更多内容", !page.equals("1"));
                        }
                    }
                });
    }
}
