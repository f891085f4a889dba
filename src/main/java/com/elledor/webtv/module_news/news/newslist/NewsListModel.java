/*
 * Issues the three requests behind a news column through EasyHttp: the pinned top article, a page
 * of news and the column's ads. Each request carries the site id from CommonUtils, and each
 * response becomes one presenter call. News responses are split by the type argument. "0" and "1"
 * are handled as a first load, where an empty result means no content. Any other value is handled
 * as a further page, where an empty result means no more items. Error code 202 is treated like an
 * empty result in both branches.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListModel implements NewsListContract.NewsListModel
{
    public NewsListPresenter presenter;

    public NewsListModel(NewsListPresenter presenter)
    {
        this.presenter = presenter;
    }

    // 加载顶部文章
    @Override
    public void loadTopArticle(String innerCode, String actId)
    {
        // Asks the shared code URL for method queryTopArticle, passing the column's inner code as
        // catalogID.
        EasyHttp.get(CommonUtils.getInstance().getHttpCodeUrl())
                .params("method", "queryTopArticle")
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("catalogID", innerCode)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e)
                    {
                        presenter.showLoadFailed();
                    }

                    @Override
                    public void onSuccess(String s)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(s);
                            // 获取顶部文章
                            int actId = Integer.valueOf(jsonObject.optString("returnMeg"));
                            presenter.showTopArticle(actId);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            presenter.showLoadFailed();
                        }
                    }
                });
    }

    @Override
    public void loadNews(String columnId, final String type)
    {
        EasyHttp.get(NewsUrl.homeNewsUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("InnerCode", columnId)
                .params("ID", type)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e)
                    {
                        // With type "0" or "1", code 202 maps to state 2 (empty message) and every
                        // other code maps to state 3 (parse error).
                        if ("0".equals(type) || "1".equals(type))
                        {
                            if (e.getCode() == 202)
                            {
                                presenter.showState(2, "暂无任何内容！");
                            }
                            else
                            {
                                presenter.showState(3, "解析出错，加载失败！");
                            }
                        }
                        else
                        {
                            // For later pages, 202 becomes state 4 (no more). Other codes become
                            // state 5. For example, code 500 with type "2" reaches showLoadError.
                            if (e.getCode() == 202)
                            {
                                presenter.showState(4, "no more");
                            }
                            else
                            {
                                presenter.showState(5, "解析出错，加载失败！");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<NewsBean> result)
                    {
                        // For example, type "0" with 10 items calls showNews(result, false), while
                        // type "2" with 10 items calls showNews(result, true).
                        if ("0".equals(type) || "1".equals(type))
                        {
                            // A null list and an empty list both count as empty here, giving state
                            // 2.
                            if (result != null && result.size() > 0)
                            {
                                presenter.showNews(result, false);
                            }
                            else
                            {
                                presenter.showState(2, "暂无任何内容！");
                            }
                        }
                        else
                        {
                            // On a later page an empty or null result gives state 4, not an
                            // empty-list message.
                            if (result != null && result.size() > 0)
                            {
                                presenter.showNews(result, true);
                            }
                            else
                            {
                                presenter.showState(4, "no more");
                            }
                        }
                    }
                });
    }

    @Override
    public void loadAds(String columnId)
    {
        // Ads are requested by siteId and catalogId. Every failure, as well as an empty result,
        // ends in showAdError with a different message for each case.
        EasyHttp.get(NewsUrl.getListAdvUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("catalogId", columnId)
                .execute(new SimpleCallBack<List<AdvHomeBean>>() {
                    @Override
                    public void onError(ApiException e)
                    {
                        presenter.showAdError("网络异常，广告获取失败！");
                    }

                    @Override
                    public void onSuccess(List<AdvHomeBean> list)
                    {
                        // A null or empty list reports the no-ads message through the same
                        // showAdError path used for network errors.
                        if (list != null && list.size() > 0)
                        {
                            presenter.showAds(list);
                        }
                        else
                        {
                            presenter.showAdError("无广告！");
                        }
                    }
                });
    }
}
