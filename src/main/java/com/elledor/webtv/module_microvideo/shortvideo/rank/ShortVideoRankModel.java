/*
 * Fetches one page of a ranking with a GET request and reports the outcome to the presenter. The
 * type picks the URL, and the id and page are sent as query parameters. Each result, including an
 * empty list, ends in a presenter call that is flagged as a load-more whenever the page is not
 * "1".
 */
package com.elledor.webtv.module_microvideo.shortvideo.rank;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

/**
 * Model层
 */
public class ShortVideoRankModel implements ShortVideoRankContract.ShortVideoRankModel {
    public ShortVideoRankPresenter presenter;

    public ShortVideoRankModel(ShortVideoRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadRank(int type, String id, String page) {
        String url;
        // 6 selects the week URL, 7 the total URL, and any other value, including the 2 this
        // fragment sends, the day URL.
        switch (type) {
            case 6:// 周榜
                url = VideoUrl.worksWeekRankingUrl;
                break;
            case 7:// 总榜
                url = VideoUrl.worksRankingUrl;
                break;
            default:
                url = VideoUrl.worksDayRankingUrl;
                break;
        }
        EasyHttp.get(url)
                .params("actId", id)
                .params("page", page)// 页码默认第一页
                .execute(new SimpleCallBack<List<ShortVideoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is reported with the same message as an empty success, so the
                        // view shows the empty image.
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何内容！", !page.equals("1"));// 无条目
                        } else {
                            presenter.showError("请求出错，请重新获取！", !page.equals("1"));// 请求出错
                        }
                    }

                    @Override
                    public void onSuccess(List<ShortVideoBean> videos) {
                        // A null or empty list is reported as an error, so the view's page counter
                        // does not advance.
                        if (videos != null && videos.size() > 0) {
                            presenter.showVideoList(videos, !page.equals("1"));
                        } else {
                            presenter.showError("暂无任何内容！", !page.equals("1"));//为空
                        }
                    }
                });
    }
}
