/*
 * Fetches the entries of one section for the special list presenter and hands it either the list
 * or a numbered error. getDatas issues a GET with the fixed site id, the channel site name, type 0
 * and the section id sent as setions. The request is tagged with the shared app context, and its
 * callback settles on exactly one presenter call per completed request. The numbers mean 0 for a
 * network failure, 1 for an unexpected reply code and 2 for nothing to show.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.special;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class SpecialListModel implements SpecialListContract.SpecialModel {

    private SpecialListPresenter mPresenter;

    public SpecialListModel(SpecialListPresenter mPresenter) {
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
                        // Skipping cancelled calls keeps a request cancelled through its context
                        // tag from surfacing as a network error.
                        if (!call.isCanceled()) {
                            Log.e("error_http", "" + e.getMessage());
                            mPresenter.setError(0, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion response, int id) {
                        // For example, code 200 with three items calls setDatas. Code 200 with a
                        // null or empty list, or code 202, calls setError(2). Any other code, say
                        // 401, calls setError(1).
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
