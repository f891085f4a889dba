/*
 * Fetches the data for a special-topic detail screen with HTTP GET requests and reports each
 * outcome to the presenter it was built with. Both loaders send the current site id and site name
 * from CommonUtils, plus the given section id. Each one reduces its result to one of two presenter
 * calls: a data callback for a non-empty list, or loadTopicPage with a state code and a message.
 * State 2 means there is nothing to show and state 1 means the load failed.
 */
package com.elledor.webtv.module_news.news.union.special.detail;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.SpecialDetailBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class SpecialDetailModel implements SpecialDetailContract.SpecialDetailModel {
    /**
     * Receives every result. The presenter passes itself here from its own constructor, so the two
     * objects refer to each other.
     */
    public SpecialDetailPresenter presenter;

    public SpecialDetailModel(SpecialDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadUnionList(String sectionId) {
        // Parameter keys, including the section key, are sent exactly as written, so they must
        // match what the server expects for this endpoint. The type parameter is fixed to "1".
        GetRequest getRequest = EasyHttp.get(NewsUrl.subSectionUrl)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("type", "1")
                .params("setions", sectionId);
        getRequest.execute(new SimpleCallBack<List<UnionBean>>() {
            @Override
            public void onError(ApiException e) {
                // An API error code of 202 counts as empty content (state 2), not as a failure.
                // Any other code becomes state 1.
                if (e.getCode() == 202) {
                    presenter.loadTopicPage(2, "暂无任何内容！");
                } else {
                    presenter.loadTopicPage(1, "解析出错，加载失败！");
                }
            }

            @Override
            public void onSuccess(List<UnionBean> unionBeans) {
                // A null or zero-length list also leads to the empty state, so onUnionLoaded only
                // ever receives at least one item.
                if (unionBeans != null && unionBeans.size() > 0) {
                    presenter.onUnionLoaded(unionBeans);
                } else {
                    presenter.loadTopicPage(2, "暂无任何内容！");
                }
            }
        });
    }

    @Override
    public void loadSpecialDetails(String sectionId) {
        GetRequest getRequest = EasyHttp.get(NewsUrl.topicNewsUrl)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("sections", sectionId);
        getRequest.execute(new SimpleCallBack<List<SpecialDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                // Same mapping as the union request: 202 gives state 2 and every other code gives
                // state 1.
                if (e.getCode() == 202) {
                    presenter.loadTopicPage(2, "暂无任何内容！");
                } else {
                    presenter.loadTopicPage(1, "解析出错，加载失败！");
                }
            }

            @Override
            public void onSuccess(List<SpecialDetailBean> specialDetailBeans) {
                // onSpecialDetailLoaded only ever gets a non-empty list. A null or empty result
                // falls back to state 2 with the same message as a 202 error.
                if (specialDetailBeans != null && specialDetailBeans.size() > 0) {
                    presenter.onSpecialDetailLoaded(specialDetailBeans);
                } else {
                    presenter.loadTopicPage(2, "暂无任何内容！");
                }
            }
        });
    }
}
