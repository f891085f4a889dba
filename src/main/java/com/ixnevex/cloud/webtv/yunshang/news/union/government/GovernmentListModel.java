/*
 * Fetches the sub-sections of one section and hands the list presenter either the list or a
 * numbered error. getDatas sends a GET with the fixed site id, the site name, type 0 and the given
 * section id under the setions parameter. Each completed request leads to exactly one presenter
 * call. The error kinds are 0 for a transport failure, 1 for an unexpected reply code and 2 for an
 * empty result.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class GovernmentListModel implements GovernmentListContract.GovernmentListModel {

    private GovernmentListPresenter mPresenter;

    public GovernmentListModel(GovernmentListPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getDatas(String sectionId) {
        OkHttpUtils
                .get()
                .url("http://conf.appserver.example/App_Config/news/subSection")
                .addParams("siteId", "131")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "0")
                .addParams("setions", sectionId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call reports nothing at all, so the presenter receives no
                        // callback in that case.
                        if (!call.isCanceled()) {
                            Log.e("error_http", "" + e.getMessage());
                            mPresenter.setError(0, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion response, int id) {
                        // A 200 with a null or empty list and a 202 both end in kind 2. For
                        // example, a reply with code 500 ends in kind 1.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setDatas((List) response.getData());
                            } else {
                                mPresenter.setError(2, "暂无任何内容！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError(2, "暂无任何内容！");
                        } else {
                            mPresenter.setError(1, "解析出错，加载失败！");
                        }
                    }
                });
    }
}
