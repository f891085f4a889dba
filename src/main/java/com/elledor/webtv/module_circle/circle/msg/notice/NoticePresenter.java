/*
 * Passes requests from the view to a NoticeModel it creates itself, and returns the model's
 * results and errors to the view unchanged.
 */
package com.elledor.webtv.module_circle.circle.msg.notice;

import com.elledor.webtv.commonlib.entity.circle.CircleNoticeBean;

import java.util.List;

public class NoticePresenter implements NoticeContract.NoticePresenter {

    private final NoticeModel model;
    private final NoticeContract.NoticeView view;

    public NoticePresenter(NoticeContract.NoticeView view) {
        this.view = view;
        this.model = new NoticeModel(this);
    }

    @Override
    public void onNoticesLoaded(List<CircleNoticeBean> noticeBeans, int page) {
        view.showNotices(noticeBeans, page);
    }

    @Override
    public void onLoadError() {
        view.onLoadError();
    }

    @Override
    public void requestNotices(int id, int page) {
        model.requestNotices(id, page);
    }
}
