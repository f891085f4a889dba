/*
 * Declares the three roles of the apply screen: the view shows results, the model makes the
 * network requests, and the presenter sits between them. The presenter interface therefore repeats
 * both the model's requests and the view's callbacks. The isAutoCommit flag given to
 * requestUpToken comes back unchanged in the matching token callback or upload-error callback.
 */
package com.elledor.module_practice.activity.detail.apply;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

public interface PracticeActApplyContract {
    interface PracticeActApplyView {
        void showError(String errorContent);

        void showLoadError(String errorMsg);

        void showActivities(List<PracticeAcitivityBean> activities);

        void onSubmitSuccess(String successContent);

        void showUploadError(boolean isAutoCommit);

        void onUpTokenReceived(UpTokenBean tokenBean, boolean isAutoCommit);
    }

    interface PracticeActApplyPresenter {
        void showError(String errorContent);

        void showLoadError(String errorMsg);

        void loadActivities(String volId);

        void showActivities(List<PracticeAcitivityBean> activities);

        /**
         * imgs is the comma-joined list of uploaded image URLs.
         */
        void submitApplication(String volId, String title, String description, String activityId, String userName, String imgs);

        void onSubmitSuccess(String successContent);

        /**
         * isAutoCommit true means the caller wants the submit retried once the token arrives.
         */
        void requestUpToken(boolean isAutoCommit);

        void showUploadError(boolean isAutoCommit);

        void onUpTokenReceived(UpTokenBean tokenBean, boolean isAutoCommit);


    }

    interface PracticeActApplyModel {
        void loadActivities(String volId);

        void submitApplication(String volId, String title, String description, String activityId, String userName, String imgs);

        void requestUpToken(boolean isAutoCommit);
    }
}
