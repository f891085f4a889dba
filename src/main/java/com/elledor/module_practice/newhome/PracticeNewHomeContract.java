package com.elledor.module_practice.newhome;

import com.elledor.webtv.commonlib.entity.civilized.PracticeHomeMenuListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeNewHomeBean;

/**
 * Contract for the practice home: its menus, its data (counters, recommended activities, news)
 * and the user's volunteer record.
 */
public interface PracticeNewHomeContract {

    interface PracticeNewHomeModel {
        void getMenu();

        void getHomeData(String instId, String userName);

        /**
         * The user name may be empty for a signed-out user, and the model still answers through
         * setVolunteerInfo.
         */
        void getVolunteerInfo(String userName);
    }

    interface PracticeNewHomeView {
        void setMenu(PracticeHomeMenuListBean bean);

        void setHomeData(PracticeNewHomeBean bean);

        void setVolunteerInfo(PracticeIsVolunteerBean bean);

        void showError(String msg);
    }

    /**
     * The presenter implements both sides. The view calls it like a model, the model calls it back
     * like a view, and it relays each call one step further.
     */
    interface PracticeNewHomePresenter extends PracticeNewHomeModel, PracticeNewHomeView {
    }
}
