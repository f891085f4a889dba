/*
 * Sends the three HTTP requests for the comment screen through EasyHttp and reports every outcome
 * only through the presenter. Whether a list result counts as load-more comes from the page
 * string: any value other than "1" is load-more. An empty comment list is reported as a load
 * error, never as an empty success.
 */
package com.elledor.module_practice.activity.detail.comment;

import com.google.gson.Gson;
import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeCommentBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;

import java.util.List;

public class PracticeActCommentModel implements PracticeActCommentContract.PracticeActCommentModel {

    /**
     * Back-reference given by the presenter that constructs this model; every network callback
     * reports through it.
     */
    public PracticeActCommentPresenter presenter;

    public PracticeActCommentModel(PracticeActCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadComments(String activityId, final String page) {
        EasyHttp.get(PracticeUrl.COMMENT_LIST)
                .params("actId", activityId)
                .params("page", page)
                .execute(new SimpleCallBack<List<PracticeCommentBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 202 gets the empty-list message; any other error gets the
                        // generic failure text. Both pass the same load-more flag derived from the
                        // page.
                        if (e.getCode() == 202) {
                            presenter.showLoadError("暂无更多评论！", !page.equals("1"));
                        } else {
                            presenter.showLoadError("获取列表失败，请稍后再试！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeCommentBean> content) {
                        // A null or empty list becomes the empty-list error, so showComments is
                        // only ever called with at least one item and page never advances on an
                        // empty page.
                        if (content != null && content.size() > 0) {
                            presenter.showComments(content, !page.equals("1"));
                        }else {
                            presenter.showLoadError("暂无更多评论！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void postComment(String activityId, String userId, String content) {
        EasyHttp.post(PracticeUrl.COMMENT_ADD)
                .params("actId", activityId)
                .params("phone", userId)
                .params("content", content)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showMessage("评论失败，请稍后重试!");
                    }

                    @Override
                    public void onSuccess(String content) {
                        Gson gson = new Gson();
                        ApiResult apiResult = gson.fromJson(content, ApiResult.class);
                        int code = apiResult.getCode();
                        // Only code 200 counts as posted; any other code shows the same failure
                        // message as a request error, and the local comment is not added.
                        if (code == 200) {
                            presenter.onCommentPosted("评论成功！");
                        } else {
                            presenter.showMessage("评论失败，请稍后重试!");
                        }
                    }
                });
    }

    @Override
    public void loadVolunteer(String userId) {
        EasyHttp.post(PracticeUrl.VOLUNTEER_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phone", userId)
                .params("page", "1")
                .execute(new SimpleCallBack<List<PracticeVolunteerBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors fall back to null instead of stopping, so the comment is still
                        // posted using the user's own profile.
                        presenter.onVolunteerLoaded(null);
                    }

                    @Override
                    public void onSuccess(List<PracticeVolunteerBean> content) {
                        if (content != null && content.size() > 0) {
                            presenter.onVolunteerLoaded(content.get(0));
                        }else {
                            presenter.onVolunteerLoaded(null);
                        }
                    }
                });
    }
}
