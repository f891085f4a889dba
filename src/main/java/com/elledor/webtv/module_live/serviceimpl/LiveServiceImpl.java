package com.elledor.webtv.module_live.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.LiveService;
import com.elledor.webtv.module_live.teletext.newlivelist.NewLiveListFragment;

/**
 * Hands out the live module's pages. Only the live list exists in this module; the live list,
 * teletext and mixed-live pages are not in it, so those give null (no page).
 */
@Route(path = "/live/service")
public class LiveServiceImpl implements LiveService {

    /**
     * No setup is needed.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public BaseFragment getLiveListFragment(String url) {
        return null;
    }

    @Override
    public BaseFragment getTeleTextFragment(String url) {
        return null;
    }

    @Override
    public BaseFragment getNewLiveListFragment(String url, boolean isPort) {
        return NewLiveListFragment.newInstance(url, isPort);
    }

    @Override
    public BaseFragment getNewLiveListFragment() {
        // Standalone use: a null title shows the default "直播", and isPort true shows the title
        // bar.
        return NewLiveListFragment.newInstance(null, true);
    }

    @Override
    public BaseFragment getMixLiveListFragment(String newsUrl, String liveUrl) {
        return null;
    }
}
