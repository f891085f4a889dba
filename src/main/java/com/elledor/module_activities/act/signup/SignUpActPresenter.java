/*
 * Sits between the sign-up screen and its model for an activity registration form. View requests
 * such as loading an activity, fetching an upload token or submitting go to the model, and the
 * model reports back through the callback methods here, which forward to the view. The model is
 * built with this presenter, so each screen gets its own pair. The main work is in submitWithData:
 * it sorts uploaded files by type into form entries, works and an application attachment,
 * serialises the lists with Gson and hands one flat string map to the model.
 */
package com.elledor.module_activities.act.signup;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.ActivityViewBean;
import com.elledor.webtv.commonlib.entity.act.ActivityViewOptionBean;
import com.elledor.webtv.commonlib.entity.act.PlayerResultBean;
import com.elledor.webtv.commonlib.entity.act.PlayerResultWorkBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignUpActPresenter implements SignUpActContract.SignUpActPresenter {

    /**
     * Both are fixed at construction; the model receives this presenter, so its results come back
     * through the callbacks below.
     */
    public final SignUpActContract.SignUpActView view;
    public final SignUpActModel model;
    public Gson gson = new Gson();

    public SignUpActPresenter(SignUpActContract.SignUpActView view) {
        this.view = view;
        this.model = new SignUpActModel(this);
    }

    @Override
    public void onSubmitSuccess() {
        view.onSubmitSuccessView();
    }

    @Override
    public void onSignUpError(String msg) {
        view.showError(msg);
    }

    @Override
    public void showMessage(int status, String msg) {
        // Only msg reaches the view; status is not passed on.
        view.showToast5(msg);
    }

    @Override
    public void onUpTokenError(boolean isFail) {
        view.onUpTokenErrorView(isFail);
    }

    @Override
    public void onActivityLoaded(List<ActivityViewBean> viewBeans) {
        // A null or empty list only hides the loading indicator; the activity info is shown only
        // when there is at least one entry.
        if (viewBeans == null || viewBeans.isEmpty()) {
            view.hideLoading();
        } else {
            view.showActivityInfo(viewBeans);
        }
    }

    @Override
    public void onLoadComplete() {
        view.finishPage();
    }

    @Override
    public void loadActivityById(int id) {
        model.loadActivity(id);
    }

    @Override
    public void onSignError(int status, String msg) {
        view.showMessageDialog(status, msg);
    }

    @Override
    public String joinValues(List<String> values) {
        // Each value is followed by a comma, including the last, so ["a", "b"] gives "a,b," and an
        // empty list gives "".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < values.size(); i++) {
            buffer.append(values.get(i) + ",");
        }
        return buffer.toString();
    }

    @Override
    public String buildOptionText(List<String> texts, List<ActivityViewOptionBean> optionBeans) {
        StringBuffer buffer = new StringBuffer();
        // Output follows the order of optionBeans, not texts, and an id is appended once per
        // matching text, so duplicate texts repeat it; for options (7, "Red") and (9, "Blue") with
        // texts ["Blue", "Red"] the result is "7,9,".
        for (ActivityViewOptionBean optionBean : optionBeans) {
            for (String text : texts) {
                if (text.equals(optionBean.getOptionName())) {
                    buffer.append(optionBean.getId() + ",");
                }
            }
        }
        return buffer.toString();
    }

    @Override
    public void onUpTokenReceived(UpTokenBean upTokenBean, boolean isShowLoadImage) {
        view.onUpTokenReceivedView(upTokenBean, isShowLoadImage);

    }

    @Override
    public void setLoading(boolean isFirst) {
        // Only requests an upload token from the model, passing isFirst through unchanged.
        model.fetchUpToken(isFirst);
    }

    @Override
    public void submitWithData(List<PlayerResultBean> viewBeans, List<UploadBean> upBeans, int actId, String name, String desc, String phone, String videoName) {
        // 构建提交的请求数据
        HashMap<String, String> map = new HashMap<>();
        // One shared work collects types 3 and 4, so a later type 3 upload overwrites an earlier
        // URL and any type 4 cover attaches to it.
        PlayerResultWorkBean workBean = new PlayerResultWorkBean();
        List<PlayerResultWorkBean> workBeans = new ArrayList<>();
        for (int i = 0; i < upBeans.size(); i++) {
            UploadBean upBean = upBeans.get(i);
            // 按上传类型分别放入表单项、作品或报名附件
            switch (upBean.getType()) {
                case 1:
                    // Type 1 uploads become image entries appended to the caller's viewBeans list,
                    // which is changed in place; an entry gets isShow 2 when its viewId equals the
                    // view's activity id.
                    PlayerResultBean viewBean = new PlayerResultBean();
                    viewBean.setResultText(upBean.getUrl());
                    viewBean.setType("image");
                    viewBean.setViewId(upBean.getViewId());
                    viewBean.setViewText(upBean.getViewText());
                    if (view.getActId() == upBean.getViewId()) {
                        viewBean.setIsShow(2);
                    }
                    viewBeans.add(viewBean);
                    break;
                case 2:
                    // Every type 2 upload becomes its own work with type "0", unlike type 3, which
                    // reuses the shared work.
                    PlayerResultWorkBean videoWorkBean = new PlayerResultWorkBean();
                    videoWorkBean.setUrl(upBean.getUrl());
                    videoWorkBean.setType("0");
                    workBeans.add(videoWorkBean);
                    break;
                case 3:
                    workBean.setType("1");
                    workBean.setUrl(upBean.getUrl());
                    break;
                case 4:
                    workBean.setVideoCover(upBean.getUrl());
                    break;
                case 5:
                    // For type 5 the last URL wins if several are present; types outside 1 to 5
                    // are skipped.
                    map.put("applyUrl", upBean.getUrl());
                    break;

            }
        }

        // The shared work is sent only if a type 3 upload gave it a URL; a type 4 cover on its own
        // is dropped with it.
        if (!StringUtils.isEmpty(workBean.getUrl())) {
            workBeans.add(workBean);
        }


        String userAvatar = CommonUtils.getInstance().getHeadIcon();
        // Works go as a JSON string; with one type 2 and one type 3 upload the array holds the
        // type "0" video work first and the type "1" work second, since the shared work is added
        // after the loop.
        map.put("playerWorkString", gson.toJson(workBeans));
        map.put("playerViewString", gson.toJson(viewBeans));
        // Numbers are turned into strings because the map holds only strings; the video work
        // description is always sent empty.
        map.put("actId", actId + "");
        map.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        map.put("userAvatar", userAvatar);
        map.put("userName", CommonUtils.getInstance().getUserName());
        map.put("phone", phone);
        map.put("workName", name);
        map.put("workDescription", desc);
        map.put("videoWorkName", videoName);
        map.put("videoWorkDescription", "");
        model.submitForm(map);
    }

    @Override
    public void onUploadSuccess(String json) {
        // The upload result JSON goes straight to the model's sign-up submission.
        model.submitSignUp(json);
    }
}
