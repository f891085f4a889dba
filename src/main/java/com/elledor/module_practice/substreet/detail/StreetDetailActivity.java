/*
 * Shows a town-level service team's detail page: initView reads intent extras, builds the
 * presenter, shows the loading mask, sets up an album strip and a team list, then requests the
 * detail by streetId. The presenter answers through showDetail, which fills the lists, summary,
 * score and ViewPager tabs, or through showError, which switches the mask to an error view whose
 * retry (wired in initData) reloads. initData needs the adapters and presenter made in initView,
 * so it must run after it. appBarState tracks the app bar's scroll offset for expandAppBar and
 * collapseAppBar.
 */
package com.elledor.module_practice.substreet.detail;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.module_practice.activity.PracticeActFragment;
import com.elledor.module_practice.substreet.trend.PracticeTrendFragment;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAlbumBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeTeamBean;
import com.elledor.webtv.commonlib.service.NewsService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 镇级服务队详情
 *
 */
@Route(path = "/practice/practice_street_detail")
public class StreetDetailActivity extends BaseActivity implements StreetDetailContract.StreetDetailView{

    /**
     * Null until the first offset callback, so expandAppBar and collapseAppBar do nothing before
     * the app bar has reported a position.
     */
    public CollapsingToolbarLayoutState appBarState;

    /**
     * These views are assigned by StreetDetailActivity_ViewBinding from the layout and set back to
     * null by its unbind.
     */
    @BindView(R2.id.score)
    public TextView score;
    @BindView(R2.id.summary)
    public ExpandableTextView summary;
    @BindView(R2.id.exhibition_rv)
    public RecyclerView exhibitionRv;
    @BindView(R2.id.exhibition_layout)
    public CardView exhibitionLayout;
    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.toolbar)
    public androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R2.id.btn_error_back)
    public ImageView btnErrorBack;
    @BindView(R2.id.appBar)
    public AppBarLayout appBar;
    @BindView(R2.id.team_rv)
    public RecyclerView teamRv;
    @BindView(R2.id.team_layout)
    public CardView teamLayout;

    public String pageTitle; //页面标题
    public String instId; //机构id
    /**
     * Sent as the detail request's id on every load and reload, and passed first to the
     * service-project tab, while instId is only forwarded to other screens and fragments.
     */
    public String streetId; //机构id
    public String volId; //志愿者id
    /**
     * Defaults to 0 when the extra is absent and is only forwarded to the full team list.
     */
    public int status; //人员状态

    public StreetDetailPresenter presenter;

    /**
     * Both adapters read the teams and albums lists by reference, so showDetail changes those
     * lists in place and then notifies; replacing the list objects would leave the adapters
     * showing the old ones.
     */
    public CommonAdapter<PracticeTeamBean> teamAdapter;
    public CommonAdapter exhibitionAdapter;

    /**
     * Holds at most four teams after showDetail; team click positions index into this trimmed
     * list.
     */
    public List<PracticeTeamBean> teams = new ArrayList<>();
    /**
     * Cells show each album's thumb path, while the image browser is given the image paths of the
     * same list in the same order.
     */
    public List<PracticeAlbumBean> albums = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_street_detail;
    }

    @Override
    public void initView() {
        // Missing string extras come back as null and are passed on unchanged.
        pageTitle = getIntent().getStringExtra("title");
        instId = getIntent().getStringExtra("instId");
        volId = getIntent().getStringExtra("volId");
        streetId = getIntent().getStringExtra("streetId");
        status = getIntent().getIntExtra("status", 0);

        presenter = new StreetDetailPresenter(this);

        // The page starts in the loading state with the error back button hidden; showDetail or
        // showError later replaces both.
        loadMask.setStatus(LoadingLayout.Loading);
        btnErrorBack.setVisibility(View.GONE);

        title.setText(pageTitle);
        // With the toolbar as action bar, its home item reaches onOptionsItemSelected.
        setSupportActionBar(toolbar);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Albums scroll sideways in a single row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        exhibitionRv.setLayoutManager(manager);
        // Each album cell loads the thumb path into its cover image, showing the default cover
        // while loading and when the load fails.
        exhibitionAdapter = new CommonAdapter<PracticeAlbumBean>(this, R.layout.practice_item_street_albums, albums) {
            @Override
            public void convert(ViewHolder holder, PracticeAlbumBean item, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(StreetDetailActivity.this)
                        .load(item.getThumbPath())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_normal_default)
                                .placeholder(R.drawable.cover_normal_default))
                        .into(cover);
            }
        };
        exhibitionRv.setAdapter(exhibitionAdapter);

        teamRv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here at once instead of inside the
        // decoration.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.practice_item_divider)));
        teamRv.addItemDecoration(itemDecoration);
        // The team title is always set; the name and phone rows appear only when their value is
        // non-empty, and the whole contact block hides only when both are empty. Example: a name
        // with an empty phone gives a visible block holding only the 负责人 row.
        teamAdapter = new CommonAdapter<PracticeTeamBean>(this, R.layout.practice_item_street_detail_team, teams) {
            @Override
            public void convert(ViewHolder holder, PracticeTeamBean item, int position) {
                holder.setText(R.id.title, item.getName());
                // 添加负责人
                if (StringUtils.isNotEmpty(item.getContactName())) {
                    holder.setVisible(R.id.name, true);
                    holder.setText(R.id.name, "负责人：" + item.getContactName());
                } else {
                    holder.setVisible(R.id.name, false);
                }
                // 添加联系电话
                if (StringUtils.isNotEmpty(item.getContactPhone())) {
                    holder.setVisible(R.id.contact, true);
                    holder.setText(R.id.contact, "联系方式：" + item.getContactPhone());
                } else {
                    holder.setVisible(R.id.contact, false);
                }
                // 判断是否隐藏联系人view
                if (StringUtils.isEmpty(item.getContactName()) && StringUtils.isEmpty(item.getContactPhone())) {
                    holder.setVisible(R.id.contact_layout,false);
                } else {
                    holder.setVisible(R.id.contact_layout, true);
                }
            }
        };
        teamRv.setAdapter(teamAdapter);

        // Requested last, after both adapters exist, because showDetail notifies them when the
        // answer arrives.
        presenter.loadDetail(streetId);
    }

    @Override
    public void initData() {
        // Retry puts a loading label on the button and repeats the same request; showDetail and
        // showError set the label back to the retry text.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(streetId);
            }
        });

        teamAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The id becomes a string by concatenation; position matches the trimmed teams
                // list that the adapter shows.
                Bundle bundle = new Bundle();
                bundle.putString("orgId",teams.get(position).getId() + "");
                bundle.putString("volId", volId);
                bundle.putString("instId", instId);
                RouterManager.router("/practice/practice_team_detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        exhibitionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Collects every album's full image path in list order, so the tapped position
                // opens the same picture in the browser.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < albums.size(); i++) {
                    list.add(albums.get(i).getImagePath());
                }
                MNImageBrowser.showImageBrowser(StreetDetailActivity.this, view, position, list);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and falls to minus the total scroll range
                // when fully collapsed. Example: with a range of 300, offset -300 gives COLLAPSED
                // and offset -120 gives INTERNEDIATE.
                if (i == 0) {
                    if (appBarState != CollapsingToolbarLayoutState.EXPANDED) {
                        appBarState = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (appBarState != CollapsingToolbarLayoutState.COLLAPSED) {
                        appBarState = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (appBarState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        appBarState = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    /**
     * Animates the app bar open only from the fully collapsed state; from INTERNEDIATE, or before
     * any offset has arrived, it does nothing.
     */
    public void expandAppBar() {
        if (appBarState == CollapsingToolbarLayoutState.COLLAPSED) {
            appBar.setExpanded(true, true);
        }
    }


    /**
     * Animates the app bar shut only from the fully expanded state.
     */
    public void collapseAppBar() {
        if (appBarState == CollapsingToolbarLayoutState.EXPANDED) {
            appBar.setExpanded(false, true);
        }
    }

    /**
     * The presenter this screen calls is the field built in initView, not anything returned here.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * The toolbar's home item acts like the back key; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for three views: the album more button opens the browser at the first image, the
     * error back button closes the screen, and the team more button opens the full team list,
     * marked as a street list, since this page shows at most four teams.
     */
    @OnClick({R2.id.exhibition_more, R2.id.btn_error_back, R2.id.team_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.exhibition_more) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < albums.size(); i++) {
                list.add(albums.get(i).getImagePath());
            }
            MNImageBrowser.showImageBrowser(this, view, 0, list);
        } else if (id == R.id.btn_error_back) {
            finish();
        } else if (id == R.id.team_more) {
            Bundle bundle = new Bundle();
            bundle.putString("instId", instId);
            bundle.putString("streetId", streetId);
            bundle.putString("volId", volId);
            bundle.putInt("status", status);
            bundle.putBoolean("isStreet", true);
            RouterManager.router("/practice/practice_team_list", bundle);
        }
    }

    /**
     * White status bar with dark icons; fitsSystemWindows keeps the content from drawing under it.
     */
    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Clears the error and loading state first, then fills each section; a section whose list is
     * null or empty is hidden instead of shown empty.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(PracticeListBean bean) {
        btnErrorBack.setVisibility(View.GONE);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        // 设置志愿风采数据
        if (bean.getAlbums() != null && bean.getAlbums().size() > 0) {
            exhibitionLayout.setVisibility(View.VISIBLE);
            albums.clear();
            albums.addAll(bean.getAlbums());
            exhibitionAdapter.notifyDataSetChanged();
        } else {
            exhibitionLayout.setVisibility(View.GONE);
        }

        // 设置团队数据，最多显示4个
        if (bean.getOrgs() != null && bean.getOrgs().size() > 0) {
            teamLayout.setVisibility(View.VISIBLE);
            teams.clear();
            // Caps the team list at four: six orgs give the first four, three orgs give all three.
            if (bean.getOrgs().size() < 4) {
                teams.addAll(bean.getOrgs());
            } else {
                for (int i = 0; i < 4; i++) {
                    teams.add(bean.getOrgs().get(i));
                }
            }
            teamAdapter.notifyDataSetChanged();
        } else {
            teamLayout.setVisibility(View.GONE);
        }

        summary.setContent(bean.getInformation(), 0);
        Typeface mtypeface = Typeface.createFromAsset(getAssets(), "fonts/ReductoCondSSK.ttf");
        score.setTypeface(mtypeface);
        // Concatenating with an empty string turns the score into text.
        score.setText(bean.getScore() + "");

        // titles and fragments grow side by side, so index i in each belongs to the same tab. The
        // service-project tab always comes first, the content tab is added only when isOpenContent
        // is 1, then one news-list tab per catalog from newsService. Example: content open and two
        // catalogs give four tabs.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("服务项目");
        fragments.add(PracticeActFragment.newInstance(streetId, 1, instId, ""));
        if (bean.getIsOpenContent() == 1) {
            titles.add(bean.getContentName());
            fragments.add(PracticeTrendFragment.newInstance(bean.getId() + "", false));
        }
        if (bean.getCatalogs() != null && bean.getCatalogs().size() > 0) {
            for (int i = 0; i < bean.getCatalogs().size(); i++) {
                titles.add(bean.getCatalogs().get(i).getCatalogName());
                fragments.add(newsService.getNewListFragment(bean.getCatalogs().get(i).getCatalogId()));
            }
        }
        // A fresh adapter is set on every successful load, so a reload rebuilds all tabs.
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        // Tab 0 always exists, so its title can always be made bold.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    /**
     * Shows the back button so the user can leave the error view, then picks the image and text:
     * no network wins over any message; otherwise a message containing 暂无, as the model sends for
     * code 202, gets the empty-content image, and anything else gets the error image.
     */
    @Override
    public void showError(String message) {
        btnErrorBack.setVisibility(View.VISIBLE);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isConnected(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (message.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(message);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(message);
            }
        }
    }

    /**
     * Set by the ARouter autowired class from the /news/service route; showDetail needs it
     * whenever the response has catalogs.
     */
    @Autowired(name = "/news/service")
    public NewsService newsService;

    // 内容适配器
    public class Adapter extends FragmentPagerAdapter {

        /**
         * Both lists are held by reference; the page count comes from fragments, so titles must be
         * at least as long.
         */
        public List<Fragment> fragments;
        public List<String> titles;

        public Adapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    // appbar展开状态
    public enum CollapsingToolbarLayoutState {
        // 展开状态
        EXPANDED,
        // 折叠状态
        COLLAPSED,
        // 中间状态
        INTERNEDIATE
    }
}
