/*
 * Sends the like, cancel-like and delete-post requests to CircleUrl.baseUrl and reports the
 * results through the presenter. Each call builds a millisecond timestamp, derives a per-request
 * key from it, DESede-encrypts a query-style body with that key, and posts it with the timestamp
 * in the URL. Responses are parsed into ApiResult, and only code 200 counts as success. For likes,
 * any failure produces no callback; deletion reports both network errors and non-200 codes as
 * messages.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ItemViewModel implements ItemViewContract.ItemModel {
    /**
     * Receives every result callback. It is set once in the constructor, which ItemViewPresenter
     * calls with itself.
     */
    public ItemViewPresenter presenter;

    public ItemViewModel(ItemViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loveTopic(String topicId, final CircleHomeBean bean) {
        // A new SimpleDateFormat is made on each call rather than shared, because the class is not
        // thread-safe. The pattern yields 17 digits; a time of 09:05:03.007 ends the string with
        // 090503007.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = df.format(new Date()); // new Date()为获取当前系统时间
        //DES秘钥
        String randomKey = "Z5" + timeStamp + "I2863";
        // Before encryption the body is siteId=…&method=loveTopic&username=…&topicId=…, with
        // values joined as they are, without URL encoding. The request is then marked encrypted
        // and handed the same key.
        PostRequest request = (PostRequest) EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timeStamp).upString(DESedeUtil.encrypt(randomKey, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=loveTopic&username=" + CommonUtils.getInstance().getUserName()
                + "&topicId=" + topicId)).encrypted(true).secretKey(randomKey);
        request.execute(new SimpleCallBack<String>() {
            // Network errors are ignored, so the view gets no feedback for a failed like.
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String responseObj) {
                ApiResult result = new Gson().fromJson(responseObj, ApiResult.class);
                // Any code other than 200 is dropped without a callback.
                if (result.getCode() == 200) {
                    presenter.onLoveSuccess(bean);
                }
            }
        });
    }

    @Override
    public void cancelLove(String topicId, final CircleHomeBean bean) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = df.format(new Date()); // new Date()为获取当前系统时间
        //DES秘钥
        String randomKey = "Z5" + timeStamp + "I2863";
        // Same body layout and key scheme as loveTopic, with method=cancleLove.
        PostRequest request = (PostRequest) EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timeStamp).upString(DESedeUtil.encrypt(randomKey, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=cancleLove&username=" + CommonUtils.getInstance().getUserName()
                + "&topicId=" + topicId)).encrypted(true).secretKey(randomKey);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String responseObj) {
                ApiResult result = new Gson().fromJson(responseObj, ApiResult.class);
                if (result.getCode() == 200) {
                    presenter.onCancelLoveSuccess(bean);
                }
            }
        });
    }

    @Override
    public void deletePost(final String postId, final List<CircleHomeBean.PostList> postList, final CommonAdapter commonAdapter, final CircleHomeBean bean) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = df.format(new Date()); // new Date()为获取当前系统时间
        //DES秘钥
        String randomKey = "Z5" + timeStamp + "I2863";
        // Sends postId in place of topicId, with method=deletePost.
        PostRequest request = (PostRequest) EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timeStamp).upString(DESedeUtil.encrypt(randomKey, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=deletePost&username=" + CommonUtils.getInstance().getUserName()
                + "&postId=" + postId)).encrypted(true).secretKey(randomKey);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                presenter.showMessage("网络异常，删除失败！");
            }

            @Override
            public void onSuccess(String responseObj) {
                ApiResult result = new Gson().fromJson(responseObj, ApiResult.class);
                if (result.getCode() == 200) {
                    // postId is parsed with Integer.parseInt on each comparison, so a non-numeric
                    // id throws NumberFormatException inside this callback. Matching entries are
                    // removed from the caller's list in place.
                    for (int i = 0; i < postList.size(); i++) {
                        if (postList.get(i).getId() == Integer.parseInt(postId)) {
                            postList.remove(i);
                        }
                    }
                    // The bean's own post list is pruned as well, and its count drops by one
                    // regardless of how many entries matched.
                    bean.getPostList().removeIf(post -> post.getId() == Integer.parseInt(postId));
                    bean.setPostCount(bean.getPostCount() - 1);
                    // The adapter is passed back unchanged so that the view can notify it of the
                    // shortened list.
                    presenter.refreshList(postList, commonAdapter);
                } else {
                    // Non-200 codes are reported as the post possibly already being deleted,
                    // asking the user to refresh.
                    presenter.showMessage("评论或已删除，请刷新后重试！");
                }
            }
        });
    }
}
