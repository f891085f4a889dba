/*
 * Fetches a theme's detail and its pages of videos over HTTP with EasyHttp and reports each
 * outcome to the presenter it was built with. Every callback ends in one presenter call: a show
 * method for usable data, or an error method with a message otherwise. For the list, whether a
 * result counts as load-more is worked out from the page string alone.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ShortVideoThemeDetailModel implements ShortVideoThemeDetailContract.ShortVideoThemeDetailModel {
    public ShortVideoThemeDetailPresenter presenter;

    public ShortVideoThemeDetailModel(ShortVideoThemeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestVideoList(String tagId, String page) {
        EasyHttp.get(VideoUrl.worksListByTagUrl)
                .params("tagId", tagId)
                .params("page", page)
                .execute(new SimpleCallBack<List<ShortVideoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is reported as an empty result rather than a failure; either
                        // way isLoadMore is true for any page other than "1", e.g. "1" gives false
                        // and "2" gives true.
                        if (e.getCode() == 202) {
                            presenter.showListError("暂无任何内容！", !page.equals("1"));
                        } else {
                            presenter.showListError("请求出错，请重新获取！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<ShortVideoBean> list) {
                        // A null or empty list becomes the same empty-content error, so the view
                        // never receives an empty page to append.
                        if (list != null && list.size() > 0) {
                            presenter.showVideoList(list, !page.equals("1"));
                        } else {
                            presenter.showListError("暂无任何内容！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void requestThemeDetail(String tagId) {
        EasyHttp.get(VideoUrl.tagDetailUrl)
                .params("tagId", tagId)
                .execute(new SimpleCallBack<ShortVideoThemeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何内容，请稍后再试！");
                        } else {
                            presenter.showError("请求失败，请重新获取！");
                        }
                    }

                    @Override
                    public void onSuccess(ShortVideoThemeBean themeDetailBean) {
                        // A null detail body is reported as the empty-content error instead of
                        // being passed on.
                        if (themeDetailBean != null) {
                            presenter.showThemeDetail(themeDetailBean);
                        } else {
                            presenter.showError("暂无任何内容，请稍后再试！");
                        }
                    }
                });
    }
}
