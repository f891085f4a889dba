/*
 * Declares the three roles of the special-topic screen: a view that shows tags, detail lists, or a
 * net-error, empty or failure state; a model with two loads; and a presenter with load methods and
 * two callbacks that take the loaded lists.
 */
package com.elledor.webtv.module_news.news.union.special.detail;

import com.elledor.webtv.commonlib.entity.news.SpecialDetailBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public interface SpecialDetailContract {

    interface SpecialDetailView {
        /**
         * 网络异常
         */
        void showNetError(String msg);

        /**
         * 没有数据
         */
        void showEmpty(String msg);

        /**
         * union数据
         */
        void showUnionTags(List<UnionBean> beans);

        /**
         * 异常
         */
        void showFailure(String msg);

        /**
         * 专题详情
         */
        void showSpecialDetails(List<SpecialDetailBean> beans);

    }

    interface SpecialDetailModel {
        void loadUnionList(String colId);

        void loadSpecialDetails(String builder);
    }

    interface SpecialDetailPresenter {
        void onUnionLoaded(List<UnionBean> beans);

        void onSpecialDetailLoaded(List<SpecialDetailBean> beans);

        void loadUnionList(String colId);

        /**
         * The activity passes the tag ids joined by commas, as built in showUnionTags.
         */
        void loadSpecialDetailList(String builder);

        void loadTopicPage(int pageNo, String topicId);
    }
}
