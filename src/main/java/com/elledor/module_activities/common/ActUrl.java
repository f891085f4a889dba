/*
 * Holds the endpoint URLs of the activity service, each built by appending a path to one base URL
 * read from CommonUtils.
 */
package com.elledor.module_activities.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class ActUrl {

    /**
     * Read once when the class is first loaded, and because every field is static final, a base
     * URL changed later is not picked up. Paths are appended directly, so the base must end with
     * its own separator.
     */
    public static final String baseUrl = CommonUtils.getInstance().getActivityUrl();
    public static final String actListUrl = baseUrl + "act/listBySite";
    public static final String collectionListUrl = baseUrl + "act/collectionList";
    public static final String userListUrl = baseUrl + "act/userList";
    public static final String actDetailsUrl = baseUrl + "act/actDetails";
    public static final String clickUrl = baseUrl + "act/click";
    public static final String playerViewUrl = baseUrl + "act/playerView";
    public static final String voteAddUrl = baseUrl + "vote/add";
    /**
     * The Encrypt endpoints sit beside the plain ones for voting and joining; which one is used is
     * decided by the caller.
     */
    public static final String voteAddEncryptUrl = baseUrl + "vote/addVoteEncrypt";
    public static final String mediaTokenUrl = baseUrl + "media/token";
    public static final String joinActUrl = baseUrl + "player/joinAct";
    public static final String joinActEncryptUrl = baseUrl + "player/joinActEncrypt";
    public static final String isSignUrl = baseUrl + "player/isSign";
    public static final String collectionUrl = baseUrl + "act/collection";
    public static final String albumUrl = baseUrl + "act/album";
    public static final String listByVoteUrl = baseUrl + "player/listByVote";
    public static final String playerListUrl = baseUrl + "player/list";
    public static final String playerSearchUrl = baseUrl + "player/search";
    public static final String playerDetailsUrl = baseUrl + "player/details";
    public static final String commentAddUrl = baseUrl + "comment/add";
    public static final String commentListUrl = baseUrl + "comment/listByAct";
    /**
     * ActUrl.baseUrl is the same field as baseUrl, so these follow the same rule as the rest.
     */
    public static final String sActDetailUrl = ActUrl.baseUrl + "sAct/detail";
    public static final String sActVoteAddEncryptUrl = ActUrl.baseUrl + "sAct/vote/addEncrypt";

}
