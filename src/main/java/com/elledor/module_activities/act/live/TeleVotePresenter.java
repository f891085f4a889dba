/*
 * Decides whether to query a tele-vote as the logged-in user or anonymously, then classifies the
 * returned vote by comparing the current time with its start and end times. vote() resets
 * currentState, checks login and asks the model for data with the user name or "0". The model
 * reports back through showMessage and showVoteInfo, which reach the view only while it is
 * attached. currentState is static, so every presenter instance shares one value.
 */
package com.elledor.module_activities.act.live;

import android.app.Activity;

import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.TeleVoteBean;
import com.elledor.webtv.commonlib.service.UserService;

import java.text.SimpleDateFormat;

public class TeleVotePresenter implements TeleVoteContract.TeleVotePresenter {
    public TeleVoteContract.TeleVoteView view;
    public TeleVoteContract.TeleVoteModel model;
    /**
     * State 1 marks an anonymous query, and 2 to 4 come from the time comparison in showVoteInfo;
     * -1 means not yet decided.
     */
    public static final int STATE_NOT_STARTED = 3;
    public static final int STATE_ENDED = 4;
    public static final int STATE_ONGOING = 2;
    public static final int STATE_ANONYMOUS = 1;
    public static int currentState = -1;

    public TeleVotePresenter(TeleVoteContract.TeleVoteView view) {
        this.view = view;
        this.model = new TeleVoteModel(this);
    }

    @Override
    public void onDestroy() {
        // Once view is null, late model callbacks do nothing because both show methods check for
        // it.
        view = null;
    }

    @Override
    public void vote(final Activity activity, final String linkId, final String sActId) {
        // Reset first so a state from an earlier vote does not carry into this one; the anonymous
        // state is set in the callbacks before the request goes out.
        currentState = -1;
        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            @Override
            public void onLoginResult(boolean status) {
                if (status){
                    model.loadVoteInfo(sActId, linkId, CommonUtils.getInstance().getUserName());
                }else{
                    currentState = STATE_ANONYMOUS;
                    model.loadVoteInfo(sActId, linkId, "0");
                }
            }

            @Override
            public void onLoginError(String errorMsg) {
                currentState = STATE_ANONYMOUS;
                model.loadVoteInfo(sActId, linkId, "0");
            }
        });


    }

    @Override
    public void showMessage(String msg) {
        if (view != null) {
            view.showTip(msg);
        }
    }

    @Override
    public void showVoteInfo(TeleVoteBean teleVoteInfo) {
        if (view != null) {
            if (teleVoteInfo.getEntityList() == null || teleVoteInfo.getEntityList().isEmpty()){
                view.showTip("暂无内容");
            }else{
                // An anonymous query keeps its state as it is; only logged-in queries are
                // classified by time.
                if (currentState != STATE_ANONYMOUS){
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        String startTime = teleVoteInfo.getSurveyAct().getStartTime();
                        long startTimeL = formatter.parse(startTime).getTime();

                        String endTime = teleVoteInfo.getSurveyAct().getEndTime();
                        long endTimeL = formatter.parse(endTime).getTime();

                        long currentTime = System.currentTimeMillis();

                        // The comparisons are strict: with start 1000 ms and end 5000 ms, a
                        // current time of 3000 or exactly 5000 gives ongoing, 999 gives not
                        // started and 5001 gives ended.
                        if (currentTime < startTimeL){
                            currentState = STATE_NOT_STARTED;
                        }else if (currentTime > endTimeL){
                            currentState = STATE_ENDED;
                        }else{
                            currentState = STATE_ONGOING;
                        }
                    }catch (Exception e){
                        // A missing survey act or a time string that does not parse also ends up
                        // here and is treated as not started.
                        currentState = STATE_NOT_STARTED;
                        e.printStackTrace();
                    }
                }

                // The data reaches the view in every non-empty case, after currentState has been
                // set.
                view.showVoteData(teleVoteInfo);
            }
        }
    }

}
