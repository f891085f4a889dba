/*
 * Carries out the network actions of the circle detail screen: loading a topic and its comments,
 * social actions on it, posting and deleting, and checking whether messaging another user is
 * allowed. Every method repeats one sequence. It formats a millisecond timestamp, puts it in the
 * URL and in a per-request key, and encrypts a siteId=131 query string naming the server method
 * with that key. It then posts the bytes tagged with the app context and decodes the reply with a
 * callback holding the same key. Results return only through the presenter passed to the
 * constructor, and code 200 is the only success code.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.detail;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleDetail;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCirclePost;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShieldResult;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleDetailModel implements CircleDetailContract.CircleDetailModel {
    /**
     * Sole receiver of every callback result; it must be a live presenter, because no method
     * checks it.
     */
    private CircleDetailPresenter mPresenter;

    public CircleDetailModel(CircleDetailPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDetail(String topicId) {
        // The 17-digit millisecond stamp is shared by the URL and the key. Two calls in the same
        // millisecond would therefore get the same key.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        // Every action posts to this one endpoint, and the method parameter inside the encrypted
        // body selects the server operation.
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=131&method=topicInfo&username=" + MyConfig.userName + "&topicId=" + topicId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleDetail>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls are dropped silently, so leaving the screen shows no
                        // error.
                        if (!call.isCanceled()) {
                            Log.e("error_http", e.getMessage() == null ? "null" : e.getMessage());
                            // The first argument of setError tells the presenter which failure
                            // occurred. Here 0 means a transport or decode failure, 1 means a
                            // non-200 server code for the topic, and 2 is used by getComment.
                            mPresenter.setError(0, "网络异常，解析失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleDetail response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setDetail(response.getData());
                        } else {
                            mPresenter.setError(1, LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Requests comments for a topic, sending lastPostId alongside topicId. Both failure paths
     * report with code 2, which keeps comment errors apart from topic errors 0 and 1.
     */
    @Override
    public void getComment(String topicId, String lastPostId) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key,
                        "siteId=131&method=getPostInfo&username=" + MyConfig.userName + "&topicId=" + topicId + "&lastPostId=" + lastPostId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCirclePost>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike getDetail, this handler does not check call.isCanceled(), so a
                        // cancelled comment request still reaches setError.
                        Log.e("error_http", e.getMessage() == null ? "null" : e.getMessage());
                        mPresenter.setError(2, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonCirclePost response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setComment(response.getData());
                        } else {
                            mPresenter.setError(2, LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Follows dstUserName on behalf of MyConfig.userName and reports through followSuccess or
     * followError, with server codes mapped by LoginUtils.getCircleMessage.
     */
    @Override
    public void doFollow(String dstUserName) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=131&method=follow&username=" + MyConfig.userName + "&dstUsername=" + dstUserName))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() == null ? "null" : e.getMessage());
                        mPresenter.followError("网络异常，关注失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.followSuccess("关注成功！");
                        } else {
                            mPresenter.followError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    @Override
    public void doLove(String topicId) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=131&method=loveTopic&username=" + MyConfig.userName + "&topicId=" + topicId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() == null ? "null" : e.getMessage());
                        // Transport failures get a fixed message, while server refusals below get
                        // the mapped text.
                        mPresenter.doLoveError("网络异常，点赞失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.doLoveSuccess();
                        } else {
                            // The raw code and server message are logged before being mapped to
                            // user text, so the server's own reason stays visible in logcat.
                            Log.e("error_love", response.getCode() + "," + response.getMessage());
                            mPresenter.doLoveError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });

    }

    /**
     * 取消点赞
     */
    @Override
    public void undoLove(String topicId) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        // The method value in the body is sent exactly as written, so its spelling selects the
        // server operation and must match what the server expects.
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=131&method=cancleLove&username=" + MyConfig.userName + "&topicId=" + topicId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() == null ? "null" : e.getMessage());
                        mPresenter.undoLoveError("网络异常，取消失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.undoLoveSuccess();
                        } else {
                            Log.e("error_love", response.getCode() + "," + response.getMessage());
                            // Mirrors doLove: the raw code is logged, then mapped for the user.
                            mPresenter.undoLoveError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });

    }

    /**
     * Posts a comment on a topic. The replyUser argument is always appended as the reply field,
     * even when empty, and it also decides the flag returned on success.
     */
    @Override
    public void sendMessage(String topicId, String content, String replyUser) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key,
                        "siteId=131&method=createPost&username=" + MyConfig.userName + "&topicId=" + topicId + "&content=" + content + "&reply=" + replyUser))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() == null ? "null" : e.getMessage());
                        mPresenter.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            // The second argument of commentSuccess marks a reply: a non-empty
                            // replyUser gives 1, and an empty one gives 0, so the presenter can
                            // tell replies from top-level comments.
                            if (StringUtils.isNotEmpty(replyUser)) {
                                mPresenter.commentSuccess("评论成功！", 1);
                            } else {
                                mPresenter.commentSuccess("评论成功！", 0);
                            }
                        } else if (response.getCode() == 155) {
                            mPresenter.commentError("您已经被管理员限制言论！");
                        } else {
                            mPresenter.commentError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });

    }

    /**
     * Deletes one comment by postId for the current user and reports through deleteSuccess or
     * deleteError.
     */
    @Override
    public void deleteComment(String postId) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=131&method=deletePost&username=" + MyConfig.userName + "&postId=" + postId))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No logging here; every transport failure shows the same fixed message.
                        mPresenter.deleteError("网络异常，删除失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.deleteSuccess();
                        } else {
                            // Every non-200 code gets one fixed message saying the comment may
                            // already be deleted and asking for a refresh, instead of a
                            // code-specific one.
                            mPresenter.deleteError("评论或已删除，请刷新后重试！");
                        }
                    }
                });
    }

    /**
     * The topic parameter holds the topic id and is sent as the topicId field.
     */
    @Override
    public void deleteTopic(String topic) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=131&method=deleteTopic&username=" + MyConfig.userName + "&topicId=" + topic))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Concatenating with "" turns a null exception message into the text
                        // "null", so Log.e always gets a string.
                        Log.e("error_http", "" + e.getMessage());
                        mPresenter.deleteTopicError("网络异常，删除失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.deleteTopicSuccess();
                        } else {
                            // Every non-200 code is reported as the topic possibly being deleted
                            // already, without using getCircleMessage.
                            mPresenter.deleteTopicError("该主题或已删除，删除失败！");
                        }
                    }
                });
    }

    /**
     * Asks whether the current user may message dstUserName. The first argument of checkResult is
     * 1 only when messaging is allowed, and 0 for every refusal, server error or network error.
     */
    @Override
    public void checkShield(String dstUserName) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, "siteId=131&method=mailPermit&username=" + MyConfig.userName + "&dstUsername=" + dstUserName))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonShieldResult>(new JsonGenericsSerializator(), key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", "" + e.getMessage());
                        mPresenter.checkResult(0, "网络异常，稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonShieldResult response, int id) {
                        if (response.getCode() == 200) {
                            // Order matters: if the data has both isDefriend and isGag true, only
                            // the "refused to chat" message appears, because the first branch
                            // wins.
                            if (response.getData().isDefriend()) {
                                mPresenter.checkResult(0, "对不起，对方拒绝和你聊天！");
                            } else if (response.getData().isGag()) {
                                mPresenter.checkResult(0, "对不起，管理员禁言了你！");
                            } else {
                                // Reached only with code 200 and neither flag set; "success" is
                                // the text passed with result 1.
                                mPresenter.checkResult(1, "success");
                            }

                        } else {
                            // A non-200 code also yields result 0, with the text from
                            // LoginUtils.getCircleMessage.
                            mPresenter.checkResult(0, LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
