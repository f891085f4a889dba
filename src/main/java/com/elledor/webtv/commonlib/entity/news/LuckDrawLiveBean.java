package com.elledor.webtv.commonlib.entity.news;

import com.elledor.webtv.commonlib.entity.live.TeleTextBean;

import java.io.Serializable;

/** A live entry of a lottery column: the teletext live room it shows. */
public class LuckDrawLiveBean implements Serializable {
    /**
     * Null unless the parsed reply carries a menuLive.
     */
    private TeleTextBean menuLive;

    public TeleTextBean getMenuLive() {
        return menuLive;
    }
}
