package com.elledor.webtv.module_news.news.union.town;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

/**
 * Model for the town list: the units of a section, as the government list requests them (type
 * "0"). It reports back only through the presenter.
 */
public class TownListModel implements TownListContract.TownListModel {
    public TownListPresenter presenter;

    public TownListModel(TownListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData(String sectionId) {
        // This is the same endpoint as the government detail unions, but with type "0" instead of
        // "1".
        EasyHttp.get(NewsUrl.subSectionUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("type", "0")
                .params("setions", sectionId)
                .execute(new SimpleCallBack<List<UnionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Server code 202 means the section has no towns; a failed connection asks
                        // for a retry, and any other error is a failed load.
                        if (e.getCode() == ApiException.NETWORK_ERROR) {
                            // The codes 0, 1 and 2, and their messages, match those the government
                            // detail model sends for the same request.
                            presenter.showState(0, "网络异常，加载失败！");
                        } else if (e.getCode() == 202) {
                            presenter.showState(2, "暂无任何内容！");
                        } else {
                            presenter.showState(1, "解析出错，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<UnionBean> unions) {
                        // A null or empty success is treated like server code 202, with the same
                        // message.
                        if (null != unions && unions.size() > 0) {
                            presenter.onDataLoaded(unions);
                        } else {
                            presenter.showState(2, "暂无任何内容！");
                        }
                    }
                });
    }
}
