/*
 * Fetches one page of trend entries over HTTP and reports the outcome to the presenter. The
 * request goes to the organisation URL or the other list URL, with the id under the matching
 * parameter. Every callback passes a flag that is true when the page was not "1".
 */
package com.elledor.module_practice.substreet.trend;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.civilized.PracticeTrendBean;

import java.util.HashMap;
import java.util.List;

public class PracticeTrendModel implements PracticeTrendContract.PracticeTrendModel {

    public PracticeTrendPresenter presenter;

    public PracticeTrendModel(PracticeTrendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData(String id, final String page, boolean isOrg) {
        // The page string is sent as given, and the same string decides the flag in the callbacks.
        final HashMap map = new HashMap<>();
        map.put("page", page);
        String url;
        if (isOrg) {
            url = PracticeUrl.ORG_TREND_LIST;
            map.put("orgId", id);
        } else {
            url = PracticeUrl.INS_TREND_LIST;
            map.put("insId", id);
        }
        EasyHttp.get(url)
                .params(map)
                .execute(new SimpleCallBack<List<PracticeTrendBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is reported with the same empty-result message as an empty
                        // successful list, so the view treats both alike.
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何动态！", !page.equals("1"));
                        } else {
                            presenter.showError("获取动态出错，请重新尝试！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeTrendBean> beanList) {
                        // A null or empty list becomes an error, so showList always receives at
                        // least one entry.
                        if (beanList != null && beanList.size() > 0) {
                            presenter.showList(beanList, !page.equals("1"));
                        } else {
                            presenter.showError("暂无任何动态！", !page.equals("1"));
                        }
                    }
                });
    }

}
