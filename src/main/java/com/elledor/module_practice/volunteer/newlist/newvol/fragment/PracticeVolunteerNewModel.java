/*
 * Fetches volunteer ranking pages over HTTP and reports each outcome to the presenter. The three
 * load methods differ only in endpoint: each sends a GET with the current site id and the page
 * string, then maps the response to showList or showError. The boolean passed back is true
 * whenever the page is not "1", which tells the fragment whether to append or replace.
 */
package com.elledor.module_practice.volunteer.newlist.newvol.fragment;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;

import java.util.List;

public class PracticeVolunteerNewModel implements PracticeVolunteerNewContract.PracticeVolunteerNewModel {
    /**
     * Results go back through the presenter that created this model; each pending callback keeps
     * this model, and so the presenter, reachable until the request completes.
     */
    private PracticeVolunteerNewPresenter presenter;

    public PracticeVolunteerNewModel(PracticeVolunteerNewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A non-empty list goes to showList; a null or empty body and error code 202 both send the
     * same empty-result message, which the fragment recognises by its wording, and any other error
     * sends the generic failure message. For example, page "3" returning no items calls showError
     * with the empty message and true.
     */
    @Override
    public void loadByProject(String page) {
        EasyHttp.get(PracticeUrl.VOL_RANK_PROJECT)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("page", page)
                .execute(new SimpleCallBack<List<PracticeVolunteerBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何志愿者！", !page.equals("1"));
                        } else
                            presenter.showError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onSuccess(List<PracticeVolunteerBean> t) {
                        if (t != null && t.size() > 0) {
                            presenter.showList(t, !page.equals("1"));
                        } else {
                            presenter.showError("暂无任何志愿者！", !page.equals("1"));
                        }
                    }
                });
    }

    /**
     * Same response mapping as loadByProject, against the time ranking endpoint.
     */
    @Override
    public void loadByTime(String page) {
        EasyHttp.get(PracticeUrl.VOL_RANK_TIME)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("page", page)
                .execute(new SimpleCallBack<List<PracticeVolunteerBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何志愿者！", !page.equals("1"));
                        } else
                            presenter.showError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onSuccess(List<PracticeVolunteerBean> t) {
                        if (t != null && t.size() > 0) {
                            presenter.showList(t, !page.equals("1"));
                        } else {
                            presenter.showError("暂无任何志愿者！", !page.equals("1"));
                        }
                    }
                });
    }

    /**
     * Same response mapping as loadByProject, against the points ranking endpoint.
     */
    @Override
    public void loadByPoints(String page) {
        EasyHttp.get(PracticeUrl.VOL_RANK_POINTS)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("page", page)
                .execute(new SimpleCallBack<List<PracticeVolunteerBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 202) {
                            presenter.showError("暂无任何志愿者！", !page.equals("1"));
                        } else
                            presenter.showError("获取列表失败，请重新尝试！", !page.equals("1"));
                    }

                    @Override
                    public void onSuccess(List<PracticeVolunteerBean> t) {
                        if (t != null && t.size() > 0) {
                            presenter.showList(t, !page.equals("1"));
                        } else {
                            presenter.showError("暂无任何志愿者！", !page.equals("1"));
                        }
                    }
                });
    }
}
