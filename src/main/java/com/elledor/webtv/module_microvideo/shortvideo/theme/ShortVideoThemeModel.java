/*
 * Fetches the theme list for an actId with a GET to the tag list URL and reports the outcome to
 * the presenter later, through the callback. Errors and empty results both reach showError as a
 * message string, and the view inspects that string to choose an image.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ShortVideoThemeModel  implements ShortVideoThemeContract.ShortVideoThemeModel{


    private ShortVideoThemePresenter presenter;

    public ShortVideoThemeModel( ShortVideoThemePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadThemes(String actId) {
        ((GetRequest) EasyHttp.get(VideoUrl.tagListUrl)
                .params("actId", actId))
                .execute(new SimpleCallBack<List<ShortVideoThemeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is treated like an empty result and gets the same message as
                        // the empty-list case below.
                        if(e.getCode() == 202){
                            presenter.showError("暂无任何内容，请稍后再试！");
                        }else{
                            presenter.showError("请求失败，请重新获取！");
                        }

                    }

                    @Override
                    public void onSuccess(List<ShortVideoThemeBean> data) {
                        // A null or empty list is reported as an error, so showThemes receives at
                        // least one item from here.
                        if(data!=null && data.size()>0){
                            presenter.showThemes(data);
                        }else {
                            presenter.showError("暂无任何内容，请稍后再试！");
                        }
                    }
                });
    }
}
