/*
 * Declares the three roles of the theme detail screen: the view renders a theme and its video
 * pages, the model issues the two requests, and the presenter takes requests from the view and
 * results from the model.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;

import java.util.List;

public interface ShortVideoThemeDetailContract {
    interface ShortVideoThemeDetailView {
        void showListError(String msg, boolean isLoadMore);

        void showVideoList(List<ShortVideoBean> list, boolean isLoadMore);

        void showError(String msg);

        void showThemeDetail(ShortVideoThemeBean themeDetailBean);
    }

    /**
     * Mirrors both sides: its request methods go to the model, its show methods forward results to
     * the view.
     */
    interface ShortVideoThemeDetailPresenter {
        void requestVideoList(String tagId, String page);

        void requestThemeDetail(String tagId);

        void showListError(String msg, boolean isLoadMore);

        void showVideoList(List<ShortVideoBean> list, boolean isLoadMore);

        void showError(String msg);

        void showThemeDetail(ShortVideoThemeBean themeDetailBean);
    }

    interface ShortVideoThemeDetailModel {
        void requestVideoList(String tagId, String page);

        void requestThemeDetail(String tagId);
    }
}
