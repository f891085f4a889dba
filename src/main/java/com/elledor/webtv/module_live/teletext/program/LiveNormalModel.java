/*
 * Performs the live program screen's network calls and reports results to the LiveNormalPresenter
 * it was built with. Each method starts an asynchronous EasyHttp request and returns at once. The
 * play-URL and program-detail results reach the presenter through showPlayUrl, showNetworkError,
 * showProgramDetail or showStatus. The program-detail request is encrypted with a key built from
 * the current time.
 */
package com.elledor.webtv.module_live.teletext.program;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.ProgramBean;
import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;
import com.elledor.webtv.module_live.common.LiveUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveNormalModel implements LiveNormalContract.LiveNormalModel {
    public LiveNormalPresenter presenter;

    public LiveNormalModel(LiveNormalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadPlayUrl(String sitename, String startTime, String endTime) {
        // The stream name and the time range are passed through unchanged, and the site id is
        // converted to a string.
        EasyHttp.get(LiveUrl.PLAY_URL)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("streamName", sitename)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showNetworkError("网络异常，获取失败！");
                    }

                    @Override
                    public void onSuccess(String playUrl) {
                        // The body is requested as a raw String and parsed here into ApiResult, so
                        // this code checks the code and data fields itself.
                        ApiResult result = new Gson().fromJson(playUrl, ApiResult.class);
                        // A play URL is delivered only when the code is 200 and the data is
                        // non-null with non-empty text. Every other outcome reports the same
                        // program-list error message through showNetworkError.
                        if (result.getCode() == 200) {
                            if (result.getData() == null || StringUtils.isEmpty(result.getData().toString()))
                                presenter.showNetworkError("节目单错误，播放失败！");
                            else
                                presenter.showPlayUrl(result.getData().toString());
                        } else {
                            presenter.showNetworkError("节目单错误，播放失败！");
                        }
                    }
                });
    }

    @Override
    public void loadProgramDetail(String channelId) {
        // The pattern yields 17 digits, from year down to milliseconds, so two calls in the same
        // millisecond produce the same key.
        String nowDate = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // the request key is built around the current timestamp
        String key = "Z5" + nowDate + "I2863";
        // The same timestamp string is appended to the URL as a query parameter, so the URL and
        // the key share it.
        EasyHttp.post(LiveUrl.PROGRAM_DETAIL + "?timestamp=" + nowDate)
                .upString(DESedeUtil.encrypt(key, "proId=" + channelId))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<ProgramDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 202 is reported as status 1, the no-program message; any
                        // other failure becomes status 2, the parse-error message.
                        if (e.getCode() == 202)
                            presenter.showStatus(1, "暂无节目！");
                        else
                            presenter.showStatus(2, "解析异常，加载失败！");
                    }

                    @Override
                    public void onSuccess(ProgramDetailBean bean) {
                        // A null bean and a bean without a program are treated alike, as status 1.
                        if (bean == null || bean.getProgram() == null)
                            presenter.showStatus(1, "暂无节目！");
                        else {
                            presenter.showProgramDetail(bean);
                        }
                    }
                });
    }

    @Override
    public void loadProgramList(String channelId) {
        // Requests the program list for the site and channel.
        EasyHttp.get(LiveUrl.PROGRAM_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("proId", channelId)
                .execute(new SimpleCallBack<List<ProgramBean>>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(List<ProgramBean> programBeans) {

                    }
                });
    }

    @Override
    public void recordView(String siteId) {
        // The siteId argument is sent as the proId parameter.
        EasyHttp.get(LiveUrl.RECORD_VIEW)
                .params("proId", siteId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }
}
