/*
 * Provider contract that builds news fragments, each returned as a BaseFragment. Most factories
 * take a URL or a category id, often with a title; getProgramFragment adds a pid,
 * getSpecialListFragment an isPort flag, getJLNewsListFragment takes an int named original,
 * getLuckDrawHomeFragment also the home activity interface, and two factories take nothing.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;

public interface NewsService extends IProvider {
    public BaseFragment getTown3ListFragment(String categoryId, String title);

    public BaseFragment getTown2ListMainFragment(String url);

    public BaseFragment getTownListFragment(String categoryId, String title);

    public BaseFragment getProgramFragment(String url, String pid);

    public BaseFragment getNewListFragment(String url);

    public BaseFragment getSpecialListFragment(String url,String title,boolean isPort);

    public BaseFragment getTitleNewsFragment(String url, String title);

    public BaseFragment getGoodLifeFragment();

    public BaseFragment getGovernmentListFragment(String url,String title);

    public BaseFragment getJLNewsListFragment(int original);

    public BaseFragment getJLMultiNewsFragment();

    public BaseFragment getLuckDrawHomeFragment(String url, String title,HomeActivityInterface homeActivityInterface);
}
