package com.elledor.webtv.module_news.luckydraw;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

/**
 * View, presenter and model contracts for the lucky-draw home: the second-level sections shown as tabs.
 */
public interface LuckDrawContract {
    /**
     * Each method sets one state of the loading mask: the section list, empty with a message,
     * empty with the default text, or error.
     */
    interface LuckDrawView {
        void showSections(List<SectionBean> list);

        void showEmpty(String msg);

        void showDefaultPage();

        void showError(String msg);
    }

    interface LuckDrawPresenter {
        void loadSections(String parentId, String moduleId);

        void showSections(List<SectionBean> list);

        /**
         * @param type 0 empty, 2 default page, any other value error
         */
        void loadData(int type, String msg);
    }

    interface LuckDrawModel {
        void requestData(String parentId, String cityId);
    }
}
