/*
 * Fetches one page of short videos for a column with an HTTP GET and reports the outcome to the
 * presenter.
 */
package com.elledor.webtv.module_microvideo.shortvideo.home;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ShortVideoHomeModel implements ShortVideoHomeContract.ShortVideoHomeModel {
    public ShortVideoHomePresenter presenter;

    public ShortVideoHomeModel(ShortVideoHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every outcome passes loadMore as page != "1", so page 1 always replaces and later pages
     * append. An empty or null list becomes the no-content message, and so does an error with code
     * 202. Any other error becomes a general request-failed message.
     */
    @Override
    public void loadVideos(String actId, String page) {
        EasyHttp.get(VideoUrl.worksListByTimeUrl)
                .params("actId", actId)
                .params("page", page)
                .execute(new SimpleCallBack<List<ShortVideoBean>>() {
                    @Override
                    public void onSuccess(List<ShortVideoBean> list) {
                        if (list != null && list.size() > 0) {
                            presenter.showVideos(list, !page.equals("1"));
                        } else {
                            presenter.showError("暂无任何内容！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is treated like an empty page rather than a failure.
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何内容！", !page.equals("1"));
                        } else {
                            presenter.showError("请求出错，请重新获取！", !page.equals("1"));
                        }
                    }
                });
    }
}
