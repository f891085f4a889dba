/*
 * Fetches the whole union tree of one section, sending the site id and site name from CommonUtils
 * with the section id, and reports back only through the presenter. A list with at least one entry
 * goes to onDataLoaded. Every other outcome becomes onError with state 0, 1 or 2, which the
 * presenter turns into the network, failure or empty view.
 */
package com.elledor.webtv.module_news.news.union.town2;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

/**
 * Requests every union below a section as one flat list, each with its parentid, so the screen can
 * group the towns under their districts.
 */
public class Town2ListModel implements Town2ListContract.Town2ListModel {
    public Town2ListPresenter presenter;

    public Town2ListModel(Town2ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestData(String sectionId) {
        EasyHttp.get(NewsUrl.subSectionTreeUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("sectionId", sectionId)
                .execute(new SimpleCallBack<List<UnionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network failures give state 0, server code 202 gives state 2 (empty),
                        // and every other error gives state 1, matching the presenter's switch.
                        if (e.getCode() == ApiException.NETWORK_ERROR) {
                            presenter.onError(0, "网络异常，加载失败！");
                        } else if (e.getCode() == 202) {
                            presenter.onError(2, "暂无任何内容！");
                        } else {
                            presenter.onError(1, "解析出错，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<UnionBean> unions) {
                        // A null or empty list is handled like code 202 (state 2), so the view
                        // shows its empty state rather than an empty list.
                        if (unions != null && unions.size() > 0) {
                            presenter.onDataLoaded(unions);
                        } else {
                            presenter.onError(2, "暂无任何内容！");
                        }
                    }
                });
    }
}
