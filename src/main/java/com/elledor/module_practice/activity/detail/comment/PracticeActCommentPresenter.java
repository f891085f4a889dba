/*
 * Relays calls between the comment activity and its model without adding logic. Requests go to a
 * model this presenter creates, and results go straight to the activity. Each side holds a direct
 * reference to the other, so callbacks from requests still in progress reach this activity through
 * these fields.
 */
package com.elledor.module_practice.activity.detail.comment;

import com.elledor.webtv.commonlib.entity.civilized.PracticeCommentBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;

import java.util.List;

public class PracticeActCommentPresenter implements PracticeActCommentContract.PracticeActCommentPresenter {

    public PracticeActCommentActivity activity;
    public PracticeActCommentModel model;

    public PracticeActCommentPresenter(PracticeActCommentActivity activity) {
        this.activity = activity;
        // Exactly one model is created per presenter and is given this presenter for its
        // callbacks.
        this.model = new PracticeActCommentModel(this);
    }

    @Override
    public void loadComments(String itemId, String page) {
        model.loadComments(itemId, page);
    }

    @Override
    public void showLoadError(String error, boolean isLoadMore) {
        // The isLoadMore flag is forwarded exactly as the model computed it from the page string.
        activity.showLoadError(error, isLoadMore);
    }

    @Override
    public void showMessage(String message) {
        activity.showMessage(message);
    }

    @Override
    public void showComments(List<PracticeCommentBean> content, boolean isLoadMore) {
        activity.showComments(content, isLoadMore);
    }

    @Override
    public void onCommentPosted(String message) {
        activity.onCommentPosted(message);
    }

    @Override
    public void postComment(String activityId, String userId, String content) {
        model.postComment(activityId, userId, content);
    }

    @Override
    public void loadVolunteer(String userId) {
        model.loadVolunteer(userId);
    }

    @Override
    public void onVolunteerLoaded(PracticeVolunteerBean volunteer) {
        // A null volunteer is passed through unchanged; the activity handles it by falling back to
        // the user's profile.
        activity.onVolunteerLoaded(volunteer);
    }
}
