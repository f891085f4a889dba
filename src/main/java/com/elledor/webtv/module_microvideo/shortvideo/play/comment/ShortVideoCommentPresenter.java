/*
 * Relays between the comment popup and ShortVideoCommentModel. Load and post requests go down to
 * the model, and each model result goes up to the view method of the same name. The view is held
 * through its contract interface, so any ShortVideoCommentView can sit on top.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoNewCommentBean;

public class ShortVideoCommentPresenter implements ShortVideoCommentContract.ShortVideoCommentPresenter{

    public ShortVideoCommentContract.ShortVideoCommentView view;
    public ShortVideoCommentModel model;

    public ShortVideoCommentPresenter(ShortVideoCommentContract.ShortVideoCommentView view) {
        this.view = view;
        // The model gets this presenter as its callback target; the view is set first, so results
        // always have a receiver.
        model = new ShortVideoCommentModel(this);
    }


    @Override
    public void loadComments(String workId, String page) {
        model.loadComments(workId, page);
    }

    @Override
    public void showCommentError(String error, boolean isAdd) {
        view.showCommentError(error, isAdd);
    }

    @Override
    public void showToast(String error) {
        view.showToast(error);
    }

    @Override
    public void postComment(String workId, String content, String userPhone) {
        model.postComment(workId, content, userPhone);
    }

    @Override
    public void showCommentResult(String count, String message) {
        view.showCommentResult(count, message);
    }

    @Override
    public void showComments(ShortVideoNewCommentBean bean, boolean isAdd) {
        view.showComments(bean, isAdd);
    }
}
