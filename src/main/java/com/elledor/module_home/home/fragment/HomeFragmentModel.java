/*
 * Fetches home data, one page of the gathered news list and the home ads over HTTP, using site
 * values from CommonUtils, and reports each result to the presenter. Successful results are also
 * cached in Hawk under "home", "gather" and "homeAdv", keys the presenter checks or clears. Home
 * and list failures become presenter.showMessage calls whose number tells the presenter how to
 * show them. The ad request reports through showAdv instead. Each call returns at once, and its
 * result arrives later in a callback.
 */
package com.elledor.module_home.home.fragment;

import com.orhanobut.hawk.Hawk;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

public class HomeFragmentModel implements HomeFragmentContract.HomeFragmentModel {
    public HomeFragmentPresenter presenter;

    public HomeFragmentModel(HomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadHome() {
        // Failure is reported as type 1, which the presenter turns into a full error screen only
        // when no home data is cached.
        EasyHttp.get(HomeUrl.appHomeUrl)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", CommonUtils.getInstance().getSiteId()+"")
                .execute(new SimpleCallBack<HomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showMessage(1, "更新数据失败，请稍后重试！");
                    }

                    @Override
                    public void onSuccess(HomeBean bean) {
                        // A null body is not cached but is still passed on, so showHome must
                        // accept null.
                        if (bean!=null){
                            Hawk.put("home",bean);
                        }
                        presenter.showHome(bean);
                    }
                });
    }

    @Override
    public void loadGather(int page, int menuId, String firstItem) {
        // page values above 1 count as loading more; menuId goes out as ID and firstItem as type.
        String sectionId = CommonUtils.getInstance().getSectionId();
        EasyHttp.get(HomeUrl.polNewsUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("ID", String.valueOf(menuId))
                .params("page", String.valueOf(page)).params("sectionId", sectionId)
                .params("type", firstItem)
                .execute(new SimpleCallBack<List<GatherBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Type 3 marks a failed later page, type 2 a failed first page, so the
                        // presenter can tell them apart.
                        if (page > 1) {
                            //加载更多
                            presenter.showMessage(3, "网络异常，加载失败！");
                        } else {
                            //第一次加载
                            presenter.showMessage(2, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<GatherBean> gatherBeanList) {
                        // A null or empty result reports type 5, which the presenter shows as the
                        // empty state even when a later page comes back empty.
                        if (gatherBeanList == null || gatherBeanList.size() <= 0) {
                            presenter.showMessage(5, "数据获取失败！");
                        } else {
                            // Only the first page of menu 0 is cached: page 1 with menuId 0 is
                            // stored, while page 2, or page 1 with menuId 3, is not.
                            if (menuId == 0 && page == 1) {
                                Hawk.put("gather",gatherBeanList);
                            }
                            // Page 2 and beyond are appended to the shown list; page 1 or lower
                            // replaces it.
                            if (page > 1) {
                                presenter.showGather(gatherBeanList, true);
                            } else {
                                presenter.showGather(gatherBeanList, false);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadAdv() {
        EasyHttp.get(HomeUrl.homeAdvUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId()+"")
                .execute(new SimpleCallBack<List<AdvHomeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showAdv(false, null);
                    }

                    @Override
                    public void onSuccess(List<AdvHomeBean> beans) {
                        // A non-empty list is cached and shown. A null or empty one deletes any
                        // cached ads, so older ones are not kept, and is reported the same way as
                        // a network error.
                        if (beans != null && beans.size() > 0) {
                            Hawk.put("homeAdv",beans);
                            presenter.showAdv(true, beans);
                        }else{
                            Hawk.delete("homeAdv");
                            presenter.showAdv(false, null);
                        }
                    }
                });
    }
}
