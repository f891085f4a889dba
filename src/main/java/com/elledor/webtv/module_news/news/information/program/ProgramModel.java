/*
 * Sends the two network requests behind the program page as EasyHttp GET calls and reports each
 * outcome only through the presenter. Each request carries the site name and site id from
 * CommonUtils, plus its own query values, and the result comes back in a SimpleCallBack. The
 * sections request turns errors and empty results into status messages. The news request turns
 * both into onNewsEmpty, so a news failure only hides the news area and never swaps the page for
 * an error screen.
 */
package com.elledor.webtv.module_news.news.information.program;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

/**
 * @desc 节目模块业务接口实现类
 */
public class ProgramModel implements ProgramContract.ProgramModel {
    /**
     * Given in the constructor; every callback below reports through it.
     */
    public ProgramPresenter presenter;

    public ProgramModel(ProgramPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestSections(String menuId, String menuType) {
        EasyHttp.get(NewsUrl.menuSecListUrl)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("menuId", menuId)
                .params("menuType", menuType)
                .execute(new SimpleCallBack<List<SectionBean>>() {
                       @Override
                       public void onError(ApiException e) {
                           //202: 无数据
                           if (e.getCode() == 202) {
                               presenter.showMessage(2, "暂无任何内容！");
                           } else {
                               presenter.showMessage(1, "解析出错，加载失败！");
                           }
                       }

                       @Override
                       public void onSuccess(List<SectionBean> sections) {
                           // A null or empty list is treated like code 202, so the presenter only
                           // ever passes the view a non-empty sections list.
                           if (sections != null && sections.size() > 0) {
                               presenter.onSectionsLoaded(sections);
                           } else {
                               presenter.showMessage(2, "暂无任何内容！");
                           }
                       }
                   }

                );
    }

    @Override
    public void requestNews(String catalogId) {
        EasyHttp.get(NewsUrl.showNewsUrl)
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("catalogID", catalogId)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                       @Override
                       public void onError(ApiException e) {
                           // Every error, including network failures, only hides the news area.
                           presenter.onNewsEmpty();
                       }

                       @Override
                       public void onSuccess(List<NewsBean> news) {
                           if (news != null && news.size() > 0) {
                               presenter.onNewsLoaded(news);
                           } else {
                               presenter.onNewsEmpty();
                           }
                       }
                   }
                );
    }
}
