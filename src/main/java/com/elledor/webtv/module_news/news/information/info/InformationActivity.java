/*
 * Shows a menu's news sections as swipeable tabs, each backed by its own fragment. The launch
 * parameters id, type and title and the brokeService are injected by ARouter in onCreate. initView
 * creates the presenter and resets the lists, and initData, which needs that presenter, wires the
 * listeners and requests the sections. The model answers asynchronously through the presenter: a
 * non-empty list reaches showSections, and any other outcome reaches showFailure, showError or
 * showEmpty, which switch the LoadingLayout mask to a matching state. The mask's reload button
 * repeats the same request with the same id and type.
 */
package com.elledor.webtv.module_news.news.information.info;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.commonlib.utils.config.HomeThemeColorUtil;
import com.elledor.webtv.module_news.news.information.info.fragment.InformationFragment;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 资讯二级页面
 */
@Route(path = "/news/info")
public class InformationActivity extends BaseActivity implements InformationContract.InformationView {

    @BindView(R2.id.title)
    public TextView title;// 标题
    @BindView(R2.id.tabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.back_btn)
    public ImageView backBtn;

    /**
     * sections and fragments are parallel lists: the fragment at index i shows section i, and the
     * adapter pairs them by position.
     */
    public List<SectionBean> sections; // 栏目数据
    public List<Fragment> fragments; // Fragment数据

    public InformationPresenter presenter;
    @Autowired(name = "id")
    public String id;
    @Autowired(name = "type")
    public String type;
    @Autowired(name = "title")
    public String mTitle;

    /**
     * Supplies the fragment for sections whose menu type is 3.
     */
    @Autowired(name = "/broke/service")
    public BrokeService brokeService;

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_information;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView() {
        presenter = new InformationPresenter(this);
        initViews();
    }

    @Override
    public void initData() {
        setListeners();
        presenter.loadSections(id,type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        // The mask stays in the loading state until the result callbacks replace it.
        loadMask.setStatus(LoadingLayout.Loading);// 加载中
        sections = new ArrayList<>();
        fragments = new ArrayList<>();
        //标题
        title.setText(mTitle == null?"资讯":mTitle);
    }


    private void setListeners() {
        loadMask.setOnReloadListener(v -> {
            // The button label changes while the request runs; showSections and each of the three
            // state methods set it back to the retry text.
            loadMask.setReloadButtonText("加载中...");
            presenter.loadSections(id,type);
        });

        backBtn.setOnClickListener(v -> finish());
    }


    @Override
    public void showSections(List<SectionBean> sections) {
        loadMask.setStatus(LoadingLayout.Success);// 加载成功
        loadMask.setReloadButtonText("点击重试~~");
        this.sections = sections;

        // A section with menu type 3 gets a fragment from brokeService, keyed by its section id
        // cast to int. Every other type gets an InformationFragment keyed by the id as a string.
        // For example, a section with id 12 and type 1 yields
        // InformationFragment.newInstance("12").
        for (int i = 0; i < this.sections.size(); i++) {
            if(this.sections.get(i).getMenuType() == 3){
                fragments.add(brokeService.getFragment(true,(int)this.sections.get(i).getSectionId()));
            }else {
                fragments.add(InformationFragment.newInstance(this.sections.get(i).getSectionId()+""));
            }
        }
        // The adapter gets the section list before it is attached, because its page count and
        // titles come from that list.
        InformationPageAdapter adapter = new InformationPageAdapter(getSupportFragmentManager(), fragments);
        adapter.setSections(this.sections);
        mViewPager.setAdapter(adapter);// 设置Fragment适配器

        // Sets the tab layout's private mTabPadding field by reflection to 15 dp converted to
        // pixels. If the lookup or the assignment fails, the stack trace is printed and the tabs
        // keep their default padding.
        try {
            Field field = mTabLayout.getClass().getDeclaredField("mTabPadding");
            field.setAccessible(true);
            field.set(mTabLayout, StringUtils.dp2px(this, 15.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The adapter must already be set on the pager here, since the tabs take their titles from
        // its getPageTitle.
        mTabLayout.setViewPager(mViewPager);// 与ViewPager绑定使用
        mTabLayout.setTextSelectColor(HomeThemeColorUtil.getThemeColor());
        mTabLayout.setTextUnselectColor(HomeThemeColorUtil.getNormalColor());
        // Bolds the first tab's title. Index 0 exists because the model only calls showSections
        // with a non-empty list.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

        adapter.notifyDataSetChanged();// 通知数据改变
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so the analytics agent times this page under the same
        // name.
        MobclickAgent.onPageEnd("资讯");
        MobclickAgent.onPause(InformationActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("资讯");
        MobclickAgent.onResume(InformationActivity.this);
    }

    /**
     * No-network state; the presenter routes message code 0 here.
     */
    @Override
    public void showFailure(String msg) {
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);// 无网络
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Error state; the presenter routes code 1 here, which the model uses for every API error
     * except code 202.
     */
    @Override
    public void showError(String msg) {
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);// 出错
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Empty state; the presenter routes code 2 here, used both for API code 202 and for an empty
     * or null result.
     */
    @Override
    public void showEmpty(String msg) {
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);// 无内容
        loadMask.setReloadButtonText("点击重试~~");
    }

}
