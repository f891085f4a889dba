package com.elledor.module_activities.act.player.list;

import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;

import java.util.List;

/**
 * 选手列表页面合约类
 */
public class PlayerListContract {
    /**
     * 选手活动页面---MVP 之 V层：View
     */
    public interface PlayerListView {
        /**
         * 选手列表页---显示选手列表（分页加载、排序后的列表）
         */
        void showPlayers(List<PlayerVOBean> players);

        /**
         * 选手列表页---无更多数据
         */
        void showNoData();

        /**
         * 选手列表页---显示空列表
         */
        void showEmpty();

        /**
         * 选手列表页---替换当前显示的选手列表
         */
        void showRefreshedPlayers(List<PlayerVOBean> players);

        /**
         * 选手列表页---显示刷新失败
         *
         * @param message
         */
        void showRefreshError(String message);

        /**
         * 选手列表页---显示首页加载失败
         *
         * @param message
         */
        void showLoadFailed(String message);

        /**
         * 选手列表页---投票成功
         */
        void onVoteSuccess();

        /**
         * 选手列表页---投票出错
         */
        void showVoteError(String message);

    }


    /**
     * 选手活动页面---MVP 之 I层：Model
     */
    public interface PlayerListModel {
        /**
         * 选手列表页---首页加载选手列表
         */
        void loadPlayersByPage(String id, String page, String sort);

        /**
         * 选手列表页---搜索
         */
        void searchPlayers(String id, String name);

        /**
         * 选手列表页---加载更多
         */
        void loadPlayersByLastId(String id, String playerId, String sort);

        /**
         * 选手列表页----给指定选手进行投票
         *
         * @param actId    活动的id
         * @param username 用户名
         * @param playerId 选手的id
         */
        void votePlayer(int actId, String username, Integer playerId);
    }

    /**
     * 选手活动页面---MVP 之 P层：Presenter
     */
    public interface PlayerListPresenter {
        /**
         * * 选手列表页---首页加载选手列表
         *
         * @param actId    更新选手列表对应的活动的id
         * @param page     新增选手列表对应的页码
         * @param sortType 排序类型
         */
        void loadPlayersByPage(String actId, String page, String sortType);

        /**
         * 选手列表页---搜索选手
         *
         * @param actId   活动id
         * @param keyword 搜索关键字
         */
        void searchPlayers(String actId, String keyword);

        /**
         * 选手列表页---加载更多选手
         *
         * @param actId
         * @param lastPlayerId 上一页浏览的最后一个id
         * @param sort
         */
        void loadPlayersByLastId(String actId, String lastPlayerId, String sort);

        /**
         * 选手列表页----给指定选手进行投票
         *
         * @param actId    活动的id
         * @param username 用户名
         * @param playerId 选手的id
         */
        void votePlayer(int actId, String username, Integer playerId);

        /**
         * Type 1 a list load error, 2 a vote message (the adapter always sends 2), 3 a search error.
         */
        void onError(int type, String message);

        void onVoteSuccess();

        void onSearchResult(List<PlayerVOBean> list);

        void onPlayersLoaded(List<PlayerVOBean> list, String page);
    }
}
