/*
 * Performs the two network calls of the player detail screen and turns each answer into a
 * presenter callback. Loading sends the player id as a query parameter and passes on the parsed
 * player, or a fixed error text on failure. Voting encrypts its form body with a key taken from
 * the vote URL. It then maps the server's result code to success or to a user-facing message.
 */
package com.elledor.module_activities.act.player.detail;

import com.elledor.module_activities.R;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Loads one player (player/details) and votes for it (vote/addVoteEncrypt, the same codes as the player list).
 */
public class PlayerDetailModel implements PlayerDetailContract.PlayerDetailModel {
    /**
     * Receives every result. The model keeps no other state, so each request answers on its own.
     */
    public final PlayerDetailContract.PlayerDetailPresenter presenter;

    public PlayerDetailModel(PlayerDetailContract.PlayerDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getPlayerDetail(String playerId) {
        EasyHttp.get(ActUrl.playerDetailsUrl)
                .params("playerId", playerId)
                .execute(new SimpleCallBack<PlayerVOBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The request's own error is dropped; the screen always gets the same
                        // string resource, read through the shared context holder.
                        presenter.onError(ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void onSuccess(PlayerVOBean playerVOBean) {
                        presenter.onPlayerLoaded(playerVOBean);
                    }
                });
    }

    @Override
    public void votePlayer(int actId, String userName, Integer playerId) {
        // The configured URL carries both the endpoint and the key; parseUrl splits it into the
        // url and codeKey entries read below.
        Map<String, String> url = DESedeUtil.parseUrl(ActUrl.voteAddEncryptUrl);
        String key = url.get("codeKey");
        // For actId 5, userName u and playerId 12 the body is
        // actId=5&userName=u&playerId=12&number=1, so each request casts one vote.
        String content = "actId=" + actId + "&userName=" + userName + "&playerId=" + playerId + "&number=" + 1;
        // The same key encrypts the body and is also handed to the request as its secret key, with
        // the encrypted flag set.
        EasyHttp.post(url.get("url"))
                .upString(DESedeUtil.encrypt(key, content))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any failure of the request itself is reported with a fixed network
                        // message.
                        presenter.onVoteError("无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reply is taken as raw text and parsed here so its code can be
                        // checked. Codes 215 and 216 share one message, and any unlisted code
                        // shows the server's own message.
                        ApiResult result = new Gson().fromJson(s, ApiResult.class);
                        switch (result.getCode()) {
                            case 200:
                                presenter.onVoteSuccess();
                                break;
                            case 215:
                            case 216:
                                presenter.onVoteError("对同一选手只能投一票");
                                break;
                            case 206:
                                presenter.onVoteError("您已用完今日票数");
                                break;
                            case 207:
                                presenter.onVoteError("本次活动您的票数已用完");
                                break;
                            default:
                                presenter.onVoteError(result.getMessage());
                                break;
                        }
                    }
                });
    }
}
