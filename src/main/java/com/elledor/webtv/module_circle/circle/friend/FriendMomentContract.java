/*
 * Declares the two sides of the friend-moments screen: a model that starts requests for
 * recommended users, pages of moments, follow, unfollow and comments, and a view that receives
 * each outcome. Follow and unfollow carry the tapped button and row position through the request,
 * so the view can update that exact row. No model method returns a value; results arrive only
 * through the view callbacks.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

/**
 * 好友动态
 */
public interface FriendMomentContract {

    interface FriendModel {
        void loadHeaderUsers();

        /**
         * FriendMomentModel treats lastId "0" as the first page; any other value asks for the page
         * after that topic.
         */
        void loadMoments(String lastId);

        void follow(String username, ImageView followBtn, int position);

        void unfollow(String username, ImageView followBtn, int position);

        void submitComment(String topicId, String content, String replyUser);
    }

    interface FriendView {
        void onCommentSubmitted(int code, String message, int currentIndex);

        void onCommentFailed(String msg);

        void onFollowed(ImageView followBtn, int position);

        void onUnfollowed(ImageView followBtn, int position);

        void onFollowFailed(String msg, ImageView followBtn);

        void onUnfollowFailed(String msg, ImageView followBtn);

        void onRefreshFailed(String msg);

        void onLoadFailed(String msg);

        /**
         * isAppend is false for a first page, which replaces the list, and true for a later page,
         * which extends it.
         */
        void onMomentsLoaded(List<CircleHomeBean> results, boolean isAppend);

        void onUsersLoaded(List<CircleHomeBean.User> results);

        void onMomentsEmpty();

        void showEmptyError(String msg);

        void showNetworkError(String msg);

        void showLoadError(String msg);
    }
}
