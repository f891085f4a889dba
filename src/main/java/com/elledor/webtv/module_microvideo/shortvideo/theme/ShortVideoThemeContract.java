/*
 * Defines the three roles for loading themes by actId: the view shows a list or an error message,
 * the model fetches them, and the presenter passes calls between the two in both directions.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;

import java.util.List;

public interface ShortVideoThemeContract {

    interface ShortVideoThemeView{
        void showThemes(List<ShortVideoThemeBean> list);
        void showError(String errorMessage);
    }

    interface ShortVideoThemePresenter{
        void showThemes(List<ShortVideoThemeBean> list);
        void loadThemes(String actId);
        void showError(String errorMessage);
    }

    interface ShortVideoThemeModel{
        void loadThemes(String actId);
    }
}
