/*
 * Declares the three roles of the comment list: the model issues requests, the presenter relays
 * their outcomes, and the view renders them.
 */
package com.elledor.module_activities.act.comment;

import com.elledor.webtv.commonlib.entity.act.ActCommentBean;

import java.util.List;

public class CommentListContract {
    public interface CommentListView {
        /**
         * When showInLayout is true the error fills the page with a retry button; when false it is
         * only a toast.
         */
        void showError(String error, boolean showInLayout);
        void onCommentResult(boolean success, String message);
        void showToast(String msg);
        /**
         * When isRefresh is true the shown list is replaced; when false the comments are appended.
         */
        void showComments(List<ActCommentBean> comments, boolean isRefresh);
        void setEmptyState(boolean isEmpty);
    }

    public interface CommentListModel {
        /**
         * A lastId of 0 asks for the first page; otherwise it is the id of the last comment
         * already shown.
         */
        void requestComments(int actId, int lastId);
        void postComment(int actId, String content);
    }

    public interface CommentListPresenter {
        void loadComments(int actId, int lastId);

        void showError(String error, boolean showInLayout);

        void showComments(List<ActCommentBean> comments, boolean isRefresh);

        void sendComment(int actId, String trim);

        void onCommentResult(boolean success, String message);

        void showToast(String toString);
    }
}
