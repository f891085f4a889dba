/*
 * Fetches an activity's detail with an HTTP GET, sending the activity id and the current site id
 * as parameters. It reports the outcome to the presenter it was constructed with. A non-null
 * result goes to showIntroduction. A null result, or an error with code 202, becomes the
 * empty-content message. Any other error becomes the request-failed message.
 */
package com.elledor.webtv.module_microvideo.shortvideo.introduction;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoIntroductionBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

public class ShortVideoIntroductionModel implements ShortVideoIntroductionContract.ShortVideoIntroductionModel {
    public ShortVideoIntroductionPresenter presenter;

    public ShortVideoIntroductionModel(ShortVideoIntroductionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadIntroduction(String actId) {
        EasyHttp.get(VideoUrl.actDetailUrl)
                .params("actId", actId)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<ShortVideoIntroductionBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 gets the same message as a null body, and since that message
                        // contains "暂无", the view shows its empty-content image.
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何内容，请稍后再试！");
                        } else {
                            presenter.showError("请求失败，请重新获取！");
                        }
                    }

                    @Override
                    public void onSuccess(ShortVideoIntroductionBean shortVideoIntroductionBean) {
                        if (shortVideoIntroductionBean != null) {
                            presenter.showIntroduction(shortVideoIntroductionBean);
                        } else {
                            presenter.showError("暂无任何内容，请稍后再试！");
                        }
                    }
                });
    }
}
