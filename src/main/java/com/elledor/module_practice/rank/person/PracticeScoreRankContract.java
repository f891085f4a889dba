/*
 * Declares the three roles of the ranking screen. The view has show* callbacks for the rank page
 * and the user's volunteer data, the model has request calls, and the presenter has both load
 * calls and on* result calls that mirror the view's callbacks.
 */
package com.elledor.module_practice.rank.person;

import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerDetailBean;

import java.util.List;

public interface PracticeScoreRankContract {
    interface PracticeScoreRankView{
        void showRankList(List<PracticeVolunteerBean> list,boolean isRefresh);
        void showRankError(String error, boolean isRefresh);
        void showVolunteerDetail(PracticeVolunteerDetailBean bean);
        void showVolunteerStatus(PracticeIsVolunteerBean bean);
    }
    interface PracticeScoreRankModel{
        /**
         * The activity sends page as a decimal string starting at "1" and type as the ranking kind
         * 1, 2 or 3.
         */
        void requestRank(String page, int type);
        void requestVolunteerDetail(String token);
        void requestVolunteerStatusByToken(String token);
    }
    interface PracticeScoreRankPresenter{
        void loadRank(String page, int type);
        /**
         * The activity passes its volunteer id, converted to a string, through this token
         * parameter.
         */
        void loadVolunteerDetail(String token);
        void loadVolunteerStatusByToken(String token);
        /**
         * isRefresh here matches the flag of the view's showRankList and showRankError, where true
         * means a load-more result.
         */
        void onRankLoaded(List<PracticeVolunteerBean> list,boolean isRefresh);
        void onRankFailed(String error, boolean isRefresh);
        void onVolunteerDetailLoaded(PracticeVolunteerDetailBean bean);
        void onVolunteerStatusLoaded(PracticeIsVolunteerBean bean);
    }
}
