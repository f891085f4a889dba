/*
 * Holds the activity and the model and forwards every request unchanged to the model, adding no
 * state or checks of its own. Answers never pass back through these methods, because the model
 * calls presenter.activity directly.
 */
package com.elledor.module_practice.volunteer.sign;

/**
 * Passes the form's requests to the model; the model answers the activity through this
 * presenter's activity field.
 */
public class PracticeVolunteerSignPresenter implements PracticeVolunteerSignContract.PracticeVolunteerSignPresenter {

    public PracticeVolunteerSignActivity activity;
    public PracticeVolunteerSignModel model;

    public PracticeVolunteerSignPresenter(PracticeVolunteerSignActivity activity) {
        // activity is set before the model is built, and the model keeps this presenter rather
        // than the activity, so replacing activity later redirects replies still in flight.
        this.activity = activity;
        model = new PracticeVolunteerSignModel(this);
    }

    @Override
    public void getSignInfo() {
        model.getSignInfo();
    }

    @Override
    public void getSecondTags() {
        model.getSecondTags();
    }

    @Override
    public void getInstList(String instId) {
        model.getInstList(instId);
    }

    @Override
    public void getUpToken(boolean isCommit) {
        model.getUpToken(isCommit);
    }

    @Override
    public void commit(String gender, String address, String political, String name, String phone, String headUrl,
                       String serviceTypeIds, String teamIds, String reserved1, String reserved2, String reserved3,
                       String reserved4, String reserved5, String workPlace, String idCard) {
        model.commit(gender, address, political, name, phone, headUrl, serviceTypeIds, teamIds,
                reserved1, reserved2, reserved3, reserved4, reserved5, workPlace, idCard);
    }
}
