/*
 * Fetches the vote detail for one activity link over HTTP and hands the outcome back to the
 * presenter given to the constructor. When the device is offline no request is made and a network
 * message goes to showMessage instead. On success the parsed TeleVoteBean goes to showVoteInfo; on
 * any request error a fixed failure message goes to showMessage.
 */
package com.elledor.module_activities.act.live;

import com.elledor.module_activities.app.ActivitiesApplication;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.act.TeleVoteBean;

public class TeleVoteModel implements TeleVoteContract.TeleVoteModel {
    public TeleVoteContract.TeleVotePresenter presenter;

    public TeleVoteModel(TeleVoteContract.TeleVotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadVoteInfo(String sActId, final String linkId, String voter) {

        if (NetUtil.isConnected(ActivitiesApplication.initFresco())) {
            EasyHttp.get(ActUrl.sActDetailUrl)
                    .params("sActId",sActId)
                    .params("linkId",linkId)
                    .params("linkType","0")
                    .params("voter",voter)
                    .execute(new SimpleCallBack<TeleVoteBean>() {

                        @Override
                        public void onError(ApiException e) {
                            presenter.showMessage("获取失败!");
                        }

                        @Override
                        public void onSuccess(TeleVoteBean teleVoteBean) {
                            presenter.showVoteInfo(teleVoteBean);
                        }
                    });
        } else {
            presenter.showMessage("请检查网络...");
        }

    }
}
