/*
 * Splits the blocking screen into three roles: a model that performs the network calls, a view
 * that displays results, and a presenter in between. Requests flow from view to presenter to
 * model, and results flow back from model to presenter to view. The tapped status ImageView
 * travels with block and unblock requests so that their results can update that exact row.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

/**
 * 圈子屏蔽
 */
public interface CircleShieldContract {

    interface CircleShieldModel {
        void fetchShieldList();

        void blockUser(final String username, final ImageView status);

        void unblockUser(final String username, final ImageView status);
    }


    interface CircleShieldPresenter {
        void fetchShieldList();

        void showUsers(List<CircleHomeBean.User> users);

        void blockUser(final String username, final ImageView status);

        void unblockUser(final String username, final ImageView status);

        /**
         * type selects the list-error display: the presenter maps 0 to a load error and 1 to a
         * request error.
         */
        void handleListError(int type, String message);

        void showBlockSuccess(String message, ImageView status);

        void showUnblockSuccess(String message, ImageView status);

        void showBlockError(String message);

        void showUnblockError(String message);
    }

    interface CircleShieldView {

        void showLoadError(String message);

        void showRequestError(String message);

        void showUsers(List<CircleHomeBean.User> users);

        void showBlockSuccess(String message, ImageView status);

        void showUnblockSuccess(String message, ImageView status);

        void showBlockError(String message);

        void showUnblockError(String message);
    }
}
