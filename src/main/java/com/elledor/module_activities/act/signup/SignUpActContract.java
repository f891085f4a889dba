/*
 * The sign-up screen's view, presenter and model contracts, in an MVP layout. The model does the
 * network calls and reports back only through presenter methods. The presenter drives the view.
 * The isVideo flag travels from fetchUpToken to onUpTokenReceived or onUpTokenError, and on to the
 * matching view method. That tells the screen which upload a token belongs to.
 */
package com.elledor.module_activities.act.signup;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.ActivityViewBean;
import com.elledor.webtv.commonlib.entity.act.ActivityViewOptionBean;
import com.elledor.webtv.commonlib.entity.act.PlayerResultBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;

import java.util.HashMap;
import java.util.List;

public interface SignUpActContract {

    interface SignUpActView {

        void finishPage();

        /**
         * The int type selects the kind of message; the model passes 2 when loading the activity
         * fails.
         */
        void showMessageDialog(int type, String message);

        void hideLoading();

        void onUpTokenReceivedView(UpTokenBean upToken, boolean isVideo);

        /**
         * Lets the presenter read the current activity id from the view.
         */
        int getActId();

        void showToast5(String s);

        void showActivityInfo(List<ActivityViewBean> list);

        void showError(String error_str);

        void onSubmitSuccessView();

        void onUpTokenErrorView(boolean isVideo);
    }

    interface SignUpActPresenter {

        String buildOptionText(List<String> selectedOptions, List<ActivityViewOptionBean> allOptions);

        void loadActivityById(int actId);

        /**
         * Called by SignUpActModel with type 2 and a resource error text when loadActivity fails.
         */
        void showMessage(int type, String message);

        /**
         * Called on a successful token fetch, with the isVideo value that fetchUpToken was given.
         */
        void onUpTokenReceived(UpTokenBean upToken, boolean isVideo);

        void onUploadSuccess(final String uploadKey);

        void submitWithData(List<PlayerResultBean> playerResultList, List<UploadBean> uploadList, int comp_id, String userName, String phone, String uploadKey, String roomId);

        void setLoading(boolean loading);

        void onUpTokenError(boolean isVideo);

        String joinValues(List<String> values);

        void onActivityLoaded(List<ActivityViewBean> list);

        void onSignUpError(String error_str);

        /**
         * SignUpActModel passes -1 for a transport failure, or otherwise the server's non-200 code
         * and message.
         */
        void onSignError(int i, String error_sign);

        /**
         * Called when the isSign request in submitSignUp succeeds; the response body is not
         * examined.
         */
        void onLoadComplete();

        void onSubmitSuccess();
    }

    interface SignUpActModel {

        void fetchUpToken(boolean isVideo);

        /**
         * Each entry becomes key=value in an encrypted form body.
         */
        void submitForm(HashMap<String, String> params);

        void loadActivity(int actId);

        void submitSignUp(String actId);
    }
}
