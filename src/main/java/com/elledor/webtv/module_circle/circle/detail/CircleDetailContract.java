/*
 * Declares the three roles of the circle detail screen and the calls between them. The view asks
 * the presenter for an action, the presenter passes it to the model, and the model answers
 * asynchronously through presenter callbacks. The presenter forwards those callbacks to the view.
 * In the presenter, each action has one request method and one or more result methods, and the
 * String results are messages ready to display.
 */
package com.elledor.webtv.module_circle.circle.detail;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public interface CircleDetailContract {

    /**
     * model层 逻辑处理
     */
    interface CircleDetailModel {
        void checkMailPermit(String dstUsername);

        void loadPostList(String topicId, String lastPostId);

        void createPost(String topicId, String content, String reply);

        void loadTopicInfo(String topicId);

        void followUser(String dstUsername);

        void deletePost(String postId);

        void cancelLove(String topicId);

        void loveTopic(String topicId);

        void deleteTopic(String topicId);
    }

    /**
     * view层 UI渲染
     */
    interface CircleDetailView {
        void showMailPermitted();

        void showMailDenied(String result);

        /**
         * count receives the reply flag set by the model: 1 when the comment had no reply target,
         * 0 when it had one.
         */
        void showCommentResult(String result, int count);

        void showCommentError(String msg);

        void onPostListLoaded(List<CircleHomeBean.PostList> list);

        void showPostListError(String msg);

        void onTopicLoaded(CircleHomeBean dataResultBean);

        void onFollowSuccess(String msg);

        void showFollowError(String msg);

        void showTopicError(String msg);

        void onTopicDeleted();

        void showDeleteTopicError(String msg);

        void onPostDeleted();

        void showDeletePostError(String msg);

        void showCommentMessage(String msg);

        void onLoveSuccess();

        void showLoveError(String msg);

        void onCancelLoveSuccess();

        void onCancelLoveError(String msg);
    }

    /**
     * presenter层  业务逻辑处理
     */
    interface CircleDetailPresenter {
        void checkMailPermit(String dstUsername);

        /**
         * The presenter reads flag 0 as denied and 1 as permitted, and ignores any other value.
         */
        void onMailPermitResult(int flag, String msg);

        void loadPostList(String topicId, String lastPostId);

        void onPostListLoaded(List<CircleHomeBean.PostList> list);

        /**
         * flag selects the view error method: 0 for showCommentError, 1 for showTopicError, 2 for
         * showPostListError.
         */
        void onCommentResult(int flag, String msg);

        void loadTopicInfo(String topicId);

        void onTopicLoaded(CircleHomeBean topicBean);

        void createPost(String topicId, String content, String reply);

        void followUser(String dstUsername);

        void onFollowSuccess(String msg);

        void showFollowError(String msg);

        /**
         * The int is the reply flag from createPost (1 without a reply target, 0 with one), and it
         * is passed to the view unchanged.
         */
        void showCommentResult(String msg, int topicId);

        void showCommentMessage(String msg);

        void deleteTopic(String topicId);

        void onTopicDeleted();

        void showDeleteTopicError(String msg);

        void deletePost(String postId);

        void onPostDeleted();

        void showDeletePostError(String msg);

        void loveTopic(String topicId);

        void onLoveSuccess();

        void showLoveError(String msg);

        void onCancelLoveSuccess();

        void onCancelLoveError(String msg);

        void cancelLove(String topicId);
    }
}
