/*
 * Declares the roles in the report flow. The model sends a report, the presenter forwards it and
 * relays the outcome, and the view shows success or error messages.
 */
package com.elledor.webtv.module_circle.circle.complain;

public interface CircleComplainContract {
    interface ComplainModel {
        void report(String objectId, String dstusername, String type, String reason);
    }

    interface ComplainView {
        void showError(String s);

        void showSuccess(String s);
    }

    interface ComplainPresenter {
        void showError(String s);

        void report(String objectId, String dstusername, String type, String reason);

        void showSuccess(String s);
    }
}
