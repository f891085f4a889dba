package com.elledor.webtv.module_microvideo.shortvideo.home;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

/**
 * Contract for the short video home screen, split into view, model and presenter; load results
 * flow model to presenter to view.
 */
public interface ShortVideoHomeContract {
    interface ShortVideoHomeView {
        /**
         * 显示当前短视频
         *
         * @param list     当前列表数据
         * @param loadMore true 追加数据  false 覆盖数据
         */
        void showVideos(List<ShortVideoBean> list, boolean loadMore);

        /**
         * 显示错误内容
         *
         * @param message  错误内容
         * @param loadMore true 追加数据  false 覆盖数据
         */
        void showError(String message, boolean loadMore);
    }


    /**
     * Page is passed as a string; implementations treat exactly "1" as a first page that replaces
     * the list, and any other value as an append.
     */
    interface ShortVideoHomeModel {
        /**
         * 根据栏目ID获取对应的列表内容
         * @param actId 栏目ID
         * @param page  页码
         */
        void loadVideos(String actId, String page);
    }

    /**
     * Sits between view and model and forwards load requests and their results in both directions.
     */
    interface ShortVideoHomePresenter {
        /**
         * 根据栏目ID获取对应的列表内容
         * @param actId 栏目ID
         * @param page  页码
         */
        void loadVideos(String actId, String page);
        /**
         * 显示当前短视频
         *
         * @param list     当前列表数据
         * @param loadMore true 追加数据  false 覆盖数据
         */
        void showVideos(List<ShortVideoBean> list, boolean loadMore);

        /**
         * 显示错误内容
         *
         * @param message  错误内容
         * @param loadMore true 追加数据  false 覆盖数据
         */
        void showError(String message, boolean loadMore);
    }

}
