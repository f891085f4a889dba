/*
 * Requests one page of the shopping list for a volId and reports the outcome to the presenter that
 * created this model. Every callback passes isLoadMore as true for any page string other than "1",
 * so page "1" marks a fresh list and any later page marks an append.
 */
package com.elledor.module_practice.score.mine.shopping;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreMyShoppingBean;

import java.util.List;

public class PracticeScoreMyShoppingModel implements PracticeScoreMyShoppingContract.PracticeScoreMyShoppingModel {

    public PracticeScoreMyShoppingPresenter presenter;

    public PracticeScoreMyShoppingModel(PracticeScoreMyShoppingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadPage(String volId, String page) {
        EasyHttp.get(PracticeUrl.GET_MY_SHOPPING_LIST)
                .params("volId", volId)
                .params("page", page)
                .execute(new SimpleCallBack<List<PracticeScoreMyShoppingBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 gets the same no-more-content message as an empty list, and any
                        // other error gets a generic failure message.
                        if (e.getCode() == 202){
                            presenter.showMessage("暂无更多内容",!page.equals("1"));
                        } else {
                            presenter.showMessage("获取失败，请稍后再试！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeScoreMyShoppingBean> response) {
                        // A null or empty list never reaches showList; it is reported as no more
                        // content. For example, page "3" returning an empty list calls showMessage
                        // with isLoadMore true.
                        if (response != null && response.size()>0){
                            presenter.showList(response,!page.equals("1"));
                        } else {
                            presenter.showMessage("暂无更多内容", !page.equals("1"));
                        }
                    }
                });
    }
}
