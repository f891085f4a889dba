/*
 * Loads a circle tag's detail page and posts comments to its topics, each operation as one
 * encrypted POST whose result goes to TopicDetailPresenter. Every method stamps the request with
 * the current time, builds a key from it, encrypts a form-style parameter string with that key and
 * hands the same key to DeCodeGenericsCallback for the response. getDatas pages through topics by
 * lastTopicId, getBaseInfo fetches the tag's own data and sendComment creates a post. They share
 * only the presenter, so they can be called in any order.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.topicdetail;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleTag;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class TopicDetailModel implements TopicDetailContract.TopicDetailModel {

    /**
     * Receives every result and error; set once in the constructor and used from the network
     * callbacks.
     */
    private TopicDetailPresenter mPresenter;

    public TopicDetailModel(TopicDetailPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDatas(final String tagId, final String lastTopicId) {
        // One timestamp feeds both the key and the URL query so the two match; the key is final
        // because the anonymous callback below captures it.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeNow = format.format(new Date());
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX";
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow;
        // A lastTopicId of "0" is treated below as the first-page load; any other value counts as
        // a later page.
        String params = "siteId=131" +
                "&method=tagPage" +
                "&username=" + MyConfig.userName +
                "&lastTopicId=" + lastTopicId +
                "&tagId=" + tagId;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleHome>
                        (new JsonGenericsSerializator(), requestKey) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Appending "" turns a null exception message into the text null, so Log.e
                        // always receives a string.
                        Log.e("error_http", e.getMessage() + "");
                        // Network failures report 0 on the first page and 1 on later pages, so the
                        // presenter can tell a full-page failure from a load-more failure.
                        if ("0".equals(lastTopicId)) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        } else {
                            mPresenter.setError(1, "网络异常，获取失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleHome response, int id) {
                        if (response.getCode() == 200) {
                            // A non-empty list goes to setDatas with false on the first page and
                            // true on later pages; an empty or null list still goes to setDatas
                            // with false on the first page but becomes error 3 on later pages, so
                            // paging past the last topic gives error 3 rather than an empty
                            // append.
                            if (response.getData() != null && response.getData().size() > 0) {
                                if ("0".equals(lastTopicId)) {
                                    mPresenter.setDatas(response.getData(), false);
                                } else {
                                    mPresenter.setDatas(response.getData(), true);
                                }
                            } else {
                                if ("0".equals(lastTopicId)) {
                                    mPresenter.setDatas(response.getData(), false);
                                } else {
                                    mPresenter.setError(3, "no more");
                                }
                            }
                        } else {
                            // A non-200 code maps to error 4 on the first page and 5 on later
                            // pages, with the text looked up from the code by
                            // LoginUtils.getCircleMessage.
                            if ("0".equals(lastTopicId)) {
                                mPresenter.setError(4, LoginUtils.getCircleMessage(response.getCode()));
                            } else {
                                mPresenter.setError(5, LoginUtils.getCircleMessage(response.getCode()));
                            }
                        }
                    }
                });
    }

    @Override
    public void getBaseInfo(String tagId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeNow = format.format(new Date());
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX";
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow;
        // Unlike the other requests this one sends no username, only the site and tag ids.
        String params = "siteId=131" +
                "&method=tagInfo" +
                "&tagId=" + tagId;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleTag>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() + "");
                        // Base-info failures go to setBaseError, apart from the numbered list
                        // errors of getDatas.
                        mPresenter.setBaseError("网络异常，信息获取失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleTag response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setBase(response.getData());
                        } else {
                            mPresenter.setBaseError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    @Override
    public void sendComment(String topicId, String content, final String dstUsername) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeNow = format.format(new Date());
        final String requestKey = "KEY_PREFIX" + timeNow + "KEY_SUFFIX";
        String url = "http://societyapi.example/api" + "?timestamp=" + timeNow;
        // dstUsername goes into the reply field and also decides the success flag below.
        String params = "siteId=131" +
                "&method=createPost" +
                "&username=" + MyConfig.userName +
                "&topicId=" + topicId +
                "&content=" + content +
                "&reply=" + dstUsername;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(requestKey, params))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleComment>(new JsonGenericsSerializator(), requestKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error_http", e.getMessage() + "");
                        mPresenter.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleComment response, int id) {
                        if (response.getCode() == 200) {
                            // The flag is 1 when a reply target was given and 0 for a plain
                            // comment; the new postId from the response is passed along either
                            // way.
                            if (StringUtils.isNotEmpty(dstUsername)) {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 1);
                            } else {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 0);
                            }
                        } else {
                            mPresenter.commentError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
