/*
 * Pairs each request in PracticeOrderModel with the PracticeOrderView callbacks that report its
 * outcome, so results travel back as calls rather than as return values.
 */
package com.elledor.module_practice.order;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeOrderListBean;

/**
 * Contract for the public order form: its options, the upload token for its photos, and the
 * submit.
 */
public interface PracticeOrderContract {

    interface PracticeOrderModel {
        void getOptionList(String instId);

        /**
         * flag is echoed back unchanged in onTokenLoaded or onUploadResult, so the caller knows
         * which request the answer belongs to.
         */
        void getUpToken(boolean flag);

        void submitOrder(String orderId, String matterId, String address, String content, String name,
                         String userName, String typeName, String photos, String phone);
    }

    interface PracticeOrderView {
        void onOptionsLoaded(PracticeOrderListBean bean);

        void showLoadError(String error);

        void onTokenLoaded(UpTokenBean bean, boolean flag);

        void onUploadResult(boolean flag);

        void onSubmitSuccess(String message);

        void onSubmitError(String message);
    }

    interface PracticeOrderPresenter extends PracticeOrderModel, PracticeOrderView {
    }
}
