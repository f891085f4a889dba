package com.elledor.module_activities.utils.event;

/**
 * EventBus message from the player screens: "updatePlayerList" or "updateAct", with the player voted for.
 */
public class PlayerMessageEvent {
    /**
     * Fields are public and writable. EventBus hands the same object to every subscriber.
     */
    public String message;
    public Integer code;

    public PlayerMessageEvent(String message, Integer code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }
}
