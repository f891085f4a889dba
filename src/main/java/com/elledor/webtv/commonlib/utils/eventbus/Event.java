/*
 * Holds the event types sent through IBus. Each nested static class implements IBus.IEvent, keeps
 * its payload in public fields stored by the constructor, gives each field a getter, and returns a
 * fixed number from getTag. Tags are not unique: most classes return 0, and CollectMessage and
 * RadioEvent both return 2. greenrobot EventBus, which EventBusImpl posts to, routes each event by
 * its type, so the class, not the tag, decides which subscribers receive it.
 */
package com.elledor.webtv.commonlib.utils.eventbus;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

public class Event {

    // 用户登录状态信息
    public static class LoginMessage implements IBus.IEvent {

        public boolean isLogin;

        public LoginMessage(boolean isLogin) {
            this.isLogin = isLogin;
        }

        public boolean isLoggedIn() {
            return isLogin;
        }

        @Override
        public int getTag() {
            // Tag 1 belongs to this class alone in this file, so it is the one tag that singles
            // out a login-state event.
            return 1;
        }
    }

    //收藏的状态信息
    public static class CollectMessage implements IBus.IEvent {

        public boolean isCollect;

        public CollectMessage(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public boolean isCollect() {
            return isCollect;
        }

        @Override
        public int getTag() {
            // RadioEvent also returns 2, so a check on tag 2 alone matches both classes.
            return 2;
        }
    }

    //活动签到刷新
    public static class PracticeSignRefresh implements IBus.IEvent {
        //活动信息
        public PracticeAcitivityBean activity;

        public PracticeSignRefresh(PracticeAcitivityBean activity) {
            // The bean reference is stored as passed, not copied, so later changes the sender
            // makes to it are seen by receivers.
            this.activity = activity;
        }

        public PracticeAcitivityBean getActivity() {
            return activity;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Carries one name string, returned unchanged by getActivityName, with the shared tag 0.
     */
    public static class ActivityEvent implements IBus.IEvent{
        public String activityName;

        public ActivityEvent(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityName() {
            return activityName;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    public static class RadioEvent implements IBus.IEvent {
        public int previousIndex;
        public int selectedIndex;

        /**
         * Both indexes travel in one event, so a receiver sees the change from previousIndex to
         * selectedIndex together; the tag is 2.
         */
        public RadioEvent(int previousIndex, int selectedIndex) {
            this.previousIndex = previousIndex;
            this.selectedIndex = selectedIndex;
        }

        public int getPreviousIndex() {
            return previousIndex;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public int getTag() {
            return 2;
        }
    }

    //分享成功
    public static class shareSuccess implements IBus.IEvent {

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * A marker event with no fields, so its arrival is the whole message.
     */
    public static class finishActivity implements IBus.IEvent {

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Bundles the circle bean with two ints, position and replyIndex, all stored as passed with no
     * range check.
     */
    public static class CommentEvent implements IBus.IEvent {
        public CircleHomeBean circle;
        public int position;
        public int replyIndex;

        public CommentEvent(CircleHomeBean circle, int position, int replyIndex) {
            this.circle = circle;
            this.position = position;
            this.replyIndex = replyIndex;
        }

        public CircleHomeBean getCircle() {
            return circle;
        }

        public int getPosition() {
            return position;
        }

        public int getReplyIndex() {
            return replyIndex;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * The count is carried as a String, so any arithmetic on it needs the receiver to parse it
     * first.
     */
    public static class refreshCommentNum implements IBus.IEvent {

        public String commentNum;

        public refreshCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }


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
     * A marker event with no payload, and the only class here that returns tag 4.
     */
    public static class refreshVote implements IBus.IEvent {

        @Override
        public int getTag() {
            return 4;
        }
    }


    /**
     * Tag 11 is used by this class alone in this file; the scoop bean is held by reference.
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

    /**
     * Carries only an int index, unlike circleLocalAdd, which carries the whole bean.
     */
    public static class circleRefresh implements IBus.IEvent {

        public int circleIndex;

        public circleRefresh(int circleIndex) {
            this.circleIndex = circleIndex;
        }

        public int getCircleIndex() {
            return circleIndex;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * The CircleHomeBean is stored by reference, not copied.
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
     * position is passed through unchecked, with tag 0.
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
     * A marker event with no fields.
     */
    public static class followNumRefresh implements IBus.IEvent {

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Sends target and count together, so one event carries both ints.
     */
    public static class praiseRefreshEvent implements IBus.IEvent {
        public int praiseTarget;
        public int praiseCount;

        public praiseRefreshEvent(int praiseTarget, int praiseCount) {
            this.praiseTarget = praiseTarget;
            this.praiseCount = praiseCount;
        }

        public int getPraiseTarget() {
            return praiseTarget;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }



    /*************************文明实践活动*****************************/
    public static class PracticeHomeNewsRefresh implements IBus.IEvent {
        public String news;

        public PracticeHomeNewsRefresh(String news) {
            this.news = news;
        }

        public String getNews() {
            return news;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    public static class PracticeHomeActRefresh implements IBus.IEvent {
        public List<PracticeAcitivityBean> activities;

        public PracticeHomeActRefresh(List<PracticeAcitivityBean> activities) {
            // The list reference is stored, not copied, so later changes by the sender show up for
            // receivers, and a null list stays null.
            this.activities = activities;
        }

        public List<PracticeAcitivityBean> getActivities() {
            return activities;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * A marker event with no fields.
     */
    public static class PracticeScoreRefresh implements IBus.IEvent {

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Identifies the activity only by its int id.
     */
    public static class PracticeActRefresh implements IBus.IEvent {
        public int activityId;

        public PracticeActRefresh(int activityId) {
            this.activityId = activityId;
        }

        public int getActivityId() {
            return activityId;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Identifies the centre only by its int id.
     */
    public static class PracticeCenterRefresh implements IBus.IEvent {
        public int centerId;

        public PracticeCenterRefresh(int centerId) {
            this.centerId = centerId;
        }

        public int getCenterId() {
            return centerId;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }
}
