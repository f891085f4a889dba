/*
 * Shows program sections in a grid, with a second grid below it for news from those sections,
 * inside a pull-to-refresh layout and a loading mask. initViews reads the menu id and type from
 * the arguments and creates the presenter, which lazyLoad needs. lazyLoad builds the adapters and
 * requests sections. showSections then joins the section ids and requests news, which arrives in
 * showNews or hideNews. The sections and newsList lists are handed to the adapters once and
 * afterwards only cleared and refilled. Item clicks open the section list route, or turn a news
 * item into a GlobalNewsBean for navigation.
 */
package com.elledor.webtv.module_news.news.information.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.ListViewUtils;
import com.elledor.webtv.commonlib.utils.view.MyGridView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 节目页面
 */
public class ProgramFragment extends BaseFragment implements ProgramContract.ProgramView{
    /**
     * ProgramFragment_ViewBinding sets these view fields from the inflated layout and sets them
     * back to null on unbind, so they are usable only between those two points.
     */
    @BindView(R2.id.section_gv)
    public MyGridView sectionGv;//节目版块gv
    @BindView(R2.id.news_gv)
    public MyGridView newsGv;//节目新闻gv
    @BindView(R2.id.news_layout)
    public LinearLayout newsLayout;
    @BindView(R2.id.scrollview)
    public ScrollView scrollview;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;//刷新组件
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;//加载遮罩
    /**
     * Set by newInstance and set again from the arguments in initViews. Every sections request,
     * including refresh and reload, passes them on unchanged.
     */
    public String menuId;//菜单ID
    public String menuType;//菜单Type
    /**
     * Built in showSections and sent as the catalogID of the news request.
     */
    public String sectionIds;//版块ids
    /**
     * initView creates these lists and passes them to the grid adapters. After that they are only
     * cleared and filled with addAll, never reassigned.
     */
    public List<SectionBean> sections;//版块数据
    public List<NewsBean> newsList;//节目版块新闻数据
    public ProgramPresenter presenter;
    /**
     * Shared Glide options for both grids: the default cover serves as both placeholder and error
     * image, with high priority and a GlideRoundTransform.
     */
    public RequestOptions requestOptions;
    public View rootView;


    /**
     * The menu id and type are also kept in fragment arguments, so a fragment recreated by the
     * system gets them back.
     */
    public static ProgramFragment newInstance(String menuId, String menuType) {
        ProgramFragment fragment = new ProgramFragment();
        fragment.setMenuId(menuId);
        fragment.setMenuType(menuType);
        Bundle args = new Bundle();
        args.putString("menuId", menuId);
        args.putString("menuType", menuType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the grids, then starts the first sections request. The mask stays in its loading
     * state until a show method, called back through the presenter, changes it. This relies on
     * initViews having already created the presenter.
     */
    @Override
    public void lazyLoad() {
        initView();
        presenter.loadSections(menuId, menuType);
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {

    }

    /**
     * The listener lambdas read presenter, sections and newsList only when they fire, not when
     * they are registered.
     */
    @Override
    public void initData() {
        setListeners();
    }

    public void onFragmentDetach() {

    }

    /**
     * Arguments override the fields set in newInstance. This matters after the system recreates
     * the fragment, because then only the arguments survive.
     */
    @Override
    public void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            menuId = args.getString("menuId");
            menuType = args.getString("menuType");
        }
        presenter = new ProgramPresenter(this);
    }

    private void initView() {
        //4: 加载中
        loadMask.setStatus(LoadingLayout.Loading);
        // Fresh lists are created here and handed to the new adapters below, so a repeated call
        // keeps each list paired with its adapter.
        sections = new ArrayList<>();
        newsList = new ArrayList<>();
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH).transform(new GlideRoundTransform(4));
        refresh.setRefreshHeader(new MaterialHeader(getActivity()));
        // Load-more is turned off, so pull-down refresh is the only gesture.
        refresh.setEnableLoadMore(false);
        refresh.setEnableAutoLoadMore(true);
        sectionGv.setAdapter(new CommonAdapter<SectionBean>(getActivity(), R.layout.news_item_program_section, sections) {
            @Override
            public void convert(ViewHolder holder, SectionBean section, int position) {
                TextView title = holder.getView(R.id.title);
                ImageView cover = holder.getView(R.id.cover);
                title.setText(section.getSectionName());
                Glide.with(getActivity()).load(section.getSectionCover()).apply(requestOptions).into(cover);
            }
        });
        newsGv.setAdapter(new CommonAdapter<NewsBean>(getActivity(), R.layout.news_item_program_news, newsList) {
            @Override
            public void convert(ViewHolder holder, NewsBean news, int position) {
                TextView title = holder.getView(R.id.title);
                ImageView cover = holder.getView(R.id.cover);
                title.setText(news.getTitle());
                Glide.with(getActivity()).load(news.getLogo()).apply(requestOptions).into(cover);
            }
        });
        // Returns the scroll view to the top whenever the grids are rebuilt.
        scrollview.scrollTo(0,0);

    }


    private void setListeners() {
        // Pull-to-refresh reloads from the sections step, which in turn reloads the news. Every
        // result path calls refresh.finishRefresh() to end the refresh.
        refresh.setOnRefreshListener(refreshLayout -> presenter.loadSections(menuId, menuType));
        // Reload from the mask starts again at the sections request, like refresh does.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("点击重试~~");
            presenter.loadSections(menuId, menuType);
        });
        // Opens the "/news/newsList" route, with the tapped section's name as the title and its id
        // converted to a string.
        sectionGv.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", sections.get(position).getSectionName());
            bundle.putString("id", sections.get(position).getSectionId() + "");
            RouterManager.router("/news/newsList", bundle);
        });
        // Turns the tapped news item into a GlobalNewsBean with a navigation type code, a style
        // and up to three image URLs, then hands it to ItemSkipUtils.
        newsGv.setOnItemClickListener((parent, view, position, id) -> {
            NewsBean newsBean = newsList.get(position);
            int commonStyle=0;
            String newsType;
            boolean hasImage = StringUtils.isNotBlank(newsBean.getLogo());
            String firstImage="";
            String secondImage="";
            String thirdImage="";
            //新闻类型转换为跳转类型
            switch (String.valueOf(newsBean.getType())){
                case "1":
                    newsType="1";
                    commonStyle=newsBean.getCommonStyle();
                    break;
                // For this type, hasImage depends on the image list, not on the logo. At most the
                // first three URLs are copied: five images fill all three, one image fills only
                // firstImage, and the rest stay "".
                case "2":
                    newsType="2";
                    hasImage = true;
                    if (newsBean.getImagess().size()<1) {
                        hasImage=false;
                    }else if (newsBean.getImagess().size() == 1){
                        firstImage=newsBean.getImagess().get(0).getImageUrlString();
                    }else if (newsBean.getImagess().size() == 2){
                        firstImage=newsBean.getImagess().get(0).getImageUrlString();
                        secondImage=newsBean.getImagess().get(1).getImageUrlString();
                    } else {
                        firstImage=newsBean.getImagess().get(0).getImageUrlString();
                        secondImage=newsBean.getImagess().get(1).getImageUrlString();
                        thirdImage=newsBean.getImagess().get(2).getImageUrlString();
                    }
                    break;
                case "3":
                    newsType="9";
                    break;
                case "4":
                    newsType="8";
                    break;
                case "5":
                    newsType="3";
                    commonStyle=newsBean.getVideoStyle();
                    break;
                // This overwrites the bean's own ID with its room id, so the list item itself
                // changes and the GlobalNewsBean receives the room id as its ID.
                case "8":
                    newsType="5";
                    newsBean.setID(newsBean.getRoomId());
                    break;
                case "101":
                    newsType="10";
                    break;
                default:
                    newsType="";
                    break;
            }
            // An empty hit count becomes 0; any other count is parsed with Integer.parseInt.
            GlobalNewsBean globalNewsBean =new GlobalNewsBean(newsBean.getTitle(),newsBean.getID(),newsBean.getRedirectURL(),newsBean.getLogo(),commonStyle,newsBean.getPublishDate(),newsType,StringUtils.isEmpty(newsBean.getHitCount())?0:Integer.parseInt(newsBean.getHitCount()),newsBean.getSource(),newsBean.getCatalogID(),hasImage,firstImage,secondImage,thirdImage,newsBean.getLivetype());
            ItemSkipUtils.getInstance().jumpByType(globalNewsBean, getContext());
        });
    }


    /**
     * Ends the refresh and shows the content state. It replaces the sections in place, sizes the
     * grid, builds the id string, and then either requests news or hides the news area.
     */
    @Override
    public void showSections(List<SectionBean> sections) {
        refresh.finishRefresh();
        //0: 加载成功
        loadMask.setStatus(LoadingLayout.Success);
        this.sections.clear();
        this.sections.addAll(sections);
        //设置节目版块gv的高度
        int rowNum = 0;
        rowNum = this.sections.size() > 0 ? 0 : this.sections.size() % 2 == 0 ?
                this.sections.size() / 2 : this.sections.size() / 2 + 1;
        ListViewUtils.setGridViewHeight(2, sectionGv, rowNum * 40);
        // For example, ids 3, 7 and 9 give "3,7,9", while a single section with id 5 gives "5,".
        for (int i = 0; i < this.sections.size(); i++) {
            if (this.sections.size() == 1) {//如果只有一条数据拼接字符串时末端添加一个,
                sectionIds = this.sections.get(i).getSectionId() + ",";
            } else if (i == 0) {//第一个不添加,
                sectionIds = String.valueOf(this.sections.get(i).getSectionId());
            } else {//第二个及以上添加,
                sectionIds = sectionIds + "," + this.sections.get(i).getSectionId();
            }
        }
        // When no ids come out of the loop, no news request is sent and the news area is hidden.
        if (StringUtils.isNotEmpty(sectionIds)) {
            presenter.loadNews(sectionIds);
        } else {
            newsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does not call finishRefresh, because showSections already ended the refresh before it
     * requested news.
     */
    @Override
    public void showNews(List<NewsBean> news) {
        newsLayout.setVisibility(View.VISIBLE);
        this.newsList.clear();
        newsList.addAll(news);
        //设置节目新闻gv的高度
        int rowNum = 0;
        rowNum = this.newsList.size() > 0 ? 0 : this.newsList.size() % 2 == 0 ?
                this.newsList.size() / 2 : this.newsList.size() / 2 + 1;
        ListViewUtils.setGridViewHeight(2, newsGv, rowNum * 40);
    }

    /**
     * Each status method ends the refresh, sets the mask's text for its state, switches the mask
     * to that state and sets the retry button text again.
     */
    @Override
    public void showError(String errorMsg) {
        refresh.finishRefresh();
        loadMask.setErrorText(errorMsg);
        //2: 加载出错
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showEmpty(String emptyMsg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(emptyMsg);
        //1: 暂无数据
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showNetworkError(String networkErrorMsg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(networkErrorMsg);
        //3: 网络错误
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Called when the news request fails or returns nothing. The mask and the sections stay as
     * they are.
     */
    @Override
    public void hideNews() {
        newsLayout.setVisibility(View.GONE);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_program, null);
        return rootView;
    }

    private void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    private void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    /**
     * The page analytics start here and end in onPause, both under the same page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("节目");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("节目");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
