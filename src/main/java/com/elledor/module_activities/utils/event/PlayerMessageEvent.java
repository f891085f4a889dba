package com.elledor.module_activities.utils.event;

/**
 * EventBus message from the player screens: "updatePlayerList" or "updateAct", with the player voted for.
 */
public class PlayerMessageEvent {
    public String message;
    public Integer playerId;

    public PlayerMessageEvent(String message, Integer playerId) {
        this.message = message;
        this.playerId = playerId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPlayerId() {
        return playerId;
    }
}
