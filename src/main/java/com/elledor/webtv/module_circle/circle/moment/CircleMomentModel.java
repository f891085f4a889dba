/*
 * Sends the moment list, comment and coin requests for the circle screen and turns each result
 * into a call on CircleMomentPresenter. The list and comment requests use the same scheme. A
 * millisecond timestamp sets both the URL query and the encryption key, the form parameters are
 * encrypted with DESedeUtil, and the reply is decoded with that same key. The coin request goes
 * through the IntergralService that ARouter injects in the constructor. All outcomes flow back
 * through the presenter passed in, which forwards them to its fragment.
 */
package com.elledor.webtv.module_circle.circle.moment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleCommentBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CircleMomentModel implements CircleMomentContract.CircleMomentModel {
    //服务发现
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;
    /**
     * Receives every success and error callback from the requests below.
     */
    public CircleMomentPresenter presenter;

    public CircleMomentModel(CircleMomentPresenter presenter) {
        this.presenter = presenter;
        // This must run before requestFirst, because intergralService stays null until ARouter
        // fills it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void requestPage(String pageNumber, String lastPostId) {
        // The pattern gives 17 digits, so the key is "Z5" plus 17 digits plus "I2863", 24
        // characters in all. The same value goes into the URL, so key and timestamp always match.
        final String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        String username = CommonUtils.getInstance().getUserName();
        // A lastPostId of "0" marks the first page. The callbacks below use that value to choose
        // between replacing the list and appending to it.
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=homePage&username=" + username + "&lastTopicId=" + lastPostId;
        EasyHttp.post(url).upString(DESedeUtil.encrypt(key, params)).encrypted(true)
                .secretKey(key).execute(new SimpleCallBack<List<CircleHomeBean>>() {
            @Override
            public void onError(ApiException e) {
                // Errors on the first page use code 4, which the presenter routes to onLoadFailed.
                // Errors on later pages use code 5, routed to onLoadError.
                if ("0".equals(lastPostId)) {
                    presenter.deleteMoment(4, CircleUtils.getRequestErrorMessage(e.getCode()));
                } else {
                    presenter.deleteMoment(5, CircleUtils.getRequestErrorMessage(e.getCode()));
                }
            }

            @Override
            public void onSuccess(List<CircleHomeBean> circleHomeBeans) {
                // A null or empty list counts as no data. That gives code 2 (empty page) on the
                // first page and code 3 ("no more") on later pages.
                if (circleHomeBeans != null && circleHomeBeans.size() > 0) {
                    if ("0".equals(lastPostId)) {
                        // The first page replaces the shown list (isAppend false). Later pages are
                        // appended to it.
                        presenter.dispatchData(circleHomeBeans, false);
                    } else {
                        presenter.dispatchData(circleHomeBeans, true);
                    }
                } else {
                    if ("0".equals(lastPostId)) {
                        presenter.deleteMoment(2, "暂无任何内容！");
                    } else {
                        presenter.deleteMoment(3, "no more");
                    }
                }
            }
        });
    }

    @Override
    public void requestSubmit(String lastPostId, String content, final String commentId) {
        final String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        String username = CommonUtils.getInstance().getUserName();
        // The post being commented on goes out as topicId, and commentId goes out as reply. An
        // empty commentId means a comment on the moment itself.
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=createPost&username=" + username + "&topicId=" + lastPostId + "&content="
                + content + "&reply=" + commentId;
        EasyHttp.post(url).upString(DESedeUtil.encrypt(key, params)).encrypted(true)
                .secretKey(key).execute(new SimpleCallBack<CircleCommentBean>() {
            @Override
            public void onError(ApiException e) {
                // Server code 155 gets its own fixed message. Every other code is mapped by
                // CircleUtils.getRequestErrorMessage.
                if (e.getCode() == 155) {
                    presenter.removePost("您已经被管理员限制言论！");
                } else {
                    presenter.removePost(CircleUtils.getRequestErrorMessage(e.getCode()));
                }
            }

            @Override
            public void onSuccess(CircleCommentBean circleCommentBean) {
                // The last argument tells the fragment what kind of comment it was: 1 for a reply
                // to a comment, 0 for a comment on the moment.
                if (StringUtils.isNotEmpty(commentId)) {
                    //回复评论
                    presenter.replyToMoment(circleCommentBean.getPostId(), "评论成功！", 1);
                } else {
                    //评论生活圈
                    presenter.replyToMoment(circleCommentBean.getPostId(), "评论成功！", 0);
                }
            }
        });
    }

    @Override
    public void requestFirst() {
        // Coin success goes to giveCoin. A failure message goes to praisePost, which only shows a
        // toast.
        intergralService.gainCoin("7", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onCoinGained(CoinBean coinBean) {
                presenter.giveCoin(coinBean);
            }

            @Override
            public void onGainCoinError(String message) {
                presenter.praisePost(message);
            }
        });
    }

}
