/*
 * Sends the two task-center requests, one that loads the task list and one that signs in, and
 * hands each result back to the presenter that created it. Each method builds a JSON body naming
 * the operation, plus the site id, the style version and the user name. It encrypts that body with
 * the key parsed from the base url and posts it to the url from that same parse. Successes go to
 * onTaskCenterLoaded or onSignSuccess. Failures from either request go to submitTask with the
 * error code and a message looked up for that code. The calls are asynchronous, so results arrive
 * after the request method has returned.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.cloud.webtv.module_integral.common.IntergralUtils;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.SignBean;
import com.elledor.webtv.commonlib.entity.intergral.TaskCenterBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCenterModel implements TaskCenterContract.TaskCenterModel {
    public TaskCenterPresenter presenter;
    public TaskCenterModel(TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reads the outer instance's field when a callback runs, so callbacks use whatever presenter
     * is set when the response arrives, not one captured when the request was sent.
     */
    private static TaskCenterPresenter getPresenter(TaskCenterModel model) {
        return model.presenter;
    }

    @Override
    public void requestTaskCenter(String name) {
        // 取出接口地址与加密密钥
        Map map = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
        // The body holds siteId, version (the selected style), name (the operation, here
        // "taskCenter") and username. A JSONException is only printed, so the request still goes
        // out with whichever fields were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.selectedStyle);
            jsonObject.put("name", "taskCenter");
            jsonObject.put("username",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The body is encrypted with the codeKey parsed from BASE_URL, and the same key goes to
        // secretKey(). The url and key must therefore come from one parseUrl result.
        EasyHttp.post((String) map.get("url"))
               .upString(DESedeUtil.encrypt((String) map.get("codeKey"), jsonObject.toString()))
                 .encrypted(true)
                .secretKey((String) map.get("codeKey"))
                .execute(new SimpleCallBack<TaskCenterBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The raw error code is kept, because the presenter shows a snackbar for
                        // code 0 and an error message for any other code.
                        TaskCenterPresenter presenter = getPresenter(TaskCenterModel.this);
                        presenter.submitTask(e.getCode(), IntergralUtils.getInstance().getErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(TaskCenterBean taskCenterBean) {
                        TaskCenterPresenter presenter = getPresenter(TaskCenterModel.this);
                        presenter.onTaskCenterLoaded(taskCenterBean);
                    }
                });

    }

    @Override
    public void requestSignIn(String name) {
        // Same url and key as requestTaskCenter; only the name field, "signIn", selects the
        // operation.
        Map map = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.selectedStyle);
            jsonObject.put("name", "signIn");
            jsonObject.put("username",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post((String) map.get("url"))
                .upString(DESedeUtil.encrypt((String) map.get("codeKey"), jsonObject.toString()))
                .encrypted(true)
                .secretKey((String) map.get("codeKey"))
                .execute(new SimpleCallBack<SignBean>() {
                    @Override
                    public void onError(ApiException e) {
                        TaskCenterPresenter presenter = getPresenter(TaskCenterModel.this);
                        presenter.submitTask(e.getCode(), IntergralUtils.getInstance().getErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(SignBean signBean) {
                        TaskCenterPresenter presenter = getPresenter(TaskCenterModel.this);
                        presenter.onSignSuccess(signBean);
                    }
                });
    }

}
