/*
 * Declares the three roles of the meeting list screen: the view shows rooms and error states, the
 * presenter relays loads and maps result codes, and the model fetches one page for a streetId and
 * cursor.
 */
package com.elledor.webtv.module_news.news.union.town.meetingroom;

import com.elledor.webtv.commonlib.entity.news.MeetingRoomListBean;

import java.util.List;

public interface MeetingRoomContract {
	interface MeetingRoomView{
		/**
		 * 显示数据加载失败
		 * @param msg
		 */
		void showLoadError(String msg);
		/**
		 * 显示刷新失败
		 */
		void showRefreshError(String msg);
		/**
		 * 显示网络异常
		 */
		void showNetworkError(String msg);
		/**
		* 显示无更多数据
		*/
		void showNoMore(String msg);
		/**
		 * isAppend false means the rows replace the current list.
		 */
		void showRooms(List<MeetingRoomListBean> roomListBeans, boolean isAppend);
	}

	interface MeetingRoomPresenter{
		void loadData(String streetId,String lastMeetingId);
		void showRooms(List<MeetingRoomListBean> roomListBeans, boolean isAppend);
		void onResult(int code, String msg);
	}

	interface MeetingRoomModel{
		void loadData(String streetId,String lastMeetingId);
	}
}
