/*
 * Passes load requests from the view to a model it creates for itself, and passes the model's
 * results back to the view. showList becomes showActivities and showMessage becomes showLoadError,
 * each carrying the model's showMore flag unchanged.
 */
package com.elledor.module_practice.score.mine.act;

import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

public class PracticeScoreMyActivityPresenter implements PracticeScoreMyActivityContract.PracticeScoreMyActivityPresenter {
    public PracticeScoreMyActivityContract.PracticeScoreMyActivityView view;
    public PracticeScoreMyActivityModel model;

    public PracticeScoreMyActivityPresenter(PracticeScoreMyActivityContract.PracticeScoreMyActivityView view) {
        this.view = view;
        // The model gets this presenter so its network callbacks can report back here.
        model=new PracticeScoreMyActivityModel(this);
    }

    @Override
    public void loadByVolId(String volId, String page) {
        model.loadByVolId(volId,page);
    }

    @Override
    public void loadByPhone(String phone, String page) {
        model.loadByPhone(phone,page);
    }

    @Override
    public void showList(List<PracticeAcitivityBean> practiceAcitivityBeanList,boolean showMore) {
        view.showActivities(practiceAcitivityBeanList,showMore);
    }

    @Override
    public void showMessage(String message,boolean showMore) {
        view.showLoadError(message,showMore);
    }
}
