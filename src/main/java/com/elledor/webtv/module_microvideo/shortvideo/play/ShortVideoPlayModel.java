/*
 * Fetches short-video data over HTTP for the play screen and reports each outcome back to the
 * presenter it was built with. Every request goes out through EasyHttp with a SimpleCallBack, so
 * results arrive later through onError or onSuccess rather than as return values. Server replies
 * are turned into presenter calls: a detail bean, a page of videos, a liked state or a share
 * count, or a failure message. The like and share calls read their reply as a raw string and parse
 * it into ApiResult with Gson to check its code.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ShortVideoPlayModel implements ShortVideoPlayContract.ShortVideoPlayModel{

    /**
     * Target of every callback below; it is assigned once in the constructor and never replaced.
     */
    public ShortVideoPlayPresenter presenter;

    public ShortVideoPlayModel(ShortVideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadVideoDetail(String workId, String phone) {
        EasyHttp.get(VideoUrl.worksDetailUrl)
                .params("workId", workId)
                .params("phone", phone)
                .execute(new SimpleCallBack<ShortVideoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onPlayFailed("详情数据获取失败！");
                    }

                    @Override
                    public void onSuccess(ShortVideoBean bean) {
                        // A successful reply with no body gets the same message as a network
                        // error, so the presenter sees a single failure path.
                        if (bean != null) {
                            presenter.onVideoUpdated(bean);
                        } else {
                            presenter.onPlayFailed("详情数据获取失败！");
                        }
                    }
                });
    }

    @Override
    public void loadVideoList(String id, String page, int type) {
        String url;
        // Maps the list type to its endpoint. Any value outside 0 to 7 falls back to the overall
        // ranking url that type 7 also uses, so type 9, for example, loads the ranking list.
        switch (type) {
            case 0:
                url = "";
                break;
            case 1:
                url = VideoUrl.worksListByTagUrl;
                break;
            case 2:
                url = VideoUrl.worksDayRankingUrl;
                break;
            case 3:
                url = VideoUrl.worksListByTimeUrl;
                break;
            case 4:
                url = VideoUrl.worksListByUserUrl;
                break;
            case 5:
                url = VideoUrl.worksUserRankingUrl;
                break;
            case 6:
                url = VideoUrl.worksWeekRankingUrl;
                break;
            case 7:
                url = VideoUrl.worksRankingUrl;
                break;
            default:
                url = VideoUrl.worksRankingUrl;
                break;
        }

        // The one id is sent under all three keys, actId, tagId and phone, whichever endpoint was
        // chosen above.
        EasyHttp.get(url)
                .params("actId", id)
                .params("tagId", id)
                .params("phone", id)
                .params("page", page)
                .execute(new SimpleCallBack<List<ShortVideoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is read as the end of the list and gets the no-more-content
                        // message, the same one an empty page gets below; any other error gets a
                        // generic failure message.
                        if (e.getCode() == 202) {
                            presenter.showLoadFailed("暂无更多内容！");
                        } else {
                            presenter.showLoadFailed("获取失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<ShortVideoBean> list) {
                        // A null or empty page ends paging just as code 202 does, so
                        // onMoreVideosLoaded is only called with at least one item.
                        if (list != null && list.size() > 0) {
                            presenter.onMoreVideosLoaded(list);
                        } else {
                            presenter.showLoadFailed("暂无更多内容！");
                        }
                    }
                });
    }

    @Override
    public void likeVideo(String workId, String phone) {
        EasyHttp.get(VideoUrl.worksLikeUrl)
                .params("workId", workId)
                .params("phone", phone)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showMessage("点赞失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body is parsed by hand into ApiResult so the server code can be
                        // checked; only 200 counts as a like.
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.showLiked();
                        } else if (apiResult.getCode() == 205){
                            // code 205 is not reported
                        } else {
                            presenter.showMessage("点赞失败，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void reportShare(String workId) {
        EasyHttp.get(VideoUrl.worksShareUrl)
                .params("workId", workId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // On code 200 the data field holds the new share total and is passed on as
                        // text. Other codes and transport errors lead to no presenter call, so the
                        // screen shows nothing when sharing fails.
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.showForwardCount(apiResult.getData().toString());
                        } else {
                            String errorMsg = apiResult.getCode() + "";
                        }
                    }
                });
    }
}
