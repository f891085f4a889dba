/*
 * Sits between the player-list view and PlayerListModel. It creates the model itself and passes
 * itself in as the model's callback target. Load, vote and search requests are forwarded to the
 * model unchanged. The model's callbacks come back here and are mapped onto view calls.
 */
package com.elledor.module_activities.act.player.list;

import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;

import java.util.List;

public class PlayerListPresenter implements PlayerListContract.PlayerListPresenter {
    public final PlayerListModel model;
    public final PlayerListContract.PlayerListView view;

    public PlayerListPresenter(PlayerListContract.PlayerListView view) {
        this.view = view;
        // Passing this means every model result returns to this presenter; the model exists from
        // construction, so the forwarding methods never see it unset.
        this.model = new PlayerListModel(this);
    }

    @Override
    public void onError(int type, String message) {
        // 1 is list loading, 2 is voting, 3 is search; any other type is ignored.
        if (type == 1) {
            view.showLoadFailed(message);
        } else if (type == 2) {
            view.showVoteError(message);
        } else if (type == 3) {
            view.showRefreshError(message);
        }
    }

    @Override
    public void loadPlayersByLastId(String actId, String page, String type) {
        model.loadPlayersByLastId(actId, page, type);
    }

    @Override
    public void onVoteSuccess() {
        view.onVoteSuccess();
    }

    @Override
    public void onSearchResult(List<PlayerVOBean> list) {
        // A null or empty search result is shown as a "no matching information" message, not as an
        // empty list.
        if (list == null || list.size() == 0) {
            view.showRefreshError("没有查询到相关信息");
        } else {
            view.showRefreshedPlayers(list);
        }
    }

    @Override
    public void onPlayersLoaded(List<PlayerVOBean> list, String page) {
        // An empty page "1" means there is nothing at all (showEmpty); an empty later page means
        // the end of the list (showNoData). For example, page "3" with zero items calls
        // showNoData.
        if (list == null || list.size() == 0) {
            // page must be non-null; in the lastId path this value is the lastId, so only a lastId
            // of "1" counts as first.
            if (page.equals("1")) {
                view.showEmpty();
            } else {
                view.showNoData();
            }
        } else {
            view.showPlayers(list);
        }
    }

    @Override
    public void loadPlayersByPage(String actId, String page, String type) {
        model.loadPlayersByPage(actId, page, type);
    }

    @Override
    public void votePlayer(int act_id, String userName, Integer playerId) {
        model.votePlayer(act_id, userName, playerId);
    }

    @Override
    public void searchPlayers(String act_id, String text) {
       model.searchPlayers(act_id,text);
    }
}
