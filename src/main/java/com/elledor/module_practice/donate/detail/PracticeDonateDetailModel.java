/*
 * Sends the donation form as a POST to the donate-commit endpoint and turns the outcome into a
 * message for the presenter. Transport errors and replies whose parsed code is not 200 both end in
 * showError. Only code 200 reaches showSuccess.
 */
package com.elledor.module_practice.donate.detail;

import com.google.gson.Gson;
import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;

public class PracticeDonateDetailModel implements PracticeDonateDetailContract.PracticeDonateDetailModel {

    /**
     * Receives every result callback and is set once by the constructor.
     */
    public PracticeDonateDetailPresenter presenter;

    public PracticeDonateDetailModel(PracticeDonateDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void postDonate(String id, String name, String address, String phone, String postNum, String content, String remark) {
        // Some form keys differ from the parameter names: id is sent as "addrId" and postNum as
        // "posCode".
        EasyHttp.post(PracticeUrl.DONATE_DETAIL_COMMIT)
                .params("addrId",id)
                .params("name",name)
                .params("address",address)
                .params("phone",phone)
                .params("posCode",postNum)
                .params("content",content)
                .params("remark",remark)
                .params("siteId",CommonUtils.getInstance().getSiteId()+"")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError("提交失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Only the code field of the parsed body is checked. For example, a reply
                        // with code 500 shows the generic error toast.
                        ApiResult result = new Gson().fromJson(s,ApiResult.class);
                        if (result.getCode() == 200) {
                            presenter.showSuccess("提交成功！");
                        }else {
                            presenter.showError("提交出错，请稍后再试！");
                        }
                    }
                });
    }
}
