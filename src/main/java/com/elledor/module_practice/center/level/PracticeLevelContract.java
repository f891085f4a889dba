/*
 * Declares the roles of the level screen's model-view-presenter split. The model starts a load,
 * the presenter forwards that request and relays results or errors, and the view displays them.
 */
package com.elledor.module_practice.center.level;

import com.elledor.webtv.commonlib.entity.civilized.PracticeLevelBean;

import java.util.List;

public interface PracticeLevelContract {
    interface PracticeLevelModel{
        void loadLevels();
    }

    interface PracticeLevelPresenter{
        void loadLevels();
        void showLevels(List<PracticeLevelBean> levelList);
        void showError(String error);
    }

    interface PracticeLevelView{
        void showLevels(List<PracticeLevelBean> levelList);
        void showError(String error);
    }
}
