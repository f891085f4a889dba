/*
 * Builds a volunteer-practice home screen for one institution. It holds a grid of menu entries,
 * banners, counters, a scrolling headline strip and a tabbed pager of activity and news lists.
 * Loading runs as a chain: initViews asks the presenter for volunteer info and the menu, setMenu
 * stores the menu and lays out its sections before requesting home data, and setHomeData then
 * fills counters, tabs and headlines. The volunteer state in volId and volStatus, together with
 * instId and userName, decides where each menu tap routes and what it passes. Pull-to-refresh, the
 * reload button and event-bus messages rerun parts of this chain.
 */
package com.elledor.module_practice.newhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.module_practice.newhome.fragment.act.PracticeHomeActFragment;
import com.elledor.module_practice.newhome.fragment.news.PracticeHomeNewsFragment;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.HomeStyle;
import com.elledor.webtv.commonlib.entity.civilized.PracticeHomeMenuBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeHomeMenuListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeNewHomeBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.PersonalViewPager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of the contract. setMenu, setHomeData, setVolunteerInfo and showError
 * are its callbacks, and the presenter built in initViews is handed this instance. Fields set by
 * the static factories are read in initViews, so they must be set before the view is created.
 */
public class PracticeNewHomeFragment extends BaseFragment implements PracticeNewHomeContract.PracticeNewHomeView {
    /**
     * These views are bound by ButterKnife from the layout inflated in createView. They stay null
     * until binding, so every method below that touches them must run after the view is bound.
     */
    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    /**
     * mBanner is the carousel used by the NORMAL and QIXIA styles. mBanner1 is used by every other
     * style. initViews hides mBanner for those other styles, and setMenu picks which of the two
     * receives the banner pages.
     */
    @BindView(R2.id.banner)
    public SimpleBannerView<String> mBanner;
    @BindView(R2.id.banner1)
    public SimpleBannerView<String> mBanner1;
    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R2.id.view_pager)
    public PersonalViewPager viewPager;
    @BindView(R2.id.view_flipper)
    public ViewFlipper viewFlipper;
    @BindView(R2.id.navigation_rv)
    public RecyclerView navigationRv;
    @BindView(R2.id.navigation_layout)
    public CardView navigationLayout;
    /**
     * Wraps the headline ViewFlipper. When the menu has a top section, setMenu hides it and shows
     * it again only if that section holds a typeId 23 entry.
     */
    @BindView(R2.id.flipper_layout)
    public CardView flipperLayout;
    /**
     * In styles other than NORMAL and QIXIA, setHomeData fills this layout and volNumLayout with
     * one tile per digit of the activity and volunteer counts.
     */
    @BindView(R2.id.act_num_layout)
    public LinearLayout actNumLayout;
    @BindView(R2.id.volunteer_num_layout)
    public LinearLayout volNumLayout;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.pager_layout)
    public LinearLayout pagerLayout;
    /**
     * Holds the styled counter block. initViews hides it for styles other than NORMAL and QIXIA.
     * setMenu hides it when a top section exists and shows it again only for a typeId 24 entry in
     * those two styles.
     */
    @BindView(R2.id.creation_act_layout)
    public LinearLayout countLayout;
    @BindView(R2.id.act_num)
    public TextView actNum;
    @BindView(R2.id.team_num)
    public TextView teamNum;
    @BindView(R2.id.volunteer_num)
    public TextView volNum;
    /**
     * Shows either the institution count or the service hours, depending on the site id checked in
     * setHomeData.
     */
    @BindView(R2.id.time_num)
    public TextView timeNum;
    /**
     * setMenu only ever makes the five entry buttons visible, each when it finds the matching
     * typeId. Taps on the love, brand and map buttons go through onViewClicked. The street and
     * service buttons get their own listeners inside setMenu.
     */
    @BindView(R2.id.love_enter_btn)
    public ImageButton loveEnterBtn;
    @BindView(R2.id.brand_enter_btn)
    public ImageButton brandEnterBtn;
    @BindView(R2.id.map_enter_btn)
    public ImageButton mapEnterBtn;
    @BindView(R2.id.service_enter_btn)
    public ImageButton serviceEnterBtn;
    @BindView(R2.id.street_enter_btn)
    public ImageButton streetEnterBtn;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.header_bg)
    public RelativeLayout headerBg;
    /**
     * This top block is shown only for styles other than NORMAL and QIXIA, where it replaces
     * mBanner.
     */
    @BindView(R2.id.top_layout)
    public RelativeLayout topLayout;

    /**
     * Created in initViews. Listeners, event handlers and setMenu all call it, so none of them may
     * run before initViews.
     */
    public PracticeNewHomePresenter presenter;
    /**
     * Used only by the menu entry with typeId 18, which asks for fine location before opening the
     * map.
     */
    public RxPermissions permissions;
    /**
     * In this class volId is assigned either "0" or an int turned into text with + "". That is why
     * the ranking route can pass it through Integer.parseInt.
     */
    public String volId = "0";//要传递的志愿者id
    /**
     * setVolunteerInfo can also set 4, for a volunteer record with status DEL. Menu taps mostly
     * test for 1 (approved) and 2 (pending), so 0, 3 and 4 all land in the same else branches.
     */
    public int volStatus = 0;//是否是志愿者：0：不是；1：是志愿者；2：志愿者待审核，3：志愿者资格审核不通过
    public String instId;//机构id
    /**
     * Set true by pull-to-refresh and read and cleared in setHomeData. A true value with an
     * existing pager adapter makes setHomeData refresh the tab pages through events instead of
     * rebuilding the pager.
     */
    public boolean refreshing = false;
    public String pageTitle;
    public boolean hideBackBtn;
    public boolean titleHidden = false;//是否隐藏标题栏
    /**
     * Holds the last menu response from setMenu. Both setHomeData and the "more" button read its
     * information list, so they depend on setMenu having run first.
     */
    public PracticeHomeMenuListBean menuListBean;
    /**
     * The same list object backs navAdapter. setMenu refills it in place, and click positions in
     * setListener index straight into it, so its order must match the grid.
     */
    public List<PracticeHomeMenuBean> menuList = new ArrayList<>();
    public CommonAdapter navAdapter;
    public String userName;
    /**
     * Captured from the typeId 25 tab when the pager is first built. On later refreshes it is sent
     * in the news refresh event, with an empty string when it was never set.
     */
    public String newsCatalogId;//资讯列表的栏目id
    /**
     * Replaced by buildNewsList on every home-data load. Each flipper row looks up its entry by
     * index at tap time, which is why setHomeData removes the old rows before adding new ones.
     */
    public List<GlobalNewsBean> newsList;
    /**
     * Cleared and refilled for each typeId 22 top entry, then handed to the banner view as its
     * page list.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Defaults to NORMAL. It drives the layout choices in initViews, the banner choice in setMenu
     * and the counter rendering in setHomeData.
     */
    public HomeStyle homeStyle = HomeStyle.NORMAL;

    @Override
    @SuppressLint("InflateParams")
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.practice_fragment_home_new, null);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // The presenter must exist before the requests at the end of this method and before
        // setListener, whose listeners call it.
        presenter = new PracticeNewHomePresenter(this);
        // initViews requires the fragment to be attached, because both the activity and the context
        // are required non-null.
        permissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        // The mask stays in the loading state until setHomeData switches it to success or
        // showError switches it to error.
        loadMask.setStatus(LoadingLayout.Loading);
        // Only pull-down refresh is used. Load-more is switched off because the lists paged in the
        // tabs live in child fragments.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getContext())));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Registration lets getMessage and refresh receive events. onDestroy unregisters, so the
        // two calls stay paired over the fragment's lifetime.
        BusFactory.getInstance().register(this);
        // Read once here. After that, userName changes only through the login and refresh event
        // handlers, which read it again before asking for volunteer info.
        userName = CommonUtils.getInstance().getUserName();
        if (hideBackBtn) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
        }
        if (titleHidden) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
        title.setText(pageTitle);
        // NORMAL and QIXIA keep the top block hidden and show mBanner. Every other style shows the
        // top block, hides mBanner and the styled counters, and picks a header background: a
        // drawable for TAIAN and a plain color otherwise.
        if (homeStyle == HomeStyle.NORMAL) {
            topLayout.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
        } else if (homeStyle == HomeStyle.QIXIA) {
            topLayout.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            // For QIXIA the tab strip is given full width and aligned to the parent's start. A
            // zero indicator height hides the underline under the selected tab.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            tabLayout.setLayoutParams(layoutParams);
            tabLayout.setIndicatorHeight(0);
        } else {
            if (homeStyle == HomeStyle.TAIAN) {
                headerBg.setBackgroundResource(R.drawable.practice_home_head_bg);
            } else {
                headerBg.setBackgroundResource(R.color.global_base);
            }
            topLayout.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
            countLayout.setVisibility(View.GONE);
        }

        // QIXIA lays out the menu grid in 4 columns and every other style in 5. The item binding
        // is the same in both branches: menu name as title, and the menu image loaded by Glide
        // with a default cover as placeholder and error image.
        if(homeStyle == HomeStyle.QIXIA){
            navigationRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // The adapter wraps menuList itself rather than a copy. That is why the clear, addAll
            // and notifyDataSetChanged calls in setMenu are enough to redraw the grid.
            navigationRv.setAdapter(navAdapter = new CommonAdapter<PracticeHomeMenuBean>(getContext(), R.layout.practice_item_navigation, menuList) {
                @Override
                public void convert(ViewHolder holder, PracticeHomeMenuBean item, int position) {
                    holder.setText(R.id.title, item.getMenuName());
                    ImageView mImgView = holder.getView(R.id.cover);
                    Glide.with(PracticeNewHomeFragment.this)
                            .load(item.getMenuImg())
                            .apply(new RequestOptions()
                                    .error(R.drawable.cover_large_default)
                                    .placeholder(R.drawable.cover_large_default))
                            .into(mImgView);
                }
            });
        }else{
            navigationRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
            navigationRv.setAdapter(navAdapter = new CommonAdapter<PracticeHomeMenuBean>(getContext(), R.layout.practice_item_navigation, menuList) {
                @Override
                public void convert(ViewHolder holder, PracticeHomeMenuBean item, int position) {
                    holder.setText(R.id.title, item.getMenuName());
                    ImageView mImgView = holder.getView(R.id.cover);
                    Glide.with(PracticeNewHomeFragment.this)
                            .load(item.getMenuImg())
                            .apply(new RequestOptions()
                                    .error(R.drawable.cover_large_default)
                                    .placeholder(R.drawable.cover_large_default))
                            .into(mImgView);
                }
            });
        }

        // Both requests start together. Home data is not requested here, because setMenu asks for
        // it once the menu arrives. That order lets setHomeData rely on menuListBean.
        presenter.getVolunteerInfo(userName);//根据userName获取志愿者信息
        //请求菜单
        presenter.getMenu();

    }

    @Override
    public void setListener() {
        // Reload asks for the menu again, which leads on to the home data. Volunteer info is not
        // fetched again here. The button text is set back to the retry label when setHomeData or
        // showError runs.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.getMenu();
            }
        });
        // Pull-to-refresh fetches volunteer info and the menu again, and marks refreshing.
        // setHomeData then refreshes the existing tabs instead of creating new fragments.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                presenter.getVolunteerInfo(userName);//根据userName获取志愿者信息
                presenter.getMenu();
            }
        });

        // navAdapter is created in initViews, so setListener has to run after initViews or this line
        // throws.
        navAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (menuList.get(position).getTypeId()) {
                    // Opens the street or sub-institution list. It passes instId, the volunteer
                    // status, volId (or an empty string when volId is empty), the display style
                    // and the whole menu bean as a Serializable.
                    case 1://机构街道列表
                        Bundle bundle = new Bundle();
                        bundle.putString("id", instId);
                        bundle.putInt("status", volStatus);
                        bundle.putString("volId", StringUtils.isEmpty(volId) ? "" : volId);
                        bundle.putSerializable("bean", menuList.get(position));
                        bundle.putInt("style", menuList.get(position).getMenuStyle());
                        bundle.putString("title", menuList.get(position).getMenuName());
                        RouterManager.router("/practice/practice_sub_street", bundle);
                        break;
                    case 2://志愿者报名
                        // Sign-up needs a login. An approved (1) or pending (2) volunteer gets a
                        // toast instead. Status 0, 3 or 4 opens the sign-up form with an empty id
                        // and isVolunteer true. When not logged in, the user is sent to the login
                        // route.
                        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                            @Override
                            public void onLoginResult(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        showToast("您已经是志愿者！");
                                    } else if (volStatus == 2) {
                                        showToast("您志愿者资格审核中！");
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", "");
                                        bundle.putString("title", menuList.get(position).getMenuName());
                                        bundle.putString("instId", instId);
                                        bundle.putBoolean("isVolunteer", true);
                                        RouterManager.router("/practice/practice_volunteer_sign", bundle);
                                    }
                                } else {
                                    showToast("尚未登录或登录已失效！");
                                    RouterManager.routerLogin(PracticeNewHomeFragment.this.getContext(), 0);
                                }
                            }

                            @Override
                            public void onLoginError(String s) {

                            }
                        });
                        break;
                    case 3:
                        // Example: status 2 (pending) yields isVolunteer true, the same as an
                        // approved volunteer. Status 0, 3 or 4 yields false.
                        boolean isVolunteer = (volStatus == 1 || volStatus == 2) ? true : false;
                        bundle = new Bundle();
                        bundle.putString("id", instId);
                        bundle.putBoolean("isVolunteer", isVolunteer);
                        bundle.putString("title", menuList.get(position).getMenuName());
                        RouterManager.router("/practice/practice_volunteer", bundle);
                        break;
                    case 4://志愿者队伍
                        // Both branches open the team list. Only an approved volunteer (status 1)
                        // passes the real volId. Every other status passes "0" along with its own
                        // status value.
                        if (volStatus == 1) {
                            bundle = new Bundle();
                            bundle.putString("volId", volId);
                            bundle.putInt("status", volStatus);
                            bundle.putString("instId", instId);
                            bundle.putString("title", menuList.get(position).getMenuName());
                            RouterManager.router("/practice/practice_team_list", bundle);
                        } else {
                            bundle = new Bundle();
                            bundle.putString("volId", "0");
                            bundle.putInt("status", volStatus);
                            bundle.putString("instId", instId);
                            bundle.putString("title", menuList.get(position).getMenuName());
                            RouterManager.router("/practice/practice_team_list", bundle);
                        }
                        break;
                    case 5://志愿者服务活动
                        bundle = new Bundle();
                        bundle.putString("streetId", instId);
                        // The type string "0,3" is passed as-is to the activity list. The same
                        // route is used with "1,2" for the love entry, typeId 16.
                        bundle.putString("type", "0,3");
                        bundle.putString("id", instId);
                        bundle.putString("title", menuList.get(position).getMenuName());
                        RouterManager.router("/practice/practice_activity_list", bundle);
                        break;
                    case 6://订单
                        // Orders need a login. An approved volunteer passes volId as id. Any other
                        // status passes "0". Both branches also pass instId, the menu name and
                        // userName.
                        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                            @Override
                            public void onLoginResult(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", volId);
                                        bundle.putString("instId", instId);
                                        bundle.putString("title", menuList.get(position).getMenuName());
                                        bundle.putString("userName", userName);
                                        RouterManager.router("/practice/order", bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", "0");
                                        bundle.putString("instId", instId);
                                        bundle.putString("title", menuList.get(position).getMenuName());
                                        bundle.putString("userName", userName);
                                        RouterManager.router("/practice/order", bundle);
                                    }
                                } else {
                                    PracticeNewHomeFragment.this.showToast("尚未登录或登录已失效！");
                                    RouterManager.routerLogin(PracticeNewHomeFragment.this.getContext(), 0);
                                }
                            }

                            @Override
                            public void onLoginError(String s) {

                            }
                        });
                        break;
                    case 7://圈子详情
                        // The circle page needs a login and gets the menu entry's catalog id, not
                        // instId.
                        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                            @Override
                            public void onLoginResult(boolean isLogin) {
                                if (isLogin) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", menuList.get(position).getCatalogId());
                                    bundle.putString("title", menuList.get(position).getMenuName());
                                    RouterManager.router("/circle/pra_circle", bundle);
                                } else {
                                    PracticeNewHomeFragment.this.showToast("尚未登录或登录已失效！");
                                    RouterManager.routerLogin(PracticeNewHomeFragment.this.getContext(), 0);
                                }
                            }

                            @Override
                            public void onLoginError(String s) {

                            }
                        });
                        break;
                    case 8://图文直播
                        // Entries 8 and 9 open the same teletext list route and differ only in the
                        // type string: "1" here and "0" for typeId 9.
                        bundle = new Bundle();
                        bundle.putString("title", menuList.get(position).getMenuName());
                        bundle.putString("type", "1");
                        RouterManager.router("/live/teletextList", bundle);
                        break;
                    case 9:
                        bundle = new Bundle();
                        bundle.putString("title", menuList.get(position).getMenuName());
                        bundle.putString("type", "0");
                        RouterManager.router("/live/teletextList", bundle);
                        break;
                    case 10:
                        // Applying needs a login and an approved status. Pending and other
                        // statuses get a typed toast (type 4) instead of navigation.
                        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                            @Override
                            public void onLoginResult(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("volId", volId);
                                        bundle.putString("title", menuList.get(position).getMenuName());
                                        bundle.putString("userName", userName);
                                        bundle.putString("userName", userName);
                                        RouterManager.router("/practice/practice_apply", bundle);
                                    } else if (volStatus == 2) {
                                        showToastWithType("您的志愿者资格审核中，请耐心等待~", 4);
                                    } else {
                                        showToastWithType("请先成为志愿者", 4);
                                    }
                                } else {
                                    PracticeNewHomeFragment.this.showToast("尚未登录或登录已失效！");
                                    RouterManager.routerLogin(PracticeNewHomeFragment.this.getContext(), 0);
                                }
                            }

                            @Override
                            public void onLoginError(String s) {

                            }
                        });
                        break;
                    case 11:
                        // The volunteer QR code follows the same gate as typeId 10: login first,
                        // then only status 1 opens the page, with isHome true.
                        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                            @Override
                            public void onLoginResult(boolean isLogin) {
                                if (isLogin) {
                                    if (volStatus == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("volId", volId);
                                        bundle.putString("title", menuList.get(position).getMenuName());
                                        bundle.putBoolean("isHome", true);
                                        RouterManager.router("/practice/practice_qr_code", bundle);
                                    } else if (volStatus == 2) {
                                        showToastWithType("志愿者资格审核中！", 4);
                                    } else {
                                        showToastWithType("请先成为志愿者！", 4);
                                    }
                                } else {
                                    PracticeNewHomeFragment.this.showToast("尚未登录或登录已失效！");
                                    RouterManager.routerLogin(PracticeNewHomeFragment.this.getContext(), 0);
                                }
                            }

                            @Override
                            public void onLoginError(String s) {

                            }
                        });
                        break;
                    case 12://排行榜
                        bundle = new Bundle();
                        bundle.putString("instId", instId);
                        bundle.putString("title", menuList.get(position).getMenuName());
                        // volId is always numeric text in this class ("0" or a converted int), so
                        // parseInt gives 0 for a non-volunteer and the volunteer id otherwise.
                        bundle.putInt("id", Integer.parseInt(volId));
                        RouterManager.router("/practice/rank", bundle);
                        break;
                    case 13://积分商城
                        // The score shop needs a login but not volunteer status. It passes volId
                        // whatever the status, which is "0" for a non-volunteer.
                        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                            @Override
                            public void onLoginResult(boolean isLogin) {
                                if (isLogin) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", volId);
                                    bundle.putString("title", menuList.get(position).getMenuName());
                                    bundle.putString("userName", userName);
                                    RouterManager.router("/practice/practice_score_shop", bundle);
                                } else {
                                    PracticeNewHomeFragment.this.showToast("尚未登录或登录已失效！");
                                    RouterManager.routerLogin(PracticeNewHomeFragment.this.getContext(), 0);
                                }
                            }

                            @Override
                            public void onLoginError(String s) {

                            }
                        });
                        break;
                    case 14:
                        // Entries 14 and 28 open the same study route with the entry's catalog id.
                        // The isNew flag is false for 14 and true for 28.
                        bundle = new Bundle();
                        bundle.putString("id", menuList.get(position).getCatalogId());
                        bundle.putString("title", menuList.get(position).getMenuName());
                        bundle.putBoolean("isNew", false);
                        RouterManager.router("/practice/practice_study", bundle);
                        break;
                    case 15:
                        // The volunteer center needs a login. It then receives volId, instId, the
                        // numeric status and userName whatever the status.
                        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                            @Override
                            public void onLoginResult(boolean isLogin) {
                                if (isLogin) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", menuList.get(position).getMenuName());
                                    bundle.putString("id", volId);
                                    bundle.putString("instId", instId);
                                    bundle.putInt("status", volStatus);
                                    bundle.putString("userName", userName);
                                    RouterManager.router("/practice/practice_center", bundle);
                                } else {
                                    PracticeNewHomeFragment.this.showToast("尚未登录或登录已失效！");
                                    RouterManager.routerLogin(PracticeNewHomeFragment.this.getContext(), 0);
                                }
                            }

                            @Override
                            public void onLoginError(String s) {

                            }
                        });
                        break;
                    case 16://爱心对接
                        // Uses a fixed title instead of the menu name. It builds the same bundle
                        // as the love entry button in onViewClicked.
                        bundle = new Bundle();
                        bundle.putString("id", instId);
                        bundle.putString("title", "爱心对接");
                        bundle.putString("type", "1,2");
                        bundle.putInt("fromType", 0);
                        RouterManager.router("/practice/practice_activity_list", bundle);
                        break;
                    case 17:
                        bundle = new Bundle();
                        bundle.putString("title", menuList.get(position).getMenuName());
                        RouterManager.router("/practice/practice_brand_list", bundle);
                        break;
                    case 18:
                        // Asks for fine location through RxPermissions. The map opens only when
                        // the permission is granted. A denial ends the chain with no message.
                        permissions.request("android.permission.ACCESS_FINE_LOCATION")
                                .subscribe(granted -> {
                                    if (granted) {
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("instId", instId);
                                        RouterManager.router("/practice/map", bundle1);
                                    }
                                });
                        break;
                    case 19:
                        RouterManager.router("/practice/practice_donate_new");
                        break;
                    case 20:
                        // Opens a web page from the menu entry's url, with sharing turned off.
                        bundle = new Bundle();
                        bundle.putString("title", menuList.get(position).getMenuName());
                        bundle.putString("url", menuList.get(position).getUrl());
                        bundle.putBoolean("hasShare", false);
                        RouterManager.router("/adv/advDetail", bundle);
                        break;
                    case 28:
                        bundle = new Bundle();
                        bundle.putString("title", menuList.get(position).getMenuName());
                        bundle.putString("id", menuList.get(position).getCatalogId());
                        bundle.putBoolean("isNew", true);
                        RouterManager.router("/practice/practice_study", bundle);
                        break;
                    case 30:
                        // This route takes the status under the key "volStatus", while other
                        // routes use "status".
                        bundle = new Bundle();
                        bundle.putString("volId", volId);
                        bundle.putInt("volStatus", volStatus);
                        bundle.putString("instId", instId);
                        bundle.putString("title", menuList.get(position).getMenuName());
                        RouterManager.router("/practice/practice_service", bundle);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so only a normal tap routes.
                return false;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Asks for a fresh layout pass after each page change, so the custom pager can
                // measure again for the newly selected page.
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Pages a fixed list of fragments built in setHomeData. fragments and titles are filled in the
     * same loop, so index i of each refers to the same tab. getPageTitle supplies the labels that
     * SlidingTabLayout shows.
     */
    public class Adapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;

        public Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message != null) {
            userName = CommonUtils.getInstance().getUserName();
            presenter.getVolunteerInfo(userName);
        }
    }

    /**
     * When the title bar is hidden, this skips the base implementation as well as the ImmersionBar
     * setup. Otherwise the status bar gets dark icons, and titleLayout is used as the title bar
     * that ImmersionBar offsets below the status bar.
     */
    @Override
    public void initImmersionBar() {
        if (!titleHidden) {
            super.initImmersionBar();
            ImmersionBar.with(PracticeNewHomeFragment.this)
                    .statusBarDarkFont(true, 0.2f)
                    .titleBar(titleLayout)
                    .init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so no event reaches this fragment after it is
        // destroyed.
        BusFactory.getInstance().unregister(this);
    }

    /**
     * Handles the back, love, brand, map and "more" views. The street and service buttons are
     * wired in setMenu instead, because their routes need the menu bean.
     */
    @OnClick({R2.id.back_btn, R2.id.love_enter_btn, R2.id.brand_enter_btn, R2.id.map_enter_btn, R2.id.more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            // Back posts a finish event on the bus instead of acting on the hosting activity
            // directly.
            BusFactory.getInstance().post(new Event.finishActivity());
        } else if (id == R.id.love_enter_btn) {
            Bundle bundle = new Bundle();
            bundle.putString("id", instId);
            bundle.putString("title", "爱心对接");
            bundle.putString("type", "1,2");
            bundle.putInt("fromType", 0);
            RouterManager.router("/practice/practice_activity_list", bundle);
        } else if (id == R.id.brand_enter_btn) {
            RouterManager.router("/practice/practice_brand_list");
        } else if (id == R.id.map_enter_btn) {
            Bundle bundle = new Bundle();
            bundle.putString("instId", instId);
            RouterManager.router("/practice/map", bundle);
        } else if (id == R.id.more) {
            // Does nothing until setMenu has stored a menu with at least one information entry.
            if (menuListBean != null && menuListBean.getInformation() != null && menuListBean.getInformation().size() > 0) {
                Bundle bundle;
                // The first tab reads information entry 0 and every other tab reads entry 1.
                // typeId 25 opens the plain news list for that entry's catalog. Any other typeId
                // opens the activity list for instId with type "0,3".
                if (tabLayout.getCurrentTab() == 0) {
                    if (menuListBean.getInformation().get(0).getTypeId() == 25) {
                        bundle = new Bundle();
                        bundle.putString("title", menuListBean.getInformation().get(0).getMenuName());
                        bundle.putString("id", menuListBean.getInformation().get(0).getCatalogId());
                        RouterManager.router("/news/newsList", bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("type", "0,3");
                        bundle.putString("id", instId);
                        bundle.putString("title", menuListBean.getInformation().get(0).getMenuName());
                        RouterManager.router("/practice/practice_activity_list", bundle);
                    }
                } else {
                    if (menuListBean.getInformation().get(1).getTypeId() == 25) {
                        bundle = new Bundle();
                        bundle.putString("title", menuListBean.getInformation().get(1).getMenuName());
                        bundle.putString("id", menuListBean.getInformation().get(1).getCatalogId());
                        RouterManager.router("/news/newsList", bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("type", "0,3");
                        bundle.putString("id", instId);
                        bundle.putString("title", menuListBean.getInformation().get(1).getMenuName());
                        RouterManager.router("/practice/practice_activity_list", bundle);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeActRefresh refresh) {
        if (refresh != null) {
            userName = CommonUtils.getInstance().getUserName();
            presenter.getVolunteerInfo(userName);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setHomeData(PracticeNewHomeBean bean) {
        // The reload button text is set back here because the reload listener changes it to a
        // loading label.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refreshLayout.finishRefresh();
        // Example: on the first load refreshing is false, so the pager is built. After a
        // pull-to-refresh with an adapter already set, refreshTabs is true, and the existing tab
        // fragments are updated through bus events instead.
        boolean refreshTabs = refreshing && viewPager.getAdapter() != null;
        refreshing = false;

        //填充活动和新闻列表
        if (menuListBean.getInformation() != null && menuListBean.getInformation().size() > 0) {
            if (refreshTabs) {
                // Recommended activities are capped at six. Example: 8 items send items 0 to 5.
                // Six or fewer items, or a null list, are passed on unchanged.
                if (bean.getRecAct() != null && bean.getRecAct().size() > 6) {
                    List bannerList = new ArrayList<>();
                    for (int i = 0; i < 6; i++) {
                        bannerList.add(bean.getRecAct().get(i));
                    }
                    BusFactory.getInstance().post(new Event.PracticeHomeActRefresh(bannerList));
                } else {
                    BusFactory.getInstance().post(new Event.PracticeHomeActRefresh(bean.getRecAct()));
                }
                // The news tab is refreshed with the catalog id saved when the pager was built, or
                // an empty string if no typeId 25 tab existed.
                BusFactory.getInstance().post(new Event.PracticeHomeNewsRefresh(StringUtils.isEmpty(newsCatalogId) ? "" : newsCatalogId));
            } else {
                pagerLayout.setVisibility(View.VISIBLE);
                List<String> titles = new ArrayList<>();
                List<Fragment> fragments = new ArrayList<>();
                // Builds one tab per information entry, in order. typeId 25 becomes a news list
                // for its catalog, 26 an activity list capped at six recommended items, and any
                // other typeId a TestFragment.
                for (int i = 0; i < menuListBean.getInformation().size(); i++) {
                    titles.add(menuListBean.getInformation().get(i).getMenuName());
                    switch (menuListBean.getInformation().get(i).getTypeId()) {
                        case 25://新闻列表
                            newsCatalogId = menuListBean.getInformation().get(i).getCatalogId();
                            fragments.add(PracticeHomeNewsFragment.newInstance(newsCatalogId));
                            break;
                        case 26://活动列表
                            if (bean.getRecAct() != null && bean.getRecAct().size() > 6) {
                                List bannerList = new ArrayList<>();
                                for (int j = 0; j < 6; j++) {
                                    bannerList.add(bean.getRecAct().get(j));
                                }
                                fragments.add(PracticeHomeActFragment.newInstance(bannerList, instId));
                            } else {
                                fragments.add(PracticeHomeActFragment.newInstance(bean.getRecAct(), instId));
                            }
                            break;
                        default:
                            fragments.add(new TestFragment());
                            break;
                    }
                }
                // Uses the child fragment manager because the tab fragments live inside this
                // fragment.
                PracticeNewHomeFragment.this.viewPager.setAdapter(new Adapter(getChildFragmentManager(), fragments, titles));
                tabLayout.setViewPager(viewPager);
            }
        } else {
            pagerLayout.setVisibility(View.GONE);
        }
        // Only the NORMAL and QIXIA styles use the styled counter block. The other styles hide
        // countLayout in initViews and show the digit tiles instead.
        if (homeStyle == HomeStyle.NORMAL || homeStyle == HomeStyle.QIXIA) {
            // The typeface is loaded from assets on every call and shared by the four counter
            // spans.
            Typeface mtypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/ReductoCondSSK.ttf");
            // Each counter is one span: the number at 23 sp in the custom font, a line break, then
            // a 12 sp label.
            CharSequence builder = new SpanUtils(getContext())
                    .append(bean.getOrgCount() + "\n").setFontSize(23, true).setTypeface(mtypeface)
                    .append("组织团体(个)").setFontSize(12, true)
                    .create();
            teamNum.setText(builder);

            CharSequence ac = new SpanUtils(getContext())
                    .append(bean.getActCount() + "\n").setFontSize(23, true).setTypeface(mtypeface)
                    .append("服务项目(个)").setFontSize(12, true)
                    .create();
            actNum.setText(ac);

            CharSequence vo = new SpanUtils(getContext())
                    .append(bean.getVolCount() + "\n").setFontSize(23, true).setTypeface(mtypeface)
                    .append("志愿者(人)").setFontSize(12, true)
                    .create();
            volNum.setText(vo);

            // For site ids 140 and 127 the fourth counter shows the institution count. Otherwise
            // it shows service time.
            if (CommonUtils.getInstance().getSiteId() == 140 || CommonUtils.getInstance().getSiteId() == 127) {
                CharSequence timeBuilder = new SpanUtils(getContext())
                        .append(bean.getInsCount() + "\n").setFontSize(23, true).setTypeface(mtypeface)
                        .append("机构(个)").setFontSize(12, true)
                        .create();
                timeNum.setText(timeBuilder);
            } else {
                // serTime arrives as text. It is parsed as a long and converted by
                // DateUtils.toHours before display.
                CharSequence timeBuilder = new SpanUtils(getContext())
                        .append(DateUtils.toHours(Long.parseLong(bean.getSerTime())) + "\n").setFontSize(23, true).setTypeface(mtypeface)
                        .append("服务时长(小时)").setFontSize(12, true)
                        .create();
                timeNum.setText(timeBuilder);
            }
        } else {
            // Clears the tiles from the previous load so that a refresh does not add a second set.
            volNumLayout.removeAllViewsInLayout();
            actNumLayout.removeAllViewsInLayout();
            // Example: a volunteer count of 305 has 3 digits. The loop takes 5, then 0, then 3,
            // each time dividing by 10 and inserting at index 0, so the row reads 3 0 5. A count
            // of 0 gives the single tile 0.
            int tempNum = bean.getVolCount();
            int actNum = bean.getActCount();
            //按位拆分数字，从个位开始逐个插到最前面
            for (int i = 0; i < String.valueOf(bean.getVolCount()).length(); i++) {
                final TextView textView = new TextView(getActivity());
                textView.setBackgroundResource(R.color.practice_80per_white);
                textView.setTextColor(getResources().getColor(R.color.global_black_lv1));
                textView.setPadding(3, 0, 3, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The left margin is 3 dp converted to pixels. The inner padding of 3 is given
                // directly in pixels.
                lp.setMargins(StringUtils.dp2px(getContext(), 3), 0, 0, 0);
                textView.setLayoutParams(lp);
                textView.setText(tempNum % 10 + "");
                tempNum = tempNum / 10;
                volNumLayout.addView(textView, 0);
            }

            for (int i = 0; i < String.valueOf(bean.getActCount()).length(); i++) {
                final TextView textView = new TextView(getActivity());
                textView.setBackgroundResource(R.color.practice_80per_black);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setPadding(3, 0, 3, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(StringUtils.dp2px(getContext(), 3), 0, 0, 0);
                textView.setLayoutParams(lp);
                // Same digit split as the volunteer count, but the tiles have a dark background
                // and white text.
                textView.setText(actNum % 10 + "");
                actNum = actNum / 10;
                actNumLayout.addView(textView, 0);
            }
        }
        //填充新闻
        if (bean.getNews() != null && bean.getNews().size() > 0) {
            buildNewsList(bean.getNews());
            // Old rows are removed first, because each new row's tap handler indexes the freshly
            // built newsList.
            viewFlipper.removeAllViews();
            for (int i = 0; i < newsList.size(); i++) {
                View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.practice_item_viewflipper, null);
                TextView textView = view.findViewById(R.id.title);
                textView.setText(newsList.get(i).getTitle());
                // A copy of the loop index is needed because the lambda can capture only
                // effectively final variables.
                final int finalI = i;
                view.setOnClickListener(v -> {
                    ItemSkipUtils.getInstance().jumpByTypeWithClick(newsList.get(finalI), getContext(), view);
                });
                viewFlipper.addView(view);
            }
            // Rows advance every 2000 ms.
            viewFlipper.setFlipInterval(2000);
            viewFlipper.startFlipping();
        }
    }

    @Override
    public void setMenu(PracticeHomeMenuListBean bean) {
        // Stored before anything else so that setHomeData and the "more" button can read the
        // information list.
        menuListBean = bean;
        // An empty or missing menu hides the grid card but leaves the old menuList items in place.
        if (bean.getMenu() != null && bean.getMenu().size() > 0) {
            navigationLayout.setVisibility(View.VISIBLE);
            menuList.clear();
            menuList.addAll(bean.getMenu());
            navAdapter.notifyDataSetChanged();
        } else {
            navigationLayout.setVisibility(View.GONE);
        }

        if (bean.getBottom() != null && bean.getBottom().size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getBottom().size(); i++) {
                // Bottom entries with typeId 17 show the brand button and 18 the map button. Each
                // loads the entry's image into the button. Entries with other typeIds are ignored.
                if (bean.getBottom().get(i).getTypeId() == 17) {
                    brandEnterBtn.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(bean.getBottom().get(i).getMenuImg())
                            .apply(GlideOptionsUtils.getInstance()
                                    .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                            .into(brandEnterBtn);
                } else if (bean.getBottom().get(i).getTypeId() == 18) {
                    mapEnterBtn.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(bean.getBottom().get(i).getMenuImg())
                            .apply(GlideOptionsUtils.getInstance()
                                    .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                            .into(mapEnterBtn);
                }
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        if (bean.getMiddle() != null && bean.getMiddle().size() > 0) {
            for (int i = 0; i < bean.getMiddle().size(); i++) {
                PracticeHomeMenuBean beans = bean.getMiddle().get(i);
                // Middle entries can reveal three buttons: typeId 1 the street entry, 5 the
                // service entry and 16 the love entry. Any other typeId is skipped.
                switch (beans.getTypeId()) {
                    case 1:
                        streetEnterBtn.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(beans.getMenuImg())
                                .apply(GlideOptionsUtils.getInstance()
                                        .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                                .into(streetEnterBtn);
                        // The listener captures this menu bean, so the street route gets that
                        // entry's style, name and bean. instId, volStatus and volId are read when
                        // the tap happens, not when the listener is set.
                        streetEnterBtn.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", instId);
                            bundle.putInt("status", volStatus);
                            bundle.putString("volId", StringUtils.isEmpty(volId) ? "" : volId);
                            bundle.putInt("style", beans.getMenuStyle());
                            bundle.putString("title", beans.getMenuName());
                            bundle.putSerializable("bean", beans);
                            RouterManager.router("/practice/practice_sub_street", bundle);
                        });
                        break;
                    case 5:
                        serviceEnterBtn.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(beans.getMenuImg())
                                .apply(GlideOptionsUtils.getInstance()
                                        .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                                .into(serviceEnterBtn);
                        serviceEnterBtn.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("streetId", instId);
                            bundle.putString("type", "0,3");
                            bundle.putString("id", instId);
                            bundle.putString("title", beans.getMenuName());
                            RouterManager.router("/practice/practice_activity_list", bundle);
                        });
                        break;
                    case 16:
                        // Only the image is set here. Taps on this button go through
                        // onViewClicked, which uses a fixed title.
                        loveEnterBtn.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(beans.getMenuImg())
                                .apply(GlideOptionsUtils.getInstance()
                                        .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                                .into(loveEnterBtn);
                        break;
                }
            }
        }
        if (bean.getTop() != null && bean.getTop().size() > 0) {
            // With a top section present, the flipper and counter cards are hidden first and shown
            // again only by the typeId 23 and 24 entries below.
            flipperLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.GONE);
            for (int i = 0; i < bean.getTop().size(); i++) {
                switch (bean.getTop().get(i).getTypeId()) {
                    case 22:
                        // Collects one URL per additional item of the banner entry, replacing any
                        // URLs from a previous load.
                        bannerUrls.clear();
                        for (int j = 0; j < bean.getTop().get(i).getAdditional().size(); j++) {
                            bannerUrls.add(bean.getTop().get(i).getAdditional().get(j).getUrl());
                        }
                        // With exactly one image, looping is turned off on the banner that this
                        // style uses.
                        if (bannerUrls.size() == 1) {
                            if (homeStyle == HomeStyle.NORMAL || homeStyle == HomeStyle.QIXIA) {
                                mBanner.setCanLoop(false);
                            } else {
                                mBanner1.setCanLoop(false);
                            }
                        }
                        //填充轮播图
                        if (homeStyle == HomeStyle.NORMAL || homeStyle == HomeStyle.QIXIA) {
                            // Each page is drawn by a BannerImageHolderView. Pages turn every 3000
                            // ms, show page dots and can be swiped by hand.
                            mBanner.setPages(new SimpleHolderCreator() {
                                @Override
                                public SimpleHolder createHolder() {
                                    return new BannerImageHolderView();
                                }
                            }, bannerUrls)
                                    .setPointViewVisible(true)
                                    .setManualPageable(true)
                                    .startTurning(3000L);
                        } else {
                            mBanner1.setPages(new SimpleHolderCreator() {
                                @Override
                                public SimpleHolder createHolder() {
                                    return new BannerImageHolderView();
                                }
                            }, bannerUrls)
                                    .setPointViewVisible(true)
                                    .setManualPageable(true)
                                    .startTurning(3000L);
                        }
                        break;
                    case 23:
                        flipperLayout.setVisibility(View.VISIBLE);
                        break;
                    case 24:
                        if (homeStyle == HomeStyle.NORMAL || homeStyle == HomeStyle.QIXIA) {
                            // In other styles countLayout stays hidden, since they show the digit
                            // tiles instead.
                            countLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
        // Home data is requested only after the menu is in place. This keeps setHomeData from
        // running before menuListBean is set in a normal load.
        presenter.getHomeData(instId, userName);
    }

    /**
     * createItemView creates and keeps the image view, and bindData loads a URL into it. A holder
     * therefore has to create its view before it binds.
     */
    public class BannerImageHolderView implements SimpleHolder<String> {
        public RoundedImageView imageView;

        @Override
        public View createItemView(Context mContext) {
            // Images are stretched to fill the page (FIT_XY) and drawn with rounded corners of
            // radius 12.
            imageView = new RoundedImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setCornerRadius(12);
            return imageView;
        }

        @Override
        public void bindData(Context mContext, final int position, String bean) {
            Glide.with(mContext).load(bean)
                    .apply(new RequestOptions()
                            .error(R.drawable.cover_large_default)
                            .placeholder(R.drawable.cover_large_default))
                    .into(imageView);
        }
    }

    /**
     * Converts raw news beans into GlobalNewsBean entries for the flipper. It maps each news type
     * to a jump type and a display style.
     */
    private void buildNewsList(List<NewsBean> data) {
        newsList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            int style;
            // The read count is marked for display only when the item has a non-empty logo.
            boolean isShowReadCount = StringUtils.isNotEmpty(data.get(i).getLogo());
            String type;
            //新闻类型转换为跳转类型和展示样式
            switch (String.valueOf(data.get(i).getType())) {
                case "1":
                    switch (data.get(i).getPluralPicsFlag()) {
                        case 1:
                            type = "1";
                            style = 4;
                            break;
                        case 2:
                            type = "1";
                            style = 3;
                            break;
                        default:
                            type = "1";
                            style = data.get(i).getCommonStyle();
                            break;
                    }
                    break;
                case "2":
                    type = "2";
                    style = 0;
                    break;
                case "3":
                    type = "9";
                    style = 0;
                    break;
                case "4":
                    type = "8";
                    style = 0;
                    break;
                case "5":
                    style = data.get(i).getVideoStyle();
                    type = "3";
                    break;
                case "8":
                    // For live items the bean's ID is overwritten with its room id, so the
                    // GlobalNewsBean built below carries the room id.
                    data.get(i).setID(data.get(i).getRoomId());
                    type = "5";
                    style = 0;
                    break;
                case "101":
                    type = "10";
                    style = 0;
                    break;
                default:
                    type = "";
                    style = 0;
                    break;
            }
            // An empty hitCount counts as 0.
            GlobalNewsBean globalNewsBean = new GlobalNewsBean(data.get(i).getTitle(), data.get(i).getID(), data.get(i).getRedirectURL(), data.get(i).getLogo(), style, data.get(i).getPublishDate(), type, StringUtils.isEmpty(data.get(i).getHitCount()) ? 0 : Integer.parseInt(data.get(i).getHitCount()), data.get(i).getSource(), data.get(i).getCatalogID(), isShowReadCount, "", "", "", data.get(i).getLivetype(), data.get(i).getCommentCount());
            newsList.add(globalNewsBean);
        }
    }

    @Override
    public void showError(String msg) {
        // Puts the mask in the error state and stops a running refresh. The reload button gets the
        // retry label again.
        loadMask.setStatus(LoadingLayout.Error);
        refreshLayout.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        // Without a connection, a fixed network message and image are shown. Otherwise the server
        // message is shown as-is.
        if (!NetUtil.isConnected(Objects.requireNonNull(getContext()))) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // Example: a message containing "暂无" ("none yet") is treated as empty content and gets
            // the empty-content image. Any other message gets the error-content image.
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
            }
            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void setVolunteerInfo(PracticeIsVolunteerBean bean) {
        if (bean != null) {
            // A volId of 0 means not a volunteer. In that case volId is reset to "0".
            if (bean.getVolId() == 0) {
                volId = "0";
                volStatus = 0;//不是志愿者
            } else {
                volId = bean.getVolId() + "";
                // A status outside these four strings leaves volStatus at its previous value, even
                // though volId has already been updated.
                switch (bean.getStatus()) {
                    case "NOT_VERIFY":
                        volStatus = 2;//志愿者待审核
                        break;
                    case "DEL":
                        volStatus = 4;//志愿者已经被删除
                        break;
                    case "PASS":
                        volStatus = 1;//是志愿者
                        break;
                    case "NOT_PASS":
                        volStatus = 3;//志愿者资格审核不通过
                        break;
                }
            }
        } else {
            // A null response is treated the same as volId 0: not a volunteer.
            volId = "0";
            volStatus = 0;//不是志愿者
        }
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }


    /**
     * @param instId       机构id
     * @param pageTitle    标题
     * @param hideBackBtn  是否隐藏返回按钮
     * @param isCustomPage 是否隐藏标题栏
     */
    public static PracticeNewHomeFragment newInstance(String instId, String pageTitle, boolean hideBackBtn, boolean isCustomPage) {
        // Chooses the style from the site id. Site ids 140 and 127 get QIXIA, and every other site
        // gets NORMAL.
        PracticeNewHomeFragment fragment = new PracticeNewHomeFragment();
        fragment.setInstId(instId);
        fragment.setPageTitle(pageTitle);
        // dispatchUserVisible only stores the hide-back-button flag, which initViews applies.
        fragment.dispatchUserVisible(hideBackBtn);
        fragment.setHomeStyle((CommonUtils.getInstance().getSiteId() != 140 && CommonUtils.getInstance().getSiteId() != 127) ? HomeStyle.NORMAL : HomeStyle.QIXIA);
        fragment.setTitleHidden(isCustomPage);
        return fragment;
    }

    /**
     * @param instId       机构id
     * @param pageTitle    标题
     * @param hideBackBtn  是否隐藏返回按钮
     * @param homeStyle    首页样式
     * @param isCustomPage 是否隐藏标题栏
     */
    public static PracticeNewHomeFragment newInstance(String instId, String pageTitle, boolean hideBackBtn, HomeStyle homeStyle, boolean isCustomPage) {
        // Same as the overload above, but the caller chooses the style. That is the way to get a
        // style other than NORMAL or QIXIA, which initViews gives the top-block layout.
        PracticeNewHomeFragment fragment = new PracticeNewHomeFragment();
        fragment.setInstId(instId);
        fragment.setPageTitle(pageTitle);
        fragment.dispatchUserVisible(hideBackBtn);
        fragment.setHomeStyle(homeStyle);
        fragment.setTitleHidden(isCustomPage);
        return fragment;
    }

    public void dispatchUserVisible(boolean hiddenBack) {
        this.hideBackBtn = hiddenBack;
    }

    public void setTitleHidden(boolean titleHidden) {
        this.titleHidden = titleHidden;
    }

    public void setHomeStyle(HomeStyle homeStyle){
        this.homeStyle = homeStyle;
    }
}
