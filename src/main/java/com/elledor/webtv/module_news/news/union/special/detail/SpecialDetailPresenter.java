/*
 * Sits between the special-topic detail activity and SpecialDetailModel. Load requests from the
 * view go to the model, and the model's callbacks become calls on the activity. The constructor
 * creates the model and passes itself, so results come back to this object.
 */
package com.elledor.webtv.module_news.news.union.special.detail;

import com.elledor.webtv.commonlib.entity.news.SpecialDetailBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public class SpecialDetailPresenter implements SpecialDetailContract.SpecialDetailPresenter {
    public SpecialDetailModel model;
    public SpecialDetailActivity activity;

    public SpecialDetailPresenter(SpecialDetailActivity activity) {
        this.activity = activity;
        this.model = new SpecialDetailModel(this);
    }

    /**
     * 请求联盟专题内类目
     *
     * @param sectionId
     */
    @Override
    public void loadUnionList(String sectionId) {
        model.loadUnionList(sectionId);
    }

    /**
     * 请求联盟专题详情列表
     *
     * @param sectionId
     */
    @Override
    public void loadSpecialDetailList(String sectionId) {
        model.loadSpecialDetails(sectionId);
    }

    @Override
    public void onUnionLoaded(List<UnionBean> data) {
        activity.showUnionTags(data);
    }

    @Override
    public void loadTopicPage(int state, String msg) {
        // Maps the state code to a view method: 0 shows a network error, 1 a failure and 2 the
        // empty view. Any other value is ignored without effect.
        switch (state) {
            case 0:
                activity.showNetError(msg);
                break;
            case 1:
                activity.showFailure(msg);
                break;
            case 2:
                activity.showEmpty(msg);
                break;
        }
    }

    @Override
    public void onSpecialDetailLoaded(List<SpecialDetailBean> data) {
        activity.showSpecialDetails(data);
    }
}
