/*
 * Sends the small-video detail screen's HTTP requests through EasyHttp and turns each response
 * into a call on the presenter it was built with. Every request carries the same fixed siteId
 * value. Loading the detail, recording a view and loading comments are GET requests, and posting a
 * comment is a POST. Page values are compared as strings, so only the exact string "1" counts as
 * the first page.
 */
package com.elledor.webtv.module_news.news.smallvideo.detail;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class SmallVideoDetailModel implements SmallVideoDetailContract.SmallVideoDetailModel {
    /**
     * Set once in the constructor, and every callback reports through it.
     */
    public SmallVideoDetailPresenter presenter;

    public SmallVideoDetailModel(SmallVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(final String newsId) {
        // On success the parsed bean goes straight to the presenter. A failure with code 202 is
        // reported as empty content (type 2) and any other failure as a parse error (type 1), so
        // no failure here reaches the network-error branch (type 0).
        EasyHttp.get(NewsUrl.recNewsDetailUrl)
                .params("newsId", newsId)
                .params("tagName", "hsh")
                .params("siteId", "142")
                .execute(new SimpleCallBack<CatchSmallBean>() {
                    @Override
                    public void onSuccess(CatchSmallBean catchSmallBean) {
                        presenter.showDetail(catchSmallBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {
                            presenter.dispatchError(2, "暂无任何内容！");
                        } else {
                            presenter.dispatchError(1, "解析出错，加载失败！");
                        }
                    }
                });
    }

    @Override
    public void recordView(String newsId) {
        // The view is recorded without feedback: both callbacks are empty, so neither success nor
        // failure reaches the presenter or the user.
        EasyHttp.get(NewsUrl.recommendOnClickUrl)
                .params("siteId", "142")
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
    public void loadComments(final String page,
                             final String number,
                             final String newsId) {
        EasyHttp.get(NewsUrl.recommendCommentListUrl)
                .params("siteId", "142")
                .params("page", page)
                .params("number", number)
                .params("newsId", newsId)
                .execute(new SimpleCallBack<List<CatchSmallBean.Comments>>() {
                    @Override
                    public void onSuccess(List<CatchSmallBean.Comments> comments) {
                        // A null or empty list is handled like code 202 below. On page "1" it
                        // means the item has no comments, and on a later page that the list has
                        // run out.
                        if (comments != null && comments.size() > 0) {
                            // The flag is false for page "1" and true for every other page. For
                            // example, page "2" with 10 comments calls showComments(list, true).
                            if ("1".equals(page)) {
                                presenter.showComments(comments, false);
                            } else {
                                presenter.showComments(comments, true);
                            }
                        } else {
                            if ("1".equals(page)) {
                                presenter.showNoComments("暂无任何评论！");
                            } else {
                                presenter.showNoMoreComments("no more");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures are split two ways, by code 202 versus any other code and by
                        // first page versus later page, which gives four different presenter
                        // calls.
                        if (e.getCode() == 202) {
                            if ("1".equals(page)) {
                                presenter.showNoComments("暂无任何评论！");
                            } else {
                                presenter.showNoMoreComments("no more");
                            }
                        } else {
                            if ("1".equals(page)) {
                                presenter.showFirstPageError("解析出错，加载失败！");
                            } else {
                                presenter.showLoadMoreError("解析出错，加载失败！");
                            }
                        }
                    }
                });
    }

    @Override
    public void postComment(final String newsId,
                            final String content,
                            final String userName,
                            final String nickName,
                            final String userAvatar) {
        EasyHttp.post(NewsUrl.commentAddUrl)
                .params("siteId", "142")
                .params("newId", newsId)
                .params("content", content)
                .params("userName", userName)
                .params("nickName", nickName)
                .params("userAvatar", userAvatar)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The raw body is parsed again as ApiResult so its code can be checked.
                        // Only code 200 counts as posted; any other code shows the same post error
                        // as a transport failure.
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.showPostSuccess("评论成功！");
                        } else {
                            presenter.showPostError("解析出错，评论失败！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.showPostError("解析出错，评论失败！");
                    }
                });
    }
}
