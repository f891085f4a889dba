/*
 * Makes the comment list's two network calls and reports each outcome to the presenter given at
 * construction. requestComments sends the activity id and a comment-id cursor. postComment sends
 * the text along with the signed-in user's nickname, avatar and user name, then maps the reply
 * code to a result.
 */
package com.elledor.module_activities.act.comment;

import com.google.gson.Gson;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.ActCommentBean;

import java.util.List;

public class CommentListModel implements CommentListContract.CommentListModel {

    public final CommentListContract.CommentListPresenter presenter;

    public CommentListModel(CommentListContract.CommentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestComments(int actId, final int commentId) {
        ((PostRequest) EasyHttp.post(ActUrl.commentListUrl)
                .params("actId", actId + "")
                .params("commentId", commentId + "")).execute(new SimpleCallBack<List<ActCommentBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showError("获取数据失败", commentId == 0);
            }

            @Override
            public void onSuccess(List<ActCommentBean> comments) {
                presenter.showComments(comments, commentId == 0);
            }
        });
    }

    @Override
    public void postComment(int actId, String content) {
        // The user fields are read from CommonUtils at the moment of posting, so they reflect the
        // current login.
        String nameReal = CommonUtils.getInstance().getNickName();
        String avatar = CommonUtils.getInstance().getHeadIcon();
        String phone = CommonUtils.getInstance().getUserName();
        ((PostRequest) EasyHttp.post(ActUrl.commentAddUrl)
                .params("content", content)
                .params("actId", actId + "")
                .params("phone", phone)
                .params("nickName", nameReal)
                .params("avatar", avatar)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Every request failure gets the same no-network toast, whatever its cause.
                presenter.showToast("无网络连接，请检查您的网络...");
            }

            @Override
            public void onSuccess(String data) {
                // The raw reply is parsed here because its code field, not the HTTP status, tells
                // the outcome.
                ApiResult apiResult = new Gson().fromJson(data, ApiResult.class);
                // Code 200 reports success, so the fragment reloads. Code 219 reports false with a
                // "posted, awaiting review" message, so the fragment only toasts. Any other code
                // shows "comment failed".
                if (apiResult.getCode() == 200) {
                    presenter.onCommentResult(true, "评论成功");
                } else if (apiResult.getCode() == 219) {
                    presenter.onCommentResult(false, "评论成功,请等待审核");
                } else {
                    presenter.showToast("评论失败");
                }
            }
        });
    }
}
