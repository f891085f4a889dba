/*
 * Sits between CircleDetailActivity and CircleDetailModel. Request methods pass their arguments
 * straight to the model, and result methods pass the model's callbacks straight to the activity.
 * The constructor creates the presenter's own model and hands itself over, so every model callback
 * comes back to this instance. Only the two flag-based callbacks make a choice, turning an int
 * into one of several view methods.
 */
package com.elledor.webtv.module_circle.circle.detail;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public class CircleDetailPresenter implements CircleDetailContract.CircleDetailPresenter {
    public CircleDetailActivity view;
    public CircleDetailModel model;

    public CircleDetailPresenter(CircleDetailActivity view) {
        this.view = view;
        // Handing this to the model inside the constructor works because the model's constructor
        // only stores the reference and makes no call back.
        this.model = new CircleDetailModel(this);
    }

    @Override
    public void checkMailPermit(String dstUsername) {
        model.checkMailPermit(dstUsername);
    }

    @Override
    public void loadPostList(String topicId, String lastPostId) {
        model.loadPostList(topicId, lastPostId);
    }

    @Override
    public void createPost(String topicId, String content, String reply) {
        model.createPost(topicId, content, reply);
    }

    @Override
    public void deleteTopic(String topicId) {
        model.deleteTopic(topicId);
    }

    @Override
    public void onTopicDeleted() {
        view.onTopicDeleted();
    }

    @Override
    public void showDeleteTopicError(String msg) {
        view.showDeleteTopicError(msg);
    }

    @Override
    public void onPostDeleted() {
        view.onPostDeleted();
    }

    @Override
    public void showDeletePostError(String msg) {
        view.showDeletePostError(msg);
    }

    @Override
    public void showCommentMessage(String msg) {
        view.showCommentMessage(msg);
    }

    @Override
    public void onLoveSuccess() {
        view.onLoveSuccess();
    }

    @Override
    public void showLoveError(String msg) {
        view.showLoveError(msg);
    }

    @Override
    public void onCancelLoveSuccess() {
        view.onCancelLoveSuccess();
    }

    @Override
    public void onCancelLoveError(String msg) {
        view.onCancelLoveError(msg);
    }


    @Override
    public void deletePost(String postId) {
        model.deletePost(postId);
    }

    @Override
    public void followUser(String dstUsername) {
        model.followUser(dstUsername);
    }

    @Override
    public void onFollowSuccess(String msg) {
        view.onFollowSuccess(msg);
    }

    @Override
    public void showFollowError(String msg) {
        view.showFollowError(msg);
    }

    @Override
    public void loveTopic(String topicId) {
        model.loveTopic(topicId);
    }

    @Override
    public void cancelLove(String topicId) {
        model.cancelLove(topicId);
    }

    @Override
    public void loadTopicInfo(String topicId) {
        model.loadTopicInfo(topicId);
    }

    @Override
    public void onTopicLoaded(CircleHomeBean topicBean) {
        view.onTopicLoaded(topicBean);
    }

    @Override
    public void onMailPermitResult(int flag, String msg) {
        // Flag 0 goes to showMailDenied and 1 to showMailPermitted; any other flag does nothing.
        // The model sends 0 for a transport error, a block or a gag, and sends 1 only when neither
        // flag is set.
        switch (flag) {
            case 0:
                view.showMailDenied(msg);
                break;
            case 1:
                view.showMailPermitted();
                break;
        }
    }

    @Override
    public void onCommentResult(int flag, String msg) {
        // Flag 0 goes to showCommentError, 1 to showTopicError and 2 to showPostListError; any
        // other value is dropped. The model sends 1 from loadTopicInfo errors and 2 from
        // loadPostList errors.
        switch (flag) {
            case 0:
                view.showCommentError(msg);
                break;
            case 1:
                view.showTopicError(msg);
                break;
            case 2:
                view.showPostListError(msg);
                break;
        }
    }

    @Override
    public void onPostListLoaded(List<CircleHomeBean.PostList> list) {
        view.onPostListLoaded(list);
    }

    @Override
    public void showCommentResult(String msg, int forum) {
        // forum holds the reply flag from createPost (1 without a reply target, 0 with one). It
        // reaches the view's count parameter unchanged.
        view.showCommentResult(msg, forum);
    }

}
