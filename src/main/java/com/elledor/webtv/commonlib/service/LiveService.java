/*
 * Provider contract that builds live-list fragments from one or two URLs; one
 * getNewLiveListFragment overload also takes an isPort flag and the other takes nothing.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;

public interface LiveService extends IProvider {
    public BaseFragment getLiveListFragment(String url);

    public BaseFragment getTeleTextFragment(String url);

    public BaseFragment getNewLiveListFragment(String url, boolean isPort);

    public BaseFragment getNewLiveListFragment();

    public BaseFragment getMixLiveListFragment(String newsUrl, String liveUrl);
}
