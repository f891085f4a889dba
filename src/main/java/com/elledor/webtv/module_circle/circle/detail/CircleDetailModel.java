/*
 * Sends each circle-detail action to the server as an encrypted POST and reports the outcome to
 * the presenter. Every method takes a millisecond timestamp and derives a per-request key from it.
 * It then encrypts a query string naming the site, the server method, the current user and the
 * action's arguments, and posts it to CircleUrl.baseUrl with the same timestamp in the URL.
 * Responses arrive asynchronously in a SimpleCallBack: data-returning calls get a typed bean, and
 * the rest parse an ApiResult, where code 200 means success. Every result goes to the presenter
 * given to the constructor.
 */
package com.elledor.webtv.module_circle.circle.detail;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.ShieldResultBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CircleDetailModel implements CircleDetailContract.CircleDetailModel {
    /**
     * Receives every success and error callback from the requests below. It is set once, by the
     * constructor.
     */
    public CircleDetailPresenter presenter;

    public CircleDetailModel(CircleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadTopicInfo(String topicId) {
        // The pattern yields 17 digits: 4 for the year, 2 each for month, day, hour, minute and
        // second, and 3 for milliseconds. A new formatter per call means no SimpleDateFormat
        // instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        // The key wraps this request's timestamp in fixed text, so it differs on every call. The
        // same value encrypts the body and is passed to secretKey below.
        final String Skey = "Z5" + timestamp + "I2863";
        // The method field names the server action. The other methods follow this same template
        // and differ mainly in this value and their argument fields.
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=topicInfo&username=" + CommonUtils.getInstance().getUserName() + "&topicId=" + topicId;
        String encryptContent = DESedeUtil.encrypt(Skey, content);
        // The timestamp in the URL must be the same string used to build Skey, which is why both
        // come from the single timestamp variable.
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<CircleHomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport error becomes onCommentResult with flag 1, which the
                        // presenter routes to showTopicError. The message is looked up from the
                        // exception code.
                        presenter.onCommentResult(1, CircleUtils.getRequestErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(CircleHomeBean dataResultBean) {
                        presenter.onTopicLoaded(dataResultBean);
                    }
                });
    }

    @Override
    public void followUser(String dstUsername) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        final String Skey = "Z5" + timestamp + "I2863";
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=follow&username=" + CommonUtils.getInstance().getUserName() + "&dstUsername=" + dstUsername;
        String encryptContent = DESedeUtil.encrypt(Skey, content);
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showFollowError("网络异常，关注失败！");
                    }

                    @Override
                    public void onSuccess(String sc) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(sc, ApiResult.class);
                        // Success here depends on the ApiResult code inside the response body. Any
                        // code other than 200 is turned into a message looked up from that code,
                        // while a transport failure gets a fixed message instead.
                        if (apiResult.getCode() == 200) {
                            presenter.onFollowSuccess("关注成功！");
                        } else {
                            presenter.showFollowError(CircleUtils.getRequestErrorMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    @Override
    public void deletePost(String postId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        final String Skey = "Z5" + timestamp + "I2863";
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=deletePost&username=" + CommonUtils.getInstance().getUserName() + "&postId=" + postId;
        String encryptContent = DESedeUtil.encrypt(Skey, content);
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showDeletePostError("网络异常，删除失败！");
                    }

                    @Override
                    public void onSuccess(String sc) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(sc, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.onPostDeleted();
                        } else {
                            // Any non-200 code gives this same fixed message rather than one
                            // looked up from the code.
                            presenter.showDeletePostError("评论或已删除，请刷新后重试！");
                        }
                    }
                });
    }

    @Override
    public void cancelLove(String topicId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        final String Skey = "Z5" + timestamp + "I2863";
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=cancleLove&username=" + CommonUtils.getInstance().getUserName() + "&topicId=" + topicId;
        String encryptContent = DESedeUtil.encrypt(Skey, content);
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both transport failure and a non-200 code end in onCancelLoveError. Only
                        // code 200 calls onCancelLoveSuccess.
                        presenter.onCancelLoveError("网络异常，取消失败！");
                    }

                    @Override
                    public void onSuccess(String sc) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(sc, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.onCancelLoveSuccess();
                        } else {
                            presenter.onCancelLoveError(CircleUtils.getRequestErrorMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    @Override
    public void loveTopic(String topicId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        final String Skey = "Z5" + timestamp + "I2863";
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=loveTopic&username=" + CommonUtils.getInstance().getUserName() + "&topicId=" + topicId;
        String encryptContent = DESedeUtil.encrypt(Skey, content);
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showLoveError("网络异常，点赞失败！");
                    }

                    @Override
                    public void onSuccess(String sc) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(sc, ApiResult.class);
                        // Mirrors cancelLove: only code 200 calls onLoveSuccess, and any other
                        // code becomes showLoveError with the looked-up text.
                        if (apiResult.getCode() == 200) {
                            presenter.onLoveSuccess();
                        } else {
                            presenter.showLoveError(CircleUtils.getRequestErrorMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    @Override
    public void deleteTopic(String topicId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        final String Skey = "Z5" + timestamp + "I2863";
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=deleteTopic&username=" + CommonUtils.getInstance().getUserName() + "&topicId=" + topicId;
        String encryptContent = DESedeUtil.encrypt(Skey, content);
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showDeleteTopicError("网络异常，删除失败！");
                    }

                    @Override
                    public void onSuccess(String sc) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(sc, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.onTopicDeleted();
                        } else {
                            // Any non-200 code gives one fixed message here, unlike followUser,
                            // which looks the message up from the code.
                            presenter.showDeleteTopicError("该主题或已删除，删除失败！");
                        }
                    }
                });
    }

    @Override
    public void loadPostList(String topicId, String lastPostId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        final String Skey = "Z5" + timestamp + "I2863";
        // Arguments are joined with plain string concatenation, so a null lastPostId (or topicId)
        // is sent as the text null.
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=getPostInfo&username=" + CommonUtils.getInstance().getUserName() +
                "&topicId=" + topicId + "&lastPostId=" + lastPostId;
        String encryptContent = DESedeUtil.encrypt(Skey, content);
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<List<CircleHomeBean.PostList>>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.onCommentResult(2, CircleUtils.getRequestErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.PostList> postList) {
                        presenter.onPostListLoaded(postList);
                    }
                });
    }

    @Override
    public void createPost(String topicId, String content, String reply) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        final String Skey = "Z5" + timestamp + "I2863";
        // content1 holds the whole query string, and the content parameter is only the comment
        // text inside it. As with the other arguments, a null reply is sent as the text null.
        String content1 = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=createPost&username=" + CommonUtils.getInstance().getUserName() +
                "&topicId=" + topicId + "&content=" + content + "&reply=" + reply;
        String encryptContent = DESedeUtil.encrypt(Skey, content1);
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showCommentMessage("网络异常，评论失败！");
                    }

                    @Override
                    public void onSuccess(String sc) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(sc, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            // On success the flag is 1 when reply is empty and 0 when it has text.
                            // For example, a top-level comment sent with reply "" reports 1.
                            if (StringUtils.isEmpty(reply)) {
                                presenter.showCommentResult("评论成功！", 1);
                            } else {
                                presenter.showCommentResult("评论成功！", 0);
                            }
                        } else if (apiResult.getCode() == 155) {
                            presenter.showCommentMessage("您已经被管理员限制言论！");
                        } else {
                            presenter.showCommentMessage(CircleUtils.getRequestErrorMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    @Override
    public void checkMailPermit(String dstUsername) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        final String Skey = "Z5" + timestamp + "I2863";
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=mailPermit&username=" + CommonUtils.getInstance().getUserName() + "&dstUsername=" + dstUsername;
        String encryptContent = DESedeUtil.encrypt(Skey, content);
        PostRequest postRequest = EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(encryptContent)
                .encrypted(true);
        postRequest.secretKey(Skey)
                .execute(new SimpleCallBack<ShieldResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport error also reports flag 0, so the view treats it as a denial
                        // and shows the looked-up message.
                        presenter.onMailPermitResult(0, CircleUtils.getRequestErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(ShieldResultBean mailPermit) {
                        if (mailPermit.isDefriend()) {
                            presenter.onMailPermitResult(0, "对不起，对方拒绝和你聊天！");
                        } else if (mailPermit.isGag()) {
                            presenter.onMailPermitResult(0, "对不起，管理员禁言了你！");
                        } else {
                            presenter.onMailPermitResult(1, "success");
                        }
                    }
                });
    }
}
