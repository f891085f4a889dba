/*
 * Declares the model, presenter and view roles of the task-center screen. The activity calls
 * loadTaskCenter and signIn on the presenter and receives results through showTaskCenterInfo and
 * showSignResult, with errors and notices delivered through the three message methods.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import com.elledor.webtv.commonlib.entity.intergral.SignBean;
import com.elledor.webtv.commonlib.entity.intergral.TaskCenterBean;

public interface TaskCenterContract {

   interface TaskCenterModel{
        void requestSignIn(String userId);//签到

        void requestTaskCenter(String userId);//刷新任务详情
    }

     interface TaskCenterPresenter{

        void loadTaskCenter(String userId);//刷新任务详情
        void onTaskCenterLoaded(TaskCenterBean data);
        void signIn(String userId);
        void onSignSuccess(SignBean signBean);//签到
        void reportTaskProgress(int taskId, String userId);
        void submitTask(int taskId, String userId);
    }

    interface TaskCenterView{
        void showTaskCenterInfo(TaskCenterBean taskCenterBean);//任务详情
        void showSignResult(SignBean signBean);//签到结果
        void showErrorMessage(String msg);//提示错误
        void showToast3(String msg);
        void showSnackbar(String msg);
    }

}
