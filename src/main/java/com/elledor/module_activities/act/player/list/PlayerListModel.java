/*
 * Fetches the player list, votes and search results over HTTP with EasyHttp and reports each
 * outcome to the presenter asynchronously. Each failure carries a type code: 1 for list loading, 2
 * for voting and 3 for search. The presenter uses that code to pick the view method that shows the
 * error. The vote request is built differently from the others. Its body is encrypted with DESede
 * under a per-call key made from a millisecond timestamp, and the same timestamp goes in the
 * query.
 */
package com.elledor.module_activities.act.player.list;

import com.google.gson.Gson;
import com.elledor.module_activities.R;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlayerListModel implements PlayerListContract.PlayerListModel {
    /**
     * Receives every callback; these arrive after the load method has already returned.
     */
    public final PlayerListContract.PlayerListPresenter presenter;

    public PlayerListModel(PlayerListContract.PlayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadPlayersByLastId(String actId, String lastId, String type) {
        // Cursor-style paging: lastId is sent as playerId and echoed to onPlayersLoaded, where the
        // value "1" counts as the first page.
        EasyHttp.get(ActUrl.playerListUrl)
                .params("actId", actId)
                .params("playerId", lastId)
                .params("type", type)
                .execute(new SimpleCallBack<List<PlayerVOBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Type 1 makes the presenter call showLoadFailed; the text comes from app
                        // resources through the context singleton.
                        presenter.onError(1, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void onSuccess(List<PlayerVOBean> playerVOBeans) {
                        presenter.onPlayersLoaded(playerVOBeans, lastId);
                    }
                });
    }

    @Override
    public void loadPlayersByPage(String actId, String page, String type) {
        // Same flow as loadPlayersByLastId, but the server pages by page number, and that number
        // is echoed back for the first-page check.
        EasyHttp.get(ActUrl.listByVoteUrl)
                .params("actId", actId)
                .params("page", page)
                .params("type", type)
                .execute(new SimpleCallBack<List<PlayerVOBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onError(1, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void onSuccess(List<PlayerVOBean> playerVOBeans) {
                        presenter.onPlayersLoaded(playerVOBeans, page);
                    }
                });
    }

    @Override
    public void votePlayer(int actId, String userName, Integer playerId) {
        // Pattern yyyyMMddHHmmssSSS gives a 17-digit string; the same string is embedded in the
        // key and sent as the timestamp query value.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String url = ActUrl.voteAddEncryptUrl + "?timestamp=" + timeStamp;
        // number is fixed at 1, so each call casts one vote; the values are concatenated without
        // encoding.
        String content = "actId=" + actId + "&userName=" + userName + "&playerId=" + playerId + "&number=" + 1;

        // The body is the DESede ciphertext of content under key; the key is also handed to
        // EasyHttp through secretKey.
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key, content))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any transport failure shows the same fixed no-network message, whatever
                        // the cause.
                        presenter.onError(2, "无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The raw string is parsed as ApiResult so the result can be chosen by
                        // code; only 200 counts as success.
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        switch (apiResult.getCode()) {
                            case 200:
                                presenter.onVoteSuccess();
                                break;
                            // Codes 215 and 216 share one message: only one vote per contestant.
                            case 215:
                            case 216:
                                presenter.onError(2, "对同一选手只能投一票");
                                break;
                            // 206 means the daily votes are used up; 207 means the votes for this
                            // activity are used up.
                            case 206:
                                presenter.onError(2, "您已用完今日票数");
                                break;
                            case 207:
                                presenter.onError(2, "本次活动您的票数已用完");
                                break;
                            // 208 and any other code show the server's own message.
                            case 208:
                                presenter.onError(2, apiResult.getMessage());
                                break;
                            default:
                                presenter.onError(2, apiResult.getMessage());
                                break;
                        }
                    }
                });
    }

    @Override
    public void searchPlayers(String act_id, String text) {
        EasyHttp.get(ActUrl.playerSearchUrl)
                .params("actId", act_id)
                .params("text", text)
                .execute(new SimpleCallBack<List<PlayerVOBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Type 3 makes the presenter call showRefreshError rather than
                        // showLoadFailed.
                        presenter.onError(3, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void onSuccess(List<PlayerVOBean> playerVOBeans) {
                        presenter.onSearchResult(playerVOBeans);
                    }
                });
    }
}
