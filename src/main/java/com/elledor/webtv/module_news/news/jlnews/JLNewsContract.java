/*
 * Splits loading a news detail by id into three parts: a view that shows the detail or an error, a
 * presenter that requests and receives it, and a model that loads it.
 */
package com.elledor.webtv.module_news.news.jlnews;

import com.elledor.webtv.commonlib.entity.news.JLNewDetailBean;

public interface JLNewsContract {
    interface JLNewsView {
        void showLoadError();

        void showDetail(JLNewDetailBean detail);
    }

    interface JLNewsPresenter {
        void requestDetail(String id);

        void onDetailLoaded(JLNewDetailBean newDetail);

        void unsubscribe();
    }

    interface JLNewsModel {
        void loadDetail(String id);
    }
}
