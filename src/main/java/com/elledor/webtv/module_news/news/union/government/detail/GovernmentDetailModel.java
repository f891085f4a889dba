/*
 * Issues four independent GET requests for one detail screen, each carrying the site id from
 * CommonUtils and, except the meeting-room request, the site name. Every answer goes back through
 * the presenter field: units to the unions callbacks, top news to the banner callbacks,
 * recommendations to onRecommendLoaded or onListError, and the room to the meeting-room callbacks.
 * No request waits for another, so the callbacks may arrive in any order and the view must handle
 * each part separately.
 */
package com.elledor.webtv.module_news.news.union.government.detail;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.MeetingRoomBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.entity.news.UnionRecBean;
import com.elledor.webtv.module_news.common.NewsUrl;
import com.elledor.webtv.module_news.news.union.town.detail.TownDetailContract;

import java.util.List;

/**
 * Loads the four parts of a government detail screen: the middle sub-sections, the top banner of
 * their news, the recommendations by catalog and the meeting room. Each request reports to its
 * own presenter callbacks.
 */
public class GovernmentDetailModel implements TownDetailContract.TownDetailModel {
    /**
     * Typed to the government presenter while implementing the town detail model contract; every
     * callback is called on it.
     */
    public GovernmentDetailPresenter presenter;

    public GovernmentDetailModel(GovernmentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getUnions(String sectionId) {
        // The same endpoint as the list screens, but with type "1": a unit's own sub-sections.
        EasyHttp.get(NewsUrl.subSectionUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("type", "1")
                .params("setions", sectionId)
                .execute(new SimpleCallBack<List<UnionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Maps the failure to the presenter's states: a lost connection gives 0
                        // (no-network mask), server code 202 gives 2 (empty mask), and anything
                        // else gives 1 (failure mask).
                        if (e.getCode() == ApiException.NETWORK_ERROR) {
                            presenter.onUnionsError(0, "网络异常，加载失败！");
                        } else if (e.getCode() == 202) {
                            presenter.onUnionsError(2, "暂无任何内容！");
                        } else {
                            presenter.onUnionsError(1, "解析出错，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<UnionBean> unions) {
                        // A null or empty answer is treated like code 202, so the user sees the
                        // same empty mask either way.
                        if (unions != null && unions.size() > 0) {
                            presenter.onUnionsLoaded(unions);
                        } else {
                            presenter.onUnionsError(2, "暂无任何内容！");
                        }
                    }
                });
    }

    @Override
    public void getBanners(String sectionIds) {
        EasyHttp.get(NewsUrl.sectionsTopUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("sections", sectionIds)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every banner failure, not only a network one, is passed on as an empty
                        // banner with this message.
                        presenter.onBannerEmpty("网络异常，加载轮播失败！");
                    }

                    @Override
                    public void onSuccess(List<NewsBean> banners) {
                        // Any non-empty list is shown; an empty one hides the banner.
                        if (banners != null && banners.size() > 0) {
                            presenter.onBannerLoaded(banners);
                        } else {
                            presenter.onBannerEmpty("error or no data!");
                        }
                    }
                });
    }

    @Override
    public void getRecommends(String sectionIds) {
        EasyHttp.get(NewsUrl.townRecommendUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("catalogID", sectionIds)
                .execute(new SimpleCallBack<List<UnionRecBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed connection keeps the rows shown; an answer without
                        // recommendations empties the list.
                        if (e.getCode() == ApiException.NETWORK_ERROR) {
                            // Three codes reach onListError: 1 for a lost connection, -1 for any
                            // other error and 0 for an empty answer; the view contract checks only
                            // for 1, so -1 and 0 both empty the list.
                            presenter.onListError(1, "网络异常，加载推荐内容失败！");
                        } else {
                            presenter.onListError(-1, "error or no data!");
                        }
                    }

                    @Override
                    public void onSuccess(List<UnionRecBean> recommends) {
                        if (recommends != null && recommends.size() > 0) {
                            presenter.onRecommendLoaded(recommends);
                        } else {
                            presenter.onListError(0, "error or no data!");
                        }
                    }
                });
    }

    @Override
    public void getMeetingRoom(String catalogId) {
        // This request sends only the site id and the catalog id, with no site name.
        EasyHttp.get(NewsUrl.mettingListUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("catalogId", catalogId)
                .execute(new SimpleCallBack<MeetingRoomBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any failure hides the meeting-room row; no message is passed.
                        presenter.onMeetingRoomError();
                    }

                    @Override
                    public void onSuccess(MeetingRoomBean room) {
                        // A null room counts as no meeting room.
                        if (room != null) {
                            presenter.onMeetingRoomLoaded(room);
                        } else {
                            presenter.onMeetingRoomError();
                        }
                    }
                });
    }
}
