/*
 * Issues three independent GET requests through EasyHttp and answers each through a matching
 * PracticeScoreRankPresenter callback, keeping nothing but the presenter between calls. Rank pages
 * go out with the site id and a page number; an error and an empty page both come back as a
 * message with the page flag. The two volunteer lookups hand back either the bean or null.
 */
package com.elledor.module_practice.rank.person;

import com.elledor.module_practice.common.PracticeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerDetailBean;

import java.util.List;

/**
 * The ranking of one type (1 hours, 2 projects, 3 points) page by page, and the user's own
 * volunteer record. A failed record lookup is passed on as null.
 */
public class PracticeScoreRankModel implements PracticeScoreRankContract.PracticeScoreRankModel {

    public PracticeScoreRankPresenter presenter;

    public PracticeScoreRankModel(PracticeScoreRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestRank(String page, int type) {
        // Only 1 and 2 are matched, so any other value, such as 0 or 4, requests the points
        // ranking.
        String url = type == 1 ? PracticeUrl.VOL_RANK_TIME : type == 2 ? PracticeUrl.VOL_RANK_PROJECT : PracticeUrl.VOL_RANK_POINTS;
        // Page "1" yields false and any other page, such as "2", yields true. page must not be
        // null, since equals is called on it.
        boolean more = !page.equals("1");
        EasyHttp.get(url)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("page", page)
                .execute(new SimpleCallBack<List<PracticeVolunteerBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 sends the no-more-content message and any other code sends the
                        // retry-later message, each with the same page flag.
                        presenter.onRankFailed(e.getCode() == 202 ? "暂无更多内容" : "获取排行失败，请稍后再试！", more);
                    }

                    @Override
                    public void onSuccess(List<PracticeVolunteerBean> list) {
                        // A null or empty list is reported like code 202, so the activity sees the
                        // same no-more-content message either way.
                        if (list != null && list.size() > 0) {
                            presenter.onRankLoaded(list, more);
                        } else {
                            presenter.onRankFailed("暂无更多内容", more);
                        }
                    }
                });
    }

    @Override
    public void requestVolunteerDetail(String token) {
        // Only the token is sent, under volId, and no site id goes with it.
        EasyHttp.get(PracticeUrl.VOLUNTEER_DETAIL)
                .params("volId", token)
                .execute(new SimpleCallBack<PracticeVolunteerDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onVolunteerDetailLoaded(null);
                    }

                    @Override
                    public void onSuccess(PracticeVolunteerDetailBean bean) {
                        presenter.onVolunteerDetailLoaded(bean);
                    }
                });
    }

    @Override
    public void requestVolunteerStatusByToken(String token) {
        // The token goes out under the phone parameter, together with the site id.
        EasyHttp.get(PracticeUrl.VOLUNTEER_STATUS)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phone", token)
                .execute(new SimpleCallBack<PracticeIsVolunteerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onVolunteerStatusLoaded(null);
                    }

                    @Override
                    public void onSuccess(PracticeIsVolunteerBean bean) {
                        presenter.onVolunteerStatusLoaded(bean);
                    }
                });
    }
}
