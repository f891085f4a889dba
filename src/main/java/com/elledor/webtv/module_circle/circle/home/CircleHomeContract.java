/*
 * Declares the model, view and presenter roles of the circle home screen: the model fetches
 * topics, the view renders topics or a status, and the presenter relays between them.
 */
package com.elledor.webtv.module_circle.circle.home;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public interface CircleHomeContract {
    interface CircleModel {
        void getTopic();
    }
    interface CircleView {
        void showTopics( List<CircleHomeBean.TagList> tagLists);
        void showLoadError(String message);
        void showEmpty(String message);
        void showFailure(String message);
    }
    interface CirclePresenter {
        void showStatus(int code,String message);
        void showTopics( List<CircleHomeBean.TagList> tagLists);
        void getTopic();
    }
}
