/*
 * Relays section loading between the view and a model it creates itself, and passes the model's
 * list and status reports back to the view.
 */
package com.elledor.webtv.module_news.luckydraw;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public class LuckDrawPresenter implements LuckDrawContract.LuckDrawPresenter {
    public LuckDrawContract.LuckDrawView view;
    public LuckDrawModel model;

    public LuckDrawPresenter(LuckDrawContract.LuckDrawView view) {
        this.view = view;
        model = new LuckDrawModel(this);
    }

    @Override
    public void loadSections(String parentId, String moduleId) {
        model.requestData(parentId, moduleId);
    }

    @Override
    public void showSections(List<SectionBean> list) {
        view.showSections(list);
    }

    @Override
    public void loadData(int type, String msg) {
        // Status 0 shows the empty page with msg, and 2 shows the default page and drops msg. Any
        // other value, such as the model's 1, shows the error with msg.
        switch (type) {
            case 0:
                view.showEmpty(msg);
                break;
            case 2:
                view.showDefaultPage();
                break;
            default:
                view.showError(msg);
        }
    }
}
