/*
 * Forwards the friend-moments fragment's requests unchanged to a FriendMomentModel that reports
 * straight back to that fragment. The presenter keeps no state of its own beyond the two
 * references.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.widget.ImageView;

/**
 * 好友动态
 */
public class FriendMomentPresenter {

    public FriendMomentFragment view;
    public FriendMomentModel model;

    public FriendMomentPresenter(FriendMomentFragment view) {
        this.view = view;
        // The fragment itself is handed to the model as its FriendView, so results skip the
        // presenter and go straight to the fragment.
        model = new FriendMomentModel(view);
    }

    public void loadHeaderUsers() {
        model.loadHeaderUsers();
    }

    public void loadMoments(String lastId) {
        model.loadMoments(lastId);
    }

    public void follow(String username, ImageView followBtn, int position) {
        model.follow(username, followBtn, position);
    }

    public void unfollow(String username, ImageView followBtn, int position) {
        model.unfollow(username, followBtn, position);
    }

    public void submitComment(String topicId, String content, String replyUser) {
        model.submitComment(topicId, content, replyUser);
    }
}
