/*
 * Shows a paged list of comments for one practice activity and lets a logged-in user post a new
 * one. Requests flow from here to the presenter, then to the model, which issues HTTP calls;
 * results come back through the presenter to the view callbacks in this class. Posting runs in a
 * fixed order: login check, volunteer lookup, building a local comment, then the post request. On
 * success the local comment is inserted at the top of the list without reloading. The page counter
 * is shared by the refresh, load-more and reload handlers and advances only when a page of
 * comments arrives.
 */
package com.elledor.module_practice.activity.detail.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeCommentBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the router path; the activity id is read from the "id" string extra in initView
 * and sent with every list and post request.
 */
@Route(path = "/practice/practice_comment")
public class PracticeActCommentActivity extends BaseActivity implements PracticeActCommentContract.PracticeActCommentView {

    /**
     * These view fields are filled by PracticeActCommentActivity_ViewBinding, so they stay null
     * until binding has run.
     */
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.commit_btn)
    public TextView commitBtn;
    @BindView(R2.id.comment_content)
    public EditText commentContent;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    public PracticeActCommentPresenter presenter;
    public CommonAdapter commentAdapter;
    /**
     * Next page number to request, starting at 1. It is reset to 1 before a refresh or reload and
     * incremented in showComments, so load-more asks for the page after the last one shown.
     */
    public int page = 1;
    public String activityId;
    /**
     * Backing list handed to the adapter by reference; any change to it must be followed by
     * notifyDataSetChanged to appear on screen.
     */
    public List<PracticeCommentBean> comments = new ArrayList<>();
    // Comment shown locally at the top of the list once posting succeeds
    public PracticeCommentBean newComment;
    /**
     * Text captured at submit time and used later for both newComment and the post request, so
     * edits made during the volunteer lookup do not change what is sent.
     */
    public String content;
    /**
     * Value from getUserName; the model sends it as the "phone" parameter in both the volunteer
     * lookup and the post request.
     */
    public String userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A refresh event goes on the bus every time this screen is destroyed, whether or not
        // anything was posted.
        BusFactory.getInstance().post(new Event.PracticeActRefresh(0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_comment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The presenter is built here because createPresenter returns null; this field is the one
        // all later calls use.
        presenter = new PracticeActCommentPresenter(this);
        activityId = getIntent().getStringExtra("id");
        initViews();
        initListeners();
        // First load asks for page "1", which the model treats as a fresh load, so a result
        // replaces the list contents.
        presenter.loadComments(activityId, "" + page);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    private void initViews() {
        // The mask stays in its loading state until showComments or showLoadError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        setSupportActionBar(toolbar);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the same comments list object, so later adds and clears in this class
        // show up after a notify call.
        commentAdapter = new CommonAdapter<PracticeCommentBean>(this, R.layout.practice_item_comment, comments) {
            @Override
            public void convert(ViewHolder viewHolder, PracticeCommentBean practiceCommentBean, int i) {
                viewHolder.setText(R.id.nickName, practiceCommentBean.getNickName());
                viewHolder.setText(R.id.content, practiceCommentBean.getContent());
                viewHolder.setText(R.id.publish_date, DateUtils.formatDate(practiceCommentBean.getCreateDate()));
                ImageView headIcon = (ImageView) viewHolder.getView(R.id.head_icon);
                // Glide is given the application context, so image requests are not tied to this
                // activity. The default avatar is shown while loading and on failure, cropped to a
                // circle.
                Glide.with(getApplicationContext()).load(practiceCommentBean.getLogo()).apply(new RequestOptions()
                        .error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).circleCrop()).into(headIcon);
            }
        };
        recycleView.setAdapter(commentAdapter);

    }

    private void initListeners() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the model flag the result as a fresh load, so showComments
                // clears the old items before adding the new ones.
                page = 1;
                presenter.loadComments(activityId, "" + page);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the current page value, which showComments has already advanced
                // past the last page received.
                presenter.loadComments(activityId, "" + page);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload button gets a loading label while retrying; showComments and
                // showLoadError set it back to the retry label.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.loadComments(activityId, "" + page);
            }
        });

        commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button is enabled only while the input holds text, so clearing the
                // field after a post also disables it.
                if (StringUtils.isNotEmpty(editable.toString())) {
                    commitBtn.setEnabled(true);
                } else {
                    commitBtn.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R2.id.commit_btn)
    public void onViewClicked() {
        // The login callback decides the path: a logged-in user continues to submission, anyone
        // else is sent to the login screen.
        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            @Override
            public void onLoginResult(boolean loginState) {
                if (loginState){
                    content = commentContent.getText().toString();
                    // Emptiness is checked again on the captured text, because the click can
                    // arrive through the binding regardless of the field's contents.
                    if (StringUtils.isEmpty(content)) {
                        showToastWithType("内容不能为空！", 4);
                    } else {
                        userId = CommonUtils.getInstance().getUserName();
                        // Nothing is posted here. The volunteer lookup runs first, and
                        // onVolunteerLoaded builds the local comment and sends the post.
                        presenter.loadVolunteer(userId);
                    }
                }else {
                    RouterManager.routerLogin(PracticeActCommentActivity.this,0);
                }
            }

            @Override
            public void onLoginError(String state) {

            }
        });
    }

    @Override
    public void showLoadError(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more keeps the current list and only shows a toast; a failed first page
        // replaces the list with the error mask. For example, an empty page 3 arrives with
        // isLoadMore true, so it shows a toast.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToastWithType(error, 4);
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            refresh.finishRefresh();
            // Connectivity is checked first, so an offline device always gets the network image.
            // After that, the substring shared by both of the model's empty-list messages selects
            // the empty-content image, and any other text is shown as given.
            if (!NetUtil.isConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText("暂无任何评论！");
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToastWithType(message, 4);
    }

    @Override
    public void showComments(List<PracticeCommentBean> content, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // A fresh load finishes the refresh animation and clears the list before adding; a
        // load-more finishes the footer animation and appends.
        if (!isLoadMore) {
            refresh.finishRefresh();
            this.comments.clear();
        } else {
            refresh.finishLoadMore();
        }
        comments.addAll(content);
        // The page advances after every delivered page. Trace: the initial load of 1 succeeds, so
        // page becomes 2; load-more then requests "2", and on success page becomes 3.
        page++;
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentPosted(String message) {
        loadMask.setStatus(LoadingLayout.Success);
        showToastWithType(message, 4);
        // Clearing the input also disables the submit button through the text watcher.
        commentContent.setText("");
        // newComment was built in onVolunteerLoaded just before the post. It is inserted at index
        // 0 locally; the server list is not fetched again.
        if (newComment != null) {
            comments.add(0, newComment);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVolunteerLoaded(PracticeVolunteerBean volunteer) {
        String authorName;
        String authorLogo;
        // Without a volunteer record the logged-in user's profile is used
        if (volunteer == null) {
            authorName = CommonUtils.getInstance().getNickName();
            authorLogo = CommonUtils.getInstance().getHeadIcon();
        } else {
            authorName = volunteer.getName();
            authorLogo = volunteer.getLogo();
        }
        // The local comment is built from the captured text, the user id and the current date
        // before the request goes out, so it is ready when onCommentPosted runs.
        newComment = new PracticeCommentBean(content, userId, DateUtils.getCurrentDate(), authorName, authorLogo);
        presenter.postComment(activityId, userId, content);
        hideKeyboard();
    }
}
