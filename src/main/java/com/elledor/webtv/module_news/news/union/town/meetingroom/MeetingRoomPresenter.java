/*
 * Passes list requests from the activity to its own MeetingRoomModel and turns model results into
 * view calls. Pages go straight to showRooms, and numeric result codes choose an error callback.
 */
package com.elledor.webtv.module_news.news.union.town.meetingroom;

import com.elledor.webtv.commonlib.entity.news.MeetingRoomListBean;

import java.util.List;

public class MeetingRoomPresenter implements MeetingRoomContract.MeetingRoomPresenter {

	public MeetingRoomActivity view;
	public MeetingRoomModel model;

	public MeetingRoomPresenter(MeetingRoomActivity view) {
		this.view = view;
		// The model keeps this presenter so its network callbacks can come back here.
		model = new MeetingRoomModel(this);
	}

	@Override
	public void loadData(String streetId, String lastMeetingId) {
		model.loadData(streetId, lastMeetingId);
	}

	@Override
	public void showRooms(List<MeetingRoomListBean> roomListBeans, boolean isAppend) {
		view.showRooms(roomListBeans, isAppend);
	}

	@Override
	public void onResult(int code, String msg) {
		// 0: first page failed, 1 and 4: refresh or parse failure, 2: network error, 3: no more data
		switch (code) {
			case 0:
				view.showLoadError(msg);
				break;
			case 1:
				view.showRefreshError(msg);
				break;
			case 2:
				view.showNetworkError(msg);
				break;
			case 3:
				view.showNoMore(msg);
				break;
			case 4:
				view.showRefreshError(msg);
				break;
		}
	}
}
