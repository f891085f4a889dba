/*
 * Shows a program page: a grid of sections with a grid of news items from those sections below it,
 * both reloadable by pull-to-refresh or a retry button. initData asks the presenter for sections
 * using the menuId and type filled in by ARouter. showSections then joins the section ids and asks
 * for news, so news is requested only after sections arrive. The presenter reports back through
 * the show methods, which switch the loading mask between its states. Tapping a section opens a
 * news list route, and tapping a news item maps its type to a style and hands it to ItemSkipUtils.
 */
package com.elledor.webtv.module_news.news.information.program;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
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

@Route(path = "/new/program")
public class ProgramActivity extends BaseActivity implements ProgramContract.ProgramView {
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.section_gv)
    public MyGridView sectionGv;
    @BindView(R2.id.news_gv)
    public MyGridView newsGv;
    @BindView(R2.id.news_layout)
    public LinearLayout newsLayout;
    @BindView(R2.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @Autowired(name = "menuId")
    public String menuId;
    @Autowired(name = "title")
    public String mTitle;
    @Autowired(name = "type")
    public String type;

    /**
     * Set in initView, which runs before initData makes the first request through it.
     */
    public ProgramPresenter presenter;
    /**
     * Backing lists handed to the grid adapters in initViews; they are refilled in place rather
     * than replaced, so the adapters keep reading the same list objects.
     */
    public List<SectionBean> sections;
    public List<NewsBean> news;
    /**
     * Comma-joined section ids built by showSections and sent to loadNews.
     */
    public String sectionIds;
    /**
     * Shared Glide options for both grids: placeholder and error image, high priority, and corners
     * rounded by GlideRoundTransform(4).
     */
    public RequestOptions options;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_program;
    }


    @Override
    public void initView() {
        presenter = new ProgramPresenter(this);
        initViews();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    private void initViews() {
        // The mask stays in its loading state until a presenter callback sets success, empty,
        // error or no-network.
        loadMask.setStatus(LoadingLayout.Loading);
        sections = new ArrayList<>();
        news = new ArrayList<>();
        // Falls back to a fixed title when no "title" extra was given.
        title.setText(mTitle == null ? "节目" : mTitle);
        options = new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).priority(Priority.HIGH).transform(new GlideRoundTransform(4));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Load-more is turned off, so only pull-to-refresh is offered.
        refresh.setEnableLoadMore(false);
        refresh.setEnableAutoLoadMore(true);

        // Each cell shows a section name and cover; loading with the application context ties
        // Glide's request to the application rather than to this activity.
        sectionGv.setAdapter(new CommonAdapter<SectionBean>(this, R.layout.news_item_program_section, sections) {

            @Override
            public void convert(ViewHolder viewHolder, SectionBean section, int i) {
                TextView title = viewHolder.getView(R.id.title);
                ImageView cover = viewHolder.getView(R.id.cover);
                title.setText(section.getSectionName());
                Glide.with(ProgramActivity.this.getApplicationContext()).load(section.getSectionCover()).apply(options).into(cover);
            }
        });
        newsGv.setAdapter(new CommonAdapter<NewsBean>(this, R.layout.news_item_program_news, news) {
            @Override
            public void convert(ViewHolder viewHolder, NewsBean newsBean, int position) {
                TextView title = viewHolder.getView(R.id.title);
                ImageView cover = viewHolder.getView(R.id.cover);
                title.setText(newsBean.getTitle());
                Glide.with(ProgramActivity.this.getApplicationContext()).load(newsBean.getLogo()).apply(options).into(cover);
            }
        });

        scrollview.scrollTo(0, 0);
    }

    @Override
    public void initData() {
        initListeners();
        // Starts the section request; news is requested later from showSections.
        presenter.loadSections(menuId, type);
    }


    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    private void initListeners() {
        // A refresh reloads sections, which in turn reloads news; the section result or an error
        // callback calls finishRefresh to stop the spinner.
        refresh.setOnRefreshListener(refreshLayout -> {
            presenter.loadSections(menuId, type);
        });
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("点击重试~~");
            presenter.loadSections(menuId, type);
        });
        // Opens the news list route with the tapped section's name and id, the id sent as a
        // string.
        sectionGv.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", sections.get(position).getSectionName());
            bundle.putString("id", sections.get(position).getSectionId() + "");
            RouterManager.router("/news/newsList", bundle);
        });
        backBtn.setOnClickListener(v -> finish());
        newsGv.setOnItemClickListener((parent, view, position, id) -> {
            NewsBean item = news.get(position);
            // Any item with a logo starts as a big-image item; type 2 may override this from its
            // image count.
            boolean isBigImage = StringUtils.isNotBlank(item.getLogo());
            String newsStyle = "";
            int newsId = 0;
            String image1 = "", image2 = "", image3 = "";
            // Maps the server item type onto the newsStyle used by jumpByType; an unknown type keeps
            // an empty style and newsId 0.
            switch (String.valueOf(item.getType())) {
                case "1":
                    newsId = item.getCommonStyle();
                    image1 = "";
                    image2 = "";
                    image3 = "";
                    newsStyle = "1";
                    break;
                // Up to three image URLs are copied in order, and with no images the big-image
                // flag is cleared. Example: four images fill image1 to image3 from indexes 0 to 2
                // and drop the fourth.
                case "2":
                    isBigImage = true;
                    newsStyle = "2";
                    if (item.getImagess().size() == 1) {
                        image1 = item.getImagess().get(0).getImageUrlString();
                        image2 = "";
                        image3 = "";
                    } else if (item.getImagess().size() == 2) {
                        image1 = item.getImagess().get(0).getImageUrlString();
                        image2 = item.getImagess().get(1).getImageUrlString();
                        image3 = "";
                    } else if (item.getImagess().size() >= 3) {
                        image1 = item.getImagess().get(0).getImageUrlString();
                        image2 = item.getImagess().get(1).getImageUrlString();
                        image3 = item.getImagess().get(2).getImageUrlString();
                    } else {
                        isBigImage = false;
                    }
                    break;
                case "3":
                    newsStyle = "9";
                    image1 = "";
                    image2 = "";
                    image3 = "";
                    break;
                case "4":
                    newsStyle = "8";
                    image1 = "";
                    image2 = "";
                    image3 = "";
                    break;
                case "5":
                    newsStyle = "3";
                    newsId = item.getVideoStyle();
                    image1 = "";
                    image2 = "";
                    image3 = "";
                    break;
                case "8":
                    newsStyle = "5";
                    image1 = "";
                    image2 = "";
                    image3 = "";
                    // For type 8 the room id is written into the item's ID before it is read
                    // below, and the change stays on the object held in the news list.
                    item.setID(item.getRoomId());
                    break;
                case "101":
                    newsStyle = "10";
                    image1 = "";
                    image2 = "";
                    image3 = "";
                    break;
                default:
                    image1 = "";
                    image2 = "";
                    image3 = "";
                    break;
            }
            // hitCount is parsed as an int, with 0 when it is empty; a non-numeric value throws
            // NumberFormatException here.
            ItemSkipUtils.getInstance().jumpByType(new GlobalNewsBean(item.getTitle(), item.getID(), item.getRedirectURL(), item.getLogo(), newsId, item.getPublishDate(),
                    newsStyle, StringUtils.isEmpty(item.getHitCount()) ? 0 : Integer.parseInt(item.getHitCount()), item.getSource(), item.getCatalogID(), isBigImage, image1, image2, image3, item.getLivetype()), this);
        });
    }

    /**
     * Stops any refresh in progress and shows the message in the mask's Empty status.
     */
    @Override
    public void showError(String message) {
        refresh.finishRefresh();
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showNetworkError(String message) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(message);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Uses the mask's Error status and error text, where showError uses Empty.
     */
    @Override
    public void showEmpty(String message) {
        refresh.finishRefresh();
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Replaces the section list, sizes the section grid, then joins the ids into sectionIds to
     * request news; if no id string results, the news area is hidden instead.
     */
    @Override
    public void showSections(List<SectionBean> sections) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        this.sections.clear();
        this.sections.addAll(sections);
        int height = 0;
        if (this.sections.size() <= 0) {
            if (this.sections.size() % 2 == 0) {//双数
                height = this.sections.size() / 2 * 40;
            } else {//单数
                height = (this.sections.size() / 2 + 1) * 40;
            }
        }
        ListViewUtils.setGridViewHeight(2, sectionGv, height);
        // Several sections are joined as "a,b,c", while a single section gives "a," with a
        // trailing comma. Example: ids 7 and 9 give "7,9".
        for (int i = 0; i < this.sections.size(); i++) {//拼接节目ID 逗号隔开
            if (this.sections.size() == 1) {
                sectionIds = this.sections.get(i).getSectionId() + ",";
            } else {
                if (i == 0) {
                    sectionIds = String.valueOf(this.sections.get(i).getSectionId());
                } else {
                    sectionIds += "," + this.sections.get(i).getSectionId();
                }
            }
        }
        // With no sections on the first load, sectionIds stays null and the news area is hidden.
        if (StringUtils.isNotEmpty(sectionIds)) {
            presenter.loadNews(sectionIds);
        } else {
            newsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNews(List<NewsBean> news) {
        // Makes the news area visible, refills the list the news adapter reads, then resizes the
        // news grid with ListViewUtils.
        newsLayout.setVisibility(View.VISIBLE);
        this.news.clear();
        this.news.addAll(news);
        int height = 0;
        if (this.news.size() <= 0) {
            if (this.news.size() % 2 == 0) {
                height = this.news.size() / 2 * 40;
            } else {
                height = (this.news.size() / 2 + 1) * 40;
            }
        }
        ListViewUtils.setGridViewHeight(2, newsGv, height);
    }

    @Override
    public void hideNews() {
        // Hides the news area; the news list keeps its old items.
        newsLayout.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Ends the page-time record under the same page name used in onResume, so each start has a
        // matching end.
        MobclickAgent.onPageEnd("节目");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing and session tracking each time the activity comes to the foreground.
        MobclickAgent.onPageStart("节目");
        MobclickAgent.onResume(this);
    }
}
