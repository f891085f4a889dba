/*
 * Makes the post screen's server calls. Each call goes through request, which puts the site id and
 * user name in front of the parameters, encrypts the body with DESede under a key built from the
 * request's millisecond timestamp, and posts it with that timestamp in the query. Results go
 * straight to the presenter's activity through the AddCircleView callbacks. The coin reward goes
 * through the integral service that ARouter injects in the constructor.
 */
package com.elledor.webtv.module_circle.circle.add;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddCircleModel implements AddCircleContract.AddCircleModel {
    //服务发现
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;
    public AddCirclePresenter presenter;

    public AddCircleModel(AddCirclePresenter presenter) {
        this.presenter = presenter;
        // Injection runs in the constructor so intergralService is ready before getCoin. Every
        // callback reaches the activity through presenter.activity, so the presenter must already
        // hold its activity.
        ARouter.getInstance().inject(this);
    }

    /**
     * 加密请求圈子接口
     */
    private <T> void request(String params, SimpleCallBack<T> callBack) {
        // The format gives 17 digits, from the year down to milliseconds, and the same string is
        // used in both the key and the query.
        final String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // The key contains the timestamp, so it changes from one request to the next.
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        // Callers pass parameters that start with "&", such as "&method=tagList", so the joined
        // text reads siteId=…&username=…&method=tagList.
        params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&username=" + CommonUtils.getInstance().getUserName() + params;
        EasyHttp.post(url).upString(DESedeUtil.encrypt(key, params)).encrypted(true).secretKey(key).execute(callBack);
    }

    @Override
    public void getAuditState(final boolean submit) {
        request("&method=auditState", new SimpleCallBack<Integer>() {
            @Override
            public void onError(ApiException e) {
                // An audit-state failure is reported like a failed submit, with the message chosen
                // by the error code.
                presenter.activity.onSubmitFailed(CircleUtils.getRequestErrorMessage(e.getCode()));
            }

            @Override
            public void onSuccess(Integer state) {
                // submit is passed back unchanged so the activity knows whether this check was
                // part of a submit.
                presenter.activity.onAuditStateReceived(state, submit);
            }
        });
    }

    @Override
    public void getUpToken(final boolean submit) {
        request("&method=getUpToken&type=3", new SimpleCallBack<UpTokenBean>() {
            @Override
            public void onError(ApiException e) {
                presenter.activity.onUploadInfoFailed();
            }

            @Override
            public void onSuccess(UpTokenBean bean) {
                presenter.activity.onUpTokenReceived(bean, submit);
            }
        });
    }

    @Override
    public void getTags() {
        request("&method=tagList", new SimpleCallBack<List<CircleHomeBean.TagList>>() {
            @Override
            public void onError(ApiException e) {
                presenter.activity.onTagsLoadFailed();
            }

            @Override
            public void onSuccess(List<CircleHomeBean.TagList> tags) {
                // A null tag list counts as a failure, so the view shows the same state as after
                // an error.
                if (tags != null) {
                    presenter.activity.onTagsLoaded(tags);
                } else {
                    presenter.activity.onTagsLoadFailed();
                }
            }
        });
    }

    @Override
    public void publish(String title, String tagIds, String position, int type, String images, String video, String videoThumb) {
        // createTopic always receives all seven fields. For a text post, AddCirclePresenter sends
        // images, video and videoThumb as empty strings.
        String params = "&method=createTopic&content=" + title + "&tagIds=" + tagIds + "&position=" + position + "&type=" + type
                + "&images=" + images + "&video=" + video + "&videoThumb=" + videoThumb;
        request(params, new SimpleCallBack<Integer>() {
            @Override
            public void onError(ApiException e) {
                presenter.activity.onSubmitFailed(CircleUtils.getRequestErrorMessage(e.getCode()));
            }

            @Override
            public void onSuccess(Integer id) {
                presenter.activity.onPublishSuccess(id);
            }
        });
    }

    @Override
    public void getCoin(String phone) {
        // The reward goes through the injected integral service, not through request, so this
        // class does not encrypt it.
        intergralService.gainCoin("7", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onCoinGained(CoinBean coinBean) {
                presenter.activity.onCoinReward(coinBean);
            }

            @Override
            public void onGainCoinError(String message) {
                // A failed reward is passed to onFinishRequested with the service's message, not
                // to one of the failure callbacks.
                presenter.activity.onFinishRequested(message);
            }
        });
    }
}
