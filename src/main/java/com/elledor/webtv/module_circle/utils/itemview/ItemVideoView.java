/*
 * Fills one video post row of the circle feed: the author header, report, share, comment and like
 * buttons, a video cover sized from the post's video dimensions, an inline list of replies, and a
 * body text built from a pin icon, topic tags and the post text. Actions that need a user first go
 * through CommonUtils.checkLogin, then either open a RouterManager route or post an
 * Event.CommentEvent on BusFactory for the hosting screen. Like and unlike change the bean's count
 * and the label at once, then call ItemViewPresenter, which answers through the ItemViewContract
 * callbacks at the end. The reply list's backing list is shared by its adapter, the click handlers
 * and the delete call to the presenter.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * Serves as one delegate of a multi-type adapter. The stored activity is the context for Glide
 * loads, toasts, dialogs, permission requests and login routing. The presenter is built with this
 * instance as its view, so its results come back to the callback methods below.
 */
public class ItemVideoView implements ItemViewDelegate<CircleHomeBean>, ItemViewContract.ItemView {

    public Activity activity;

    /**
     * Built once per delegate and reused for every cover load, so each bind does not create a new
     * options object; the portrait default image shows while loading and on error.
     */
    public RequestOptions requestOptions;

    /**
     * Stays false with the one-argument constructor; when true, like and unlike successes do not
     * post the sticky praise refresh event.
     */
    public boolean interactive;

    public ItemViewPresenter presenter;

    /**
     * Sets no interactive flag, so likes made through this delegate always broadcast a praise
     * refresh.
     */
    public ItemVideoView(Activity activity){
        this.activity = activity;
        presenter = new ItemViewPresenter(this);
        requestOptions = new RequestOptions()
                .error(R.drawable.video_list_portrait_default)
                .placeholder(R.drawable.video_list_portrait_default);

    }

    /**
     * Same setup as the one-argument constructor, plus the flag that turns off the praise refresh
     * broadcast.
     */
    public ItemVideoView(Activity activity, boolean interactive){
        this.activity = activity;
        presenter = new ItemViewPresenter(this);
        requestOptions = new RequestOptions()
                .error(R.drawable.video_list_portrait_default)
                .placeholder(R.drawable.video_list_portrait_default);

        this.interactive = interactive;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.circle_item_circle_video;
    }

    /**
     * The adapter asks each delegate in turn and uses the one that returns true, so only beans
     * whose type is 3 are drawn with this layout.
     */
    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        return item.getType() == 3;
    }

    @Override
    public void convert(ViewHolder viewHolder, CircleHomeBean circleHomeBean, int position) {

        //1.设置头部
        ImageView userIcon = viewHolder.getView(R.id.head_icon);
        // The avatar uses its own options with a circle transform and the comment head default;
        // the shared requestOptions is kept for the video cover.
        Glide.with(activity).load(circleHomeBean.getUser().getLogo())
                .apply(new RequestOptions().error(R.drawable.comment_head_default)
                        .placeholder(R.drawable.comment_head_default)
                        .transform(new GlideCircleTransform(activity))).into(userIcon);
        // Opens the author's user page, keyed by username rather than by id.
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("dstusername", circleHomeBean.getUser().getUsername());
                RouterManager.router("/circle/user",bundle);
            }
        });
        TextView nickname = viewHolder.getView(R.id.nickname);
        nickname.setText(circleHomeBean.getUser().getNickName());

        TextView date = viewHolder.getView(R.id.publish_date);
        date.setText(DateUtils.formatDate(circleHomeBean.getTopicDate()));

        //2.举报
        TextView complain = viewHolder.getView(R.id.complain);
        // The report button is hidden only when the post author's username equals the logged-in
        // name. equals is called on the author's name, so a null login name gives false and the
        // button shows.
        String loginUserName = CommonUtils.getInstance().getUserName();
        //-自己发布的不显示举报
        if(circleHomeBean.getUser().getUsername().equals(loginUserName)){
            complain.setVisibility(View.GONE);
        }else{
            complain.setVisibility(View.VISIBLE);
        }

        complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This checks login and opens the complaint page.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if(isLogin){
                            // Type "1" marks the post itself as the report target; the reply
                            // long-press dialog below sends type "2" with the reply's id instead.
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("id", "" + circleHomeBean.getId());
                            bundle.putString("username", circleHomeBean.getUser().getUsername());
                            RouterManager.router("/circle/complain", bundle);
                        }else{
                            Toasty.normal(activity,"尚未登录或登录已失效！").show();
                            RouterManager.routerLogin(activity,0);
                        }
                    }

                    @Override
                    public void onLoginError(String errorMsg) {

                    }
                });
            }
        });

        //3.位置
        TextView location = viewHolder.getView(R.id.location);
        // An empty or missing position hides the location view, so a recycled row keeps no earlier
        // text.
        if(StringUtils.isNotEmpty(circleHomeBean.getPosition())){
            location.setVisibility(View.VISIBLE);
            location.setText(circleHomeBean.getPosition());
        }else{
            location.setVisibility(View.GONE);
        }


        //4.分享
        TextView shareBtn = viewHolder.getView(R.id.share_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts flagged isLocal cannot be shared; the click does nothing for them.
                if(!circleHomeBean.isLocal){
                    //-判断是否有存储空间权限
                    MPermissionUtils.requestPermissions(activity, 1, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The share title is "来自" plus the author nickname plus "的朋友圈", and
                            // the post thumbnail and text are passed along. It is shown only after
                            // the storage permission is granted; a denial shows the tips dialog
                            // instead.
                            new MShareBoard(activity,
                                    String.valueOf(circleHomeBean.getId()),
                                    "来自" + circleHomeBean.getUser().getNickName() + "的朋友圈",
                                    circleHomeBean.getVideoThumb(),
                                    circleHomeBean.getContent(),
                                    CommonUtils.getInstance().getBannerId(),
                                    15).showPopupWindow();
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(activity);
                        }
                    });

                }
            }
        });

        //5.评论
        TextView comment = viewHolder.getView(R.id.comment);
        // A positive count shows the number; zero or less shows the word "评论".
        if(circleHomeBean.getPostCount()>0){
            comment.setText("" + circleHomeBean.getPostCount() + "");
        }else{
            comment.setText("评论");
        }
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same local guard as sharing. A logged-in click posts a CommentEvent with reply
                // index -1, meaning a comment on the post itself, not a reply to one entry in the
                // list.
                if(!circleHomeBean.isLocal){
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if(isLogin){
                                BusFactory.getInstance().post(new Event.CommentEvent(circleHomeBean, position, -1));
                            }else{
                                Toasty.normal(activity,"尚未登录或登录失效！").show();
                                RouterManager.routerLogin(activity,0);
                            }
                        }

                        @Override
                        public void onLoginError(String errorMsg) {
                        }
                    });
                }
            }
        });

        //6.点赞
        LikeButton likeBtn = viewHolder.getView(R.id.like_btn);
        TextView likeNum = viewHolder.getView(R.id.like_num);
        // A count below 1 shows "点赞" in place of the number, so 0 reads as the word and 5 reads as
        // "5".
        if(circleHomeBean.getLoveCount()<1){
            likeNum.setText("点赞");
        }else{
            likeNum.setText("" + circleHomeBean.getLoveCount() + "");
        }
        if(circleHomeBean.isLove()){
            likeBtn.setLiked(true);
        }else{
            likeBtn.setLiked(false);
        }
        // The bean and its count label are stored on the button, so the like callbacks read the
        // data from the button that was actually clicked.
        likeBtn.setTag(circleHomeBean);
        likeBtn.setTag(R.id.like_num, likeNum);
        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if(isLogin){
                            TextView likenum = (TextView) likeButton.getTag(R.id.like_num);
                            CircleHomeBean data = (CircleHomeBean) likeButton.getTag();
                            // The count goes up and the label is refreshed before the server call;
                            // for example a count of 4 shows 5 at once, and presenter.loveTopic
                            // then sends the request.
                            data.setLoveCount(data.getLoveCount() + 1);
                            refreshLikedCount(likenum, likeBtn, data.getLoveCount());
                            presenter.loveTopic("" + data.getId(), data);
                        }else{
                            // Without a login the button is set back to unliked, undoing the state
                            // the click had switched on, and the user is sent to login.
                            likeBtn.setLiked(false);
                            Toasty.normal(activity,"尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity,300);
                        }
                    }

                    @Override
                    public void onLoginError(String errorMsg) {

                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if(isLogin){
                            TextView likenum = (TextView) likeButton.getTag(R.id.like_num);
                            CircleHomeBean data = (CircleHomeBean) likeButton.getTag();
                            // Mirror of the like path: the count drops by one, refreshUnlikedCount
                            // shows "点赞" once it reaches 0, and presenter.cancelLove sends the
                            // request.
                            data.setLoveCount(data.getLoveCount() - 1);
                            refreshUnlikedCount(likenum, likeBtn, data.getLoveCount());
                            presenter.cancelLove(data.getId()+"", data);
                        }else{
                            // Without a login the button goes back to liked, so it again matches
                            // the bean's unchanged love state.
                            likeBtn.setLiked(true);
                            Toasty.normal(activity,"尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity,300);
                        }
                    }

                    @Override
                    public void onLoginError(String errorMsg) {

                    }
                });
            }
        });


        //8.封面
        ImageView videoCover = viewHolder.getView(R.id.video_cover);
        ViewGroup.LayoutParams lp= videoCover.getLayoutParams();
        // Sizes the cover box at a fixed 9:16 ratio with integer division, whatever the real
        // aspect. Missing width or height: height 600, width 337. Wider than tall: the width is
        // capped at 600, so 1920x1080 gives 600x337 and 400x300 gives 400x225. Otherwise the
        // height is capped at 600, so 720x1280 gives 337x600 and 360x480 gives 270x480.
        if(!StringUtils.isNotEmpty(circleHomeBean.getVideoHeight())||!StringUtils.isNotEmpty(circleHomeBean.getVideoWidth())){
            lp.height = 600;
            lp.width = lp.height * 9 / 16;
        }else{
            if(Integer.parseInt(circleHomeBean.getVideoWidth())>
                    Integer.parseInt(circleHomeBean.getVideoHeight())){
                lp.width = Integer.parseInt(circleHomeBean.getVideoWidth())>600?600:Integer.parseInt(circleHomeBean.getVideoWidth());
                lp.height = lp.width * 9 / 16;
            }else{
                lp.height = Integer.parseInt(circleHomeBean.getVideoHeight())>600?600:Integer.parseInt(circleHomeBean.getVideoHeight());
                lp.width = lp.height * 9 / 16;
            }
        }
        // The params object is changed in place and then set back, so the view applies the new
        // size before Glide loads the thumbnail into it.
        videoCover.setLayoutParams(lp);
        Glide.with(activity).load(circleHomeBean.getVideoThumb()).apply(requestOptions).into(videoCover);
        //8.点击进入视频播放
        RelativeLayout videoLayout = viewHolder.getView(R.id.video_layout);
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player route gets the video URL and the cover; the cover lets the player
                // show the thumbnail before playback.
                Bundle bundle = new Bundle();
                bundle.putString("IntentKey_VideoUrl",circleHomeBean.getVideo());
                bundle.putString("IntentKey_VideoCover",circleHomeBean.getVideoThumb());
                RouterManager.router("/player/videoEmptyControl",bundle);
            }
        });


        //10.评论列表
        final List<CircleHomeBean.PostList> datas = new ArrayList<>();
        MyListView myListView = viewHolder.getView(R.id.my_listview);
        final CommonAdapter<CircleHomeBean.PostList> replyAdapter = new CommonAdapter<CircleHomeBean.PostList>(activity,R.layout.circle_item_circle_reply_txt,datas) {
            @Override
            public void convert(com.zhy.adapter.abslistview.ViewHolder helper, CircleHomeBean.PostList item, int itemPosition) {
                TextView reply = helper.getView(R.id.reply);
                String name1 = item.getUser().getNickName();
                String content = ": "  + item.getContent();
                SpanUtils spanUtils = new SpanUtils(activity);
                // Type 1 is a direct comment, drawn as "name: content". Any other type is a reply,
                // drawn as "name回复name2: content", where each name opens that user's page and the
                // text part posts a CommentEvent.
                if(item.getType()==1){
                    spanUtils.append(name1)
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername",item.getUser().getUsername());
                                    RouterManager.router("/circle/user",bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })

                            .append(content)
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_content))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    //2.是否是自己
                                    String loginUserName = CommonUtils.getInstance().getUserName();
                                    // Tapping the text of one's own reply does nothing; tapping
                                    // someone else's posts a CommentEvent with that entry's index,
                                    // so the new comment replies to it.
                                    if(circleHomeBean.getPostList().get(itemPosition).getUser().getUsername().equals(loginUserName)){

                                    }else{
                                        BusFactory.getInstance().post(new Event.CommentEvent(circleHomeBean, position,itemPosition));
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            });
                }else{
                    //3.回复
                    String name2 = item.getReply().getNickName();
                    spanUtils.append(name1)
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername",item.getUser().getUsername());
                                    RouterManager.router("/circle/user",bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })

                            .append("回复")
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_content))

                            .append(name2)
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername",item.getReply().getUsername());
                                    RouterManager.router("/circle/user",bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(content)
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_content))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    //2.是否是自己
                                    String loginUserName = CommonUtils.getInstance().getUserName();
                                    if(circleHomeBean.getPostList().get(itemPosition).getUser().getUsername().equals(loginUserName)){

                                    }else{
                                        BusFactory.getInstance().post(new Event.CommentEvent(circleHomeBean, position,itemPosition));
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            });
                }
                reply.setText(spanUtils.create());
                // setMovementMethod makes the spans clickable but also makes the TextView
                // focusable. Clearing focus afterwards keeps the list row able to receive the item
                // click and long-press handlers set below.
                reply.setMovementMethod(LinkMovementClickMethod.getInstance());
                reply.setFocusable(false);
            }
        };
        myListView.setAdapter(replyAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int positions, long l) {
                //是否是自己做评论
                String loginUserName = CommonUtils.getInstance().getUserName();
                // Row taps follow the same rule as the text spans, with one more case: one's own
                // reply on one's own post posts index -1, a fresh comment on the post. One's own
                // reply on another user's post does nothing.
                if(circleHomeBean.getPostList().get(positions).getUser().getUsername().equals(loginUserName)){
                    //-自己的评论且是自己的帖子时直接评论帖子
                    if(circleHomeBean.getPostList().get(positions).getUser().getUsername().equals(circleHomeBean.getUser().getUsername())){
                        BusFactory.getInstance().post(new Event.CommentEvent(circleHomeBean, position,-1));
                    }
                }else{
                    BusFactory.getInstance().post(new Event.CommentEvent(circleHomeBean, position,positions));
                }
            }
        });
        myListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int index, long id) {
                String loginUserName = CommonUtils.getInstance().getUserName();
                // The long-press menu depends on authorship: one's own reply gets a bottom delete
                // dialog, while another user's reply gets a bottom dialog with a report action.
                if(datas.get(index).getUser().getUsername().equals(loginUserName)){
                    //-自己
                    new OtherDialog.Builder(activity)
                            .setContentView(R.layout.circle_layout_dialog_delete)
                            .setGravity2(Gravity.BOTTOM)
                            .setOnClick(R.id.delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if(isLogin){
                                                // Passes the shared list, its adapter and the bean,
                                                // so the presenter can act on the list shown in this
                                                // row.
                                                presenter.deletePost(""+datas.get(index).getId(),datas,replyAdapter,circleHomeBean);
                                            }else{
                                                Toasty.normal(activity,"尚未登录或登录已失效！").show();
                                                RouterManager.routerLogin(activity,0);
                                            }
                                        }

                                        @Override
                                        public void onLoginError(String errorMsg) {

                                        }
                                    });
                                }
                            }).show();
                }else{
                    new OtherDialog.Builder(activity)
                            .setContentView(R.layout.circle_layout_dialog_other)
                            .setGravity2(Gravity.BOTTOM)
                            .setOnClick(R.id.complain, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {

                                            if(isLogin){
                                                Bundle bundle = new Bundle();
                                                // Type "2" makes the report target a reply, using
                                                // that reply's id and its author's username.
                                                bundle.putString("type", "2");
                                                bundle.putString("id", "" + circleHomeBean.getPostList().get(index).getId());
                                                bundle.putString("username", circleHomeBean.getPostList().get(index).getUser().getUsername());
                                                RouterManager.router("/circle/complain", bundle);
                                            }else{
                                                Toasty.normal(activity,"尚未登录或登录已失效！").show();
                                                RouterManager.routerLogin(activity,0);
                                            }
                                        }

                                        @Override
                                        public void onLoginError(String errorMsg) {

                                        }
                                    });
                                }
                            }).show();
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire for the same gesture.
                return true;
            }
        });


        // With a null reply list the list stays empty and the row shows no replies. Filling it
        // after setAdapter needs the notify call to redraw.
        if(circleHomeBean.getPostList()!=null){
            datas.clear();
            datas.addAll(circleHomeBean.getPostList());
            replyAdapter.notifyDataSetChanged();
        }

        //11.正文
        final ExpandableTextView contentTxt = viewHolder.getView(R.id.content);
        String content = circleHomeBean.getContent();
        SpanUtils spanUtils = new SpanUtils(activity);
        //-置顶图标
        if(circleHomeBean.getPriority()!=1){
            spanUtils.appendImage(R.drawable.circle_top,2).appendSpace(2);
        }
        //-话题
        for(int i=0; i<circleHomeBean.getTagList().size(); i++){
            // The anonymous span needs an effectively final copy of the loop index to know which
            // tag it opens. The loop expects a non-null tag list; an empty one adds no tags.
            int finalI = i;
            spanUtils.append("#" + circleHomeBean.getTagList().get(i).getName() + "#")
                    .setSpans(new TextAppearanceSpan(activity, R.style.circle_content_tag))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id",""+circleHomeBean.getTagList().get(finalI).getId());
                            RouterManager.router("/circle/topic",bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    });
        }
        //-内容
        spanUtils.append(content)
                .setSpans(new TextAppearanceSpan(activity, R.style.circle_content_txt))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",""+circleHomeBean.getId());
                        RouterManager.router("/circle/detail",bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                });
        SpannableStringBuilder span = spanUtils.create();

        //12.内容为空时隐藏
        if(StringUtils.isNotEmpty(span.toString())){
            contentTxt.setVisibility(View.VISIBLE);
            contentTxt.setContent(span, position);
            //-处理文字中的链接点击
            contentTxt.getTextView().setOnTouchListener(new NoScrollLinkMovementMethod());
        }else{
            contentTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the formatted count and forces the button to liked, which keeps it in step with the
     * count after the optimistic increment.
     */
    private void refreshLikedCount(TextView textView, LikeButton likeButton, int loveCount){
        textView.setText(StringUtils.formatCount("" + loveCount));
        likeButton.setLiked(true);
    }

    /**
     * Unlike the bind code's "below 1" test, this shows a number only when the count is above 0.
     * With 0 it shows "点赞", and the button is forced to unliked.
     */
    private void refreshUnlikedCount(TextView textView, LikeButton likeButton, int loveCount){
        if(loveCount>0){
            textView.setText(StringUtils.formatCount("" + loveCount));
        }else{
            textView.setText("点赞");
        }
        likeButton.setLiked(false);
    }

    @Override
    public void onLoveSuccess(CircleHomeBean data) {
        // Called by the presenter after a successful like; unless interactive is set, posts a
        // sticky praise refresh with the post id and 1.
        if(!interactive){
            BusFactory.getInstance().postSticky(new Event.praiseRefreshEvent(data.getId(),1));
        }
    }

    @Override
    public void onCancelLoveSuccess(CircleHomeBean data) {
        // Same as onLoveSuccess, but sends 0 to mark the like as withdrawn.
        if(!interactive){
            BusFactory.getInstance().postSticky(new Event.praiseRefreshEvent(data.getId(),0));
        }
    }

    @Override
    public void refreshList(List<CircleHomeBean.PostList> datas, CommonAdapter replyAdapter) {
        // Redraws the reply list by notifying the adapter it was given; the adapter reads its own
        // backing list, so changes made to that list show here.
        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as a plain toast on the delegate's activity.
        Toasty.normal(activity,message).show();
    }
}
