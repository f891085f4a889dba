package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoNewCommentBean;

/**
 * Contract tying the comment popup, its presenter and model; isAdd throughout means the result
 * belongs to a page after the first.
 */
public interface ShortVideoCommentContract {

    /**
     * Page is passed as a string and "1" marks a fresh load.
     */
    interface ShortVideoCommentModel {

        void loadComments(String workId, String page);

        void postComment(String workId, String content, String userPhone);
    }

    /**
     * Implemented by the popup; every method here runs from network callbacks.
     */
    interface ShortVideoCommentView {

        /**
         * 评论失败
         * @param error 错误信息
         * @param isAdd 是否是继续加载
         */
        void showCommentError(String error, boolean isAdd);

        /**
         * 显示评论列表
         * @param bean 返回数据实体类
         * @param isAdd 是否是继续加载
         */
        void showComments(ShortVideoNewCommentBean bean, boolean isAdd);

        /**
         * 显示提醒信息
         * @param error 提醒信息
         */
        void showToast(String error);

        /**
         * 显示评论返回结果
         * @param count 评论数量
         * @param message 显示信息
         */
        void showCommentResult(String count, String message);
    }

    /**
     * Mirrors both the model requests and the view callbacks so the model only ever talks to the
     * presenter.
     */
    interface ShortVideoCommentPresenter {

        /**
         * 加载评论列表
         * @param workId 视频id
         * @param page 页数
         */
        void loadComments(String workId, String page);

        /**
         * 评论失败
         * @param error 错误信息
         * @param isAdd 是否是继续加载
         */
        void showCommentError(String error, boolean isAdd);

        /**
         * 显示提醒信息
         * @param error 提醒信息
         */
        void showToast(String error);

        /**
         * 报送评论内容
         * @param workId 视频id
         * @param content 评论内容
         * @param userPhone 用户信息
         */
        void postComment(String workId, String content, String userPhone);

        /**
         * 显示评论返回结果
         * @param count 评论数量
         * @param message 显示信息
         */
        void showCommentResult(String count, String message);

        /**
         * 显示评论列表
         * @param bean 返回数据实体类
         * @param isAdd 是否是继续加载
         */
        void showComments(ShortVideoNewCommentBean bean, boolean isAdd);
    }
}
