/*
 * Makes the network calls of the catch-news screen with EasyHttp and turns each answer into a call
 * on the CatchNewsView it was built with. Every request carries the current site id from
 * CommonUtils. The callbacks route results to the view's success, empty or error methods, and the
 * article and comment requests read error code 202 as no data. Coin rewards go through an
 * IntergralService that ARouter fills in during construction, so requestCoin relies on that lookup
 * having succeeded.
 */
package com.elledor.webtv.module_news.news.catchnews;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class CatchNewsModel implements CatchNewsContract.CatchNewsModel {
    /**
     * Every callback below reports to this view directly; apart from it and the coin service the
     * model keeps no state.
     */
    public CatchNewsContract.CatchNewsView view;

    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public CatchNewsModel(CatchNewsContract.CatchNewsView view) {
        this.view = view;
        // Injection runs here, before any request can be made, because requestCoin reads
        // intergralService.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initNews(String newsId) {
        // Only reports the click to the server; both callbacks are empty, so neither success nor
        // failure changes the screen.
        EasyHttp.get(NewsUrl.recommendOnClickUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("newsId", newsId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void getNewsDetail(String newsId) {
        EasyHttp.get(NewsUrl.recNewsDetailUrl)
                .params("newsId", newsId)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<CatchSmallBean>() {
                    @Override
                    public void onSuccess(CatchSmallBean bean) {
                        // The parsed CatchSmallBean goes to the view as received.
                        view.setNewsDetail(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is treated as no content and shows the empty state; any other
                        // failure shows the retry error.
                        if (e.getCode() == 202) {
                            view.showNewsEmpty("暂无任何内容！");
                        } else {
                            view.showNewsError("出错啦，点击重新加载！");
                        }
                    }
                });
    }

    @Override
    public void getComments(final String page, String size, String newsId) {
        // The first page is decided by string equality with "1": page "1" with no comments shows
        // the empty state, while page "3" with none shows the no-more message.
        final boolean first = "1".equals(page);
        EasyHttp.get(NewsUrl.recommendCommentListUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("page", page)
                .params("number", size)
                .params("newsId", newsId)
                .execute(new SimpleCallBack<List<CatchSmallBean.Comments>>() {
                    @Override
                    public void onSuccess(List<CatchSmallBean.Comments> comments) {
                        if (comments != null && comments.size() > 0) {
                            view.setComments(comments, !first, false);
                        } else if (first) {
                            view.showCommentEmpty("暂无任何评论!");
                        } else {
                            view.showNoMoreComment("没有更多评论了！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // 202 is handled as an empty result: onSuccess(null) falls through to the
                        // empty or no-more branch by the same first check.
                        if (e.getCode() == 202) {
                            onSuccess(null);
                        } else if (first) {
                            // Other failures split by page: the first page goes to
                            // showCommentError and later pages to showCommentNetError, both with
                            // the same text.
                            view.showCommentError("评论加载失败！");
                        } else {
                            view.showCommentNetError("评论加载失败！");
                        }
                    }
                });
    }

    @Override
    public void submitComment(String newsId, String content, String uid, String token, String image) {
        // The article id goes under the key newId and uid under userName; the nickname comes from
        // CommonUtils rather than from a parameter.
        EasyHttp.post(NewsUrl.commentAddUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("newId", newsId)
                .params("content", content)
                .params("userName", uid)
                .params("token", token)
                .params("nickName", CommonUtils.getInstance().getNickName())
                .params("userAvatar", image)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The body arrives as raw text and is parsed into ApiResult here, so only
                        // a code of 200 counts as posted; a body that is not valid JSON makes Gson
                        // throw inside this callback.
                        if (new Gson().fromJson(s, ApiResult.class).getCode() == 200) {
                            view.onCommentSuccess("评论成功！");
                        } else {
                            view.showMessage("评论失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.showMessage("评论失败，请稍后重试！");
                    }
                });
    }

    @Override
    public void requestCoin(String type, String action, int status) {
        // The coin result or error text reaches the view unchanged, through the callback of the
        // injected service.
        intergralService.gainCoin(type, action, new IntergralService.GainCoinCallBack() {
            @Override
            public void onCoinGained(CoinBean coinBean) {
                view.onCoinSuccess(coinBean);
            }

            @Override
            public void onGainCoinError(String error) {
                view.onCoinError(error);
            }
        });
    }
}
