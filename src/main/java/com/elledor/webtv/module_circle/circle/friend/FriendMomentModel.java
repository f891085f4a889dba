/*
 * Sends the friend-moments requests to the circle server and turns each answer into one view
 * callback. Every method builds a parameter string that starts with "&method=..." and passes it to
 * request, which adds site and user, encrypts the body with a key tied to the current timestamp,
 * and posts it. Callbacks from the network layer decide between list updates, full-page error or
 * empty states and short failure messages, depending mostly on whether a first page ("0") was
 * asked for.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.widget.ImageView;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleCommentBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendMomentModel implements FriendMomentContract.FriendModel {

    /**
     * Gets every result; each request's callback calls exactly one method on it.
     */
    public FriendMomentContract.FriendView view;

    public FriendMomentModel(FriendMomentContract.FriendView view) {
        this.view = view;
    }

    /**
     * 加密请求圈子接口
     */
    private <T> void request(String params, SimpleCallBack<T> callBack) {
        // The millisecond timestamp goes both into the URL and into the encryption key, so the
        // server can rebuild the same key for this one request.
        final String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        // For example, loadMoments("0") posts
        // "siteId=S&username=U&method=friendPage&lastTopicId=0" once encrypted. The parameters are
        // joined as given, with no escaping.
        params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&username=" + CommonUtils.getInstance().getUserName() + params;
        EasyHttp.post(url).upString(DESedeUtil.encrypt(key, params)).encrypted(true).secretKey(key).execute(callBack);
    }

    @Override
    public void loadHeaderUsers() {
        request("&method=recUser", new SimpleCallBack<List<CircleHomeBean.User>>() {
            @Override
            public void onError(ApiException e) {
                // A failed load and an empty list both end in onMomentsEmpty, so the view can't
                // tell them apart.
                view.onMomentsEmpty();
            }

            @Override
            public void onSuccess(List<CircleHomeBean.User> users) {
                if (users != null && users.size() > 0) {
                    view.onUsersLoaded(users);
                } else {
                    view.onMomentsEmpty();
                }
            }
        });
    }

    @Override
    public void loadMoments(final String lastId) {
        request("&method=friendPage&lastTopicId=" + lastId, new SimpleCallBack<List<CircleHomeBean>>() {
            @Override
            public void onError(ApiException e) {
                // Only the first page ("0") gets a full-page error, split into a network error and
                // any other error; a later page only reports onLoadFailed.
                if (!"0".equals(lastId)) {
                    view.onLoadFailed(CircleUtils.getRequestErrorMessage(e.getCode()));
                } else if (e.getCode() == ApiException.NETWORK_ERROR) {
                    view.showNetworkError(CircleUtils.getRequestErrorMessage(e.getCode()));
                } else {
                    view.showLoadError(CircleUtils.getRequestErrorMessage(e.getCode()));
                }
            }

            @Override
            public void onSuccess(List<CircleHomeBean> moments) {
                if (moments != null && moments.size() > 0) {
                    // Rows from a later page are appended; rows for "0" replace the list.
                    view.onMomentsLoaded(moments, !"0".equals(lastId));
                } else if ("0".equals(lastId)) {
                    view.showEmptyError("好友暂无动态，快去关注吧！");
                } else {
                    view.onLoadFailed("no more");
                }
            }
        });
    }

    @Override
    public void follow(String username, final ImageView followBtn, final int position) {
        request("&method=follow&dstUsername=" + username, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                view.onFollowFailed(CircleUtils.getRequestErrorMessage(e.getCode()), followBtn);
            }

            @Override
            public void onSuccess(Object o) {
                view.onFollowed(followBtn, position);
            }
        });
    }

    @Override
    public void unfollow(String username, final ImageView followBtn, final int position) {
        request("&method=unfollow&dstUsername=" + username, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                view.onUnfollowFailed(CircleUtils.getRequestErrorMessage(e.getCode()), followBtn);
            }

            @Override
            public void onSuccess(Object o) {
                view.onUnfollowed(followBtn, position);
            }
        });
    }

    @Override
    public void submitComment(String topicId, String content, final String replyUser) {
        request("&method=createPost&topicId=" + topicId + "&content=" + content + "&reply=" + replyUser, new SimpleCallBack<CircleCommentBean>() {
            @Override
            public void onError(ApiException e) {
                // Error code 155 gets its own message about the user being barred from posting;
                // other codes use the shared error text.
                view.onCommentFailed(e.getCode() == 155 ? "您已经被管理员限制言论！" : CircleUtils.getRequestErrorMessage(e.getCode()));
            }

            @Override
            public void onSuccess(CircleCommentBean bean) {
                // Passes the new post's id as the first argument; the index is 1 for a reply to a
                // user and 0 for a plain comment.
                view.onCommentSubmitted(bean.getPostId(), "评论成功！", StringUtils.isNotEmpty(replyUser) ? 1 : 0);
            }
        });
    }
}
