/*
 * Turns pages of activity comments into what the comment list view shows, and passes model results
 * and errors straight on to that view. The model is built with this presenter as its callback
 * target. Requests go out through loadComments and sendComment, and results come back through
 * showComments, showError, onCommentResult and showToast. A non-empty page is first checked
 * against the stored lastCommentTime by checkAndUpdateTime. Then formatCommentTimes replaces each
 * raw timestamp, in place, with a relative or short date label.
 */
package com.elledor.module_activities.act.comment;

import com.elledor.webtv.commonlib.entity.act.ActCommentBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommentListPresenter implements CommentListContract.CommentListPresenter {
    public final CommentListContract.CommentListView view;
    public final CommentListModel model;
    /**
     * Set only in checkAndUpdateTime, from the Date.getTime milliseconds of a page's last item.
     */
    public float lastCommentTime; // 上一批评论中最后一条的发布时间戳

    public CommentListPresenter(CommentListContract.CommentListView view) {
        this.view = view;
        model = new CommentListModel(this);
    }

    @Override
    public void showError(String msg, boolean isRefresh) {
        view.showError(msg, isRefresh);
    }

    @Override
    public void onCommentResult(boolean isSuccess, String msg) {
        view.onCommentResult(isSuccess, msg);
    }

    @Override
    public void showToast(String msg) {
        view.showToast(msg);
    }

    /**
     * 判断评论数据是否合法（根据评论提交时间），合法再显示
     */
    private boolean checkAndUpdateTime(boolean isRefresh, List<ActCommentBean> list) {
        // 分页
        try {
            // On refresh, the page's last item becomes the new reference time and the page is
            // accepted. On a further page, the page is accepted only when its first item is not
            // older than the reference, and the reference then moves to that page's last item. A
            // ParseException falls through to return true, so the page is still shown and the
            // reference is left unchanged. The list must be non-empty, which showComments ensures.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            if (isRefresh) { // 列表刷新
                Date firstCommentTime = df.parse(list.get(list.size() - 1).getCommentTime());
                lastCommentTime = firstCommentTime.getTime();
                return true;
            } else {
                Date commentDate = df.parse(list.get(0).getCommentTime());
                if (commentDate.getTime() >= lastCommentTime) {
                    Date lastCommentDate = df.parse(list.get(list.size() - 1).getCommentTime());
                    lastCommentTime = lastCommentDate.getTime();
                    return true;
                } else {
                    return false;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 显示最近评论
     */
    @Override
    public void showComments(List<ActCommentBean> list, boolean isRefresh) {
        // A null or empty page never reaches checkAndUpdateTime, whose get(0) and get(size - 1)
        // need at least one item.
        if (list == null || list.size() == 0) {
            view.setEmptyState(isRefresh);
        } else {
            // The check parses the raw times, so it runs before they are rewritten as labels.
            if (checkAndUpdateTime(isRefresh, list)) {
                // Reached only when the time check passes. A rejected page is dropped without any
                // call to the view, not even setEmptyState.
                formatCommentTimes(list);
                view.showComments(list, isRefresh);
            }
        }
    }

    /**
     * 加载评论
     */
    @Override
    public void loadComments(int actID, int page) {
        model.requestComments(actID, page);
    }

    /**
     * 发送评论
     */
    @Override
    public void sendComment(int actID, String contents) {
        model.postComment(actID, contents);
    }

    // 将评论时间格式化成刚刚、几秒前、几分钟前、几小时前、月日、年月日时间样式
    private void formatCommentTimes(List<ActCommentBean> list) {
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
        SimpleDateFormat mdFormat = new SimpleDateFormat("MM-dd", Locale.US);
        SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Now is read once, so every item in the page is measured against the same instant.
        long currentTime = System.currentTimeMillis();
        for (ActCommentBean bean : list) {
            String comTime = bean.getCommentTime();
            try {
                Date date = inputSdf.parse(comTime);
                long time = date.getTime();
                // A time later than now is labelled 刚刚 rather than given a negative age.
                if (time > currentTime) {
                    bean.setCommentTime("刚刚");
                    continue;
                }
                // 判断年份是否一致
                String year = yearFormat.format(time);
                // The years are compared as text. An item from another calendar year skips the
                // relative labels and gets yyyy-MM-dd.
                String curYear = yearFormat.format(currentTime);
                if (year.equals(curYear)) { // 年份相同
                    // dis is whole seconds, truncated. A comment 90 s old gives dis = 90, which
                    // falls in the minute branch as 90 / 60 = 1 and shows 1分钟前. At exactly 60 s
                    // the label is still 60秒前.
                    long dis = (currentTime - time) / 1000;
                    if (dis <= 60) {
                        if (dis == 0) {
                            bean.setCommentTime("刚刚");
                        } else {
                            bean.setCommentTime(dis + "秒前");
                        }
                    } else if (dis <= 3600) {
                        long minDis = dis / 60;
                        String md1 = mdFormat.format(currentTime);
                        String md2 = mdFormat.format(time);
                        // The minute label is used only if the comment shares now's month-day. One
                        // posted shortly before midnight shows as MM-dd instead.
                        if (md1.equals(md2)) {
                            bean.setCommentTime(minDis + "分钟前");
                        } else {
                            bean.setCommentTime(mdFormat.format(time));
                        }
                    } else if (dis <= 86400) {
                        // Same rule in hours: at 5000 s old, 5000 / 3600 = 1 gives 1小时前 on the
                        // same day.
                        long minDis = dis / 3600;
                        String md1 = mdFormat.format(currentTime);
                        String md2 = mdFormat.format(time);
                        if (md1.equals(md2)) {
                            bean.setCommentTime(minDis + "小时前");
                        } else {
                            bean.setCommentTime(mdFormat.format(time));
                        }
                    } else {
                        // Older than a day but within this year: month-day only.
                        bean.setCommentTime(mdFormat.format(time));
                    }
                } else { // 年份不同
                    String time_str = ymdFormat.format(time);
                    bean.setCommentTime(time_str);
                }
            } catch (Exception e) {
                // A failure on one item leaves its raw time string as it was, and the loop goes on
                // with the rest.
                e.printStackTrace();
            }
        }
    }
}
