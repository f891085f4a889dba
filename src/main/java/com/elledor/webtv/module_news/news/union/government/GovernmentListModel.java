/*
 * Fetches a section's entries from NewsUrl.subSectionUrl, sending site id and name from
 * CommonUtils, type "0", and the section string as "setions". It reports back only through the
 * presenter: a non-empty list goes to showUnions, and every other outcome becomes state 1 or 2
 * with a message.
 */
package com.elledor.webtv.module_news.news.union.government;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class GovernmentListModel implements GovernmentListContract.GovernmentListModel {
    public GovernmentListPresenter presenter;

    public GovernmentListModel(GovernmentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadUnions(String setions) {
        // Concatenating with "" turns the site id into its decimal text, so 12 is sent as "12".
        EasyHttp.get(NewsUrl.subSectionUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("type", "0")
                .params("setions", setions)
                .execute(new SimpleCallBack<List<UnionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 202 is handled like an empty result (state 2, same message as
                        // an empty list); any other error code becomes state 1.
                        if (e.getCode() == 202) {
                            presenter.showState(2, "暂无任何内容！");
                        } else {
                            presenter.showState(1, "解析出错，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<UnionBean> unions) {
                        // A null or zero-length list takes the same state-2 path as error 202, so
                        // this model never passes an empty list to showUnions.
                        if (null != unions && unions.size() > 0) {
                            presenter.showUnions(unions);
                        } else {
                            presenter.showState(2, "暂无任何内容！");
                        }
                    }
                });
    }
}
