/*
 * Sits between the task-center activity and TaskCenterModel. signIn and loadTaskCenter pass the
 * user name to the model, and the model's results come back through the other methods, which
 * choose what the activity shows. The model is created in the constructor with this presenter, so
 * the two are made as a pair.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import com.elledor.webtv.commonlib.entity.intergral.SignBean;
import com.elledor.webtv.commonlib.entity.intergral.TaskCenterBean;

public class TaskCenterPresenter implements TaskCenterContract.TaskCenterPresenter {
    public  TaskCenterActivity activity;
    public TaskCenterModel model;
    public TaskCenterPresenter(TaskCenterActivity activity) {
        this.activity = activity;
        model=new TaskCenterModel(this);
    }


    @Override
    public void signIn(String name) {
        model.requestSignIn(name);
    }

    @Override
    public void loadTaskCenter(String name) {
        model.requestTaskCenter(name);
    }

    @Override
    public void onTaskCenterLoaded(TaskCenterBean taskCenterBean) {
        activity.showTaskCenterInfo(taskCenterBean);
    }

    /**
     * Code 0 shows the text as a snackbar and any other code uses showToast3, where submitTask
     * uses showErrorMessage instead.
     */
    @Override
    public void reportTaskProgress(int code, String error) {
            if(code==0){
                activity.showSnackbar(error);
            }else{
                activity.showToast3(error);
            }
    }

    @Override
    public void submitTask(int code, String error) {
        if(code==0){
            activity.showSnackbar(error);
        }else{
            activity.showErrorMessage(error);
        }
    }

    @Override
    public void onSignSuccess(SignBean signBean) {
        activity.showSignResult(signBean);
    }
}
