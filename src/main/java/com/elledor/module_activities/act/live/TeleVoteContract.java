package com.elledor.module_activities.act.live;

import android.app.Activity;

import com.elledor.webtv.commonlib.entity.act.TeleVoteBean;

/**
 * Contract of the TV vote info: the view, the presenter and the model.
 */
public interface TeleVoteContract {
    interface TeleVoteView {
        void showTip(String msg);

        void showVoteData(TeleVoteBean teleVoteBean);
    }

    interface TeleVotePresenter {
        void onDestroy();

        /**
         * vote takes linkId before sActId.
         */
        void vote(Activity activity, String linkId, String sActId);

        void showMessage(String msg);

        void showVoteInfo(TeleVoteBean teleVoteBean);
    }

    interface TeleVoteModel {
        /**
         * Argument order differs from vote: sActId comes first here, then linkId.
         */
        void loadVoteInfo(String sActId, String linkId, String voter);
    }
}
