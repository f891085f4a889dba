/*
 * Relays between InformationActivity and InformationModel. Load requests go down to the model, and
 * its results come back as a section list or a coded message, which is turned into a view state.
 * The presenter creates its own model and passes itself in, so the model's callbacks reach this
 * instance.
 */
package com.elledor.webtv.module_news.news.information.info;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public class InformationPresenter implements InformationContract.InformationPresenter {

    public InformationModel model;
    public InformationActivity activity;

    public InformationPresenter(InformationActivity activity) {
        this.activity = activity;
        model = new InformationModel(this);
    }

    @Override
    public void loadSections(String menuId,String type) {
        model.loadSections(menuId,type);
    }


    @Override
    public void showSections(List<SectionBean> sections) {
        activity.showSections(sections);
    }

    // 0：失败，1：出错，2：无内容
    @Override
    public void showMessage(int errorCode, String msg) {
        // Codes other than 0, 1 and 2 are ignored and leave the mask as it was, for example still
        // loading.
        switch (errorCode){
            case 0:
                activity.showFailure(msg);
                break;
            case 1:
                activity.showError(msg);
                break;
            case 2:
                activity.showEmpty(msg);
                break;
        }
    }
}
