/*
 * Shows the circle home screen: a collapsing header with a horizontal strip of topic cards, placed
 * over two tabs of moment feeds. initViews registers for bus events, creates the presenter and
 * builds the adapters and pages. bindEvents attaches click handlers to those adapters, so it must
 * run after setupViews. Each topic load goes through the presenter to the model, which answers
 * through showTopics or one of the three status methods. Reloads come from the first lazy load,
 * the retry button, a tap on the empty strip, a login event and the moment feed's hot-topic
 * callback. Pause, resume, hide and destroy drive video playback and analytics.
 */
package com.elledor.webtv.module_circle.circle.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.SingleChoiceDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.DoubleClickBackToContentTopListener;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.circle.friend.FriendMomentFragment;
import com.elledor.webtv.module_circle.circle.moment.CircleMomentFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleHomeFragment extends BaseFragment implements CircleHomeContract.CircleView, DoubleClickBackToContentTopListener.IBackToContentTopView {

    /**
     * Set through newInstance and handed to both child feeds in setupViews, so it must be set
     * before initViews runs.
     */
    public HomeActivityInterface homeActivity;
    /**
     * Used as the header title; null or empty falls back to a fixed default title.
     */
    public String circleName;
    /**
     * The same list instance the topic adapter reads, so showTopics refills it in place rather
     * than replacing it.
     */
    public List<CircleHomeBean.TagList> topics;
    public List<String> tabTitles;
    public List<Fragment> fragments;

    public View rootView;

    public CommonAdapter topicAdapter;
    /**
     * Wraps topicAdapter and swaps in emptyView whenever topics is empty; data changes are
     * notified on this wrapper.
     */
    public EmptyWrapper emptyWrapper;
    /**
     * Doubles as a retry button for the topic strip; its text switches between a prompt and a
     * loading message.
     */
    public TextView emptyView;
    public CircleHomePresenter presenter;
    public CirclePagerAdapter pagerAdapter;

    @BindView(R2.id.title)
    public TextView mTitle;
    @BindView(R2.id.add_topic)
    public ImageView addTopic;
    @BindView(R2.id.topic_more)
    public TextView topicMore;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R2.id.topic_layout)
    public LinearLayout topicLayout;
    @BindView(R2.id.collapsing_layout)
    public CollapsingToolbarLayout collapsingLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the XML root are not applied here.
        rootView = inflater.inflate(R.layout.circle_fragment_circle_home, null);
        return rootView;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; getMessage and commentMessage receive events
        // only while registered.
        BusFactory.getInstance().register(this);
        // Created before setupViews because the empty-view click handler set up there calls the
        // presenter.
        presenter = new CircleHomePresenter(this);
        setupViews();
    }

    private void setupViews() {
        // Stays in Loading until the presenter reports a result or a status.
        loadMask.setStatus(LoadingLayout.Loading);
        topics = new ArrayList<>();
        fragments = new ArrayList<>();

        mTitle.setText(StringUtils.isEmpty(circleName) ? "圈子" : circleName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Binds each topic: the name is wrapped in '#' on both sides, and the cover is loaded with
        // corner radius 4, using the default cover as both placeholder and error image.
        topicAdapter = new CommonAdapter<CircleHomeBean.TagList>(getContext(), R.layout.circle_item_circle_home_topic, topics) {
            @Override
            public void convert(ViewHolder holder, CircleHomeBean.TagList item, int position) {
                TextView title = (TextView) holder.getView(R.id.title);
                ImageView cover = (ImageView) holder.getView(R.id.cover);
                title.setText("#" + item.getName() + "#");
                // The application context ties the image request to the app, not to this
                // fragment's lifecycle.
                Glide.with(getActivity().getApplicationContext())
                        .load(item.getPic())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .transform(new GlideRoundTransform(4)))
                        .into(cover);
            }
        };
        emptyWrapper = new EmptyWrapper(topicAdapter);
        emptyView = new TextView(getContext());
        emptyView.setText("暂无话题,点击试试！");
        emptyView.setPadding(10, 40, 10, 40);
        emptyView.setBackgroundResource(R.color.global_background);
        emptyView.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv1));
        emptyView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params);
        // A tap shows a loading text and fetches again; showTopics resets the text to the prompt
        // when the result arrives.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setText("加载中...");
                presenter.getTopic();
            }
        });
        emptyWrapper.setEmptyView(emptyView);
        recyclerView.setAdapter(emptyWrapper);

        initTabTitles();

        // The moment feed gets this fragment and homeActivity; its hot-topic callback reloads the
        // topic strip.
        CircleMomentFragment circleMomentFragment = CircleMomentFragment.newInstance(this, homeActivity);
        circleMomentFragment.setHotTopicCallback(()->{
            refresh();
        });
        // Add order sets the tab index: 0 is the moment feed and 1 is the friends feed, matching
        // tabTitles and the check in scrollToTop.
        fragments.add(circleMomentFragment);
        fragments.add(FriendMomentFragment.newInstance(homeActivity));
        pagerAdapter = new CirclePagerAdapter(getChildFragmentManager(), fragments);

        // Titles must be in place before setAdapter, because the adapter counts its pages from the
        // titles.
        pagerAdapter.setTitles(tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The limit of 3 is larger than the two pages, so neither page's view is torn down when
        // tabs switch.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initTabTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add("最新动态");
        tabTitles.add("好友动态");
    }

    @Override
    public void scrollToTop() {
        // Posts 1 when the first tab (moments) is showing and 2 for any other tab, so only the
        // visible feed's listener needs to act.
        if (viewPager.getCurrentItem() == 0) {
            BusFactory.getInstance().post(new Event.backToTopEvent(1));
        } else {
            BusFactory.getInstance().post(new Event.backToTopEvent(2));
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        bindEvents();
    }

    @Override
    public void lazyLoad() {
        // The first topic fetch happens here, not in initViews.
        loadTopics();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void loadTopics() {
        presenter.getTopic();
    }


    private void bindEvents() {

        // The dialog offers two items, whose index 0 or 1 is passed on to onAddTypeChosen.
        addTopic.setOnClickListener(view -> new SingleChoiceDialog.Builder(getContext())
                .setTitle("类型", R.color.global_gray_lv2)
                .setItems(new String[]{"图文", "视频"})
                .setCancelTextColor(R.color.global_base)
                .setOnItemClickListener((dialog, which) -> onAddTypeChosen(which)).show());

        // 话题具体
        topicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes topics directly, and the numeric id is sent to the topic
                // route as a string.
                bundle.putString("id", "" + topics.get(position).getId());
                RouterManager.router("/circle/topic", bundle);
                ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "circleTopic");
            }
        });
        // 话题列表
        topicMore.setOnClickListener(view -> {
        });

        // 重新加载
        loadMask.setOnReloadListener(view -> {
            // Shows a loading label on the button; each of the view's show methods sets it back to
            // the retry text.
            loadMask.setReloadButtonText("加载中...");
            presenter.getTopic();
        });
        // 标题的双击置顶
        titleLayout.setOnClickListener(new DoubleClickBackToContentTopListener(this));
    }

    /**
     * Maps the chosen item to a post type and opens the add screen only for a logged-in user. For
     * example, picking the second item (index 1) puts type 2 in the bundle. The action is logged
     * on every choice, whatever the login result.
     */
    private void onAddTypeChosen(int which) {
        Bundle bundle = new Bundle();

        switch (which) {
            case 0:
                bundle.putInt("type", 1);
                break;
            case 1:
                bundle.putInt("type", 2);
                break;
        }

        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            @Override
            public void onLoginResult(boolean login) {
                if(login) {
                    RouterManager.router("/circle/add", bundle);
                }else {
                    // Both a false login result and a login error send the user to the login
                    // screen.
                    RouterManager.routerLogin(getActivity(), 0);
                }
            }

            @Override
            public void onLoginError(String error) {
                RouterManager.routerLogin(getActivity(), 0);
            }
        });
        ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "circleAdd");
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any video the child feeds were playing before the bus registration is dropped.
        GSYVideoManager.releaseAllVideos();
        BusFactory.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        // A login event reloads the topics, which can differ once a user is signed in.
        if (message != null) {
            presenter.getTopic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentMessage(Event.CommentEvent event) {
        if(event!=null){
            // Collapses the header so the feed gets the full height while a comment is shown.
            appBar.setExpanded(false);
        }
    }

    public void refresh(){
        // Public entry used by the moment feed's hot-topic callback.
        presenter.getTopic();
    }

    public boolean isVideoPlaying() {
        // Returns true only when GSYVideoManager reports that it handled a full-window player.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setHomeActivity(HomeActivityInterface homeActivity) {
        this.homeActivity = homeActivity;
    }

    /**
     * Fields are set through setters, so circleName and homeActivity must be given here before the
     * view is built.
     */
    public static CircleHomeFragment newInstance(String circleName,HomeActivityInterface homeActivity) {
        CircleHomeFragment circleHomeFragment = new CircleHomeFragment();
        circleHomeFragment.setCircleName(circleName);
        circleHomeFragment.setHomeActivity(homeActivity);
        return circleHomeFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(hidden){
            // Videos are released before the base class handles the hidden change.
            GSYVideoManager.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page name and pause calls pair with those in onResume.
        MobclickAgent.onPageEnd("圈子首页");
        MobclickAgent.onPause(getContext());
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("圈子首页");
        MobclickAgent.onResume(getContext());
        GSYVideoManager.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts the page timer; becoming hidden records the visit.
        if (isVisibleToUser) {
            ActionLogUtils.getInstance().onPageStart(getActivity(), "circleHome");
        } else {
            ActionLogUtils.getInstance().logPageVisit(getActivity(), "circleHome");
        }
    }


    @Override
    public void showTopics(List<CircleHomeBean.TagList> tagLists) {
        // Shows the header, marks loading as done and puts the retry and empty-strip texts back to
        // their resting values.
        appBar.setVisibility(View.VISIBLE);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        if(emptyView!=null){
            emptyView.setText("暂无话题,点击试试！");
        }
        // The header is expanded, animated, only when there is at least one topic; an empty list
        // leaves it as it is.
        if(tagLists.size()>0){
            appBar.setExpanded(true,true);
        }
        topics.clear();
        topics.addAll(tagLists);
        // Notifying the wrapper lets it switch between the cards and emptyView, for example
        // showing the tap prompt after an empty list.
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String error) {
        appBar.setVisibility(View.VISIBLE);
        // Keeps the header visible and puts the given message in the error state.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showEmpty(String error) {
        loadMask.setStatus(LoadingLayout.Success);
        // Hides the whole header while leaving the loading mask in its success state.
        appBar.setVisibility(View.GONE);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showFailure(String msg) {
        appBar.setVisibility(View.VISIBLE);
        loadMask.setReloadButtonText("点击重试~~");
        // The message is set before the state switches to no-network.
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }
}
