/*
 * Declares the three roles of the volunteer sign-up screen: the model's requests, the view's
 * answers, and a presenter that offers exactly the model's requests by extending its interface.
 * Each request has a success and a failure answer on the view: sign info goes to showSignInfo or
 * showLoadError, second tags to showSecondTags or showSecondLoadError, institutions to
 * showInstList or showError, and the token to onTokenReceived or onUploadFailed. The submit
 * answers with onSubmitSuccess or onUploadFailed.
 */
package com.elledor.module_practice.volunteer.sign;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeSignBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeSignTagBean;

import java.util.List;

/**
 * Contract for the volunteer sign-up form: its options (teams, service tags, institutions), the
 * avatar's upload token and the submit.
 */
public interface PracticeVolunteerSignContract {

    interface PracticeVolunteerSignModel {
        void getSignInfo();

        void getSecondTags();

        void getInstList(String instId);

        /**
         * isCommit comes back unchanged with the token or the failure, so the view can tell a
         * token asked for during a submit from any other.
         */
        void getUpToken(boolean isCommit);

        void commit(String gender, String address, String political, String name, String phone, String headUrl,
                    String serviceTypeIds, String teamIds, String reserved1, String reserved2, String reserved3,
                    String reserved4, String reserved5, String workPlace, String idCard);
    }

    interface PracticeVolunteerSignView {
        void showSignInfo(PracticeSignBean practiceSignBean);

        void showLoadError(String message);

        void showSecondTags(List<PracticeSignTagBean> practiceSignTagBeans);

        void showSecondLoadError(String message);

        void showInstList(List<PracticeListBean> instList);

        void onTokenReceived(UpTokenBean upTokenBean, boolean isCommit);

        void onUploadFailed(boolean isCommit);

        void onSubmitSuccess(String s);

        void showError(String message);

        void onContractResult(List<PracticeVolunteerSignActivity.ContractBean> contractList, String message);
    }

    interface PracticeVolunteerSignPresenter extends PracticeVolunteerSignModel {
    }
}
