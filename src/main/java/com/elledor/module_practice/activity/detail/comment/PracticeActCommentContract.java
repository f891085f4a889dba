/*
 * Defines the three roles of the comment screen: the view receives results, the model issues
 * network requests, and the presenter sits between them. For that reason the presenter interface
 * repeats both the model's request methods and the view's result callbacks.
 */
package com.elledor.module_practice.activity.detail.comment;

import com.elledor.webtv.commonlib.entity.civilized.PracticeCommentBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;

import java.util.List;

public interface PracticeActCommentContract {

    interface PracticeActCommentPresenter {

        /**
         * The page is a decimal string; the model treats "1" as a fresh load and any other value
         * as load-more.
         */
        void loadComments(String itemId, String page);

        void showLoadError(String error, boolean isLoadMore);

        void showMessage(String message);

        void showComments(List<PracticeCommentBean> content, boolean isLoadMore);

        void onCommentPosted(String message);

        /**
         * The model passes userId to the server as the "phone" parameter.
         */
        void postComment(String activityId, String userId, String content);

        void loadVolunteer(String userId);

        void onVolunteerLoaded(PracticeVolunteerBean volunteer);
    }

    interface PracticeActCommentModel {

        void loadComments(String itemId, String page);

        void postComment(String activityId, String userId, String content);

        void loadVolunteer(String userId);
    }

    interface PracticeActCommentView {

        void showLoadError(String error, boolean isLoadMore);

        void showMessage(String message);

        void showComments(List<PracticeCommentBean> content, boolean isLoadMore);

        void onCommentPosted(String message);


        /**
         * Receives null when the lookup fails or finds no record; the author's name and logo then
         * come from the logged-in user's profile.
         */
        void onVolunteerLoaded(PracticeVolunteerBean volunteer);

    }
}
