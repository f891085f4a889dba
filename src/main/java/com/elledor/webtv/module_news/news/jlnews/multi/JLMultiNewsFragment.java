/*
 * Loads the city list, builds one item fragment per city and shows them in a ViewPager under a
 * sliding tab strip, with a loading mask for the waiting, empty and error states. createView finds
 * the views, initViews puts the mask into loading with a retry hook, and initData starts the
 * request. The two later steps therefore depend on createView having run first.
 */
package com.elledor.webtv.module_news.news.jlnews.multi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;
import com.elledor.webtv.module_news.news.information.info.InformationPageAdapter;
import com.elledor.webtv.module_news.news.jlnews.multi.fragment.JLMultiNewsItemFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab per city from NewsUrl.otherNewsCityUrl, each page a JLMultiNewsItemFragment.
 */
public class JLMultiNewsFragment extends BaseFragment {
    /**
     * Set in createView; null before it runs.
     */
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public LoadingLayout loadMask;

    public static JLMultiNewsFragment newInstance() {
        return new JLMultiNewsFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment_jl_multi, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        loadMask = view.findViewById(R.id.load_mask);
        return view;
    }

    @Override
    public void initViews() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Tapping reload on the mask repeats the same city request.
        loadMask.setOnReloadListener(v -> loadCities());
    }

    @Override
    public void initData() {
        loadCities();
    }

    private void loadCities() {
        EasyHttp.get(NewsUrl.otherNewsCityUrl).execute(new SimpleCallBack<List<SectionBean>>() {
            @Override
            public void onSuccess(List<SectionBean> cities) {
                // A null or empty list shows the empty state and builds no pages.
                if (cities == null || cities.isEmpty()) {
                    loadMask.setStatus(LoadingLayout.Empty);
                    return;
                }
                List<Fragment> fragments = new ArrayList<>();
                for (SectionBean city : cities) {
                    // The section id is turned into text and parsed back, so it must be a decimal
                    // integer: 12 gives an item fragment for 12, while other text throws
                    // NumberFormatException.
                    fragments.add(JLMultiNewsItemFragment.newInstance(Integer.parseInt(city.getSectionId() + "")));
                }
                // The pages belong to the child fragment manager, so they live inside this
                // fragment; setSections receives the cities in the same order as the fragments.
                InformationPageAdapter adapter = new InformationPageAdapter(getChildFragmentManager(), fragments);
                adapter.setSections(cities);
                viewPager.setAdapter(adapter);
                // The tab strip reads the pager's adapter, so it is attached only after
                // setAdapter.
                tabLayout.setViewPager(viewPager);
                loadMask.setStatus(LoadingLayout.Success);
            }

            @Override
            public void onError(ApiException e) {
                // The text is set before the status so the error view shows it.
                loadMask.setErrorText("获取数据失败！");
                loadMask.setStatus(LoadingLayout.Error);
            }
        });
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }
}
