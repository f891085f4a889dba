/*
 * Fetches one page of practice activities with an HTTP GET to one of three list endpoints,
 * filtered by institution, by organisation or by the current site, and reports the result through
 * the presenter. Each callback makes one presenter call: showList for a non-empty result,
 * otherwise showMessage with either a no-content text or a request-error text. The second argument
 * of every call is true for any page other than "1".
 */
package com.elledor.module_practice.activity;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

public class PracticeActModel implements PracticeActContract.PracticeActModel {

    /**
     * Receives every result; it is set once in the constructor.
     */
    public PracticeActPresenter presenter;

    public PracticeActModel(PracticeActPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadByInst(String instId, String page, String phone) {
        EasyHttp.get(PracticeUrl.INST_ACTIVITY_LIST)
                .params("instId", instId)
                .params("page", page)
                .params("phone", phone)
                .execute(new SimpleCallBack<List<PracticeAcitivityBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 202 is shown as the no-content message ("No content yet!")
                        // rather than as a failure; any other code gives the message asking the
                        // user to fetch again.
                        if (e.getCode() == 202) {
                            // For page "1" the flag is false and for "2" it is true; a null page
                            // throws NullPointerException here, inside the callback.
                            presenter.showMessage("暂无任何内容！", !page.equals("1"));
                        } else {
                            presenter.showMessage("请求出错，请重新获取！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeAcitivityBean> acitivityBeans) {
                        // A null or empty list is treated the same as code 202 and shows the
                        // no-content message instead of an empty list.
                        if (acitivityBeans != null && acitivityBeans.size() > 0) {
                            presenter.showList(acitivityBeans, !page.equals("1"));
                        } else {
                            presenter.showMessage("暂无任何内容！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void loadByOrg(String orgId, String page) {
        EasyHttp.get(PracticeUrl.ORG_ACTIVITY_LIST)
                .params("orgId", orgId)
                .params("page", page)
                .execute(new SimpleCallBack<List<PracticeAcitivityBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Handles results the same way as loadByInst; only the endpoint and the
                        // orgId parameter differ.
                        if (e.getCode() == 202) {
                            presenter.showMessage("暂无任何内容！", !page.equals("1"));
                        } else {
                            presenter.showMessage("请求出错，请重新获取！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeAcitivityBean> acitivityBeans) {
                        if (acitivityBeans != null && acitivityBeans.size() > 0) {
                            presenter.showList(acitivityBeans, !page.equals("1"));
                        } else {
                            presenter.showMessage("暂无任何内容！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void loadBySite(String page, String status, String key, String type) {
        // The site id is read from the CommonUtils singleton at call time and sent as a string.
        EasyHttp.get(PracticeUrl.SITE_ACTIVITY_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("status", status)
                .params("page", page)
                .params("type", type)
                .params("key", key)
                .execute(new SimpleCallBack<List<PracticeAcitivityBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {
                            presenter.showMessage("暂无任何内容！", !page.equals("1"));
                        } else {
                            presenter.showMessage("请求出错，请重新获取！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeAcitivityBean> acitivityBeans) {
                        if (acitivityBeans != null && acitivityBeans.size() > 0) {
                            presenter.showList(acitivityBeans, !page.equals("1"));
                        } else {
                            presenter.showMessage("暂无任何内容！", !page.equals("1"));
                        }
                    }
                });
    }
}
