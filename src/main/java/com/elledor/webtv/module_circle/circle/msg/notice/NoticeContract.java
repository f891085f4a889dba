/*
 * Declares the roles of the notice list screen: the view asks the presenter for notices, the
 * presenter forwards to the model, and the model reports results or errors back through the
 * presenter to the view.
 */
package com.elledor.webtv.module_circle.circle.msg.notice;

import com.elledor.webtv.commonlib.entity.circle.CircleNoticeBean;

import java.util.List;

public class NoticeContract {

    public interface NoticeModel {
        void requestNotices(int lastMsgId, int page);
    }

    public interface NoticeView {
        void showNotices(List<CircleNoticeBean> noticeBeans, int page);

        void onLoadError();
    }

    public interface NoticePresenter {
        void onNoticesLoaded(List<CircleNoticeBean> noticeBeans, int page);

        void onLoadError();

        void requestNotices(int lastMsgId, int page);
    }
}
