package com.elledor.webtv.module_news.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.NewsService;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_news.news.goodlife.GoodLifeFragment;
import com.elledor.webtv.module_news.news.information.program.ProgramFragment;
import com.elledor.webtv.module_news.news.jlnews.list.JLNewsListFragment;
import com.elledor.webtv.module_news.news.jlnews.multi.JLMultiNewsFragment;
import com.elledor.webtv.module_news.news.newslist.NewListFragment;
import com.elledor.webtv.module_news.news.titlenews.TitleNewsFragment;

/**
 * ARouter registers this class under this path, so other modules can look up NewsService without
 * depending on this module; changing the path breaks those lookups.
 */
@Route(path = "/news/service")
public class NewsServiceImpl implements NewsService {
    /**
     * Called by ARouter when the provider is first created; nothing here needs setting up.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Every getter returns a new fragment instance, so callers own it and must not expect a shared
     * one.
     */
    @Override
    public BaseFragment getGoodLifeFragment() {
        return GoodLifeFragment.newInstance();
    }

    @Override
    public BaseFragment getGovernmentListFragment(String catalogId, String title) {
        return null;
    }

    @Override
    public BaseFragment getJLMultiNewsFragment() {
        return JLMultiNewsFragment.newInstance();
    }

    /**
     * This catalogId is an int, unlike the String ids the other getters take.
     */
    @Override
    public BaseFragment getJLNewsListFragment(int catalogId) {
        return JLNewsListFragment.newInstance(catalogId);
    }

    @Override
    public BaseFragment getLuckDrawHomeFragment(String catalogId, String title, HomeActivityInterface homeInterface) {
        return null;
    }

    @Override
    public BaseFragment getNewListFragment(String type) {
        return NewListFragment.newInstance(type);
    }

    @Override
    public BaseFragment getProgramFragment(String catalogId, String title) {
        return ProgramFragment.newInstance(catalogId, title);
    }

    @Override
    public BaseFragment getSpecialListFragment(String catalogId, String title, boolean haveCatalogs) {
        return null;
    }

    @Override
    public BaseFragment getTitleNewsFragment(String url, String title) {
        return TitleNewsFragment.newInstance(title, url);
    }

    @Override
    public BaseFragment getTown2ListMainFragment(String catalogId) {
        return null;
    }

    @Override
    public BaseFragment getTown3ListFragment(String catalogId, String title) {
        return null;
    }

    @Override
    public BaseFragment getTownListFragment(String catalogId, String title) {
        return null;
    }
}
