/*
 * Declares the three roles of the player detail screen. The view asks the presenter for a player
 * or a vote, and the presenter delegates to the model. The model reports back through the
 * presenter's callbacks, which go on to the matching view methods.
 */
package com.elledor.module_activities.act.player.detail;

import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;

/**
 * Contract of the player detail screen: the view, the presenter and the model.
 */
public interface PlayerDetailContract {
    interface PlayerDetailView {
        void showPlayerInfo(PlayerVOBean playerInfo);

        void onVoteSuccess();

        void onVoteError(String msg);

        void onError(String msg);
    }

    interface PlayerDetailPresenter {
        void getPlayerDetail(String playerId);

        void votePlayer(int actId, String userName, Integer playerId);

        void onPlayerLoaded(PlayerVOBean playerInfo);

        void onVoteSuccess();

        void onVoteError(String msg);

        void onError(String msg);
    }

    interface PlayerDetailModel {
        void getPlayerDetail(String playerId);

        void votePlayer(int actId, String userName, Integer playerId);
    }
}
