/*
 * Declares the three roles of the section screen. The model fetches sections, the presenter relays
 * them or a coded message, and the view shows the sections or an empty, error or failure state.
 */
package com.elledor.webtv.module_news.news.information.info;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public interface InformationContract {


    interface InformationModel {

        void loadSections(String menuId,String type);

    }

    interface InformationView {

        void showSections(List<SectionBean> sections);

        void showFailure(String msg);

        void showEmpty(String msg);

        void showError(String msg);
    }
    interface InformationPresenter{

        void loadSections(String menuId,String type);

        void showSections(List<SectionBean> sections);

        /**
         * code selects which view state shows msg; the presenter maps 0, 1 and 2.
         */
        void showMessage(int code, String msg);

    }

}
