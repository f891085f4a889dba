/*
 * Forwards calls in both directions between the apply activity and its model without changing any
 * value. Requests from the activity go to the model created in the constructor, and model results
 * go back to the activity. Because the model is built with this presenter, the two stay paired for
 * as long as the activity holds them, and no other state is kept.
 */
package com.elledor.module_practice.activity.detail.apply;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

public class PracticeActApplyPresenter implements PracticeActApplyContract.PracticeActApplyPresenter {
    /**
     * Typed as the concrete activity rather than the view interface, and set once in the
     * constructor.
     */
    public PracticeActApplyActivity activity;
    public PracticeActApplyModel model;

    public PracticeActApplyPresenter(PracticeActApplyActivity activity) {
        this.activity = activity;
        // Passing this lets the model call back here when its requests finish.
        this.model = new PracticeActApplyModel(this);
    }

    @Override
    public void showError(String errorContent) {
        activity.showError(errorContent);
    }

    @Override
    public void showLoadError(String errorMsg) {
        activity.showLoadError(errorMsg);
    }

    @Override
    public void loadActivities(String volId) {
        model.loadActivities(volId);
    }

    @Override
    public void showActivities(List<PracticeAcitivityBean> activities) {
        activity.showActivities(activities);
    }

    @Override
    public void onSubmitSuccess(String content) {
        activity.onSubmitSuccess(content);
    }

    @Override
    public void submitApplication(String volId, String title, String description, String activityId, String userName, String imgs) {
        model.submitApplication(volId, title, description, activityId, userName, imgs);
    }

    @Override
    public void requestUpToken(boolean isAutoCommit) {
        // The flag travels to the model and comes back through onUpTokenReceived or
        // showUploadError.
        model.requestUpToken(isAutoCommit);
    }

    @Override
    public void showUploadError(boolean isAutoCommit) {
        activity.showUploadError(isAutoCommit);

    }

    @Override
    public void onUpTokenReceived(UpTokenBean tokenBean, boolean isAutoCommit) {
        activity.onUpTokenReceived(tokenBean, isAutoCommit);
    }
}
