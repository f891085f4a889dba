/*
 * Issues a GET request with instId, type and page as query parameters and turns the outcome into
 * exactly one presenter call, either showList or showError. The page string decides whether that
 * result is treated as a fresh load or an appended one.
 */
package com.elledor.module_practice.substreet.fragment;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

import java.util.List;

/**
 * Fetches one page from PracticeUrl.SUB_STREET_LIST and reports the result through the presenter. The page
 * string "1" is what marks a fresh load, so callers must pass the page in exactly that form.
 */
public class SubStreetModel implements SubStreetContract.SubStreetModel {

    public SubStreetPresenter presenter;

    public SubStreetModel(SubStreetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadPage(String instId, String type, final String page) {
        EasyHttp.get(PracticeUrl.SUB_STREET_LIST)
                .params("instId", instId)
                .params("type", type)
                .params("page", page)
                .execute(new SimpleCallBack<List<PracticeListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 and a null or empty successful list both give the same
                        // empty-content message, which the fragment recognises by its text. Every
                        // other error gets a generic failure message.
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何内容！", !page.equals("1"));
                        } else {
                            presenter.showError("获取详情失败，请重新尝试！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeListBean> response) {
                        if (response != null && response.size() > 0) {
                            // isLoadmore is true for any page other than "1"; for example, page
                            // "2" makes the fragment append the list instead of replacing it.
                            presenter.showList(response, !page.equals("1"));
                        } else {
                            presenter.showError("暂无任何内容！", !page.equals("1"));
                        }
                    }
                });
    }
}
