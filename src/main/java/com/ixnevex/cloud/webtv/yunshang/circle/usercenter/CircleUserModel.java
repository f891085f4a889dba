/*
 * Runs the circle user-center actions, each as one encrypted POST whose result goes to
 * CircleUserPresenter: loading a profile page, paging more of a user's topics, following,
 * unfollowing, blocking, unblocking and checking whether chat is permitted. Every method follows
 * the same steps: timestamp the request, build a key from that timestamp, encrypt a form-style
 * parameter string naming the method and users, and give the same key to DeCodeGenericsCallback
 * for the response. The sender always comes from MyConfig.userName. The methods share no state
 * beyond the presenter, so calls may come in any order and may overlap.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.usercenter;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleUCenter;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShieldResult;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleUserModel implements CircleUserContract.CircleUserModel {

    /**
     * Set once in the constructor; every callback below reports through it, each action using its
     * own success and error methods.
     */
    private CircleUserPresenter mPresenter ;

    public CircleUserModel(CircleUserPresenter presenter) {
        mPresenter = presenter ;
    }

    @Override
    public void getCenterInfo(String username, final String dstUsername, final String lastId) {
        // The 17-digit millisecond timestamp is used in both the key and the URL query, so they
        // always match for one request; two calls in the same millisecond would build the same
        // key.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS") ;
        String timeNow = format.format(new Date()) ;
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX" ;
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow ;
        // The sender is MyConfig.userName; lastId travels as lastTopicId and the target user as
        // dstUserName with a capital N, as in getMoreInfo, whereas follow, block and the shield
        // check send dstUsername.
        String params = "siteId=131" +
                "&method=ucenter" +
                "&username=" + MyConfig.userName +
                "&dstUserName=" + dstUsername +
                "&lastTopicId=" + lastId ;
        // The context tag ties each request to the app context held by ContextUtilts; the byte
        // body is the encrypted parameter string, sent with a JSON media type.
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleUCenter>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Appending "" turns a null exception message into the text null, so Log.e
                        // always receives a string.
                        Log.e("error_http", e.getMessage() + "") ;
                        // Profile loads use error 0 for a network failure and 1 for any non-200
                        // code, while getMoreInfo uses 2 and 3, so the number alone tells the
                        // presenter which request failed.
                        mPresenter.getError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleUCenter response, int id) {
                        if (response.getCode() == 200) {
                            // Only the code is checked here; the data is passed on as received,
                            // even when null.
                            mPresenter.getSuccess(response.getData());
                        } else {
                            mPresenter.getError(1, "解析异常，加载失败！");
                        }
                    }
                });
    }

    @Override
    public void getMoreInfo(String username, final String dstUsername, final String lastId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS") ;
        String timeNow = format.format(new Date()) ;
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX" ;
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow ;
        String params = "siteId=131" +
                "&method=moreUserTopic" +
                "&username=" + MyConfig.userName +
                "&dstUserName=" + dstUsername +
                "&lastTopicId=" + lastId ;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleHome>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() + "") ;
                        // Network failures and non-200 codes both report 2, differing only in the
                        // message text.
                        mPresenter.getError(2, "网络异常，获取失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleHome response, int id) {
                        if (response.getCode() == 200) {
                            // A 200 with a null or empty list reports 3 instead of calling
                            // setMoreInfo, so from here setMoreInfo only receives a non-empty
                            // list; a reply with zero topics gives error 3 rather than an empty
                            // append.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setMoreInfo(response.getData());
                            } else {
                                mPresenter.getError(3, "no more");
                            }
                        } else {
                            mPresenter.getError(2, "解析异常，获取失败！");
                        }
                    }
                });
    }

    @Override
    public void doFollow(String dstUserName) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS") ;
        String timeNow = format.format(new Date()) ;
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX" ;
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow ;
        String params = "siteId=131" +
                "&method=follow" +
                "&username=" + MyConfig.userName +
                "&dstUsername=" + dstUserName ;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() + "") ;
                        mPresenter.followError("网络异常，关注失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only the status code matters here; nothing else in the BaseBean reply is
                        // read.
                        if (response.getCode() == 200) {
                            mPresenter.followSuccess("关注成功！");
                        } else {
                            // Any non-200 code gives the same fixed message rather than a
                            // code-specific text from LoginUtils, unlike checkShield.
                            mPresenter.followError("解析异常，关注失败！");
                        }
                    }
                });
    }

    @Override
    public void undoFollow(String dstUserName) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS") ;
        String timeNow = format.format(new Date()) ;
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX" ;
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow ;
        String params = "siteId=131" +
                "&method=unfollow" +
                "&username=" + MyConfig.userName +
                "&dstUsername=" + dstUserName ;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() + "") ;
                        mPresenter.unFollowError("网络异常，取关失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // As in doFollow, a 200 reports success with a fixed message and any other
                        // code reports the fixed failure text.
                        if (response.getCode() == 200) {
                            mPresenter.unFollowSuccess("取关成功！");
                        } else {
                            mPresenter.unFollowError("解析异常，取关失败！");
                        }
                    }
                });
    }

    @Override
    public void doBlock(String dstUsername) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS") ;
        String timeNow = format.format(new Date()) ;
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX" ;
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow ;
        // block and unblock match follow and unfollow in shape, sending method block or unblock
        // with the same sender and target fields.
        String params = "siteId=131" +
                "&method=block" +
                "&username=" + MyConfig.userName +
                "&dstUsername=" + dstUsername ;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() + "") ;
                        mPresenter.blockError("网络异常，屏蔽失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.blockSuccess("您已屏蔽该用户！");
                        } else {
                            mPresenter.blockError("解析异常，屏蔽失败！");
                        }
                    }
                });
    }

    @Override
    public void undoBlock(String dstUsername) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS") ;
        String timeNow = format.format(new Date()) ;
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX" ;
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow ;
        String params = "siteId=131" +
                "&method=unblock" +
                "&username=" + MyConfig.userName +
                "&dstUsername=" + dstUsername ;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() + "") ;
                        mPresenter.unBlockError("网络异常，取消失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.unBlockSuceess("解除屏蔽成功！");
                        } else {
                            mPresenter.unBlockError("解析异常，取消失败！");
                        }
                    }
                });
    }

    @Override
    public void checkShield(String dstUsername) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS") ;
        String timeNow = format.format(new Date()) ;
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX" ;
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow ;
        // The reply carries two flags, isDefriend and isGag, that checkResult turns into a pass or
        // a fail.
        String params = "siteId=131" +
                "&method=mailPermit" +
                "&username=" + MyConfig.userName +
                "&dstUsername=" + dstUsername ;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonShieldResult>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() + "") ;
                        // checkResult gets 1 only for a pass and 0 for every failure, whether
                        // network, refusal, gag or server code, with the message telling which.
                        mPresenter.checkResult(0, "网络异常，稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonShieldResult response, int id) {
                        if (response.getCode() == 200) {
                            // isDefriend is checked before isGag, so a reply with both flags set
                            // reports the refusal message; only when both are false does the
                            // result become 1 with "success".
                            if (response.getData().isDefriend()) {
                                mPresenter.checkResult(0, "对不起，对方拒绝和你聊天！");
                            } else {
                                if (response.getData().isGag()) {
                                    mPresenter.checkResult(0, "对不起，管理员禁言了你！");
                                } else {
                                    mPresenter.checkResult(1, "success");
                                }
                            }
                        } else {
                            // Non-200 codes get their text from LoginUtils.getCircleMessage, the
                            // only place in this class that does so.
                            mPresenter.checkResult(0, LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
