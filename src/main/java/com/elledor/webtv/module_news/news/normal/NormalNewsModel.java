/*
 * Performs the network and coin requests behind the news article screen and passes their outcomes
 * to the presenter. Each request method builds an EasyHttp call and adds the site name, site ID
 * and, where needed, the user name read from CommonUtils. Results arrive later in onSuccess or
 * onError, which call one presenter method, usually with a fixed message. The only exception is
 * recordView, whose callbacks are empty. String responses are judged by substring tests, not by
 * parsing. The coin methods delegate to the IntergralService that ARouter injects in the
 * constructor.
 */
package com.elledor.webtv.module_news.news.normal;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class NormalNewsModel implements NormalNewsContract.NormalModel {
    /**
     * Receives every result this model reports. It is set once, by the constructor.
     */
    public NormalNewsPresenter presenter;

    /**
     * Assigned directly by NormalNewsModel$$ARouter$$Autowired during inject(). For that reason
     * the field must stay accessible and non-final.
     */
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public NormalNewsModel(NormalNewsPresenter presenter) {
        this.presenter = presenter;
        // Has to run before any coin method is called, because this is where intergralService gets
        // its value.
        ARouter.getInstance().inject(this);
    }


    /**
     * Fetches the full article from commonNewsUrl. A parsed NormalNewsBean goes straight to the
     * presenter. Any failure uses empty-state type 1, so the view's showEmptyData runs, never
     * showNewsEmpty.
     */
    @Override
    public void loadNews(String newsId) {
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(NewsUrl.commonNewsUrl)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("userName", userName)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("newsId", newsId)
                .execute(new SimpleCallBack<NormalNewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showEmptyState(1, "暂无任何数据！");
                    }

                    @Override
                    public void onSuccess(NormalNewsBean data) {
                        presenter.showNews(data);
                    }
                });
    }

    /**
     * A one-way request to the view-count URL. Both callbacks are empty, so neither success nor
     * failure reaches the presenter or the screen.
     */
    @Override
    public void recordView(String newsId) {
        EasyHttp.get(NewsUrl.newsCountUrl)
                .params("newsId", newsId)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String data) {

                    }
                });
    }


    /**
     * Sends method=collectArticle with the user name and article ID to the shared code URL. A
     * network failure and a server refusal each produce their own error message.
     */
    @Override
    public void collect(String articleId) {
        String url = CommonUtils.getInstance().getHttpCodeUrl();
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(url)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("method", "collectArticle")
                .params("userName", userName)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("articleID", articleId)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.showCollectError("网络异常，请稍后重试！");
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Substring test: a body containing SUCCESS anywhere counts as collected.
                        // A null body would throw a NullPointerException here.
                        if (data.contains("SUCCESS")) {
                            presenter.showCollectSuccess("成功收藏");
                        } else {
                            presenter.showCollectError("收藏失败，请稍后重试！");
                        }
                    }
                });
    }

    /**
     * Same request shape as collect, with method=deleteCollectArticle. Both network failure and
     * refusal go to showDeleteError, each with its own message.
     */
    @Override
    public void deleteCollect(String articleId) {
        String url = CommonUtils.getInstance().getHttpCodeUrl();
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(url)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("method", "deleteCollectArticle")
                .params("userName", userName)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("articleID", articleId)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.showDeleteError("网络异常，请稍后重试!");
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (data.contains("SUCCESS")) {
                            presenter.showLoading();
                        } else {
                            presenter.showDeleteError("取消失败，请稍后重试！");
                        }
                    }
                });
    }


    /**
     * Sends getGoodViewCount with the news ID under the key "ID". Unlike collect, it sends no user
     * name or site ID.
     */
    @Override
    public void praise(String newsId) {
        EasyHttp.get(CommonUtils.getInstance().getHttpCodeUrl())
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("method", "getGoodViewCount")
                .params("ID", newsId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showPraiseError("出错了,请稍后重试！");
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Success means the response body contains the character '0' anywhere. Any
                        // other body goes to the same error message that a network failure gets.
                        if (data.contains("0")) {
                            presenter.onPraised();
                        } else {
                            presenter.showPraiseError("出错了,请稍后重试！");
                        }
                    }
                });
    }

    /**
     * Mirrors praise using getCancelGoodViewCount and reports through the cancel-praise callbacks.
     */
    @Override
    public void cancelPraise(String newsId) {
        EasyHttp.get(CommonUtils.getInstance().getHttpCodeUrl())
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("method", "getCancelGoodViewCount")
                .params("ID", newsId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showCancelPraiseError("出错了,请稍后重试！");
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (data.contains("0")) {
                            presenter.onCancelPraised();
                        } else {
                            presenter.showCancelPraiseError("出错了,请稍后重试！");
                        }
                    }
                });
    }

    /**
     * This is the only POST request in the class. content is sent twice, as both Title and
     * content, and the user's head icon from CommonUtils is sent as logo. A body containing
     * SUCCESS gives showPostSuccess, and anything else gives showPostError.
     */
    @Override
    public void addComment(String tag, String catalogId, String catalogType, String articleId, String commentUser, String content) {
        String url = CommonUtils.getInstance().getHttpCodeUrl();
        String ip = "127.0.0.1";
        String logo = CommonUtils.getInstance().getHeadIcon();
        EasyHttp.post(url)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("method", "addComment")
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("Title", content)
                .params("catalogId", catalogId)
                .params("catalogType", catalogType)
                .params("articleId", articleId)
                .params("commentUser", commentUser)
                .params("content", content)
                .params("ip", ip)
                .params("logo", logo)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showPostError("网络异常，跟帖失败，请稍后重试!");
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (data.contains("SUCCESS")) {
                            presenter.showPostSuccess("跟帖成功，等待审核!");
                        } else {
                            presenter.showPostError("跟帖失败，请稍后重试!");
                        }
                    }
                });
    }

    /**
     * Calls the same commonNewsUrl endpoint as loadNews, but without userName, and keeps only
     * getArticleComment() from the result. A failure reports page 1 to showCommentError.
     */
    @Override
    public void loadComments(String newsId) {
        EasyHttp.get(NewsUrl.commonNewsUrl)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("newsId", newsId)
                .execute(new SimpleCallBack<NormalNewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showCommentError(1, "暂无任何评论！");
                    }

                    @Override
                    public void onSuccess(NormalNewsBean data) {
                        presenter.showComments(data.getArticleComment());
                    }
                });
    }

    /**
     * Loads the banner adverts for one column, sent as catalogId. The parsed list is passed on
     * unchanged, including when it is empty.
     */
    @Override
    public void loadAdvs(String columnId) {
        EasyHttp.get(NewsUrl.bannerAdvUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("catalogId", columnId)
                .execute(new SimpleCallBack<List<AdvHomeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showAdvError();
                    }

                    @Override
                    public void onSuccess(List<AdvHomeBean> data) {
                        presenter.showAdvs(data);
                    }
                });
    }

    /**
     * Calls the integral service with an empty string in the first position, where gainCoin below
     * puts the user ID, and the action "readNews". The result goes to the read-coin callbacks.
     */
    @Override
    public void gainReadCoin(String newsId) {
        intergralService.gainCoin("", "readNews", new IntergralService.GainCoinCallBack() {
            @Override
            public void onCoinGained(CoinBean coinBean) {
                //在activity上显示相关信息
                presenter.showReadCoin(coinBean);
            }

            @Override
            public void onGainCoinError(String message) {
                //展示错误内容

                presenter.showReadCoinError(message);
            }
        });


    }


    /**
     * 获取金币
     */
    @Override
    public void gainCoin(String newsId, String userId) {
        // The service receives userId first and newsId second, the reverse of this method's own
        // parameter order.
        intergralService.gainCoin(userId,newsId, new IntergralService.GainCoinCallBack() {
            @Override
            public void onCoinGained(CoinBean coinBean) {

                presenter.showCoinResult(coinBean);
            }

            @Override
            public void onGainCoinError(String message) {

                presenter.showGainCoinError(message);

            }
        });
    }
}
