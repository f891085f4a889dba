/*
 * Presenter for the live program screen. The constructor creates a LiveNormalModel that calls back
 * into this presenter. Load requests are passed to the model, and the model's results are
 * forwarded to the view. showStatus spreads one numeric status over three different view methods.
 */
package com.elledor.webtv.module_live.teletext.program;

import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;

public class LiveNormalPresenter implements LiveNormalContract.LiveNormalPresenter {
    public LiveNormalContract.LiveNormalView view;
    public LiveNormalModel model;

    public LiveNormalPresenter(LiveNormalContract.LiveNormalView view) {
        this.view = view;
        // The model keeps this reference and calls it when its requests complete.
        model = new LiveNormalModel(this);
    }


    @Override
    public void showPlayUrl(String url) {
        view.showPlayUrl(url);
    }

    @Override
    public void loadPlayUrl(String sitename, String startTime, String endTime) {
        model.loadPlayUrl(sitename, startTime, endTime);
    }

    @Override
    public void loadProgramDetail(String channelId) {
        model.loadProgramDetail(channelId);
    }

    @Override
    public void loadProgramList(String channelId) {
        model.loadProgramList(channelId);
    }

    @Override
    public void cancel() {
        view.cancel();
    }

    @Override
    public void showNetworkError(String message) {
        view.showNetworkError(message);
    }

    @Override
    public void showProgramDetail(ProgramDetailBean bean) {
        view.showProgramDetail(bean);
    }

    @Override
    public void showStatus(int status, String message) {
        // Status 1 goes to showNoProgram, 0 to showHint and 2 to showParseError; any other value
        // is ignored and the view gets no call.
        switch (status) {
            case 1:
                view.showNoProgram(message);
                break;
            case 0:
                view.showHint(message);
                break;
            case 2:
                view.showParseError(message);
                break;
        }
    }

    @Override
    public void recordView(String siteId) {
        model.recordView(siteId);
    }
}
