package com.elledor.module_activities.common;

/**
 * Status values the server sends for an activity (actStatus) and its vote (voteStatus).
 */
public class ActivityConstant {
    /**
     * These are boxed Integers. Compare them with equals, because == on boxed values compares
     * identity.
     */
    public static final Integer ACT_STATUS_NOT_STARTED = 0;
    public static final Integer ACT_STATUS_ONGOING = 1;
    public static final Integer ACT_STATUS_ENDED = 2;

    public static final Integer VOTE_STATUS_NOT_STARTED = 0;
    public static final Integer VOTE_STATUS_ONGOING = 1;
    public static final Integer VOTE_STATUS_ENDED = 2;
}
