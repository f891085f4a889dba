/*
 * Fetches one page of a user's videos over HTTP and reports the outcome to the presenter. Every
 * outcome carries isLoadMore, computed as page not equal to "1", so the view knows whether to
 * replace or append.
 */
package com.elledor.webtv.module_microvideo.shortvideo.user.fragment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ShortVideoUserModel implements ShortVideoUserContract.ShortVideoUserModel {
    public ShortVideoUserPresenter presenter;

    public ShortVideoUserModel(ShortVideoUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestVideos(String phone, String page, int type) {
        // type 4 has its own list address
        GetRequest request = (GetRequest) EasyHttp.get(type == 4 ?
                VideoUrl.worksListByUserUrl : VideoUrl.worksUserRankingUrl).params("phone", phone).params("page", page);
        request.execute(new SimpleCallBack<List<ShortVideoBean>>() {
            @Override
            public void onError(ApiException e) {
                // Code 202 gets the same empty-content message as an empty list, so the view shows
                // the empty image rather than the error image.
                if (e.getCode() == 202) {
                    presenter.showError("暂无任何内容！", !page.equals("1"));
                } else {
                    presenter.showError("请求出错，请重新获取！", !page.equals("1"));
                }
            }

            @Override
            public void onSuccess(List<ShortVideoBean> shortVideoBeans) {
                // A null or empty body counts as no content; on a later page that only closes the
                // load-more footer.
                if (shortVideoBeans != null && shortVideoBeans.size() > 0)
                    presenter.showVideos(shortVideoBeans, !page.equals("1"));
                else
                    presenter.showError("暂无任何内容！", !page.equals("1"));
            }
        });
    }
}
