/*
 * Binds one feed entry into the circle_item_circle_txt layout of a multi-type list adapter. It
 * fills in the avatar, nickname, date, location and counts, an inline list of comments, and a body
 * text built from spans. Server-side actions (liking, unliking, deleting a comment) first pass
 * through CommonUtils.checkLogin and then go to an ItemViewPresenter that is given this object as
 * its view, so the ItemView methods below are what it can call back. Commenting and replying are
 * not done here: they post a CommentEvent on the event bus carrying the row position and a comment
 * index, which is -1 when aimed at the entry itself. Every navigation (profile, topic, detail,
 * complaint, login) goes through RouterManager paths.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.elledor.webtv.commonlib.utils.view.NoScrollLinkMovementMethod;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.utils.LinkMovementClickMethod;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ItemTextView implements ItemViewDelegate<CircleHomeBean>,ItemViewContract.ItemView{
    /**
     * Used as the context for Glide, toasts, dialogs, span styles, permission requests and login
     * routing.
     */
    public Activity activity;
    /**
     * Built in both constructors with this object as its view, so its results arrive through
     * onLoveSuccess, onCancelLoveSuccess, showMessage and refreshList.
     */
    public ItemViewPresenter presenter;
    /**
     * When true, successful like or unlike calls post no praiseRefreshEvent; nothing else in this
     * class reads the flag.
     */
    public boolean readOnly=false;

    public ItemTextView(Activity activity) {
        this.activity = activity;
        presenter=new ItemViewPresenter(this);
    }

    /**
     * Same as the one-argument constructor, but also sets readOnly, which is otherwise false.
     */
    public ItemTextView(Activity activity,boolean readOnly) {
        this.activity = activity;
        presenter=new ItemViewPresenter(this);
        this.readOnly=readOnly;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.circle_item_circle_txt;
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        // Only entries whose type is 1 are bound by this delegate.
        return item.getType() == 1;
    }
    @Override
    public void onLoveSuccess(CircleHomeBean bean) {
        // 点赞成功后发送点赞成功通知
        if(!readOnly) {
            // Posted sticky, so a subscriber that registers later still gets the latest event; the
            // second argument is 1 here and 0 in onCancelLoveSuccess.
            BusFactory.getInstance().postSticky(new Event.praiseRefreshEvent(bean.getId(), 1));
        }
    }

    @Override
    public void onCancelLoveSuccess(CircleHomeBean bean) {
        // 取消点赞成功后发送取消点赞成功通知
        if(!readOnly) {
            BusFactory.getInstance().postSticky(new Event.praiseRefreshEvent(bean.getId(), 0));
        }
    }
    @Override
    public void convert(ViewHolder holder, CircleHomeBean bean, int position) {
        //头像和昵称
        ImageView iconView = holder.getView(R.id.head_icon);
        // Loads the author's logo as a circle, showing comment_head_default while loading and when
        // the load fails.
        Glide.with(activity).load(bean.getUser().getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).transform(new GlideCircleTransform(activity))).into(iconView);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The profile page receives the tapped user's username under the key
                // "dstusername"; comment name spans use the same key.
                bundle.putString("dstusername", bean.getUser().getUsername());
                RouterManager.router("/circle/user", bundle);

            }
        });
        TextView nicknameView = holder.getView(R.id.nickname);
        nicknameView.setText(bean.getUser().getNickName());

        //发布时间
        TextView publishView = holder.getView(R.id.publish_date);
        publishView.setText(DateUtils.formatDate(bean.getTopicDate()));

        //投诉
        TextView complainView=holder.getView(R.id.complain);
        // The complain link is hidden when the entry's author is the signed-in user, but its
        // listener is still attached below.
        String USERNAME=CommonUtils.getInstance().getUserName();
        if(bean.getUser().getUsername().equals(USERNAME)){
            complainView.setVisibility(View.GONE);
        }else{
            complainView.setVisibility(View.VISIBLE);
        }
        complainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查是否登录，如果没登录则提示用户去登录
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            Bundle bundle=new Bundle();
                            // Type "1" goes with an entry id here, while the comment long-press
                            // dialog sends "2" with a comment id.
                            bundle.putString("type","1");
                            bundle.putString("id",""+bean.getId());
                            bundle.putString("username", bean.getUser().getUsername());
                            RouterManager.router("/circle/complain",bundle);
                        } else {
                            Toasty.normal(activity, "尚未登录或登录已失效！").show();
                            RouterManager.routerLogin(activity, 0);
                        }
                    }

                    @Override
                    public void onLoginError(String errorMsg) {

                    }
                });
            }
        });

        //位置
        TextView positionView = holder.getView(R.id.location);
        if (StringUtils.isNotEmpty(bean.getPosition())) {
            positionView.setVisibility(View.VISIBLE);
            positionView.setText(bean.getPosition());
        }else {
            positionView.setVisibility(View.GONE);
        }

        //分享
        TextView shareBtn = holder.getView(R.id.share_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries with isLocal set have no server copy yet, so sharing does nothing for
                // them.
                if(!bean.isLocal){ //本地假数据不能进行分享操作

                    // Asks for external storage write permission with request code 1 and opens the
                    // share board only once it is granted; a denial shows the tips dialog instead.
                    MPermissionUtils.requestPermissions(activity, 1,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    new MShareBoard(activity, bean.getId() + "", "来自" + bean.getUser().getNickName() + "的朋友圈", null, bean.getContent(), CommonUtils.getInstance().getBannerId(), 15).showPopupWindow();
                                }
                                @Override
                                public void onPermissionDenied() {
                                    MPermissionUtils.showTipsDialog(activity);
                                }
                    });

                }
            }
        });

        //评论
        TextView commentView = holder.getView(R.id.comment);
        // A positive count replaces the label with the number, e.g. 3 shows "3"; zero keeps the
        // "评论" text.
        if (bean.getPostCount() > 0) {
            commentView.setText(bean.getPostCount() + "");
        } else {
            commentView.setText("评论");
        }
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!bean.isLocal){ //本地假数据不能进行评论操作
                    //检查是否登录，如果没登录则提示用户去登录
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (isLogin) {
                                // Comment index -1 marks a comment on the entry itself, and
                                // position lets the receiver find which row to update.
                                BusFactory.getInstance().post(new Event.CommentEvent(bean, position,-1));
                            } else {
                                Toasty.normal(activity, "尚未登录或登录失效！").show();
                                RouterManager.routerLogin(activity, 0);
                            }
                        }

                        @Override
                        public void onLoginError(String errorMsg) {

                        }
                    });
                }
            }
        });

        //点赞
        LikeButton likeButton = holder.getView(R.id.like_btn);
        TextView likeNumView = holder.getView(R.id.like_num);

        if(bean.getLoveCount()<1){
            likeNumView.setText("点赞");
        }else {
            likeNumView.setText(bean.getLoveCount() + "");
        }

        // Applied on every bind because view holders are reused, so a recycled button must not
        // keep the state of the previous entry.
        if(bean.isLove()){
            likeButton.setLiked(true);
        }else{
            likeButton.setLiked(false);
        }
        // The bean and the count view are stored as tags so the listener reads them from the
        // button at tap time, acting on whichever entry was bound to this view last.
        likeButton.setTag(bean);
        likeButton.setTag(R.id.like_num, likeNumView);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                //检查是否登录，如果没登录则提示用户去登录
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            TextView likeTV = (TextView) button.getTag(R.id.like_num);
                            CircleHomeBean like = (CircleHomeBean) button.getTag();
                            // The count is raised and shown before the presenter's request, e.g. 4
                            // becomes 5; the presenter receives the same bean object.
                            like.setLoveCount(like.getLoveCount() + 1);
                            showLiked(likeTV,likeButton,like.getLoveCount());
                            presenter.loveTopic(like.getId() + "",like);
                        } else {
                            // Without a login the tap is undone by putting the button back to
                            // unliked, and the count is left unchanged.
                            likeButton.setLiked(false);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String errorMsg) {

                    }
                });


            }

            @Override
            public void unLiked(LikeButton button) {
                //检查是否登录，如果没登录则提示用户去登录
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            TextView likeTV = (TextView) button.getTag(R.id.like_num);
                            CircleHomeBean like = (CircleHomeBean) button.getTag();
                            // Lowered before the request; going from 1 to 0 makes showUnliked put
                            // the "点赞" label back in place of a number.
                            like.setLoveCount(like.getLoveCount() - 1);
                            showUnliked(likeTV,likeButton,like.getLoveCount());
                            presenter.cancelLove(like.getId() + "",like);
                        } else {
                            // Without a login the button is set liked again, undoing this tap.
                            likeButton.setLiked(true);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String errorMsg) {

                    }
                });

            }
        });

        //评论列表
        List<CircleHomeBean.PostList> comments = new ArrayList<>();
        MyListView listView=holder.getView(R.id.my_listview);
        CommonAdapter<CircleHomeBean.PostList> commentAdapter=new CommonAdapter<CircleHomeBean.PostList>(activity, R.layout.circle_item_circle_reply_txt,comments) {
            @Override
            public void convert(com.zhy.adapter.abslistview.ViewHolder holder, CircleHomeBean.PostList item, int commentPosition) {
                //评论表单
                TextView commentItem=holder.getView(R.id.reply);
                String nickName=item.getUser().getNickName();
                // The ": " prefix makes the rendered line read as "name: content".
                String content=": "+item.getContent();
                SpanUtils spanUtils=new SpanUtils(activity);
                // Type 1 renders "nickname: content". Any other type renders "nickname回复replyName:
                // content", where both names open the user's profile and the content span triggers
                // a reply.
                if(item.getType()==1) {
                    spanUtils.append(nickName)
                            .setSpans(new TextAppearanceSpan(activity,R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", item.getUser().getUsername());
                                    RouterManager.router("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(content)
                            .setSpans(new TextAppearanceSpan(activity,R.style.circle_comment_content))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    String strUserName = CommonUtils.getInstance().getUserName();
                                    // Tapping the content of another user's comment posts a reply
                                    // event for that comment's index. Tapping the content of your
                                    // own comment does nothing.
                                    if (!bean.getPostList().get(commentPosition).getUser().getUsername().equals(strUserName)) {
                                        BusFactory.getInstance().post(new Event.CommentEvent(bean, position, commentPosition));
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            });
                }else {
                    String replyName=item.getReply().getNickName();
                    spanUtils.append(nickName)
                            .setSpans(new TextAppearanceSpan(activity,R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", item.getUser().getUsername());
                                    RouterManager.router("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append("回复")
                            .setSpans(new TextAppearanceSpan(activity,R.style.circle_comment_content))
                            .append(replyName)
                            .setSpans(new TextAppearanceSpan(activity,R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", item.getReply().getUsername());
                                    RouterManager.router("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(content)
                            .setSpans(new TextAppearanceSpan(activity,R.style.circle_comment_content))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    String strUserName = CommonUtils.getInstance().getUserName();
                                    if (!bean.getPostList().get(commentPosition).getUser().getUsername().equals(strUserName)) {
                                        BusFactory.getInstance().post(new Event.CommentEvent(bean, position, commentPosition));
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            });
                }
                commentItem.setText(spanUtils.create());
                // Setting a movement method makes a TextView focusable, which would keep the
                // ListView from getting item clicks; clearing focusable restores them.
                commentItem.setMovementMethod(LinkMovementClickMethod.getInstance());
                commentItem.setFocusable(false);
            }
        };
        listView.setAdapter(commentAdapter);
        // Tapping another user's comment replies to it. Tapping your own comment on your own entry
        // replies to the entry (index -1). Your own comment on someone else's entry gets no
        // action.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                String strUserName = CommonUtils.getInstance().getUserName();
                // 点击他人的评论时回复该评论
                if (!bean.getPostList().get(index).getUser().getUsername().equals(strUserName)) {
                    BusFactory.getInstance().post(new Event.CommentEvent(bean, position, index));
                } else if (bean.getPostList().get(index).getUser().getUsername().equals(bean.getUser().getUsername())) {
                    BusFactory.getInstance().post(new Event.CommentEvent(bean, position, -1));
                }
            }
        });
        // Inside this listener, position is the comment's index in the inner list, shadowing the
        // row position used elsewhere in convert.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String strUserName = CommonUtils.getInstance().getUserName();
                // Your own comment opens a bottom delete dialog; anyone else's comment opens a
                // bottom complain dialog.
                if (comments.get(position).getUser().getUsername().equals(strUserName)) {
                    new OtherDialog.Builder(activity)
                            .setContentView(R.layout.circle_layout_dialog_delete)
                            .setGravity2(Gravity.BOTTOM)
                            .setOnClick(R.id.delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //检查是否登录，如果没登录则提示用户去登录
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if (isLogin) {
                                                // The presenter is given the comment id plus the
                                                // list, adapter and bean, so it can remove the
                                                // comment and refresh through refreshList.
                                                presenter.deletePost(comments.get(position).getId()+"",comments,commentAdapter,bean);
                                            } else {
                                                Toasty.normal(activity, "尚未登录或登录已失效！").show();
                                                RouterManager.routerLogin(activity, 0);
                                            }
                                        }

                                        @Override
                                        public void onLoginError(String errorMsg) {

                                        }
                                    });
                                }
                            })
                            .show();
                } else {
                    new OtherDialog.Builder(activity)
                            .setContentView(R.layout.circle_layout_dialog_other)
                            .setGravity2(Gravity.BOTTOM)
                            .setOnClick(R.id.complain, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //检查是否登录，如果没登录则提示用户去登录
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if (isLogin) {
                                                Bundle bundle=new Bundle();
                                                bundle.putString("type","2");
                                                // Type "2" marks a complaint about a comment,
                                                // identified by that comment's id and author.
                                                bundle.putString("id",""+bean.getPostList().get(position).getId());
                                                bundle.putString("username", bean.getPostList().get(position).getUser().getUsername());
                                                RouterManager.router("/circle/complain",bundle);
                                            } else {
                                                Toasty.normal(activity, "尚未登录或登录已失效！").show();
                                                RouterManager.routerLogin(activity, 0);
                                            }
                                        }

                                        @Override
                                        public void onLoginError(String errorMsg) {

                                        }
                                    });
                                }
                            })
                            .show();
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
        // A null post list leaves the inner list empty. Otherwise the list is replaced wholesale
        // and the adapter is notified so the rows redraw.
        if(bean.getPostList()!=null){
            comments.clear();
            comments.addAll(bean.getPostList());
            commentAdapter.notifyDataSetChanged();
        }

        //文章
        ExpandableTextView contentView = holder.getView(R.id.content);
        String strTxt=bean.getContent();
        SpanUtils spanUtils=new SpanUtils(activity);
        // 加一个图标
        if(bean.getPriority()!=1){
            spanUtils.appendImage(R.drawable.circle_top,2).appendSpace(2);
        }

        // Each tag is rendered as "#name#" in order, e.g. tags A and B give "#A##B#" before the
        // body. index is an effectively final copy of i, so each span's click opens the topic for
        // its own tag id.
        for (int i=0;i<bean.getTagList().size();i++){
            int index=i;
            spanUtils.append("#"+bean.getTagList().get(i).getName()+"#")
                    .setSpans(new TextAppearanceSpan(activity,R.style.circle_content_tag))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getTagList().get(index).getId()+"");
                            RouterManager.router("/circle/topic", bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    });
        }

        // The body text is the last span, and tapping it opens the entry's detail page with the
        // entry id.
        spanUtils.append(strTxt)
                .setSpans(new TextAppearanceSpan(activity,R.style.circle_content_txt))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",bean.getId()+"");
                        RouterManager.router("/circle/detail",bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                });
        SpannableStringBuilder builder=spanUtils.create();
        // The content view is hidden only when the built text is empty, for example with no tags,
        // priority 1 and empty content.
        if(StringUtils.isNotEmpty(builder.toString())){
            contentView.setVisibility(View.VISIBLE);
            contentView.setContent(builder,position);
            contentView.getTextView().setOnTouchListener(new NoScrollLinkMovementMethod());
        }else{
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the count through StringUtils.formatCount and marks the button liked; used after a
     * like has been counted locally.
     */
    private void showLiked(TextView likeTV, LikeButton likeButton,int likeCount) {
        likeTV.setText(StringUtils.formatCount(likeCount + ""));
        likeButton.setLiked(true);
    }

    private void showUnliked(TextView likeTV, LikeButton likeButton,int likeCount) {
        // A count of 0 or below shows the "点赞" label instead of a number, matching how convert
        // labels a fresh row.
        if (likeCount>0) {
            likeTV.setText(StringUtils.formatCount(likeCount + ""));
        } else {
            likeTV.setText("点赞");
        }
        likeButton.setLiked(false);
    }

    @Override
    public void showMessage(String txt) {
        // Shows messages from the presenter as a plain toast on the activity.
        Toasty.normal(activity,txt).show();
    }

    @Override
    public void refreshList(List<CircleHomeBean.PostList> commentBeans, CommonAdapter adapter) {
        //评论列表刷新
        adapter.notifyDataSetChanged();
    }
}
