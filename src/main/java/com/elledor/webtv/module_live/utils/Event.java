/*
 * Event types posted through IBus between screens of the live module, each carrying its payload in
 * public fields with getters. Every class returns a fixed getTag value: 0 for most, 1 for
 * LoginMessage, 2 for both RadioEvent and CollectMessage, 4 for refreshVote, 10 for
 * TeleTextEventMessage and 11 for refreshMessage. A receiver that filters on the tag alone cannot
 * tell apart classes that share a value, so it has to check the event's class as well.
 */
package com.elledor.webtv.module_live.utils;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.eventbus.IBus;

public class Event {
    /**
     * Carries one string message with tag 0.
     */
    public static class MessageRefresh implements IBus.IEvent {
        public String message;

        public MessageRefresh(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Carries an int position, given unchanged by the sender.
     */
    public static class backToTopEvent implements IBus.IEvent {
        public int position;

        public backToTopEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Carries an index and a count, both passed through as given.
     */
    public static class praiseRefreshEvent implements IBus.IEvent {
        public int index;
        public int count;

        public praiseRefreshEvent(int index, int count) {
            this.index = index;
            this.count = count;
        }

        public int getIndex() {
            return index;
        }

        public int getCount() {
            return count;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Carries a circle item together with its list position and a comment id.
     */
    public static class CommentEvent implements IBus.IEvent {
        public CircleHomeBean circle;
        public int position;
        public int commentId;

        public CommentEvent(CircleHomeBean circle, int position, int commentId) {
            this.circle = circle;
            this.position = position;
            this.commentId = commentId;
        }

        public CircleHomeBean getCircle() {
            return circle;
        }

        public int getPosition() {
            return position;
        }

        public int getCommentId() {
            return commentId;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Carries only the refresh count set by the sender.
     */
    public static class circleRefresh implements IBus.IEvent {
        public int refreshCount;

        public circleRefresh(int refreshCount) {
            this.refreshCount = refreshCount;
        }

        public int getRefreshCount() {
            return refreshCount;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Has no payload, so receiving it is the whole signal.
     */
    public static class followNumRefresh implements IBus.IEvent {

        public followNumRefresh() {

        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Carries one circle item.
     */
    public static class circleLocalAdd implements IBus.IEvent {
        public CircleHomeBean circle;

        public circleLocalAdd(CircleHomeBean circle) {
            this.circle = circle;
        }

        public CircleHomeBean getCircle() {
            return circle;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Has no payload and no constructor of its own.
     */
    public static class finishActivity implements IBus.IEvent {
        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Carries one string in the field named activity.
     */
    public static class ActivityEvent implements IBus.IEvent {
        public String activity;

        public ActivityEvent(String activity) {
            this.activity = activity;
        }

        public String getActivity() {
            return activity;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * 接受登陆状态刷新
     */
    public static class LoginMessage implements IBus.IEvent {
        /**
         * The field is public, so receivers can read it directly as well as through isLoggedIn.
         */
        public boolean isLogin;

        public LoginMessage(boolean isLogin) {
            this.isLogin = isLogin;
        }

        public boolean isLoggedIn() {
            return isLogin;
        }

        @Override
        public int getTag() {
            return 1;
        }
    }

    /**
     * Carries two ints; its tag 2 is the same as CollectMessage's.
     */
    public static class RadioEvent implements IBus.IEvent {
        public int leftValue;
        public int rightValue;

        public RadioEvent(int leftValue, int rightValue) {
            this.leftValue = leftValue;
            this.rightValue = rightValue;
        }

        public int getRightValue() {
            return rightValue;
        }

        public int getLeftValue() {
            return leftValue;
        }

        @Override
        public int getTag() {
            return 2;
        }


    }

    /**
     * 接受收藏状态刷新
     */
    public static class CollectMessage implements IBus.IEvent {
        /**
         * Its tag 2 is shared with RadioEvent.
         */
        public boolean isCollect;

        public CollectMessage(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public boolean isCollected() {
            return isCollect;
        }

        @Override
        public int getTag() {
            return 2;
        }
    }

    /**
     * Has no payload; tag 4.
     */
    public static class refreshVote implements IBus.IEvent {
        public refreshVote() {
        }

        @Override
        public int getTag() {
            return 4;
        }
    }

    // 图文直播消息推送
    public static class TeleTextEventMessage implements IBus.IEvent {
        /**
         * Wraps a typed message object from the LeanCloud IM library as received, without copying
         * it.
         */
        public AVIMTypedMessage message;

        public TeleTextEventMessage(AVIMTypedMessage message) {
            this.message = message;
        }

        public AVIMTypedMessage getMessage() {
            return message;
        }

        @Override
        public int getTag() {
            return 10;
        }
    }

    /**
     * Carries one scoop list item; tag 11.
     */
    public static class refreshMessage implements IBus.IEvent {

        public ScoopListBean scoop;

        public refreshMessage(ScoopListBean scoop) {
            this.scoop = scoop;
        }

        public ScoopListBean getScoop() {
            return scoop;
        }

        @Override
        public int getTag() {
            return 11;
        }
    }
}
