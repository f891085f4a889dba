/*
 * Loads a work's comments page by page and posts new comments, reporting each reply to the comment
 * presenter. Both calls are asynchronous EasyHttp requests whose callbacks turn server codes and
 * empty bodies into presenter calls. The page string also decides whether a result is a fresh load
 * or an append: page "1" is a fresh load, and any other page is a continuation.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoNewCommentBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

public class ShortVideoCommentModel implements ShortVideoCommentContract.ShortVideoCommentModel{

    public ShortVideoCommentPresenter presenter;

    public ShortVideoCommentModel(ShortVideoCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadComments(String workId, String page) {
        EasyHttp.get(VideoUrl.commentListUrl)
                .params("workId", workId)
                .params("page", page)
                .execute(new SimpleCallBack<ShortVideoNewCommentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {
                            // isAdd is true for any page but "1". When page "3" fails, the view
                            // only stops its load-more spinner and keeps the list; when page "1"
                            // fails, it shows the full error mask. Code 202 is treated as having
                            // no comments.
                            presenter.showCommentError("暂无任何评论！", !page.equals("1"));
                        } else {
                            presenter.showCommentError("获取列表失败，请重新获取！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(ShortVideoNewCommentBean bean) {
                        // A bean with a null or empty comment list is reported as having no
                        // comments, so showComments is only reached with at least one item.
                        if (bean != null && bean.getCommentList() != null && bean.getCommentList().size() > 0) {
                            presenter.showComments(bean, !page.equals("1"));
                        } else {
                            presenter.showCommentError("暂无任何评论！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void postComment(String workId, String content, String userPhone) {
        // Posting uses post() while reads use get(); siteId is appended here so callers need not supply
        // it.
        EasyHttp.post(VideoUrl.commentAddUrl)
                .params("workId", workId)
                .params("content", content)
                .params("userPhone", userPhone)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showToast("评论失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        // On 200 the data field is taken as the new comment count and the server
                        // message is passed along with it. The view uses that message to tell an
                        // accepted comment from one held for review.
                        if (apiResult.getCode() == 200) {
                            presenter.showCommentResult(apiResult.getData().toString(), apiResult.getMessage());
                        } else {
                            presenter.showToast("评论失败！");
                        }
                    }
                });
    }
}
