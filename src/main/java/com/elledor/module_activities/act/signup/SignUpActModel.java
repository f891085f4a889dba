package com.elledor.module_activities.act.signup;

import com.elledor.module_activities.R;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.ActivityViewBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SignUpActModel implements SignUpActContract.SignUpActModel {

    public final SignUpActContract.SignUpActPresenter presenter;

    public SignUpActModel(SignUpActContract.SignUpActPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchUpToken(final boolean isVideo) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String url = CommonUtils.getInstance().getCircleUrl() + "?timestamp=" + timeStamp;
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=getUpToken&type=3";
        EasyHttp.f(url)
                .a(DESedeUtil.encrypt(key, content))
                .b(true)
                .c(key)
                .a(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void a(ApiException e) {
                        presenter.onUpTokenError(isVideo);
                    }

                    @Override
                    public void a(UpTokenBean upTokenBean) {
                        presenter.onUpTokenReceived(upTokenBean, isVideo);
                    }
                });
    }

    @Override
    public void submitForm(HashMap<String, String> params) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String url = ActUrl.joinActEncryptUrl + "?timestamp=" + timeStamp;

        StringBuilder paramsBuilder = new StringBuilder();
        for (String s : params.keySet()) {
            paramsBuilder.append(s).append("=").append(params.get(s)).append("&");
        }
        paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
        String paramsString = paramsBuilder.toString();

        EasyHttp.f(url)
                .a(DESedeUtil.encrypt(key, paramsString))
                .b(true)
                .c(key)
                .a(new SimpleCallBack<String>() {
                    @Override
                    public void a(ApiException e) {
                        presenter.onSignError(-1, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_sign));
                    }

                    @Override
                    public void a(String s) {
                        presenter.onSubmitSuccess();
                    }
                });
    }

    @Override
    public void loadActivity(int actId) {
        EasyHttp.e(ActUrl.playerViewUrl)
                .c("actId", String.valueOf(actId))
                .a(new SimpleCallBack<List<ActivityViewBean>>() {
                    @Override
                    public void a(ApiException e) {
                        presenter.showMessage(2, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void a(List<ActivityViewBean> activityViewBeans) {
                        presenter.onActivityLoaded(activityViewBeans);
                    }
                });
    }

    @Override
    public void submitSignUp(String actId) {
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.f(ActUrl.isSignUrl)
                .c("userName", userName)
                .c("actId", actId)
                .a(new SimpleCallBack<String>() {
                    @Override
                    public void a(ApiException e) {
                        presenter.onSignUpError(ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void a(String s) {
                        presenter.onLoadComplete();
                    }
                });
    }
}
