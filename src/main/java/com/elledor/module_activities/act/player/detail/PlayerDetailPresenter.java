/*
 * Connects the player detail view to its model. Requests from the view go straight to a model the
 * presenter creates for itself, and the model's callbacks go unchanged to the view. It holds no
 * state beyond these two references.
 */
package com.elledor.module_activities.act.player.detail;

import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;

/**
 * Presenter of the player detail screen; every model result goes on to the view.
 */
public class PlayerDetailPresenter implements PlayerDetailContract.PlayerDetailPresenter {
    public final PlayerDetailContract.PlayerDetailView view;
    public final PlayerDetailContract.PlayerDetailModel model;

    public PlayerDetailPresenter(PlayerDetailContract.PlayerDetailView view) {
        this.view = view;
        // The model is created here with this presenter as its callback target, so callers never
        // supply one.
        this.model = new PlayerDetailModel(this);
    }

    @Override
    public void getPlayerDetail(String playerId) {
        model.getPlayerDetail(playerId);
    }

    @Override
    public void votePlayer(int actId, String userName, Integer playerId) {
        model.votePlayer(actId, userName, playerId);
    }

    @Override
    public void onPlayerLoaded(PlayerVOBean playerInfo) {
        view.showPlayerInfo(playerInfo);
    }

    @Override
    public void onVoteSuccess() {
        view.onVoteSuccess();
    }

    @Override
    public void onVoteError(String msg) {
        view.onVoteError(msg);
    }

    @Override
    public void onError(String msg) {
        view.onError(msg);
    }
}
