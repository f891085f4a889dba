/*
 * Supplies other modules with the news module's screens: each getter builds a new fragment through
 * that fragment's newInstance factory and returns it typed as BaseFragment, so callers depend only
 * on the NewsService contract and never on the concrete classes. ARouter registers the class under
 * the path in the Route annotation, which is how a caller finds it. No state is kept between calls
 * and init does nothing, so the getters may be called in any order and any number of times.
 */
package com.elledor.webtv.module_news.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.NewsService;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_news.luckydraw.LuckDrawHomeFragment;
import com.elledor.webtv.module_news.news.goodlife.GoodLifeFragment;
import com.elledor.webtv.module_news.news.information.program.ProgramFragment;
import com.elledor.webtv.module_news.news.jlnews.list.JLNewsListFragment;
import com.elledor.webtv.module_news.news.jlnews.multi.JLMultiNewsFragment;
import com.elledor.webtv.module_news.news.newslist.NewListFragment;
import com.elledor.webtv.module_news.news.titlenews.TitleNewsFragment;
import com.elledor.webtv.module_news.news.union.government.GovernmentListFragment;
import com.elledor.webtv.module_news.news.union.special.SpecialListFragment;
import com.elledor.webtv.module_news.news.union.town.Town3ListFragment;
import com.elledor.webtv.module_news.news.union.town.TownListFragment;
import com.elledor.webtv.module_news.news.union.town2.Town2ListMainFragment;

@Route(path = "/news/service")
public class NewsServiceImpl implements NewsService {
    /**
     * Left empty because nothing here uses the Context, so no setup has to happen before the
     * getters are called.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public BaseFragment getGoodLifeFragment() {
        return GoodLifeFragment.newInstance();
    }

    @Override
    public BaseFragment getGovernmentListFragment(String catalogId, String title) {
        // The factory takes title before catalogId, the reverse of this method's parameter order.
        return GovernmentListFragment.newInstance(title, catalogId);
    }

    @Override
    public BaseFragment getJLMultiNewsFragment() {
        return JLMultiNewsFragment.newInstance();
    }

    @Override
    public BaseFragment getJLNewsListFragment(int catalogId) {
        return JLNewsListFragment.newInstance(catalogId);
    }

    @Override
    public BaseFragment getLuckDrawHomeFragment(String catalogId, String title, HomeActivityInterface homeInterface) {
        return LuckDrawHomeFragment.newInstance(catalogId, title, homeInterface);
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
        return SpecialListFragment.newInstance(catalogId, title, haveCatalogs);
    }

    @Override
    public BaseFragment getTitleNewsFragment(String url, String title) {
        // The same reversal applies here: title goes first, then url.
        return TitleNewsFragment.newInstance(title, url);
    }

    @Override
    public BaseFragment getTown2ListMainFragment(String catalogId) {
        return Town2ListMainFragment.newInstance(catalogId);
    }

    @Override
    public BaseFragment getTown3ListFragment(String catalogId, String title) {
        // title is passed before catalogId, unlike getTownListFragment below, which passes them in
        // parameter order.
        return Town3ListFragment.newInstance(title, catalogId);
    }

    @Override
    public BaseFragment getTownListFragment(String catalogId, String title) {
        return TownListFragment.newInstance(catalogId, title);
    }
}
