/*
 * Sends three GET requests through EasyHttp, each carrying the current site data from CommonUtils,
 * and reports every outcome to the presenter from asynchronous callbacks. Non-empty results are
 * also written to Hawk under "home", "homeAdv" and "gather". The presenter reads the "home" entry
 * to choose how to show a home failure. Failures and empty results are turned into numeric codes
 * for showError, and gather pages are tagged as first or later pages.
 */
package com.elledor.module_home.home.fragment2.main;

import com.orhanobut.hawk.Hawk;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

public class HomeListModelImpl implements HomeListContract.HomeListModel {

    /**
     * Every callback dereferences this, so it must be set before any load call.
     */
    public HomeListContract.HomeListModelPresenter presenter;

    public HomeListModelImpl(HomeListContract.HomeListModelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadHome() {
        // The site name goes out as tagName and the numeric site id as a string.
        GetRequest getRequest = EasyHttp.get(HomeUrl.appHomeUrl).params("tagName", CommonUtils.getInstance().getSiteName()).params("siteId", CommonUtils.getInstance().getSiteId() + "");
        getRequest.execute(new SimpleCallBack<HomeBean>() {

            @Override
            public void onError(ApiException e) {
                //接口异常
                presenter.showError(1, "出错啦，请稍后重试！");
            }

            @Override
            public void onSuccess(HomeBean homeBean) {
                if (homeBean != null) {
                    // Only a non-null body is cached, so the "home" entry always holds the last
                    // real response.
                    Hawk.put("home", homeBean);
                }
                // A null body is still forwarded; showHome handles it as an empty one.
                presenter.showHome(homeBean);
            }
        });
    }

    @Override
    public void loadAdv() {
        GetRequest getRequest = EasyHttp.get(HomeUrl.homeAdvUrl).params("siteId", CommonUtils.getInstance().getSiteId() + "");
        getRequest.execute(new SimpleCallBack<List<AdvHomeBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showAdv(false, null);
            }

            @Override
            public void onSuccess(List<AdvHomeBean> list) {
                // An empty list is handled like a failure and leaves any earlier "homeAdv" entry
                // untouched.
                if (list == null || list.size() <= 0) {
                    presenter.showAdv(false, null);
                } else {
                    Hawk.put("homeAdv", list);
                    presenter.showAdv(true, list);
                }
            }

        });
    }

    @Override
    public void loadGather(int page, int ID, String tabName) {
        String sectionId = CommonUtils.getInstance().getSectionId();
        // The variable named token holds the site name, which is sent as tagName.
        String token = CommonUtils.getInstance().getSiteName();
        String siteId = String.valueOf(CommonUtils.getInstance().getSiteId());
        GetRequest getRequest = EasyHttp.get(HomeUrl.polNewsUrl).params("siteId", siteId).params("tagName", token).params("ID", String.valueOf(ID)).params("page", String.valueOf(page)).params("sectionId", sectionId).params("type", tabName);
        getRequest.execute(new SimpleCallBack<List<GatherBean>>() {

            @Override
            public void onError(ApiException e) {
                // Any page above 1 maps to code 3. Page 1, and also 0 or a negative page, maps to
                // code 2. For example, a failed page 2 gives showError(3, ...).
                if (page > 1) {
                    presenter.showError(3, "网络异常，加载失败！");
                } else {
                    //接口异常
                    presenter.showError(2, "网络异常，加载失败！");
                }
            }

            @Override
            public void onSuccess(List<GatherBean> list) {
                // A null or empty list on any page becomes code 5 rather than an empty showGather
                // call.
                if (list != null && list.size() > 0) {
                    // Only page 1 of ID 0 is cached, so later pages and other IDs never overwrite
                    // the stored "gather" list.
                    if (ID == 0 && page == 1) {
                        Hawk.put("gather", list);
                    }
                    // isMore is true only for pages after the first. Page 3 passes true, and page
                    // 1 passes false.
                    if (page > 1) {
                        presenter.showGather(list, true);
                    } else {
                        presenter.showGather(list, false);
                    }
                } else {
                    //接口异常返回空
                    presenter.showError(5, "数据获取失败！");
                }
            }
        });
    }
}
