/*
 * Shows one circle topic: the author, the text with its clickable tags, a picture grid or a video
 * cover, the list of likers, and a paged list of comments. The user can like or unlike the topic,
 * follow the author or chat with them, comment, reply to a comment, report a comment, share the
 * topic, and delete their own topic or comments. initView injects the route fields, builds a
 * CircleDetailPresenter and requests the topic. The presenter answers through the CircleDetailView
 * callbacks such as onTopicLoaded, onPostListLoaded and the error and result methods. Those
 * callbacks update the shared state: circleDetail, postList, the lastPostId cursor, loverUsers,
 * loveCount, and the flags praiseEnabled and commentEnabled, which block repeated taps until a
 * callback resets them.
 */
package com.elledor.webtv.module_circle.circle.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.basiclib.utils.dialog.SingleChoiceDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.Image;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineAdapter;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineLayout;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBarOnClickListenerImpl;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.commonlib.utils.view.scrollview.FullyLinearLayoutManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.circle.msg.chat.ChatMessageActivity;
import com.elledor.webtv.module_circle.utils.LinkMovementClickMethod;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/circle/detail")
public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.CircleDetailView, BaseActivity.InputListener {
    /**
     * Built in initView. Every network action goes through it, and each result comes back through
     * the view callbacks in this class.
     */
    public CircleDetailPresenter presenter;
    /**
     * Built in initViews over postList. For that reason postList is only ever cleared, appended to
     * or removed from, never reassigned, so that the rows stay in step with the list.
     */
    public CommonAdapter commentAdapter;

    @Autowired(name = "id")
    public String topicId;

    // 最后一条评论的 id，用于加载更多
    public String lastPostId = "0";
    /**
     * The comment rows. This is the same list object that commentAdapter holds.
     */
    public List<CircleHomeBean.PostList> postList;
    /**
     * Replaced by the topic's lover list on every onTopicLoaded, then edited locally by
     * onLoveSuccess and onCancelLoveSuccess so the screen does not have to reload.
     */
    public List<CircleHomeBean.User> loverUsers;

    @BindView(R2.id.root_layout)
    public LinearLayout rootLayout;

    @BindView(R2.id.back_btn)
    public ImageView backBtn;

    @BindView(R2.id.title)
    public TextView title;

    @BindView(R2.id.more)
    public ImageView more;

    @BindView(R2.id.date)
    public TextView publishDate;

    @BindView(R2.id.location)
    public TextView location;

    @BindView(R2.id.scan_num)
    public TextView scanNum;

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R2.id.scrollview)
    public ScrollView scrollview;

    @BindView(R2.id.head_icon)
    public ImageView headIcon;

    @BindView(R2.id.nickName)
    public TextView nickName;

    @BindView(R2.id.content)
    public TextView mContent;

    @BindView(R2.id.content_layout)
    public LinearLayout contentLayout;

    @BindView(R2.id.type_layout)
    public RelativeLayout typeLayout;

    @BindView(R2.id.video_layout)
    public RelativeLayout videoLayout;

    @BindView(R2.id.video_cover)
    public ImageView videoCover;

    @BindView(R2.id.video_tag)
    public ImageView videoTag;

    @BindView(R2.id.nine_layout)
    public NineLayout nineLayout;

    @BindView(R2.id.comment_layout)
    public LinearLayout commentLayout;

    @BindView(R2.id.comment_num)
    public TextView commentNum;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    @BindView(R2.id.praise_layout)
    public RelativeLayout praiseLayout;

    @BindView(R2.id.praise_img)
    public ImageView praiseImg;

    @BindView(R2.id.praise_txt)
    public TextView praiseTxt;

    @BindView(R2.id.praise_content)
    public TextView praiseContent;

    @BindView(R2.id.editbar)
    public EditBar editbar;

    @BindView(R2.id.to_chat)
    public ImageView toChat;

    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    /**
     * Null until the first onTopicLoaded. The header, toChat, share, more and praise handlers all
     * read it.
     */
    public CircleHomeBean circleDetail;
    public LoadingDialog.Builder loadingDialogBuilder;
    /**
     * The adapter actually set on recyclerView. It wraps commentAdapter and shows the empty layout
     * when there are no rows, so data changes must be signalled to it as well.
     */
    public EmptyWrapper emptyWrapper;
    /**
     * The total shown in the likers line. It can be larger than the number of names, because at
     * most 10 names are drawn.
     */
    public int loveCount;

    /**
     * Set on a long press of the user's own comment, then read when the delete is confirmed and
     * again in onPostDeleted to find the row to remove.
     */
    public int deleteId;

    // 被回复评论的用户名
    public String replyUsername;
    /**
     * Set to false when send is tapped. It becomes true again on a login failure or error, on
     * empty text, in showCommentMessage, in showPostListError, or in onPostListLoaded after a
     * successful comment.
     */
    public boolean commentEnabled = true;
    /**
     * Set to false while a like or unlike is in flight. It becomes true again on the login failure
     * paths and in the four love and cancel callbacks.
     */
    public boolean praiseEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_circle_detail;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initView() {
        // This runs the generated syringe, which sets topicId and intergralService. It must come
        // before loadTopicInfo, which reads topicId.
        ARouter.getInstance().inject(this);
        presenter = new CircleDetailPresenter(this);
        initViews();
        // The Loading state that initViews set on loadMask stays in place until onTopicLoaded,
        // showTopicError or showCommentError replaces it.
        presenter.loadTopicInfo(topicId);
    }

    @Override
    public void initData() {

        // initListeners uses commentAdapter, refresh and the other objects that initViews creates,
        // so it relies on initView having run first.
        initListeners();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        String currentUsername = CommonUtils.getInstance().getUserName();
        if (loginMessage != null && circleDetail != null) {
            // circleDetail is null until the first topic load succeeds, so a login event that
            // arrives earlier is skipped here.
            if (circleDetail.getUser().getUsername().equals(currentUsername)) {
                more.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called only from showCommentResult, and only when the integral switch is "1". On success it
     * shows a toast with the coin count; an error does nothing.
     */
    private void showCoinReward() {
        intergralService.gainCoin("7", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onCoinGained(CoinBean coinBean) {
                Toasty.normal(CircleDetailActivity.this, "成功评论，获得" + coinBean.getCoin() + "金币！").show();
            }

            @Override
            public void onGainCoinError(String errorMessage) {

            }
        });
    }

    /**
     * Sets up the lists, the loading dialog, the refresh header and footer, and the comment list.
     * postList, loverUsers and the adapters must exist before any listener or presenter callback
     * touches them.
     */
    private void initViews() {
        addInputListener(this);
        loadMask.setStatus(LoadingLayout.Loading);
        postList = new ArrayList<>();
        loverUsers = new ArrayList<>();
        loadingDialogBuilder = new LoadingDialog.Builder(this);
        loadingDialogBuilder.setTitle("提交中...");
        loadingDialogBuilder.setCanceledOnTouchOutside(false);
        loadingDialogBuilder.setCancelable(true);
        title.setText("圈子正文");
        editbar.setState(true);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommonAdapter<CircleHomeBean.PostList>(CircleDetailActivity.this, R.layout.circle_item_circle_detail_comment, postList) {

            @Override
            public void convert(ViewHolder holder, CircleHomeBean.PostList post, int position) {
                ImageView head = holder.getView(R.id.head_icon);
                Glide.with(CircleDetailActivity.this)
                        .load(post.getUser().getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.comment_head_default)
                                .placeholder(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(CircleDetailActivity.this)))
                        .into(head);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dstusername", post.getUser().getUsername());
                        RouterManager.router("/circle/user", bundle);
                    }
                });

                TextView publishDate = holder.getView(R.id.publish_date);
                publishDate.setText(DateUtils.formatTime(post.getGmtCreate()));

                TextView nickName = holder.getView(R.id.nickName);
                nickName.setText(post.getUser().getNickName());

                TextView content = holder.getView(R.id.content);
                SpanUtils spanUtils = new SpanUtils(CircleDetailActivity.this);
                // Type 1 is a plain comment. Any other type is drawn as a reply: a prefix, then
                // the replied-to nickname as a clickable span that opens that user's page, then ":
                // " and the content. For example, a reply to "Ann" with content "hi" ends with
                // "Ann: hi".
                if (post.getType() == 1) {
                    spanUtils.append(post.getContent())
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_content));
                } else {
                    spanUtils.append("回复")
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_content))
                            .append(post.getReply().getNickName())
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", post.getReply().getUsername());
                                    RouterManager.router("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    // Removes the default underline that ClickableSpan draws, so
                                    // the name is marked only by its text style.
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(": " + post.getContent())
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_content));
                }

                content.setText(spanUtils.create());
                // A link movement method is needed for the ClickableSpan in reply rows to receive
                // taps.
                content.setMovementMethod(LinkMovementClickMethod.getInstance());
                content.setFocusable(false);
            }

        };
        // The RecyclerView gets the wrapper, not commentAdapter itself, so that an empty list
        // shows the empty layout.
        emptyWrapper = new EmptyWrapper(commentAdapter);
        emptyWrapper.setEmptyView(R.layout.circle_layout_comment_emptyview);
        recyclerView.setAdapter(emptyWrapper);
    }

    private void initListeners() {

        commentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String currentUsername = CommonUtils.getInstance().getUserName();
                if (!postList.get(position).getUser().getUsername().equals(currentUsername)) {
                    // 回复他人的评论
                    editbar.showInput(CircleDetailActivity.this);
                    replyUsername = postList.get(position).getUser().getUsername();
                    editbar.setHint("回复:" + postList.get(position).getUser().getNickName());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A long press on the user's own comment offers delete. A long press on any other
                // comment offers report. Both paths check login before acting.
                String currentUsername = CommonUtils.getInstance().getUserName();
                if (postList.get(position).getUser().getUsername().equals(currentUsername)) {
                    // 查看删除对话框
                    deleteId = postList.get(position).getId();
                    new OtherDialog.Builder(CircleDetailActivity.this)
                            .setContentView(R.layout.circle_layout_dialog_delete)
                            .setGravity2(Gravity.BOTTOM)
                            .setOnClick(R.id.delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if (isLogin) {
                                                // The id is sent as a string built from the int
                                                // deleteId saved at long-press time. The row is
                                                // removed later, in onPostDeleted.
                                                presenter.deletePost(deleteId + "");
                                            } else {
                                                Toasty.normal(CircleDetailActivity.this, "尚未登录或登录已失效！").show();
                                                RouterManager.routerLogin(CircleDetailActivity.this, 0);
                                            }
                                        }

                                        @Override
                                        public void onLoginError(String errorMessage) {

                                        }
                                    });
                                }
                            }).show();
                } else {
                    // 查看举报对话框
                    new OtherDialog.Builder(CircleDetailActivity.this)
                            .setContentView(R.layout.circle_layout_dialog_other)
                            .setGravity2(Gravity.BOTTOM)
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setOnClick(R.id.complain, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if (isLogin) {
                                                // 跳转到举报界面
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "2");
                                                // The report screen gets the pressed comment's id
                                                // and its author's username, read from postList by
                                                // the captured position.
                                                bundle.putString("id", postList.get(position).getId() + "");
                                                bundle.putString("username", postList.get(position).getUser().getUsername());
                                                RouterManager.router("/circle/complain", bundle);
                                            } else {
                                                Toasty.normal(CircleDetailActivity.this, "尚未登录或登录已失效！").show();
                                                RouterManager.routerLogin(CircleDetailActivity.this, 0);
                                            }
                                        }

                                        @Override
                                        public void onLoginError(String errorMessage) {

                                        }
                                    });

                                }
                            })
                            .show();
                }
                // Returns true for both branches, so the long press counts as handled.
                return true;
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the whole topic. onTopicLoaded then replaces the comment rows
                // and may move the lastPostId cursor.
                presenter.loadTopicInfo(topicId);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no comments there is nothing to page from, so the footer is simply closed.
                // Otherwise the page after lastPostId is requested, and it arrives in
                // onPostListLoaded or showPostListError.
                if (postList.size() > 0) {
                    presenter.loadPostList(topicId, lastPostId);
                } else {
                    refresh.finishLoadMore();
                }
            }
        });

        // The reload button on the error and no-network masks repeats the first topic request.
        loadMask.setOnReloadListener(v -> presenter.loadTopicInfo(topicId));

        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("dstusername", circleDetail.getUser().getUsername());
                RouterManager.router("/circle/user", bundle);
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled while the login check runs, and both callbacks
                // re-enable it, so double taps do not start two checks.
                toChat.setEnabled(false);
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            // The current icon decides the action. The circle_follow_off icon
                            // means the author is not followed yet, so a follow is sent, and
                            // onFollowSuccess swaps the icon. Any other icon leads to
                            // checkMailPermit, which ends in showMailPermitted or showMailDenied.
                            // ConstantState equality compares the drawable resource, not the
                            // pixels.
                            if (toChat.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(CircleDetailActivity.this,R.drawable.circle_follow_off).getConstantState())) {
                                presenter.followUser(circleDetail.getUser().getUsername());
                            } else {
                                presenter.checkMailPermit(circleDetail.getUser().getUsername());
                            }
                        } else {
                            Toasty.normal(CircleDetailActivity.this, "尚未登录或登录已失效！").show();
                            RouterManager.routerLogin(CircleDetailActivity.this, 0);
                        }
                        toChat.setEnabled(true);
                    }

                    @Override
                    public void onLoginError(String errorMessage) {
                        toChat.setEnabled(true);
                    }
                });
            }
        });

        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While praiseEnabled is false, further taps are ignored until a request or login
                // callback sets it back to true.
                if (praiseEnabled) {
                    praiseEnabled = false;
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (isLogin) {
                                // 请求点赞或者取消点赞接口
                                if (praiseImg.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(CircleDetailActivity.this,R.drawable.circle_detail_praise_off).getConstantState())) {
                                    // The icon set by onTopicLoaded or by the love callbacks holds
                                    // the like state. praise_off sends a love; any other icon
                                    // sends a cancel.
                                    presenter.loveTopic(circleDetail.getId() + "");
                                } else {
                                    presenter.cancelLove(circleDetail.getId() + "");
                                }
                            } else {
                                Toasty.normal(CircleDetailActivity.this, "尚未登录或登录已失效！").show();
                                RouterManager.routerLogin(CircleDetailActivity.this, 0);
                                // No request was sent on this path, so the flag has to be reset
                                // here or the button would stay locked.
                                praiseEnabled = true;
                            }
                        }

                        @Override
                        public void onLoginError(String errorMessage) {
                            praiseEnabled = true;
                        }
                    });
                }
            }
        });

        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onCommentClick() {
                // Scrolls so that the comment count's window y coordinate becomes the ScrollView
                // offset.
                int[] location = new int[2];
                commentNum.getLocationInWindow(location);
                scrollview.scrollTo(0,location[1]);
            }

            @Override
            public void onShareClick() {
                // Write-storage permission is requested, with request code 1, before the share
                // board opens. A denial shows the permission tips dialog instead.
                MPermissionUtils.requestPermissions(CircleDetailActivity.this, 1,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Before the topic has loaded there is nothing to share.
                                if (circleDetail == null) {
                                    return;
                                }
                                String coverImg = null;
                                // Picks the share cover by type. Type 1 has none. Type 2 uses the
                                // first picture's thumb, and any exception there, for example an
                                // empty list, leaves the cover null. Type 3 uses the video thumb.
                                // Any other type gives null.
                                switch (circleDetail.getType()) {
                                    case 1:
                                        break;
                                    case 2:
                                        try {
                                            coverImg = circleDetail.getPicList().get(0).getThumb();
                                        } catch (Exception e) {

                                        }
                                        break;
                                    case 3:
                                        coverImg = circleDetail.getVideoThumb();
                                        break;
                                }
                                new MShareBoard(CircleDetailActivity.this, circleDetail.getId() + "",
                                        "来自" + circleDetail.getUser().getNickName() + "的朋友圈", coverImg,
                                        circleDetail.getContent(), CommonUtils.getInstance().getBannerId(), 15).showPopupWindow();
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(CircleDetailActivity.this);
                            }
                        });
            }

            @Override
            public void onSendClick() {
                // While a send is in flight, further taps are ignored. See commentEnabled for
                // where the flag is reset.
                if (commentEnabled) {
                    commentEnabled = false;
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (!isLogin) {
                                Toasty.normal(CircleDetailActivity.this, "尚未登录或登录已失效！").show();
                                RouterManager.routerLogin(CircleDetailActivity.this, 0);
                                commentEnabled = true;
                                return;
                            }
                            String content = editbar.getContent();
                            if (StringUtils.isEmpty(content)) {
                                Toasty.normal(CircleDetailActivity.this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
                                commentEnabled = true;
                            } else {
                                // commentEnabled stays false from here on. showCommentMessage
                                // re-enables it, or showCommentResult leads to loadPostList, which
                                // ends in onPostListLoaded or showPostListError.
                                presenter.createPost(topicId, content, replyUsername);
                                hideKeyboard();
                            }
                            // This runs for both empty and non-empty text once login succeeded, so
                            // the reply target and the input are cleared either way.
                            editbar.reset();
                            replyUsername = null;
                        }

                        @Override
                        public void onLoginError(String errorMessage) {
                            commentEnabled = true;
                        }
                    });
                }
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog has one item, so position 0 is the delete action. The button itself
                // is visible only to the topic's author.
                new SingleChoiceDialog.Builder(CircleDetailActivity.this)
                        .setTitle("是否删除该帖子", R.color.global_gray_lv2)
                        .setItems(new String[]{"删除"})
                        .setItemColor(R.color.global_base)
                        .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick2(String text, int position) {
                                switch (position) {
                                    case 0:
                                        presenter.deleteTopic(circleDetail.getId() + "");
                                        break;
                                }
                            }
                        }).show();
            }
        });
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null. This activity builds its own CircleDetailPresenter in initView instead.
        return null;
    }

    @Override
    public void onTopicLoaded(final CircleHomeBean topic) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");

        // Stored first, because every later step and most listeners read circleDetail.
        circleDetail = topic;

        title.setText("圈子正文");
        String currentUserName = CommonUtils.getInstance().getUserName();
        // Only the topic's author gets the delete button. The same check below hides toChat for
        // them.
        if (circleDetail.getUser().getUsername().equals(currentUserName)) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }


        // 头像以及名字
        Glide.with(this).load(circleDetail.getUser().getLogo())
                .apply(new RequestOptions()
                        .error(R.drawable.comment_head_default)
                        .placeholder(R.drawable.comment_head_default)
                        .transform(new GlideCircleTransform(this)))
                .into(headIcon);

        nickName.setText(circleDetail.getUser().getNickName());

        // 判断是否关注
        String username = CommonUtils.getInstance().getUserName();
        if (circleDetail.getUser().getUsername().equals(username)) {
            toChat.setVisibility(View.GONE);
        } else {
            toChat.setVisibility(View.VISIBLE);
            // The icon chosen here is what the toChat handler later reads as the follow state.
            if (circleDetail.isFollow()) {
                toChat.setImageResource(R.drawable.circle_detail_chat);
            } else {
                toChat.setImageResource(R.drawable.circle_follow_off);
            }
        }

        // 是否喜欢
        if (circleDetail.isLove()) {
            praiseImg.setImageResource(R.drawable.circle_detail_praise_on);
            praiseTxt.setText("爱你么么哒~");
        } else {
            praiseImg.setImageResource(R.drawable.circle_detail_praise_off);
            praiseTxt.setText("赞我~");
        }


        // 位置
        if (StringUtils.isNotEmpty(topic.getPosition())) {
            location.setVisibility(View.VISIBLE);
            location.setText(topic.getPosition());
        } else {
            location.setVisibility(View.GONE);
        }

        // 评论数
        commentNum.setText(new SpanUtils(this)
                .append("(")
                .setSpans(new TextAppearanceSpan(this, R.style.circle_comment_content))
                .append(circleDetail.getPostCount() + "")
                .setSpans(new TextAppearanceSpan(this, R.style.circle_comment_name))
                .append(")")
                .setSpans(new TextAppearanceSpan(this, R.style.circle_comment_content))
                .create());
        // loverUsers now refers to the topic's own list. The name spans in updatePraiseList look
        // users up in circleDetail.getLoverUser() by index, which is this same list.
        loverUsers = circleDetail.getLoverUser();
        loveCount = circleDetail.getLoveCount();
        updatePraiseList(loverUsers, loveCount);

        // 发布时间
        publishDate.setText(DateUtils.formatTime(circleDetail.getGmtCreate()));

        String content = circleDetail.getContent();

        SpanUtils spanUtils = new SpanUtils(this);
        // Any priority other than 1 puts the circle_top image and a space of 10 in front of the
        // text.
        if (topic.getPriority() != 1) {
            spanUtils.appendImage(R.drawable.circle_top, 2).appendSpace(10);
        }

        // Tags come before the body text, each drawn as "#name#" and opening /circle/topic with
        // the tag id. tagIndex is a final copy of i so that the click span can capture it.
        for (int i = 0; i < circleDetail.getTagList().size(); i++) {
            final int tagIndex = i;
            spanUtils
                    .append("#" + circleDetail.getTagList().get(i).getName() + "#")
                    .setSpans(new TextAppearanceSpan(this, R.style.circle_content_tag))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", circleDetail.getTagList().get(tagIndex).getId() + "");
                            RouterManager.router("/circle/topic", bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    });
        }
        spanUtils.append(content)
                .setSpans(new TextAppearanceSpan(this, R.style.circle_content_txt));

        mContent.setText(spanUtils.create());
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setFocusable(false);

        // Type 1 is text only and hides the media area. Type 2 shows the picture grid. Every other
        // type shows the video cover.
        if (circleDetail.getType() == 1) {
            typeLayout.setVisibility(View.GONE);
        } else if (circleDetail.getType() == 2) {
            typeLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            nineLayout.setVisibility(View.VISIBLE);
            nineLayout.setGap(10);
            List<Image> images = toImageList(topic.getPicList());
            Adapter adapter = new Adapter(this, images);
            nineLayout.setAdapter(adapter);

            nineLayout.setOnItemClickListerner(new NineLayout.OnItemClickListerner() {
                @Override
                public void onItemClick(View view, int position) {
                    // The browser gets the full image URLs from getImage, while the grid shows the
                    // thumbs chosen in toImageList.
                    ArrayList<String> urlList = new ArrayList<>();
                    for (int i = 0; i < topic.getPicList().size(); i++) {
                        urlList.add(topic.getPicList().get(i).getImage());
                    }
                    MNImageBrowser.showImageBrowser(CircleDetailActivity.this, view, position, urlList);
                }
            });
        } else {
            typeLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);
            nineLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = videoCover.getLayoutParams();
            // The longer side of the cover is capped at 600 and the other side is derived at 9/16
            // with integer division. For example, 1920x1080 gives a width of 600 and a height of
            // 600*9/16 = 337. A portrait 720x1280 gives a height of 600 and a width of 337. A
            // missing size also gives a height of 600 and a width of 337.
            if (StringUtils.isNotEmpty(topic.getVideoHeight()) && StringUtils.isNotEmpty(topic.getVideoWidth())) {
                // 如果宽大于高
                if (Integer.parseInt(topic.getVideoWidth()) > Integer.parseInt(topic.getVideoHeight())) {
                    params.width = Integer.parseInt(topic.getVideoWidth()) > 600 ? 600 : Integer.parseInt(topic.getVideoWidth());
                    params.height = params.width * 9 / 16;
                } else {
                    params.height = Integer.parseInt(topic.getVideoHeight()) > 600 ? 600 : Integer.parseInt(topic.getVideoHeight());
                    params.width = params.height * 9 / 16;
                }
            } else {
                params.height = 600;
                params.width = params.height * 9 / 16;
            }
            videoCover.setLayoutParams(params);

            Glide.with(this).load(circleDetail.getVideoThumb()).into(videoCover);
            // The player route gets the video URL and the thumb as its cover.
            videoCover.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("IntentKey_VideoUrl", circleDetail.getVideo());
                bundle.putString("IntentKey_VideoCover", circleDetail.getVideoThumb());
                RouterManager.router("/player/videoEmptyControl", bundle);
            });
        }

        // The cursor moves only when the topic brings comments. Otherwise it keeps its earlier
        // value, "0" on the first load.
        if (this.circleDetail.getPostList() != null && this.circleDetail.getPostList().size() > 0) {
            lastPostId = this.circleDetail.getPostList().get(this.circleDetail.getPostList().size() - 1).getId() + "";
        }
        // The list is changed in place because commentAdapter holds this list object. Both
        // adapters are then notified, since the wrapper is the one attached to the view.
        postList.clear();
        postList.addAll(this.circleDetail.getPostList());
        commentAdapter.notifyDataSetChanged();
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void onPostListLoaded(final List<CircleHomeBean.PostList> postList) {
        refresh.finishLoadMore();

        if (postList != null && postList.size() > 0) {
            lastPostId = postList.get(postList.size() - 1).getId() + "";
        }

        this.postList.addAll(postList);
        commentAdapter.notifyDataSetChanged();
        emptyWrapper.notifyDataSetChanged();
        commentEnabled = true;
    }

    @Override
    public void showTopicError(String message) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(message);
    }

    @Override
    public void showCommentError(String message) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(message);
    }

    @Override
    public void showPostListError(String message) {
        refresh.finishLoadMore();
        Toasty.normal(this, message).show();
        commentEnabled = true;
    }

    @Override
    public void showCommentMessage(String message) {
        loadingDialogBuilder.dismiss();
        Toasty.normal(this, message).show();
        commentEnabled = true;
    }

    @Override
    public void showCommentResult(String message, int postTotals) {
        loadingDialogBuilder.dismiss();
        Toasty.normal(this, message).show();
        editbar.reset();
        editbar.hideInput();
        hideKeyboard();
        commentNum.setText(new SpanUtils(this)
                .append("(")
                .setSpans(new TextAppearanceSpan(this, R.style.circle_comment_content))
                .append((circleDetail.getPostCount() + 1) + "")
                .setSpans(new TextAppearanceSpan(this, R.style.circle_comment_name))
                .append(")")
                .setSpans(new TextAppearanceSpan(this, R.style.circle_comment_content))
                .create());
        // The new comment is fetched by asking for the page after lastPostId ("0" when there are
        // no comments yet).
        presenter.loadPostList(topicId, lastPostId);

        if (CommonUtils.getInstance().getIntegralSwitch().equals("1")) {
            showCoinReward();
        }
    }

    @Override
    public void showDeleteTopicError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void onTopicDeleted() {
        Toasty.normal(this, "删除成功！").show();
        // Posts the deleted topic's id on the event bus for subscribers, then closes this screen.
        BusFactory.getInstance().post(new Event.circleRefresh(circleDetail.getId()));
        finish();
    }

    @Override
    public void showDeletePostError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void onPostDeleted() {
        // Removes the rows whose id equals deleteId, the id saved when the long press chose
        // delete.
        for (int i = 0; i < postList.size(); i++) {
            if (postList.get(i).getId() == deleteId) {
                postList.remove(i);
            }
        }

        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showFollowError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void onFollowSuccess(String message) {
        Toasty.normal(this, message).show();
        // Switching to the chat icon means the next toChat tap goes to checkMailPermit instead of
        // following again.
        toChat.setImageResource(R.drawable.circle_detail_chat);
    }

    @Override
    public void onLoveSuccess() {
        String username = CommonUtils.getInstance().getUserName();
        praiseImg.setImageResource(R.drawable.circle_detail_praise_on);
        praiseTxt.setText("爱你么么哒~");
        // The praise refresh event carries the topic id and 1 after a love, or 0 after a cancel in
        // onCancelLoveSuccess.
        BusFactory.getInstance().post(new Event.praiseRefreshEvent(circleDetail.getId(), 1));
        String nickName = CommonUtils.getInstance().getNickName();
        // The current user is put at the head of the list and loveCount is raised locally, so the
        // likers line shows them first without reloading the topic.
        loverUsers.add(0, new CircleHomeBean.User(nickName, "", username, false));
        loveCount++;

        updatePraiseList(loverUsers, loveCount);
        praiseEnabled = true;
    }

    @Override
    public void showLoveError(String message) {
        Toasty.normal(this, message).show();
        praiseEnabled = true;
    }

    @Override
    public void onCancelLoveError(String message) {
        Toasty.normal(this, message).show();
        praiseEnabled = true;
    }

    @Override
    public void onCancelLoveSuccess() {
        praiseImg.setImageResource(R.drawable.circle_detail_praise_off);
        praiseTxt.setText("赞我~");
        BusFactory.getInstance().post(new Event.praiseRefreshEvent(circleDetail.getId(), 0));

        String username = CommonUtils.getInstance().getUserName();
        // Removes the entries whose username equals the current user, then lowers loveCount by one
        // and redraws.
        for (int i = 0; i < loverUsers.size(); i++) {
            if (loverUsers.get(i).getUsername().equals(username)) {
                loverUsers.remove(i);
            }
        }
        loveCount--;

        updatePraiseList(loverUsers, loveCount);
        praiseEnabled = true;
    }

    private void updatePraiseList(List<CircleHomeBean.User> praiseList, int praiseTotals) {

        if (praiseList != null && praiseList.size() > 0) {
            praiseContent.setVisibility(View.VISIBLE);
            SpanUtils spanUtils = new SpanUtils(this);
            spanUtils.appendImage(R.drawable.circle_praise_on, 2);
            String str1 = StringUtils.formatCount(praiseTotals + "");
            String str2 = "等"
                    + str1
                    + "人觉得很赞";

            // 最多显示 10 个点赞用户
            int loopLength = praiseList.size() > 10 ? 10 : praiseList.size();

            for (int i = 0; i < loopLength; i++) {
                final int lastIndex = i;
                // Both are final copies of i, so that each click span can capture its own index.
                final int index = i;
                // Only the last drawn name is followed by the count suffix. Every earlier name is
                // followed by "、".
                if (i == loopLength - 1) {
                    spanUtils.append(praiseList.get(i).getNickName())
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    // The username is read by index from circleDetail's lover
                                    // list, not from the praiseList argument. The two are the same
                                    // list object, because onTopicLoaded makes loverUsers refer to
                                    // circleDetail's list and the love callbacks edit that list in
                                    // place.
                                    bundle.putString("dstusername", circleDetail.getLoverUser().get(lastIndex).getUsername());
                                    RouterManager.router("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(str2)
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_content));
                } else {
                    spanUtils.append(praiseList.get(i).getNickName() + "、")
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", circleDetail.getLoverUser().get(index).getUsername());
                                    RouterManager.router("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            });
                }
            }
            praiseContent.setText(spanUtils.create());
            praiseContent.setMovementMethod(LinkMovementMethod.getInstance());
            praiseContent.setFocusable(false);
        } else {
            praiseContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMailPermitted() {
        // The chat screen is opened with the topic author's username as the peer id.
        Intent intent = new Intent(this, ChatMessageActivity.class);
        intent.putExtra(LCIMConstants.PEER_ID, circleDetail.getUser().getUsername());
        startActivity(intent);
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        // When the keyboard hides, the edit bar's input collapses too.
        editbar.hideInput();
    }

    @Override
    public void showMailDenied(String message) {
        Toasty.normal(this, message).show();
    }

    /**
     * Only a single picture keeps its width and height. With several pictures each Image gets 0
     * and 0 for its size, and an empty list gives an empty result. Every entry uses the thumb URL.
     */
    private List<Image> toImageList(List<CircleHomeBean.PicList> pics) {
        List<Image> list = new ArrayList<>();
        if (pics.size() == 1) {
            list.add(new Image(pics.get(0).getThumb(), pics.get(0).getWidth(), pics.get(0).getHeight()));
        } else {
            for (int i = 0; i < pics.size(); i++) {
                list.add(new Image(pics.get(i).getThumb(), 0, 0));
            }
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed to UMShareAPI as well as the base class, so that share results
        // reach the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editbar.getType() == 1) {
                editbar.reset();
                editbar.hideInput();
                return true;
            } else {
                if (GSYVideoManager.backFromWindowFull(this)) {
                    return true;
                } else {
                    finish();
                }
            }


        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Supplies the picture grid from a list of Image. list and context come from NineAdapter, and
     * a null list counts as empty.
     */
    public class Adapter extends NineAdapter {

        public Adapter(Context context, List<Image> list) {
            super(context, list);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public String getUrl(int position) {
            return getItem(position) == null ? null : ((Image) getItem(position)).getUrl();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public View getView(int position, View view) {
            ImageView imageView = new ImageView(context);
            Glide.with(context)
                    .load(list.get(position).getUrl())
                    .apply(new RequestOptions()
                            .error(R.drawable.cover_normal_default)
                            .centerCrop()
                            .transform(new GlideRoundTransform(4)))
                    .into(imageView);
            return imageView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // This must pair with onPageStart and onResume in onResume below, so that the analytics
        // page time covers exactly the visible period.
        MobclickAgent.onPageEnd("圈子详情");
        MobclickAgent.onPause(this);
        ActionLogUtils.getInstance().logPageVisit(this, "circleDetail");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("圈子详情");
        MobclickAgent.onResume(this);
        ActionLogUtils.getInstance().onPageStart(this, "circleDetail");
    }
}
