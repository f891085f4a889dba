/*
 * Relays between the fragment and a model it creates for itself. The fragment calls getTopic, and
 * the model answers through showTopics or showStatus, which forwards to the matching view method.
 */
package com.elledor.webtv.module_circle.circle.home;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public class CircleHomePresenter implements CircleHomeContract.CirclePresenter {
    public CircleHomeFragment view;
    public CircleHomeModel model;

    public CircleHomePresenter(CircleHomeFragment view) {
        this.view = view;
        model = new CircleHomeModel(this);
    }

    @Override
    public void showTopics(List<CircleHomeBean.TagList> tagLists) {
        view.showTopics(tagLists);
    }

    @Override
    public void getTopic(){
        model.getTopic();
    }

    @Override
    public void showStatus(int code, String msg) {
        // Code 0 maps to showFailure, 1 to showEmpty and 2 to showLoadError; any other code is
        // ignored.
        switch (code){
            case 0:
                view.showFailure(msg);
                break;
            case 1:
                view.showEmpty(msg);
                break;
            case 2:
                view.showLoadError(msg);
                break;
        }
    }
}
