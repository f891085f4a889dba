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
    public final PlayerListContract.PlayerListPresenter presenter;

    public PlayerListModel(PlayerListContract.PlayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadPlayersByLastId(String actId, String lastId, String type) {
        EasyHttp.e(ActUrl.playerListUrl)
                .c("actId", actId)
                .c("playerId", lastId)
                .c("type", type)
                .a(new SimpleCallBack<List<PlayerVOBean>>() {
                    @Override
                    public void a(ApiException e) {
                        presenter.onError(1, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void a(List<PlayerVOBean> playerVOBeans) {
                        presenter.onPlayersLoaded(playerVOBeans, lastId);
                    }
                });
    }

    @Override
    public void loadPlayersByPage(String actId, String page, String type) {
        EasyHttp.e(ActUrl.listByVoteUrl)
                .c("actId", actId)
                .c("page", page)
                .c("type", type)
                .a(new SimpleCallBack<List<PlayerVOBean>>() {
                    @Override
                    public void a(ApiException e) {
                        presenter.onError(1, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void a(List<PlayerVOBean> playerVOBeans) {
                        presenter.onPlayersLoaded(playerVOBeans, page);
                    }
                });
    }

    @Override
    public void votePlayer(int actId, String userName, Integer playerId) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + timeStamp + "I2863";
        String url = ActUrl.voteAddEncryptUrl + "?timestamp=" + timeStamp;
        String content = "actId=" + actId + "&userName=" + userName + "&playerId=" + playerId + "&number=" + 1;

        EasyHttp.f(url)
                .a(DESedeUtil.encrypt(key, content))
                .b(true)
                .c(key)
                .a(new SimpleCallBack<String>() {
                    @Override
                    public void a(ApiException e) {
                        presenter.onError(2, "无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void a(String s) {
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        switch (apiResult.getCode()) {
                            case 200:
                                presenter.onVoteSuccess();
                                break;
                            case 215:
                            case 216:
                                presenter.onError(2, "对同一选手只能投一票");
                                break;
                            case 206:
                                presenter.onError(2, "您已用完今日票数");
                                break;
                            case 207:
                                presenter.onError(2, "本次活动您的票数已用完");
                                break;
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
        EasyHttp.e(ActUrl.playerSearchUrl)
                .c("actId", act_id)
                .c("text", text)
                .a(new SimpleCallBack<List<PlayerVOBean>>() {
                    @Override
                    public void a(ApiException e) {
                        presenter.onError(3, ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                    }

                    @Override
                    public void a(List<PlayerVOBean> playerVOBeans) {
                        presenter.onSearchResult(playerVOBeans);
                    }
                });
    }
}
