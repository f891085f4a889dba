/*
 * Binds the home header views found in a root view (ad banner pager with its title, top news
 * column, menu grid) and a RecyclerView of gather items, and keeps the lists behind them with the
 * paging and menu state. Callers push data in through showAdv, showTopNews, showSecMenus and
 * showGather, and each of these rewrites its backing list before refreshing its view. A menu tap
 * records menuId and menuName before calling the listener, and HomeTabFragment reads page,
 * requested, menuId and menuName to build its next gather request. loadMessages and loadUnread
 * make their own network requests, keyed by CommonUtils' site id.
 */
package com.elledor.module_home.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.elledor.module_home.R;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.module_home.utils.MyGridViewAdapter;
import com.elledor.module_home.utils.view.HomeMessagePop;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.config.MessageDetailBean;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home tabs (HomeFragment, HomeListFragment, NanBuHomeFragment) show: the header of banner ads,
 * top news and menu grid (home_include_header), the paged gather list, and the message popup.
 */
public class HomeContent {
    /**
     * Called for a menu grid tap, after menuId and menuName already hold the tapped menu's values.
     */
    public interface OnMenuClickListener {
        void onMenuClick(HomeBean.SecMenus menu);
    }

    /**
     * Used for layout inflation and Glide loads, as the context of the views built here, and
     * checked for finishing before the popup is shown.
     */
    public Activity activity;
    public ViewPager banner;
    public TextView bannerTitle;
    public LinearLayout topNews;
    public GridView menus;
    /**
     * Shared by reference with the adapter, so showGather changes it in place; assigning a new
     * list here would leave the adapter drawing the old one.
     */
    public List<GatherBean> items = new ArrayList<>();
    /**
     * The banner's pager adapter reads pages from this list by position, so showAdv refills it in
     * place.
     */
    public List<AdvHomeBean> ads = new ArrayList<>();
    /**
     * showSecMenus replaces this list. The grid click listener reads the field at tap time, so it
     * uses the same list as the grid's latest adapter.
     */
    public List<HomeBean.SecMenus> secMenus = new ArrayList<>();
    public CommonAdapter<GatherBean> adapter;
    /**
     * Last page shown: 1 after a first page, plus one for each append. After a first page and two
     * appends it is 3, and the next load-more asks for 4.
     */
    public int page = 1;
    /**
     * The page last asked for: 1 for a first page, page + 1 for more.
     */
    public int requested = 1;
    /**
     * 0 and "" until a menu is tapped. Refresh, reload and load-more reuse these values, so they
     * stay on the chosen menu.
     */
    public int menuId = 0;
    public String menuName = "";

    public HomeContent(Activity activity, View root, RecyclerView list, OnMenuClickListener menuListener) {
        this.activity = activity;
        banner = root.findViewById(R.id.home_banner);
        bannerTitle = root.findViewById(R.id.home_banner_title);
        topNews = root.findViewById(R.id.home_top_news);
        menus = root.findViewById(R.id.home_menu_grid);
        // position indexes secMenus, which is the same list handed to the grid's adapter in
        // showSecMenus.
        menus.setOnItemClickListener((parent, view, position, id) -> {
            HomeBean.SecMenus menu = secMenus.get(position);
            menuId = menu.getMenuId();
            menuName = menu.getMenuName();
            menuListener.onMenuClick(menu);
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Scrolling is left to the enclosing layout, so the list moves together with the header
        // above it.
        list.setNestedScrollingEnabled(false);
        // The adapter draws straight from items, so every change to the list must be followed by
        // notifyDataSetChanged.
        adapter = new CommonAdapter<GatherBean>(activity, R.layout.home_item_gather, items) {
            @Override
            protected void convert(ViewHolder holder, GatherBean bean, int position) {
                holder.setText(R.id.gather_title, bean.getTitle());
                holder.setText(R.id.gather_info, bean.getSource() + "  " + bean.getPublishDate());
                ImageView cover = holder.getView(R.id.gather_cover);
                // An item without a cover collapses its image space. Glide is still asked to load
                // the empty value.
                cover.setVisibility(TextUtils.isEmpty(bean.getCover()) ? View.GONE : View.VISIBLE);
                Glide.with(activity).load(bean.getCover()).into(cover);
                // A tapped item goes to ItemSkipUtils.jumpByType, which gets the whole bean to
                // choose where to go.
                holder.itemView.setOnClickListener(v -> ItemSkipUtils.getInstance().jumpByType(bean, activity));
            }
        };
        list.setAdapter(adapter);
        // There is one page per entry in ads, and each page is a new ImageView built when the
        // pager asks for it.
        banner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ads.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AdvHomeBean ad = ads.get(position);
                ImageView view = new ImageView(activity);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(activity).load(ad.getImage()).into(view);
                // A tapped ad routes to /adv/advDetail with its title, link as "url" and id, and
                // sharing turned off.
                view.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", ad.getTitle());
                    bundle.putString("url", ad.getLink());
                    bundle.putString("id", ad.getId());
                    bundle.putBoolean("hasShare", false);
                    RouterManager.router("/adv/advDetail", bundle);
                });
                // The view is added to the container and also returned as the page key.
                // isViewFromObject compares the two, and destroyItem removes the view by that key.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so a new ad list
            // does not leave old images in place.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        // Keeps the title under the banner matched to the page being shown.
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bannerTitle.setText(ads.get(position).getTitle());
            }
        });
    }

    /**
     * Routes to path with the id in the bundle under "id".
     */
    public void open(String path, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        RouterManager.router(path, bundle);
    }

    /**
     * A null list counts as empty. With no ads, both the banner and its title are hidden.
     */
    public void showAdv(List<AdvHomeBean> beans) {
        ads.clear();
        if (beans != null) {
            ads.addAll(beans);
        }
        // The pager is notified first so it knows the new count before setCurrentItem runs.
        banner.getAdapter().notifyDataSetChanged();
        banner.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        bannerTitle.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        if (!ads.isEmpty()) {
            banner.setCurrentItem(0);
            // setCurrentItem(0) may not call onPageSelected when the pager is already on page 0,
            // so the title is set here directly.
            bannerTitle.setText(ads.get(0).getTitle());
        }
    }

    /**
     * Rebuilds the column from scratch on each call; null leaves it empty.
     */
    public void showTopNews(List<HomeBean.TopNews> data) {
        topNews.removeAllViews();
        if (data == null) {
            return;
        }
        for (HomeBean.TopNews news : data) {
            // Inflated against topNews without attaching, so the line gets its layout params from
            // the column and is then added once, below.
            TextView line = (TextView) activity.getLayoutInflater().inflate(R.layout.home_item_top_news, topNews, false);
            line.setText(news.getTitle());
            // Tapping a line opens /news/normal with that news item's id.
            line.setOnClickListener(v -> open("/news/normal", news.getId()));
            topNews.addView(line);
        }
    }

    /**
     * Null becomes an empty list, which hides the grid. A new adapter is built on every call.
     */
    public void showSecMenus(List<HomeBean.SecMenus> data) {
        secMenus = data == null ? new ArrayList<>() : data;
        menus.setVisibility(secMenus.isEmpty() ? View.GONE : View.VISIBLE);
        menus.setAdapter(new MyGridViewAdapter(activity, secMenus));
    }

    /**
     * append adds the next page; otherwise the list is replaced by a first page.
     */
    public void showGather(List<GatherBean> data, boolean append) {
        // A first page resets page to 1, and each append counts one more. Example: replace, then
        // append, then append gives page 1, 2, 3.
        if (!append) {
            items.clear();
            page = 1;
        } else {
            page++;
        }
        // data is added as given. showEmpty clears the list by passing an empty one with append
        // false.
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * The site's messages (message/list) kept as CommonUtils' top messages; shown in the popup when there
     * are any.
     */
    public void loadMessages() {
        // siteId is sent as a string by appending it to "".
        EasyHttp.get(HomeUrl.messageListUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<List<MessageDetailBean>>() {
                    // A failed request shows no popup and leaves the stored top messages
                    // unchanged.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(List<MessageDetailBean> messages) {
                        // A null result is stored as an empty list. The popup then shows whatever
                        // getTopMessage returns, not the raw response.
                        CommonUtils.getInstance().setConfig("topMessage", messages == null ? new ArrayList<>() : messages);
                        List<MessageDetailBean> top = CommonUtils.getInstance().getTopMessage();
                        // The popup is skipped when there is nothing to show, or when the activity
                        // is going away and its window cannot host a popup.
                        if (!top.isEmpty() && !activity.isFinishing()) {
                            new HomeMessagePop(activity, top).showPopupWindow();
                        }
                    }
                });
    }

    /**
     * Shows the point while the site has unread messages (message/unread).
     */
    public void loadUnread(View point) {
        EasyHttp.get(HomeUrl.messageUnreadUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request hides the point rather than keeping an old state.
                        point.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Integer count) {
                        // Null or 0 hides the point; a count such as 3 shows it.
                        point.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
