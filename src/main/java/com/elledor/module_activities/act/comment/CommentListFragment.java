/*
 * Shows an activity's comments in a paged list and posts new comments that arrive as event-bus
 * events. lazyLoad wires the loading layout, the load-more footer and the adapter, then asks for
 * the first page. The presenter built in initViews drives the model, and results come back through
 * the CommentListView callbacks. Paging uses lastCommentId, the id of the last comment shown, as a
 * cursor: 0 fetches the first page and replaces the list, and any other id appends. Posting
 * requires a login, and a successful post reloads the first page.
 */
package com.elledor.module_activities.act.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.module_activities.R;
import com.elledor.module_activities.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.ActCommentBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListFragment extends BaseFragment implements CommentListContract.CommentListView {

    @BindView(R2.id.act_comments_list_rec)
    public RecyclerView mCommentsList;
    @BindView(R2.id.act_comment_refresh)
    public SmartRefreshLayout mCommentRefresh;
    @BindView(R2.id.act_comment_loading)
    public LoadingLayout mCommentLoading;
    public int actId;
    public CommonAdapter<ActCommentBean> adapter;
    /**
     * Backing list of the adapter; showComments changes it in place so the adapter sees each
     * update.
     */
    public List<ActCommentBean> comments = new ArrayList<>();
    /**
     * Paging cursor sent by onLoadMore; it stays 0 until a page with comments has been shown.
     */
    public int lastCommentId;
    public CommentListPresenter presenter;
    /**
     * Holds the text of the most recent comment handed to the presenter.
     */
    public String pendingContent;

    public static CommentListFragment newInstance(int actId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("actId", actId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_fragment_comment_list, container, false);
    }

    @Override
    public void lazyLoad() {
        mCommentLoading.setStatus(LoadingLayout.Loading);
        // Cursor 0 requests the first page, which replaces whatever the list holds.
        presenter.loadComments(actId, 0);
        mCommentLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mCommentLoading.setStatus(LoadingLayout.Loading);
                presenter.loadComments(actId, 0);
            }
        });
        // Only pull-up load-more is enabled. The list is reloaded from the start by onVisible, by
        // the reload button and after a successful post instead.
        mCommentRefresh.setEnableLoadMore(true);
        mCommentRefresh.setEnableRefresh(false);
        mCommentRefresh.setEnableAutoLoadMore(true);
        mCommentRefresh.setRefreshFooter((RefreshFooter) new ClassicsFooter(getContext()));
        mCommentRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes the id of the last shown comment so the next page follows it.
                presenter.loadComments(actId, lastCommentId);
            }
        });

        mCommentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentsList.setAdapter(adapter = new CommonAdapter<ActCommentBean>(getContext(), R.layout.act_item_act_comment, comments) {
            @Override
            public void convert(ViewHolder holder, ActCommentBean actComment, int position) {
                if (getActivity() == null || getActivity().isFinishing()) {
                } else {
                    // The fengexian view is hidden on the last row only; position is compared
                    // against the current size of comments.
                    if (position == comments.size() - 1) {
                        holder.setVisible(R.id.fengexian, false);
                    } else {
                        holder.setVisible(R.id.fengexian, true);
                    }

                    // Avatars are cropped to a circle, and comment_head_default is shown if
                    // loading fails.
                    Glide.with(mContext).load(actComment.getCommenterAvatar()).apply(new RequestOptions().transform(new GlideCircleTransform(mContext)).error(R.drawable.comment_head_default)).into((ImageView) holder.getView(R.id.comment_avatar));
                    holder.setText(R.id.comment_user, actComment.getCommenterNickName());
                    holder.setText(R.id.comment_content, actComment.getContent());
                    holder.setText(R.id.comment_time, actComment.getCommentTime());
                }
            }
        });
    }

    @Override
    public void initViews() {
        actId = getArguments().getInt("actId");
        // The presenter must exist before lazyLoad or onVisible call loadComments. The bus
        // registration made here is paired with the unregister in onDestroy.
        presenter = new CommentListPresenter(this);
        BusFactory.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        BusFactory.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
    }


    @Override
    public void showComments(List<ActCommentBean> actComments, boolean isRefresh) {
        if (getActivity() == null || getActivity().isFinishing()) {

        } else {
            // Stops the footer's load-more spinner started by onLoadMore, whether this page came
            // from a refresh or a load-more.
            mCommentRefresh.finishRefresh();
            mCommentRefresh.finishLoadMore();
            mCommentLoading.setStatus(LoadingLayout.Success);
            if (isRefresh) {
                comments.clear();
                comments.addAll(actComments);
            } else {
                comments.addAll(actComments);
            }
            adapter.notifyDataSetChanged();
            // The cursor is read from the end of the list. If a refresh returns no comments the
            // list is empty and the cursor is left as it was.
            if (!comments.isEmpty()) {
                lastCommentId = comments.get(comments.size() - 1).getId();
            }

        }
    }

    /**
     * Runs on the main thread; the event's getActivityName value is used as the comment text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendComment(Event.ActivityEvent event) {
        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            @Override
            public void onLoginResult(boolean isLogin) {
                if (isLogin) {
                    pendingContent = event.getActivityName();
                    presenter.sendComment(actId, pendingContent);
                } else {
                    Toasty.normal(getActivity(), "尚未登录或登录已失效").show();
                    // With no valid login, the user is sent to the login screen and nothing is
                    // posted.
                    RouterManager.routerLogin(getActivity(), 0);
                }
            }

            @Override
            public void onLoginError(String failMessage) {

            }
        });
    }

    // 错误

    @Override
    public void showError(String error, boolean showInLayout) {
        if (getActivity() == null || getActivity().isFinishing()) {

        } else {
            mCommentRefresh.finishRefresh();
            mCommentRefresh.finishLoadMore();
            // The model sets showInLayout only for first-page failures, so a failed load-more
            // keeps the shown comments and only toasts.
            if (showInLayout) {
                mCommentLoading.setErrorText(error);
                mCommentLoading.setReloadButtonText("点击重试");
                mCommentLoading.setErrorImage(R.drawable.error_content);
                mCommentLoading.setStatus(LoadingLayout.Error);
            } else {
                Toasty.normal(getContext(), error).show();
            }
        }
    }

    @Override
    public void onCommentResult(boolean success, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
        } else {
            if (success) {
                // Only a full success reloads from the first page. A "waiting for review" result
                // comes with success false, so it toasts without reloading.
                presenter.loadComments(actId, 0);
            }
            Toasty.normal(getContext(), message).show();
        }
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        if (getActivity() == null || getActivity().isFinishing()) {
        } else {
            // The empty state reuses the error view with a "no comments" text; its reload button
            // calls loadComments with cursor 0.
            if (isEmpty) {
                mCommentLoading.setErrorText("暂无评论");
                mCommentLoading.setReloadButtonText("点击刷新");
                mCommentLoading.setErrorImage(R.drawable.error_content);
                mCommentLoading.setStatus(LoadingLayout.Error);
            } else {
                mCommentRefresh.finishRefresh();
                mCommentRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
        } else {
            Toasty.normal(getContext(), msg).show();
        }
    }


    @Override
    public void onVisible() {
        // Each time the fragment becomes visible, the list is reloaded from the first page, which
        // resets the cursor through showComments.
        mCommentLoading.setStatus(LoadingLayout.Loading);
        presenter.loadComments(actId, 0);
    }

    @Override
    public void onInvisible() {

    }
}
