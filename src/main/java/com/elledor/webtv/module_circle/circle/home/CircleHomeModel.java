/*
 * Fetches the site's topic list with one encrypted POST and reports the outcome back to the
 * presenter that owns this model. Success passes the list on, while a null body or an error
 * becomes a numbered status the presenter turns into a view state.
 */
package com.elledor.webtv.module_circle.circle.home;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CircleHomeModel implements CircleHomeContract.CircleModel {

    public CircleHomePresenter presenter;

    public CircleHomeModel(CircleHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getTopic(){
        // Millisecond precision gives a 17-digit timestamp, built fresh for each request.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = formatter.format(new Date());
        // The key combines fixed text with the timestamp, so it changes on every call; the same
        // timestamp string also goes into the URL query.
        String aeskey = "Z5"+timestamp+"I2863";
        // The plain form parameters, the site id and the method name, are encrypted with that key
        // before upload.
        String aesParams = "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=tagList";
        EasyHttp.post(CircleUrl.baseUrl+"?timestamp="+timestamp)
                .upString(DESedeUtil.encrypt(aeskey,aesParams))
                .encrypted(true)
                .secretKey(aeskey)
                .execute(new SimpleCallBack<List<CircleHomeBean.TagList>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Status 2 carries a readable message derived from the error code.
                        presenter.showStatus(2, CircleUtils.getRequestErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.TagList> bean) {
                        // Only a null body counts as empty (status 1); an empty but non-null list
                        // still goes to showTopics.
                        if(bean!=null){
                            presenter.showTopics(bean);
                        }else {
                            presenter.showStatus(1,"暂无任何话题！");
                        }
                    }
                });
    }
}
