/*
 * Shows a feed of moments for the logged-in user: a horizontal row of users sits above a vertical
 * list of moments, with pull-to-refresh, load-more and an inline comment bar. Loading runs as a
 * chain through the presenter. A login check calls loadHeaderUsers, and its onUsersLoaded callback
 * attaches the header-wrapped adapter and requests moments from lastId; onMomentsLoaded then fills
 * momentList. Main-thread event-bus subscribers open the comment bar, adjust like counts, drop
 * deleted moments and react to login changes. The comment target fields are set by a comment event
 * and read again when send is pressed and when the presenter reports the result.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendMomentFragment extends BaseFragment implements FriendMomentContract.FriendView, BaseActivity.InputListener {

    private View rootView;
    /**
     * Horizontal list of users. It is never added to the layout directly; it becomes the first row
     * of recyclerView through headerWrapperAdapter.
     */
    private RecyclerView headerView;
    /**
     * recyclerView switches between this wrapper (user row shown) and the bare momentAdapter (no
     * user row). The moment click handler checks which one is attached to map click positions to
     * list indexes.
     */
    private HeaderAndFooterWrapper headerWrapperAdapter;
    @BindView(R2.id.circle_recyclerList)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refresh;
    @BindView(R2.id.editBar)
    EditBar editbar;
    @BindView(R2.id.friend_loadMask)
    LoadingLayout loadMask;

    /**
     * The adapters are built over this list and momentList, so both are only ever cleared and
     * refilled in place, never reassigned; a new list object would leave the adapters showing the
     * old one.
     */
    private List<CircleHomeBean.User> userList;
    private List<CircleHomeBean> momentList;
    private CommonAdapter userAdapter;
    private MultiItemTypeAdapter momentAdapter;
    private FriendMomentPresenter presenter;

    private HomeActivityInterface activityInterface;
    /**
     * Guards against a second send while a comment is pending. Every outcome of onSendClick and of
     * the presenter callbacks sets it back to true.
     */
    private boolean commentEnabled = true;
    /**
     * The moment being commented on and its index in momentList. A CommentEvent sets them, and
     * onCommentSubmitted writes the updated moment back at that index.
     */
    private CircleHomeBean currentCircle;
    private int commentPosition;
    private boolean visibleToUser = false;
    private LoadingDialog.Builder commentDialog;
    /**
     * -1 means a comment on the moment itself. Any other value is the index, in currentCircle's
     * post list, of the post being replied to.
     */
    private int replyIndex;
    /**
     * Captured when send is pressed so that onCommentSubmitted can build the local copy of the new
     * comment without reading the edit bar again.
     */
    private String commentText;
    private String postTime;
    /**
     * Paging cursor: the id of the last moment loaded. Refresh, reload and logout reset it to "0";
     * load-more continues from it.
     */
    private String lastId = "0";

    /**
     * Must be used instead of the bare constructor, because bindListeners, commentMessage and
     * onDestroy all call through activityInterface.
     */
    public static FriendMomentFragment newInstance(HomeActivityInterface activityInterface) {
        FriendMomentFragment fragment = new FriendMomentFragment();
        fragment.setActivityInterface(activityInterface);
        return fragment;
    }

    public void setActivityInterface(HomeActivityInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public void lazyLoad() {
        checkLoginAndLoad();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.circle_fragment_friend_moment, null);
        return rootView;
    }

    @Override
    public void initViews() {
        // The presenter must exist before setupViews builds adapters whose click listeners call
        // it. Registering on the bus here pairs with the unregister in onDestroy.
        presenter = new FriendMomentPresenter(this);
        BusFactory.getInstance().register(this);
        setupViews();
    }

    @Override
    public void initData() {
        // Relies on initViews having run first, since bindListeners attaches listeners to adapters
        // and views created in setupViews.
        bindListeners();
    }

    @Override
    public void onKeyboardHidden() {
        // Only the fragment the user currently sees moves focus in its edit bar.
        if (visibleToUser) {
            editbar.getEditText().clearFocus();
        }
    }

    @Override
    public void onKeyboardShown() {
        if (visibleToUser) {
            editbar.getEditText().requestFocus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToTop(Event.backToTopEvent backToTopEvent) {
        if (backToTopEvent != null) {
            // Only events carrying position 2 scroll this list back to its first row.
            if (backToTopEvent.getPosition() == 2) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onCommentSubmitted(int code, String message, int currentIndex) {
        // The presenter passes back the returned code, the message and an index. The index selects
        // whether the local post is built as type 1 (aimed at the moment's author) or type 2
        // (aimed at the author of the post at replyIndex).
        Toasty.normal(getContext(), message).show();
        commentDialog.dismiss();
        String nickName = CommonUtils.getInstance().getNickName();
        String userName = CommonUtils.getInstance().getUserName();
        String headIcon = CommonUtils.getInstance().getHeadIcon();
        CircleHomeBean.PostList post;
        if (currentIndex == 0) {
            post = new CircleHomeBean.PostList(postTime, code, 1, commentText,
                    new CircleHomeBean.User(nickName, headIcon, userName,
                            false), currentCircle.getUser());
        } else {
            post = new CircleHomeBean.PostList(postTime, code, 2, commentText,
                    new CircleHomeBean.User(nickName, headIcon, userName,
                            false), currentCircle.getPostList().get(replyIndex).getUser());
        }
        // Puts the new comment at the front. When the list already held four or more entries, one
        // is also removed so the length stays the same. Example: [a,b,c,d] becomes [p,a,b,c,d],
        // and remove(3) drops c, giving [p,a,b,d].
        if (currentCircle.getPostList() != null && currentCircle.getPostList().size() >= 4) {
            currentCircle.getPostList().add(0, post);
            currentCircle.getPostList().remove(3);
        } else if (currentCircle.getPostList() == null) {
            List<CircleHomeBean.PostList> postLists = new ArrayList<>();
            postLists.add(post);
            currentCircle.setPostList(postLists);
        } else {
            currentCircle.getPostList().add(0, post);
        }
        currentCircle.setPostCount(currentCircle.getPostCount() + 1);
        // Writes the moment back at the index recorded when the comment bar opened, so the row
        // redraws with the new comment and count without a network reload.
        momentList.set(commentPosition, currentCircle);
        momentAdapter.notifyDataSetChanged();
        editbar.hideInput();
        editbar.setVisibility(View.GONE);
        commentEnabled = true;
        // With the switch set to "1", the whole chain is reloaded: onUsersLoaded refreshes the
        // user row and then requests moments again.
        if (CommonUtils.getInstance().getIntegralSwitch().equals("1")) {
            loadFriendUsers();
        }
    }

    @Override
    public void onUnfollowFailed(String msg, ImageView followBtn) {
        // Re-enables the button that the click listener disabled, so the user can try again.
        followBtn.setEnabled(true);
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void onCommentFailed(String msg) {
        commentDialog.dismiss();
        Toasty.normal(getContext(), msg).show();
        commentEnabled = true;
    }

    @Override
    public void onRefreshFailed(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void onLoadFailed(String msg) {
        // Ends the spinners without a toast, unlike onRefreshFailed.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void onFollowFailed(String msg, ImageView followBtn) {
        followBtn.setEnabled(true);
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void onFollowed(ImageView followBtn, int position) {
        // Both the image and the model are updated. The click listener decides between follow and
        // unfollow by the image, and the next bind redraws from the model.
        followBtn.setEnabled(true);
        followBtn.setImageResource(R.drawable.circle_home_follow_on);
        userList.get(position).setFollow(true);
    }

    @Override
    public void onUnfollowed(ImageView followBtn, int position) {
        followBtn.setEnabled(true);
        followBtn.setImageResource(R.drawable.circle_home_follow_off);
        userList.get(position).setFollow(false);
    }

    @Override
    public void onMomentsLoaded(List<CircleHomeBean> results, boolean isAppend) {
        // Restores the retry label, which onReload replaces with a loading label while it works.
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // 更新 id
        lastId = String.valueOf(results.get(results.size() - 1).getId());
        // An append adds the batch after the existing moments; otherwise the list is replaced, as
        // after a refresh.
        if (isAppend) {
            momentList.addAll(results);
        } else {
            momentList.clear();
            momentList.addAll(results);
        }
        momentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUsersLoaded(List<CircleHomeBean.User> results) {
        // Re-attaches the header-wrapped adapter, since logout or onMomentsEmpty may have left the
        // bare moment adapter in place.
        recyclerView.setAdapter(headerWrapperAdapter);
        userList.clear();
        userList.addAll(results);
        userAdapter.notifyDataSetChanged();
        // Moments are requested only after the users arrive, so the user row and the feed appear
        // in that order.
        presenter.loadMoments(lastId);
    }

    @Override
    public void showEmptyError(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        // Each error state also stops the refresh and load-more animations, whichever one started
        // the request.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showNetworkError(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoadError(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onMomentsEmpty() {
        // Drops the user row by attaching the bare moment adapter, then still requests moments
        // from the current cursor.
        recyclerView.setAdapter(momentAdapter);
        presenter.loadMoments(lastId);
    }

    private void loadFriendUsers() {
        presenter.loadHeaderUsers();
    }

    private void setupViews() {
        // The mask shows a loading state until a result callback or a login check replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        commentDialog = new LoadingDialog.Builder(getActivity());
        commentDialog.setTitle("提交中...");
        // The submit dialog cannot be dismissed by the user. Only onCommentSubmitted and
        // onCommentFailed close it.
        commentDialog.setCancelable(false);
        commentDialog.setShowMessage(true);
        userList = new ArrayList<>();
        momentList = new ArrayList<>();
        editbar.setCollectHidden(true);
        editbar.setShareHidden(true);
        editbar.setPraiseHidden(true);
        refresh.setEnableLoadMore(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        headerView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.circle_friend_moment_headview, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerView.setLayoutManager(layoutManager);
        // Each row binds the avatar, the nickname and a follow toggle whose image reflects
        // user.isFollow().
        userAdapter = new CommonAdapter<CircleHomeBean.User>(getContext(), R.layout.circle_item_circle_rec_friend, userList) {
            @Override
            public void convert(ViewHolder viewHolder, CircleHomeBean.User user, int position) {
                ImageView headIcon = viewHolder.getView(R.id.head_icon);
                TextView nickName = viewHolder.getView(R.id.nickName);
                ImageView followBtn = viewHolder.getView(R.id.follow_btn);

                Glide.with(getActivity().getApplicationContext()).load(user.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(getContext())))
                        .into(headIcon);
                nickName.setText(user.getNickName());
                if (user.isFollow()) {
                    followBtn.setImageResource(R.drawable.circle_home_follow_on);
                } else {
                    followBtn.setImageResource(R.drawable.circle_home_follow_off);
                }

                // Holders are recycled, so a row may arrive with a button still disabled from an
                // earlier click; binding enables it again.
                followBtn.setEnabled(true);
                followBtn.setOnClickListener(v -> {
                    // Disabled until the presenter answers, which blocks duplicate requests. Every
                    // follow and unfollow callback enables it again.
                    followBtn.setEnabled(false);
                    // Decides the action by comparing the button's current image with the "off"
                    // drawable: off means follow, anything else means unfollow.
                    if (followBtn.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.circle_home_follow_off).getConstantState())) {
                        presenter.follow(user.getUsername(), followBtn, position);
                    } else {
                        presenter.unfollow(user.getUsername(), followBtn, position);
                    }
                });
            }
        };
        headerView.setAdapter(userAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_recycleview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The moment list mixes picture, text and video rows; each delegate handles one row type.
        momentAdapter = new MultiItemTypeAdapter(getContext(), momentList);
        momentAdapter.addItemViewDelegate(new ItemPictureView(getActivity(), true));
        momentAdapter.addItemViewDelegate(new ItemTextView(getActivity(), true));
        momentAdapter.addItemViewDelegate(new ItemVideoView(getActivity(), true));

        // Wraps the moment adapter so the user row shows as position 0 and moments start at
        // position 1.
        headerWrapperAdapter = new HeaderAndFooterWrapper(momentAdapter);
        headerWrapperAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(headerWrapperAdapter);
    }

    private void checkLoginAndLoad() {
        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            @Override
            public void onLoginResult(boolean isLogin) {
                // A logged-in user starts the load chain. Otherwise the empty state is shown and
                // the bare adapter is attached, which hides the user row.
                if (isLogin) {
                    presenter.loadHeaderUsers();
                } else {
                    loadMask.setStatus(LoadingLayout.Empty);
                    loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                    loadMask.setEmptyText("尚未登录，快去登录吧！");
                    refresh.finishRefresh();
                    recyclerView.setAdapter(momentAdapter);
                }
            }

            @Override
            public void onLoginError(String error) {
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                loadMask.setEmptyText(error);
                refresh.finishRefresh();
            }
        });
    }

    //事件绑定
    private void bindListeners() {
        // Paired with removeInputListener in onDestroy.
        activityInterface.addInputListener(this);
        userAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Positions here come from headerView's own adapter, so they index userList
                // directly.
                bundle.putString("dstusername", userList.get(position).getUsername());
                RouterManager.router("/circle/user", bundle);
                ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "circleOtherUser");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        momentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // the user header row takes the first position when it is shown
                int index = 0;
                // With the wrapper attached, a click at position 3 opens momentList index 2. With
                // the bare adapter, position 3 opens index 3.
                if (recyclerView.getAdapter() == headerWrapperAdapter) {
                    index = position - 1;
                } else {
                    index = position;
                }

                Bundle bundle = new Bundle();
                bundle.putString("id", momentList.get(index).getId() + "");
                RouterManager.router("/circle/detail", bundle);
                ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "circleDetail");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging from the beginning and reloads the user row first,
                // which then reloads the moments.
                lastId = "0";
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            presenter.loadHeaderUsers();
                        } else {
                            loadMask.setStatus(LoadingLayout.Empty);
                            loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                            loadMask.setEmptyText("尚未登录，快去登录吧！");
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onLoginError(String error) {
                        loadMask.setStatus(LoadingLayout.Empty);
                        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                        loadMask.setEmptyText(error);
                        refresh.finishRefresh();
                    }
                });
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            // Load-more skips the user row and continues from the current cursor.
                            presenter.loadMoments(lastId);
                        } else {
                            loadMask.setStatus(LoadingLayout.Empty);
                            loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                            loadMask.setEmptyText("尚未登录，快去登录吧！");
                            refresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onLoginError(String error) {
                        loadMask.setStatus(LoadingLayout.Empty);
                        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                        loadMask.setEmptyText(error);
                        refresh.finishLoadMore();
                    }
                });
            }
        });

        // 重新加载
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // onMomentsLoaded and the error callbacks set this label back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                lastId = "0";
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            presenter.loadHeaderUsers();
                        } else {
                            loadMask.setStatus(LoadingLayout.Empty);
                            loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                            loadMask.setEmptyText("尚未登录，快去登录吧！");
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onLoginError(String error) {
                        loadMask.setStatus(LoadingLayout.Empty);
                        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                        loadMask.setEmptyText(error);
                        refresh.finishRefresh();
                    }
                });
            }
        });

        // 编辑栏
        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onSendClick() {
                if (commentEnabled) {
                    // Cleared before the asynchronous login check, so taps made while the check
                    // runs are ignored.
                    commentEnabled = false;
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (isLogin) {
                                commentText = editbar.getContent();
                                if (StringUtils.isNotBlank(commentText)) {
                                    // An empty username sends a plain comment on the moment;
                                    // otherwise the reply goes to the author of the post at
                                    // replyIndex.
                                    String username = replyIndex == -1 ? "" : currentCircle.getPostList().get(replyIndex).getUser().getUsername();
                                    commentDialog.show();
                                    // The local timestamp is used for the comment that
                                    // onCommentSubmitted inserts into the list.
                                    postTime = DateUtils.getCurrentTime();
                                    presenter.submitComment(currentCircle.getId() + "", commentText, username);
                                    editbar.hideInput();
                                } else {
                                    Toasty.normal(getContext(), "评论不能为空！").show();
                                    commentEnabled = true;
                                }
                            } else {
                                Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                RouterManager.routerLogin(getContext(), 0);
                                commentEnabled = true;
                            }
                        }

                        @Override
                        public void onLoginError(String error) {
                            Toasty.normal(getActivity(), error).show();
                            commentEnabled = true;
                        }
                    });
                }
            }

            @Override
            public void onBackClick() {
                // Undoes the bottom-bar toggle made when commentMessage opened the edit bar.
                activityInterface.toggleBottomBar();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the comment bar closes as soon
                // as the user starts dragging the list.
                if (1 == newState) {
                    if (editbar.getVisibility() == View.VISIBLE) {
                        editbar.hideInput();
                        editbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentMessage(Event.CommentEvent event) {
        if (event != null) {
            // Opens the comment bar and records the target that onSendClick and onCommentSubmitted
            // read later. Every comment must start with this event.
            activityInterface.toggleBottomBar();
            editbar.setVisibility(View.VISIBLE);
            editbar.showInput(getActivity());
            currentCircle = event.getCircle();
            commentPosition = event.getPosition();
            replyIndex = event.getReplyIndex();
            // A negative replyIndex gives a plain comment hint; otherwise the hint names the
            // author being replied to.
            if (replyIndex < 0) {
                editbar.setHint("评论");
            } else {
                editbar.setHint("回复:" + currentCircle.getPostList().get(replyIndex).getUser().getNickName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage event) {
        if (event != null) {
            // Logging in starts the load chain again. Logging out resets the cursor so the next
            // login loads from the start.
            if (event.isLoggedIn()) {
                loadMask.setStatus(LoadingLayout.Loading);
                presenter.loadHeaderUsers();
            } else {
                lastId = "0";
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                loadMask.setEmptyText("尚未登录，快去登录吧！");
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // Undoes the bus registration made in initViews and the input listener added in
        // bindListeners.
        super.onDestroy();
        BusFactory.getInstance().unregister(this);
        activityInterface.removeInputListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseMessage(Event.praiseRefreshEvent event) {
        if (event != null) {
            // Matches moments by id, not by position, so a change made elsewhere reaches the right
            // row. A count of 1 marks a like; any other value marks an unlike.
            int circleIndex = event.getPraiseTarget();
            for (int i = 0; i < momentList.size(); i++) {
                if (momentList.get(i).getId() == circleIndex) {
                    if (event.getPraiseCount() == 1) {
                        momentList.get(i).setLove(true);
                        momentList.get(i).setLoveCount(momentList.get(i).getLoveCount() + 1);
                    } else {
                        momentList.get(i).setLove(false);
                        momentList.get(i).setLoveCount(momentList.get(i).getLoveCount() - 1);
                    }
                }
            }
            momentAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.circleRefresh event) {
        if (event != null) {
            if (momentList != null) {
                for (int i = 0; i < momentList.size(); i++) {
                    if (momentList.get(i).getId() == event.getCircleIndex()) {
                        momentList.remove(i);
                        momentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can be called before views are bound, hence the null check on editbar. Videos are
        // released as soon as the page is hidden, and an open comment bar is closed in either
        // case.
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
        if (editbar != null) {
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

}
