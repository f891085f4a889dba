/*
 * Fetches data for the news list screen over HTTP and reports every outcome to the presenter given
 * at construction. Each load method builds a GET request carrying the site id from CommonUtils and
 * answers asynchronously through a SimpleCallBack, so the three loads may finish in any order.
 * News results go out as a first page or a load-more depending on the ID passed, and empty or
 * failed replies become numeric state codes for the presenter.
 */
package com.elledor.webtv.module_news.news.information.info.fragment;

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

public class InformationFragmentModel implements InformationFragmentContract.InformationFragmentModel {

    /**
     * Receiver for every callback, set once by the constructor; callbacks call it without a null
     * check, so the model must be built with a live presenter.
     */
    public InformationFragmentPresenter presenter;

    public InformationFragmentModel(InformationFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadTopArticle(String catalogId) {
        // Asks the HTTP code URL for the pinned-article count of one catalog; the count comes back
        // as text in "returnMeg".
        EasyHttp.get(CommonUtils.getInstance().getHttpCodeUrl()).params("method", "queryTopArticle").params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("catalogID", catalogId).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A transport or server error shows the same load-error screen as an unparsable
                // reply.
                presenter.showLoadError();
            }

            @Override
            public void onSuccess(String response) {
                int number = 0;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A "returnMeg" that is missing or not a number throws NumberFormatException,
                    // which the handler below treats like a JSONException.
                    number = Integer.valueOf(jsonObject.optString("returnMeg"));
                    presenter.showTopArticle(number);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    presenter.showLoadError();
                }

            }
        });
    }

    @Override
    public void loadNews(String InnerCode, String ID) {
        EasyHttp.get(NewsUrl.homeNewsUrl).params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("InnerCode", InnerCode).params("ID", ID).params("tagName", CommonUtils.getInstance().getSiteName()).execute(new SimpleCallBack<List<NewsBean>>() {
            @Override
            public void onError(ApiException e) {
                // An ID of "0" or "1" marks a first-page request, and any other ID is a load-more.
                // Code 202 counts as empty data: state 4 for a load-more, state 2 for a first
                // page. Other errors give state 5 or 3 respectively. Example: ID "37" failing with
                // code 500 yields dispatchState(5, ...).
                if (!"0".equals(ID) && !"1".equals(ID)) {
                    if (e.getCode() == 202) {
                        presenter.dispatchState(4, "no more");
                    } else {
                        presenter.dispatchState(5, "解析出错，加载失败！");
                    }
                } else {
                    if (e.getCode() == 202) {
                        presenter.dispatchState(2, "暂无内容！");
                    } else {
                        presenter.dispatchState(3, "解析出错，加载失败！");
                    }
                }
            }

            @Override
            public void onSuccess(List<NewsBean> list) {
                // Uses the same first-page test as onError. A non-empty list is shown with
                // isLoadMore true only when ID is neither "0" nor "1". A null or empty list maps
                // to state 4 on a load-more and state 2 on a first page.
                if (!"0".equals(ID) && !"1".equals(ID)) {
                    if (list != null && list.size() > 0) {
                        presenter.showNews(list, true);
                    } else {
                        presenter.dispatchState(4, "no more");
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        presenter.showNews(list, false);
                    } else {
                        presenter.dispatchState(2, "暂无内容！");
                    }
                }

            }
        });
    }

    @Override
    public void loadAdv(String catalogId) {
        EasyHttp.get(NewsUrl.getListAdvUrl).params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("catalogId", catalogId).execute(new SimpleCallBack<List<AdvHomeBean>>() {
            @Override
            public void onError(ApiException e) {
                // Ad failures never touch the news states; they only send a message through
                // showAdvMessage.
                presenter.showAdvMessage("广告数据解析失败！");
            }

            @Override
            public void onSuccess(List<AdvHomeBean> list) {
                // A null or empty ad list is reported as a message instead of calling showAdv with
                // nothing.
                if (list != null && list.size() > 0) {
                    // 显示广告
                    presenter.showAdv(list);
                } else {
                    presenter.showAdvMessage("无广告！");
                }
            }
        });
    }
}
