/*
 * Declares the circle message page's contract, with one operation that marks system messages as
 * read.
 */
package com.elledor.webtv.module_circle.circle.msg;

/**
 * 生活圈消息页
 */
public interface CircleMessageContract {

    interface CirclMessageView {
    }

    interface CircleMessageModel {
        void markSystemMessagesRead();
    }

    interface CircleMessagePresenter {
        void markSystemMessagesRead();
    }
}
