/*
 * Defines the three roles of the volunteer ranking list: the model issues requests, the view shows
 * results, and the presenter sits between them, taking load calls from the view and passing
 * results back. Page numbers travel as strings, and the boolean on the show methods is true when
 * the request was not for page 1.
 */
package com.elledor.module_practice.volunteer.newlist.newvol.fragment;

import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;

import java.util.List;

public interface PracticeVolunteerNewContract {
    interface PracticeVolunteerNewPresenter {
        void loadByPoints(String page);

        void loadByProject(String page);

        void loadByTime(String page);

        void showList(List<PracticeVolunteerBean> successModel, boolean noMore);

        void showError(String errorModel, boolean noMore);
    }

    interface PracticeVolunteerNewModel {
        void loadByPoints(String page);

        void loadByProject(String page);

        void loadByTime(String page);
    }

    interface PracticeVolunteerNewView {
        void showList(List<PracticeVolunteerBean> successModel, boolean noMore);

        void showError(String errorModel, boolean noMore);
    }
}
