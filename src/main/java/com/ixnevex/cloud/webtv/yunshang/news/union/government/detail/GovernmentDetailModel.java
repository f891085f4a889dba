/*
 * Loads the four parts of a government detail screen with four independent GET requests and feeds
 * the results back to one shared presenter. getTop fetches carousel items, getMiddle the
 * sub-section list with type 1, getBottom the town list for a catalog, and getMeetingRoom
 * meeting-room data from a separate host. The calls share only the presenter and need no
 * particular order. Each one reports through the presenter's success or error methods. The first
 * three requests are tagged with the shared app context and send the site name; getMeetingRoom
 * does neither.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government.detail;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMeetingRoom;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnionRec;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class GovernmentDetailModel implements GovernmentDetailContract.GovernmentDetailModel {

    private GovernmentDetailPresenter mPresenter;

    public GovernmentDetailModel(GovernmentDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getTop(String sections) {
        OkHttpUtils
                .get()
                .url("http://conf.appserver.example/App_Config/app/sectionsTop")
                .addParams("siteId", "131")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("sections", sections)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls are skipped, so a request cancelled by its context tag
                        // leaves the carousel with no callback.
                        if (!call.isCanceled()) {
                            Log.e("error_http", "" + e.getMessage());
                            mPresenter.setTopError("网络异常，加载轮播失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonNotGather response, int id) {
                        // No reply code is checked here. Any reply with a non-empty list is shown,
                        // and a null or empty list takes the error path whatever the code.
                        if (response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setTop((List) response.getData());
                        } else {
                            mPresenter.setTopError("error or no data!");
                        }
                    }
                });
    }

    @Override
    public void getMiddle(String sections) {
        OkHttpUtils
                .get()
                .url("http://conf.appserver.example/App_Config/news/subSection")
                .addParams("siteId", "131")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "1")
                .addParams("setions", sections)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            Log.e("error_http", "" + e.getMessage());
                            mPresenter.setError(0, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion response, int id) {
                        // The rules match the sub-section list. A 200 with items goes to
                        // setMiddle. A 200 with no items or a 202 gives kind 2, any other code
                        // gives kind 1, and a transport failure gives kind 0.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setMiddle((List) response.getData());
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

    @Override
    public void getBottom(String sections) {
        OkHttpUtils
                .get()
                .url("http://conf.appserver.example/App_Config/app/town")
                .addParams("siteId", "131")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("catalogID", sections)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnionRec>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            Log.e("error_http", "" + e.getMessage());
                            mPresenter.setTopError("网络异常，加载推荐内容失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnionRec response, int id) {
                        // The kind passed to setBottomError separates a 200 with no items (0) from
                        // every other reply code (1). For example, a 404 reply gives kind 1.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setBottom((List) response.getData());
                            } else {
                                mPresenter.setBottomError(0, "error or no data!");
                            }
                        } else {
                            mPresenter.setBottomError(1, "error or no data!");
                        }
                    }
                });
    }

    @Override
    public void getMeetingRoom(String catalogId) {
        // This call goes to a different host than the other three, sends only the site id and
        // catalog id, and carries no context tag.
        OkHttpUtils
                .get()
                .url("http://livenewsapi.appserver.example/metting/street")
                .addParams("siteId", "131")
                .addParams("catalogId", catalogId)
                .build()
                .execute(new GenericsCallback<JsonMeetingRoom>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // There is no cancel check here, so every failure, including a cancelled
                        // call, reaches getMeetingError.
                        Log.e("error_http", "" + e.getMessage());
                        mPresenter.getMeetingError();
                    }

                    @Override
                    public void onResponse(JsonMeetingRoom response, int id) {
                        // The data is passed on whenever the code is 200 and the data is non-null.
                        // No size check is made, unlike in the other three loads.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mPresenter.getMeetingSuccess(response.getData());
                        } else {
                            mPresenter.getMeetingError();
                        }
                    }
                });
    }
}
