/*
 * Fetches a menu's section list over HTTP and reports the outcome to the presenter. The GET
 * request carries the site name and site id from CommonUtils together with the given menuId and
 * type. The callback turns the result into either showSections or a showMessage code, so the
 * presenter must exist before loadSections is called.
 */
package com.elledor.webtv.module_news.news.information.info;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class InformationModel implements InformationContract.InformationModel {


    public InformationPresenter presenter;

    public InformationModel(InformationPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void loadSections(String menuId,String type) {
        EasyHttp.get(NewsUrl.menuSecListUrl)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("menuId",menuId)
                .params("menuType", type)
                .execute(new SimpleCallBack<List<SectionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An API error with code 202 is reported as empty content (code 2). Any
                        // other error becomes code 1, the error state.
                        if (e.getCode() == 202){
                            presenter.showMessage(2,"暂无任何内容！");
                        }else {
                            presenter.showMessage(1,"解析出错，数据加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<SectionBean> response) {
                        // A null or empty list is treated like code 202, so showSections only ever
                        // receives a non-empty list.
                        if (response != null && response.size() > 0) {
                            presenter.showSections(response);
                        } else {
                            presenter.showMessage(2,"暂无任何内容！");
                        }

                    }
                });
    }
}
