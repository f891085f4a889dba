/*
 * Thin presenter for the post screen. It owns an AddCircleModel created with itself and forwards
 * each request, turning uploaded files into the text fields that publish needs. Text posts send no
 * media, image posts send their URLs joined by commas, and video posts split the list into a video
 * and a cover.
 */
package com.elledor.webtv.module_circle.circle.add;

import com.elledor.webtv.commonlib.entity.act.UploadBean;

import java.util.List;

/**
 * 发布帖子
 */
public class AddCirclePresenter implements AddCircleContract.AddCirclePresenter {

    public AddCircleActivity activity;
    public AddCircleModel model;

    public AddCirclePresenter(AddCircleActivity activity) {
        this.activity = activity;
        // The model reaches the activity through this presenter, so the activity field is set
        // before the model is created.
        model = new AddCircleModel(this);
    }

    @Override
    public void getAuditState(boolean submit) {
        model.getAuditState(submit);
    }

    @Override
    public void getUpToken(boolean submit) {
        model.getUpToken(submit);
    }

    @Override
    public void getTags() {
        model.getTags();
    }

    @Override
    public void publishCircle(String title, String tagIds, String position, int type) {
        model.publish(title, tagIds, position, type, "", "", "");
    }

    @Override
    public void publishImageCircle(String title, String tagIds, String position, int type, List<UploadBean> list) {
        StringBuilder images = new StringBuilder();
        for (UploadBean bean : list) {
            // A comma goes only between entries, so three URLs a, b and c give "a,b,c", and an
            // empty list gives an empty string.
            if (images.length() > 0) {
                images.append(",");
            }
            images.append(bean.getUrl());
        }
        model.publish(title, tagIds, position, type, images.toString(), "", "");
    }

    @Override
    public void publishVideoCircle(String title, String tagIds, String position, int type, List<UploadBean> list) {
        String video = "", cover = "";
        for (UploadBean bean : list) {
            // An entry with type 3 becomes the video URL and any other entry the cover; if there
            // are several of one kind, the last one wins.
            if (bean.getType() == 3) {
                video = bean.getUrl();
            } else {
                cover = bean.getUrl();
            }
        }
        model.publish(title, tagIds, position, type, "", video, cover);
    }

    @Override
    public void getCoin(String phone) {
        model.getCoin(phone);
    }
}
