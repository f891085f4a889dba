/*
 * Declares the three roles of the activity details screen: the model fetches data and reports back
 * to the presenter, which prepares it and drives the view. Activity ids reach the presenter as int
 * or Integer but are passed to the model as strings.
 */
package com.elledor.module_activities.act.detail;

import com.elledor.webtv.commonlib.entity.act.ActDetailsBean;

public interface ActNewDetailsContract {
    interface ActDetailsView {
        void showErrorState(int type, String msg);

        /**
         * statusResId receives the presenter's title text, made of a status icon and the activity
         * name.
         */
        void showDetails(ActDetailsBean data, CharSequence statusResId, ActNewDetailsPresenter.ViewPageAdapter adapter);

        void onSignUpError(int msgCode);

        void onSignUpSuccess();

        void onActionSuccess();

        void showMessage(String msg);
    }

    interface ActDetailsPresenter {
        void loadDetails(int actId, int type);

        void onLoadError(int type, String msg);

        void onDetailsLoaded(ActDetailsBean data);

        void onSignUpError(int msgCode);

        void onSignUpSuccess();

        void signUp(Integer actId);

        void onStart();

        void loadStatus(int momentId, String action);

        void showMessage(String message);
    }

    interface ActDetailsModel {
        void loadDetails(int actId, int type);

        void signUp(String actId);

        void loadStatus(String actId, String flag);
    }
}
