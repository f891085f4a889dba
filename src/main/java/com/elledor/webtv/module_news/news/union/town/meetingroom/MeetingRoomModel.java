/*
 * Fetches one page of meeting messages for a street and reports the result to the presenter. A
 * cursor of "0" marks a first page: success replaces the list and any error becomes code 0. For
 * other cursors, success appends, error code 202 becomes result 3 and any other error becomes
 * result 4.
 */
package com.elledor.webtv.module_news.news.union.town.meetingroom;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.news.MeetingRoomListBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class MeetingRoomModel implements MeetingRoomContract.MeetingRoomModel {
	public MeetingRoomPresenter presenter;

	public MeetingRoomModel(MeetingRoomPresenter presenter) {
		this.presenter = presenter;
	}
	@Override
	public void loadData(String streetId,final String lastMeetingId) {
		EasyHttp.get(NewsUrl.mettingListUrl)
				.params("streetId", streetId)
				.params("meetingId", lastMeetingId)
				.execute(new SimpleCallBack<List<MeetingRoomListBean>>() {
					@Override
					public void onError(ApiException e) {
						// A first-page failure maps to code 0 whatever the error code, 202
						// included.
						if ("0".equals(lastMeetingId)){
							presenter.onResult(0,"网络异常，加载失败！");
						}else{
							// 202: no more data to load
							if (e.getCode() == 202) {
								presenter.onResult(3,"no more");
							} else {
								presenter.onResult(4,"解析异常，加载失败！");
							}
						}
					}

					@Override
					public void onSuccess(List<MeetingRoomListBean> list) {
						if ("0".equals(lastMeetingId)){
							// lastMeetingId is final, so these callbacks, which run after the
							// request, see this request's cursor.
							presenter.showRooms(list,false);
						}else{
							presenter.showRooms(list,true);
						}
					}
				});
	}
}
