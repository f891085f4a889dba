/*
 * Runs the two network requests behind the list screen and reports each outcome to the presenter.
 * queryPageCount fetches the number of banner items for a catalog and ends in either onCountLoaded
 * or resetAndLoad. loadNewsList fetches one page of news after the given item ID and ends in
 * showNewsList or dispatchError. The idx value "0" marks a first page, and it decides both the
 * isLoadMore flag and which error code is sent.
 */
package com.elledor.webtv.module_news.news.goodlife.list;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodLifeListModel implements GoodLifeListContract.GoodLifeListModel {

    public GoodLifeListPresenter presenter;

    public GoodLifeListModel(GoodLifeListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * id is the catalog code, sent as InnerCode. idx is the ID of the last item already shown,
     * sent as ID, or "0" for the first page.
     */
    @Override
    public void loadNewsList(String id, String idx) {
        EasyHttp.get(NewsUrl.homeNewsUrl)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("InnerCode", id)
                .params("ID", idx)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is treated as no data: code 2 on a first page, code 3 on
                        // load-more. Any other failure sends code 4 on a first page and code 5 on
                        // load-more, and code 5 only produces a toast, so the list already shown
                        // stays.
                        if (e.getCode() == 202) {
                            if ("0".equals(idx)) {
                                // 发送暂无内容消息
                                presenter.dispatchError(2, "暂无任何内容！");
                            } else {
                                // 发送没有更多消息
                                presenter.dispatchError(3, "no more");
                            }
                        } else {
                            if ("0".equals(idx)) {
                                // 发送加载错误
                                presenter.dispatchError(4, "数据加载失败，稍后请重新尝试！");
                            } else {
                                // 发送加载错误
                                presenter.dispatchError(5, "数据加载失败，稍后请重新尝试！");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<NewsBean> result) {
                        // A null or empty result is handled like code 202, so showNewsList is only
                        // called with at least one item.
                        if (result != null && result.size() > 0) {
                            if ("0".equals(idx)) {
                                // 发送初始化数据消息
                                presenter.showNewsList(result, false);
                            } else {
                                // 发送更多数据消息
                                presenter.showNewsList(result, true);
                            }
                        } else {
                            if ("0".equals(idx)) {
                                // 发送暂无内容消息
                                presenter.dispatchError(2, "暂无任何内容！");
                            } else {
                                // 发送没有更多或数据为空消息
                                presenter.dispatchError(3, "no more or no datas");
                            }
                        }
                    }
                });
    }

    /**
     * Every failure path, whether a request error, bad JSON or a value that is not an integer,
     * falls back to resetAndLoad, which loads the first page without a banner.
     */
    @Override
    public void queryPageCount(String id) {
        EasyHttp.get(CommonUtils.getInstance().getHttpCodeUrl())
                .params("method", "queryTopArticle")
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("catalogID", id)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        // 发送重置消息
                        presenter.resetAndLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        int count = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The count is read as text from the returnMeg field; for example "3"
                            // reserves three banner items. Text that is not an integer throws
                            // NumberFormatException and goes to the catch.
                            count = Integer.valueOf(jsonObject.optString("returnMeg"));
                            // 发送轮播数量消息
                            presenter.onCountLoaded(count);
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                            // 发送重置消息
                            presenter.resetAndLoad();
                        }
                    }
                });
    }

}
