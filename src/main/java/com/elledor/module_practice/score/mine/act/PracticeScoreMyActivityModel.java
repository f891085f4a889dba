/*
 * Fetches a page of activity records, either by phone number or by volunteer id, and reports the
 * outcome to the presenter given at construction. Both loaders send the same kind of GET request
 * with a page parameter and differ only in the URL and the key parameter. Every outcome ends in
 * exactly one presenter call: showList for a non-empty list and showMessage otherwise. Each call
 * carries a flag that is true for any page other than "1".
 */
package com.elledor.module_practice.score.mine.act;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

public class PracticeScoreMyActivityModel implements PracticeScoreMyActivityContract.PracticeScoreMyActivityModel {
    /**
     * Receives all results, since the callbacks below call into it, so it must be set before any
     * load runs.
     */
    public PracticeScoreMyActivityPresenter presenter;

    public PracticeScoreMyActivityModel(PracticeScoreMyActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadByPhone(String phone, final String page) {
        ((GetRequest) EasyHttp.get(PracticeUrl.MY_ACT_LIST_BY_PHONE)
                .params("phone", phone)
                .params("page", page))
                .execute(new SimpleCallBack<List<PracticeAcitivityBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        // A 202 error code gets the same empty-content text that an empty
                        // successful list gets, while every other code gets the request-error
                        // text.
                        if (e.getCode() == 202) {
                            presenter.showMessage("暂无任何内容！",!page.equals("1"));
                        }else{
                            presenter.showMessage("请求出错，请重新获取！",!page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeAcitivityBean> practiceAcitivityBeanList) {
                        // A null or zero-length list counts as no content; for example, an empty
                        // list on page "2" calls showMessage with the empty-content text and true.
                        if(practiceAcitivityBeanList!=null&&practiceAcitivityBeanList.size()>0){
                            presenter.showList(practiceAcitivityBeanList,!page.equals("1"));
                        }else {
                            presenter.showMessage("暂无任何内容！",!page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void loadByVolId(String volId, final String page) {
        ((GetRequest) EasyHttp.get(PracticeUrl.MY_ACT_LIST_BY_VOL).params("volId", volId)
                .params("page", page))
                .execute(new SimpleCallBack<List<PracticeAcitivityBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {
                            presenter.showMessage("暂无任何内容！",!page.equals("1"));
                        }else{
                            presenter.showMessage("请求出错，请重新获取！",!page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<PracticeAcitivityBean> practiceAcitivityBeanList) {
                        if(practiceAcitivityBeanList!=null&&practiceAcitivityBeanList.size()>0){
                            presenter.showList(practiceAcitivityBeanList,!page.equals("1"));
                        }else {
                            presenter.showMessage("暂无任何内容！",!page.equals("1"));
                        }
                    }
                });

    }
}
