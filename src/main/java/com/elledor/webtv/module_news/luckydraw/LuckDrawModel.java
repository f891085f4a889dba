/*
 * Fetches the second-level sections of a menu and reports the result to the presenter. A non-empty
 * list goes to showSections and every other outcome goes to loadData with a status. Status 2
 * covers both a server code of 202 and a null or empty success body, and 1 covers every other
 * error.
 */
package com.elledor.webtv.module_news.luckydraw;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class LuckDrawModel implements LuckDrawContract.LuckDrawModel {
    public LuckDrawPresenter presenter;

    public LuckDrawModel(LuckDrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestData(String parentId, String cityId) {
        // The site name and id come from the shared CommonUtils instance, the second argument is
        // sent as menuSecType, and menuType is fixed at "1".
        EasyHttp.get(NewsUrl.menuSecListUrl).params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("menuId", parentId).params("menuSecType", cityId).params("menuType", "1")
                .execute(new SimpleCallBack<List<SectionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is reported like an empty result, not as a parse failure.
                        if (e.getCode() == 202) {
                            presenter.loadData(2, "暂无任何内容！");
                        } else {
                            presenter.loadData(1, "解析出错，数据加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<SectionBean> list) {
                        if (list != null && list.size() > 0) {
                            presenter.showSections(list);
                        } else {
                            presenter.loadData(2, "暂无任何内容！");
                        }
                    }
                });
    }
}
