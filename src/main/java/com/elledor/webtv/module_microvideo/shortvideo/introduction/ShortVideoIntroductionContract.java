/*
 * Declares the three roles for loading a short-video introduction: the view shows a result or an
 * error message, the presenter relays both and starts loading, and the model fetches by id.
 */
package com.elledor.webtv.module_microvideo.shortvideo.introduction;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoIntroductionBean;

public interface ShortVideoIntroductionContract {

    interface ShortVideoIntroductionView {
        void showIntroduction(ShortVideoIntroductionBean introduction);

        void showError(String msg);
    }

    interface ShortVideoIntroductionPresenter {
        void showIntroduction(ShortVideoIntroductionBean introduction);

        void showError(String msg);

        void loadIntroduction(String videoId);
    }

    interface ShortVideoIntroductionModel {
        void loadIntroduction(String videoId);
    }
}
