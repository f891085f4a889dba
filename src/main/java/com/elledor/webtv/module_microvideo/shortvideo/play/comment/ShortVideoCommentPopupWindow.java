/*
 * Shows a popup with a work's comment list and an input box for adding a comment, acting as the
 * view for ShortVideoCommentPresenter. The constructor looks up the views, builds the list and
 * starts the first load, then wires the listeners. The page field drives paging: each load
 * requests the current page, each successful page moves it forward, and a reset puts it back to 1.
 * Sending disables the button, checks the text and the login, then posts, and every outcome path
 * turns the button back on. Results arrive through the contract's view methods and update the
 * loading mask, the title count and the shared comments list behind the adapter.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoCommentBean;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoNewCommentBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ShortVideoCommentPopupWindow extends BasePopupWindow implements ShortVideoCommentContract.ShortVideoCommentView{

    public TextView sendBtn;
    public TextView title;
    public EditText content;
    public ImageView btnClose;
    public Activity activity;
    public LoadingLayout mLoadMask;
    public SmartRefreshLayout refreshLayout;
    public View popupView;
    public RecyclerView recycleView;
    /**
     * Backs the adapter. showComments replaces or extends it, and showCommentResult puts a local
     * copy of a new comment at the front.
     */
    public List<ShortVideoCommentBean> comments = new ArrayList<>();
    public CommonAdapter adapter;
    /**
     * Built during field initialisation with this as its view, so it exists before the constructor
     * body reaches initView.
     */
    public ShortVideoCommentPresenter presenter = new ShortVideoCommentPresenter(this);
    public String workId;
    /**
     * Used only for the starting title; later titles take their count from server replies.
     */
    public int commentCount;
    /**
     * Next page to request. It starts at 1, rises after each successful page and goes back to 1 on
     * reload or refresh.
     */
    public int page = 1;
    public String userPhone;
    public String userName;
    public String userAvatar;
    /**
     * Holds the text that was sent, so showCommentResult can build the local comment once the post
     * returns; it is cleared after the result is shown.
     */
    public String cmContent;
    public ShortVideoCommentPopupWindow(Activity context, String workId, int commentCount) {
        super(context);

        this.workId = workId;
        this.commentCount = commentCount;
        this.activity = context;
        // The order matters: bindViews fills the view fields that initView and bindListeners both
        // use.
        bindViews();
        initView();
        bindListeners();
    }

    @Override
    public Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.close_btn);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreatePopupView() {
        // popupView is assigned only here, and bindViews reads it, so the view lookups depend on
        // this having run first.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.micro_popup_short_video_comment, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    private void bindViews() {
        recycleView = (RecyclerView) popupView.findViewById(R.id.recycle_view);
        mLoadMask = (LoadingLayout) popupView.findViewById(R.id.load_mask);
        refreshLayout = (SmartRefreshLayout) popupView.findViewById(R.id.refresh);
        title = (TextView) popupView.findViewById(R.id.title);
        sendBtn = (TextView) popupView.findViewById(R.id.send_btn);
        content = (EditText) popupView.findViewById(R.id.content);
        btnClose = (ImageView) popupView.findViewById(R.id.close_btn);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The mask shows loading until the first page answers; then showComments or
        // showCommentError switches it.
        mLoadMask.setStatus(LoadingLayout.Loading);

        title.setText("评论 " + commentCount);

        // Pull-to-refresh is turned off, so paging only happens through load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CommonAdapter<ShortVideoCommentBean>(activity, R.layout.micro_item_short_video_comment, comments) {
            @Override
            public void convert(ViewHolder viewHolder, ShortVideoCommentBean itemBean, int position) {
                viewHolder.setText(R.id.nickName, itemBean.getUserNickName());
                viewHolder.setText(R.id.summary, itemBean.getContent());
                viewHolder.setText(R.id.date, DateUtils.formatTime(itemBean.getCreateDate()));
                RoundedImageView headImg = viewHolder.getView(R.id.head_icon);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default);
                // The default head image is shown while the logo loads and if the load fails.
                Glide.with(mContext).load(itemBean.getUserLogo()).apply(options).into(headImg);
            }
        };
        recycleView.setAdapter(adapter);
        // The first request is for page 1, so its result replaces the list instead of adding to
        // it.
        page = 1;
        presenter.loadComments(workId, page + "");
    }

    private void bindListeners() {
        // Retrying from the error mask starts again from page 1. The button reads as loading until
        // a result puts the retry text back.
        mLoadMask.setOnReloadListener(v -> {
            mLoadMask.setReloadButtonText("加载中...");
            page = 1;
            presenter.loadComments(workId, page + "");
        });

        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 1;
            presenter.loadComments(workId, page + "");
        });

        // Load-more sends the current page without changing it. page only advances when
        // showComments runs, so a page that failed is requested again next time.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> presenter.loadComments(workId, page + ""));

        btnClose.setOnClickListener(view -> {
            hideKeyboard(activity, content);
            dismiss();
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second post cannot start while this one is pending. Each
                // exit below, and showToast or showCommentResult after the post, turns it back on.
                sendBtn.setEnabled(false);
                // The text is checked both raw and trimmed, so input made only of spaces is
                // refused too.
                if (!StringUtils.isNotEmpty(content.getText().toString()) || !StringUtils.isNotEmpty(content.getText().toString().trim())) {
                    Toast.makeText(activity, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
                    sendBtn.setEnabled(true);
                    return;
                }

                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            userPhone = CommonUtils.getInstance().getUserName();
                            // The text is copied into cmContent here because showCommentResult
                            // needs what was sent, not what the box holds when the reply arrives.
                            cmContent = content.getText().toString();
                            userName = CommonUtils.getInstance().getHeadIcon();
                            userAvatar = CommonUtils.getInstance().getNickName();
                            presenter.postComment(workId, cmContent, userPhone);
                        } else {
                            sendBtn.setEnabled(true);
                            Toasty.normal(activity, "尚未登录或登录已失效！").show();
                            // A user who is not logged in is sent to the login screen, and the
                            // button has already been released so they can send again afterwards.
                            RouterManager.routerLogin(activity, 0);
                        }
                    }

                    @Override
                    public void onLoginError(String errorInfo) {
                        sendBtn.setEnabled(true);
                    }
                });
            }
        });
    }

    @Override
    public void showCommentError(String error, boolean isAdd) {
        // The retry text is restored because the reload listener replaces it with a loading label.
        mLoadMask.setReloadButtonText("点击重试~");
        // A failed continuation only stops the footer spinner and keeps the comments already
        // shown. A failed first page covers the list with the error mask, which also serves as the
        // empty state.
        if (isAdd) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            mLoadMask.setStatus(LoadingLayout.Error);
            mLoadMask.setErrorText(error);
            mLoadMask.setErrorImage(R.drawable.empty_comment);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showComments(ShortVideoNewCommentBean bean, boolean isAdd) {
        mLoadMask.setReloadButtonText("点击重试~");
        mLoadMask.setStatus(LoadingLayout.Success);
        // page moves on only after a success: when page 1 loads, page becomes 2, so the next
        // load-more asks for page 2.
        page++;
        title.setText("评论 " + bean.getCommentNumber());
        if (isAdd) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            // A first-page result replaces the list; later pages are added to the end.
            comments.clear();
        }
        comments.addAll(bean.getCommentList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Hides the keyboard on any dismissal, not only through the close button.
        hideKeyboard(activity, content);
    }

    public void hideKeyboard(Context context, View editText) {
        // Without a view there is no window token to hide the keyboard from.
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showToast(String error) {
        sendBtn.setEnabled(true);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCommentResult(String count, String message) {
        sendBtn.setEnabled(true);
        // Set to success so the list becomes visible even if the mask was showing the no-comments
        // error.
        mLoadMask.setStatus(LoadingLayout.Success);
        // Compares the server message with the pending-review text. A comment under review is not
        // added to the list and the count is not changed.
        if (message.equals("请耐心等待审核")) {
            Toast.makeText(activity, "评论成功，等待审核！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "评论成功！", Toast.LENGTH_SHORT).show();
            // The new comment is put at the top of the local list, built from the sent text and
            // the current time, instead of reloading from the server.
            comments.add(0, new ShortVideoCommentBean(cmContent, DateUtils.getCurrentTime(), userName, userAvatar));
            adapter.notifyDataSetChanged();
            title.setText("评论 " + count);
            // Posts the new count on the event bus so that any listener for it can update its own
            // count.
            BusFactory.getInstance().post(new Event.refreshCommentNum(count));
        }
        // Both branches end by clearing the input and hiding the keyboard.
        content.setText("");
        cmContent = "";
        content.clearFocus();
        hideKeyboard(activity, content);
    }
}
