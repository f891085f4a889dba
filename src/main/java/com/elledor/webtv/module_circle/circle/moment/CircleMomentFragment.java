/*
 * Shows a paged feed of circle posts in a RecyclerView with pull-to-refresh and load-more, sending
 * loads and comment submits to a presenter that answers through the view callbacks. Paging runs on
 * lastId: "0" asks for the first page, and each loaded page sets it to the id of its last server
 * item. A CommentEvent from an item opens the shared edit bar; sending checks login, submits, and
 * on success inserts the new comment into that post locally. Posts saved under the Hawk key
 * "circle_local" are shown ahead of server items until the server returns them or a circleRefresh
 * event removes them.
 */
package com.elledor.webtv.module_circle.circle.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBarOnClickListenerImpl;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.circle.home.CircleHomeFragment;
import com.elledor.webtv.module_circle.utils.itemview.ItemPictureView;
import com.elledor.webtv.module_circle.utils.itemview.ItemTextView;
import com.elledor.webtv.module_circle.utils.itemview.ItemVideoView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleMomentFragment extends BaseFragment implements BaseActivity.InputListener, CircleMomentContract.CircleMomentView {

    /**
     * These four views are assigned by CircleMomentFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.editbar)
    public EditBar editbar;

    // 控制发送评论变量
    public boolean canSubmit = true;
    /**
     * Created in initViews; every load, reload and comment submit goes through it.
     */
    public CircleMomentPresenter presenter;
    public List<CircleHomeBean> dataList;
    public boolean userVisible = false;
    public MultiItemTypeAdapter adapter;
    /**
     * Index into circleHome's post list of the comment being replied to, or negative for a comment
     * on the post itself; set by commentMessage.
     */
    public int replyIndex;
    public String content;
    /**
     * The post the edit bar currently targets, set by commentMessage and read on send and on
     * comment success.
     */
    public CircleHomeBean circleHome;
    /**
     * Time string taken at send, used as the id of the comment inserted locally on success.
     */
    public String postId;
    /**
     * dataList index where the updated post is written back after a successful comment.
     */
    public int postPosition;
    /**
     * Paging cursor: "0" requests the first page, otherwise the id of the last server item loaded.
     */
    public String lastId = "0";
    public CircleHomeFragment homeFragment;
    /**
     * The reload listener calls onRetry without a null check, so this must be set before the
     * reload button can be clicked.
     */
    public RefreshHotTopic hotTopicCallback;//刷新本期最火回调
    public LoadingDialog.Builder loadingDialog;
    /**
     * bindListeners and onDestroy dereference this, so newInstance (or setHomeActivity) must have
     * set it first.
     */
    public HomeActivityInterface homeActivity;
    public View rootView;


    /**
     * Both references are kept in fields: homeFragment is refreshed on pull-to-refresh, and
     * homeActivity hosts the input listener and the bottom bar.
     */
    public static CircleMomentFragment newInstance(CircleHomeFragment circleHomeFragment, HomeActivityInterface homeActivity) {
        CircleMomentFragment fragment = new CircleMomentFragment();
        fragment.setHomeFragment(circleHomeFragment);
        fragment.setHomeActivity(homeActivity);
        return fragment;
    }

    public void setHomeFragment(CircleHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void setHotTopicCallback(RefreshHotTopic callback) {
        this.hotTopicCallback = callback;
    }

    public void setHomeActivity(HomeActivityInterface homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void initViews() {
        presenter = new CircleMomentPresenter(this);
        // Registering makes the @Subscribe handlers below receive events; onDestroy unregisters.
        BusFactory.getInstance().register(this);
        initView();
    }

    /**
     * Restarts from the first page; called after a successful comment when the integral switch is
     * "1".
     */
    private void reload() {
        presenter.loadFirstPage();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The mask stays in Loading until a view callback sets Success, Error or No_Network.
        loadMask.setStatus(LoadingLayout.Loading);
        loadingDialog = new LoadingDialog.Builder(getActivity());
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);

        // The adapter holds this same list, so every change below is followed by
        // notifyDataSetChanged.
        dataList = new ArrayList();
        editbar.setActivity(getActivity());
        editbar.setShareHidden(true);
        editbar.setCollectHidden(true);
        editbar.setPraiseHidden(true);

        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        refresh.setRefreshHeader(materialHeader);
        refresh.setEnableLoadMore(true);

        LinearLayoutManager manage = new LinearLayoutManager(getContext());
        manage.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manage);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_recycleview_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter picks, for each item, one of the three delegates registered below.
        adapter = new MultiItemTypeAdapter(getContext(), dataList);
        adapter.addItemViewDelegate(new ItemPictureView(getActivity(), true));
        adapter.addItemViewDelegate(new ItemTextView(getActivity(), true));
        adapter.addItemViewDelegate(new ItemVideoView(getActivity(), true));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.circle_fragment_circle_moment, null);
        return rootView;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData() {
        bindListeners();
        // Listeners are bound before the first load, which runs with lastId still "0".
        loadPage();
    }

    /**
     * 加载页面数据
     */
    private void loadPage() {
        String userName = CommonUtils.getInstance().getUserName();
        presenter.loadMoments(userName, lastId);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        homeActivity.addInputListener(this);

        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            // The reload button resets the cursor to the first page and also asks the hot-topic
            // section to retry.
            lastId = "0";
            String userName = CommonUtils.getInstance().getUserName();
            presenter.loadMoments(userName, lastId);
            hotTopicCallback.onRetry();
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh refreshes the parent home fragment as well as restarting the
                // feed from "0".
                homeFragment.refresh();
                lastId = "0";
                String userName = CommonUtils.getInstance().getUserName();
                presenter.loadMoments(userName, lastId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String userName = CommonUtils.getInstance().getUserName();
                // Load-more reuses the lastId left by the previous page, so its result is
                // appended.
                presenter.loadMoments(userName, lastId);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Posts flagged isLocal do not open the detail route; other posts pass their
                // numeric id as a string.
                if (!((CircleHomeBean) dataList.get(position)).isLocal) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", (((CircleHomeBean) dataList.get(position)).getId()) + "");
                    RouterManager.router("/circle/detail", bundle);
                    ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "circleDetail");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onInputClick() {
                homeActivity.hideBottomBar();
            }

            @Override
            public void onSendClick() {
                if (canSubmit) {
                    // Cleared before the login check so repeated taps are ignored; each failing
                    // branch restores it, while an accepted submit waits for onCommentFailed or
                    // onCommentSuccess.
                    canSubmit = false;
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (isLogin) {
                                content = editbar.getContent();
                                if (StringUtils.isNotEmpty(content)) {
                                    // For a reply this is the username of the author of the
                                    // comment at replyIndex; for a post comment it is empty.
                                    String replyId = replyIndex == -1 ? "" : circleHome.getPostList().get(replyIndex).getUser().getUsername();
                                    loadingDialog.show();
                                    postId = DateUtils.getCurrentTime();
                                    // Passes the post id, the typed text and the replied user's
                                    // username.
                                    presenter.submitComment(circleHome.getId() + "", content, replyId);
                                    editbar.hideInput();
                                } else {
                                    Toasty.normal(getContext(), "评论不能为空！").show();
                                    canSubmit = true;
                                }

                            } else {
                                Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                RouterManager.routerLogin(getContext(), 0);
                                canSubmit = true;
                            }
                        }

                        @Override
                        public void onLoginError(String error) {
                            canSubmit = true;
                        }
                    });
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag closes an open edit bar.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState && editbar.getVisibility() == View.VISIBLE) {
                    editbar.hideInput();
                    editbar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onKeyboardHidden() {
        // Acts only while the fragment is visible to the user.
        if (userVisible) {
            editbar.getEditText().clearFocus();
        }
    }

    @Override
    public void onKeyboardShown() {
        if (userVisible) {
            editbar.getEditText().requestFocus();
        }
    }

    public void onResumeNoop() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToTop(Event.backToTopEvent event) {
        // Only events whose position is 1 scroll this list to the top.
        if (event != null && event.getPosition() == 1) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void circleLocalAdd(Event.circleLocalAdd circleLocalAdd) {
        if (circleLocalAdd != null) {
            // The new local post goes to the top of the list; it is not written to the Hawk store
            // here.
            dataList.add(0, circleLocalAdd.getCircle());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentMessage(Event.CommentEvent commentEvent) {
        // replyIndex below zero opens the bar for a post comment; otherwise the hint shows the
        // nickname of the author of the comment at that index.
        if (commentEvent != null) {
            homeActivity.hideBottomBar();
            editbar.setVisibility(View.VISIBLE);
            editbar.showInput(getActivity());
            circleHome = commentEvent.getCircle();
            postPosition = commentEvent.getPosition();
            replyIndex = commentEvent.getReplyIndex();
            if (replyIndex < 0) {
                editbar.setHint("评论");
            } else {
                editbar.setHint("回复:" + ((CircleHomeBean.PostList) (circleHome.getPostList().get(replyIndex))).getUser().getNickName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessageEvent) {
        if (loginMessageEvent != null) {
            // After login the feed restarts from the first page for the current user.
            lastId = "0";
            String userName = CommonUtils.getInstance().getUserName();
            presenter.loadMoments(userName, lastId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getInstance().unregister(this);
        // Undoes the addInputListener call made in bindListeners.
        homeActivity.removeInputListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseMessage(Event.praiseRefreshEvent praiseRefreshEvent) {
        if (praiseRefreshEvent != null) {
            // praiseCount 1 marks a post liked and adds one to its count; any other value unmarks
            // it and subtracts one. For example, loveCount 5 with praiseCount 1 becomes 6. Every
            // post whose id matches praiseTarget is updated.
            int praiseCount = praiseRefreshEvent.getPraiseCount();
            int praiseTarget = praiseRefreshEvent.getPraiseTarget();
            for (int index = 0; index < dataList.size(); index++) {
                if (((CircleHomeBean) dataList.get(index)).getId() == praiseTarget) {
                    if (praiseCount == 1) {
                        ((CircleHomeBean) dataList.get(index)).setLove(true);
                        ((CircleHomeBean) dataList.get(index)).setLoveCount(((CircleHomeBean) dataList.get(index)).getLoveCount() + 1);

                    } else {
                        ((CircleHomeBean) dataList.get(index)).setLove(false);
                        ((CircleHomeBean) dataList.get(index)).setLoveCount(((CircleHomeBean) dataList.get(index)).getLoveCount() - 1);
                    }
                }
            }
            adapter.notifyDataSetChanged();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.circleRefresh circleRefresh) {
        if (circleRefresh != null) {
            // Removes the post with the event's id from the local store first, then from the shown
            // list.
            List<CircleHomeBean> local = Hawk.get("circle_local", new ArrayList<>());
            local.removeIf(circle -> circle.getId() == circleRefresh.getCircleIndex());
            Hawk.put("circle_local", local);
            if (dataList != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (((CircleHomeBean) dataList.get(i)).getId() == circleRefresh.getCircleIndex()) {
                        dataList.remove(i);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Losing visibility releases all video playback, and any visibility change closes an open
        // edit bar; the null check covers calls made before the views are bound.
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
        if (null != editbar) {
            if (editbar.getVisibility() == View.VISIBLE) {
                editbar.hideInput();
                editbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * Lets the hot-topic section reload when the feed's reload button is clicked.
     */
    public interface RefreshHotTopic {
        //重试回调
        void onRetry();

    }

    /**
     * Only stops the refresh and load-more indicators and relabels the reload button; the mask
     * status is left unchanged.
     */
    @Override
    public void onNetworkError(String text) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onLoadError(String text) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishRefresh();
        refresh.finishLoadMore();
        Toasty.normal(getContext(), text).show();
    }

    @Override
    public void onToast(String msg) {

    }

    /**
     * Error status with the error image; onShowEmptyPage uses the same status with the empty
     * image, while onShowEmpty uses the No_Network status.
     */
    @Override
    public void onLoadFailed(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorImage(R.drawable.error_content);
    }

    @Override
    public void onShowEmpty(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onShowEmptyPage(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorImage(R.drawable.empty_content);
    }

    @Override
    public void onDataLoaded(List<CircleHomeBean> circles, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();

        loadMask.setStatus(LoadingLayout.Success);
        //获取上一期主题ID
        lastId = circles.get(circles.size() - 1).getId() + "";
        if (!isLoadMore) {
            dataList.clear();
            // On a first page, locally saved posts the server has not returned yet are put before
            // the server items; those it returns are dropped from the local store.
            if (Hawk.contains("circle_local")) {
                // Example: with store [A(50), C(40), B(30)] and server [30, 29], A is inserted at
                // index 0 and then C at index 0, giving [C, A, 30, 29]. B was returned, so it
                // leaves the store, which becomes [A, C].
                List<CircleHomeBean> circleHomeBeans = Hawk.get("circle_local");
                for (int i = 0; i < circleHomeBeans.size(); i++) {
                    boolean isBelong = false;
                    for (int j = 0; j < circles.size(); j++) {
                        if (circleHomeBeans.get(i).getId() == circles.get(j).getId()) {
                            isBelong = true;

                        }
                    }
                    if (!isBelong) {
                        circles.add(0, circleHomeBeans.get(i));
                    } else {
                        // Stepping i back after the removal keeps the element that shifted into
                        // index i from being skipped.
                        circleHomeBeans.remove(i--);
                    }
                }
                Hawk.put("circle_local", circleHomeBeans);
                dataList.addAll(circles);
            } else {
                dataList.addAll(circles);
            }

        } else {
            dataList.addAll(circles);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentFailed(String msg) {
        loadingDialog.dismiss();
        Toasty.normal(getContext(), msg).show();
        canSubmit = true;
    }

    @Override
    public void onCommentSuccess(int id, String successToast, int replyIndex) {
        Toasty.normal(getContext(), successToast).show();
        loadingDialog.dismiss();
        String nickName = CommonUtils.getInstance().getNickName();
        String username = CommonUtils.getInstance().getUserName();
        String headIcon = CommonUtils.getInstance().getHeadIcon();
        CircleHomeBean.PostList postList;
        if (replyIndex == 0) {
            postList = new CircleHomeBean.PostList(postId, id, 1, content, new CircleHomeBean.User(nickName, headIcon, username, false), circleHome.getUser());
        } else {
            postList = new CircleHomeBean.PostList(postId, id, 2, content, new CircleHomeBean.User(nickName, headIcon, username, false), circleHome.getPostList().get(this.replyIndex).getUser());
        }

        // A missing list is created with the new comment; shorter lists get it at the front. From
        // four items on, adding at the front and removing index 3 leaves the length unchanged.
        if (circleHome.getPostList() == null || circleHome.getPostList().size() < 4) {
            if (circleHome.getPostList() == null) {
                List<CircleHomeBean.PostList> postLists = new ArrayList<>();
                postLists.add(postList);
                circleHome.setPostList(postLists);
            } else {
                circleHome.getPostList().add(0, postList);
            }
        } else {
            circleHome.getPostList().add(0, postList);
            circleHome.getPostList().remove(3);
        }

        circleHome.setPostCount(circleHome.getPostCount() + 1);
        // Writes the post back at the position recorded when the edit bar was opened.
        dataList.set(postPosition, circleHome);
        adapter.notifyDataSetChanged();
        editbar.hideInput();
        editbar.setVisibility(View.GONE);
        // Sending is re-enabled only once the whole success path has run.
        canSubmit = true;
        if (CommonUtils.getInstance().getIntegralSwitch().equals("1")) {
            // With the integral switch at "1", the whole feed is reloaded from the first page.
            reload();
        }
    }

    @Override
    public void onCoinReward(CoinBean coinBean) {
        // Shows the coin amount earned by the comment.
        Toasty.normal(getContext(), "成功评论，获得" + coinBean.getCoin() + "金币！").show();
    }
}
