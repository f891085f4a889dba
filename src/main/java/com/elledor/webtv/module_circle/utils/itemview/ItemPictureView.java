/*
 * Binds one picture post from the circle feed (beans of type 2) into a list row. It fills in the
 * avatar, name, date, location, a nine-grid of pictures, an inline reply list and the tag-prefixed
 * expandable content, and wires each control's click handler. Most handlers first pass through
 * CommonUtils.checkLogin, then either route through RouterManager or post an Event.CommentEvent on
 * BusFactory. Like and unlike change the bean's count and label at once, then hand off to
 * ItemViewPresenter, which reports back through the ItemViewContract.ItemView methods at the end
 * of the class. The readOnly flag decides whether those callbacks post praise-refresh events.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.Image;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineAdapter;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineLayout;
import com.elledor.webtv.commonlib.utils.view.NoScrollLinkMovementMethod;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.utils.LinkMovementClickMethod;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance acts as the delegate for every row of this type, so its fields are shared across
 * all bound rows. Per-row state lives only in the closures and view tags that convert creates.
 */
public class ItemPictureView implements ItemViewDelegate<CircleHomeBean>, ItemViewContract.ItemView {
    /**
     * Used as the Glide context, the toast context and the route source for every row.
     */
    public Activity activity;
    /**
     * Built in both constructors with this as its view, so presenter results arrive at
     * showMessage, refreshList, onLoveSuccess and onCancelLoveSuccess.
     */
    public ItemViewPresenter presenter;
    /**
     * Stays false under the one-argument constructor; when true, like results post no
     * praise-refresh event.
     */
    public boolean readOnly;
    public ItemPictureView(Activity activity){
        this.activity = activity;
        presenter = new ItemViewPresenter(this);
    }
    public ItemPictureView(Activity activity, boolean readOnly) {
        this.activity = activity;
        presenter = new ItemViewPresenter(this);
        this.readOnly = readOnly;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.circle_item_circle_picture;
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        // Only beans whose type is 2 are bound by this delegate.
        return item.getType() == 2;
    }

    @Override
    public void convert(final ViewHolder holder, final CircleHomeBean bean, final int position) {
        ImageView headIcon = holder.getView(R.id.head_icon);
        // The same default drawable serves as both placeholder and error image, and the circle
        // transform crops the avatar to round.
        Glide.with(activity)
                .load(bean.getUser().getLogo())
                .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).transform(new GlideCircleTransform(activity)))
                .into(headIcon);
        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The user route reads the target account from the "dstusername" key; the
                // reply-name spans below use the same key.
                bundle.putString("dstusername", bean.getUser().getUsername());
                RouterManager.router("/circle/user", bundle);
            }
        });

        TextView nickname = holder.getView(R.id.nickname);
        nickname.setText(bean.getUser().getNickName());

        TextView publishDate = holder.getView(R.id.publish_date);
        publishDate.setText(DateUtils.formatDate(bean.getTopicDate()));

        TextView complain = holder.getView(R.id.complain);
        String username = CommonUtils.getInstance().getUserName();
        // The complain button is hidden only on the current user's own posts. equals is called on
        // the poster's name, so a null current name compares unequal and the button stays visible.
        if (bean.getUser().getUsername().equals(username)) {
            complain.setVisibility(View.GONE);
        } else {
            complain.setVisibility(View.VISIBLE);
        }
        complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each login-gated action has the same shape: if logged in it acts, otherwise it
                // shows a toast and opens login. onLoginError is empty, so an error from the check
                // does nothing.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            Bundle bundle = new Bundle();
                            // Type "1" goes with the topic id here; the comment complaint in the
                            // long-click dialog sends type "2" with a comment id.
                            bundle.putString("type", "1");
                            bundle.putString("id", bean.getId() + "");
                            bundle.putString("username", bean.getUser().getUsername());
                            RouterManager.router("/circle/complain", bundle);
                        } else {
                            Toasty.normal(activity, "尚未登录或登录已失效！").show();
                            RouterManager.routerLogin(activity, 0);
                        }
                    }

                    @Override
                    public void onLoginError(String msg) {

                    }
                });
            }
        });

        TextView location = holder.getView(R.id.location);
        if (StringUtils.isNotEmpty(bean.getPosition())) {
            location.setVisibility(View.VISIBLE);
            location.setText(bean.getPosition());
        } else {
            location.setVisibility(View.GONE);
        }

        TextView shareBtn = holder.getView(R.id.share_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Beans flagged isLocal ignore the share tap; the comment button below applies the
                // same guard.
                if (!bean.isLocal) {
                    // The share board opens only after the write-storage permission is granted
                    // (request code 1); a denial shows the tips dialog instead.
                    MPermissionUtils.requestPermissions(activity, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    String logo;
                                    try {
                                        // With no picture to use, the catch block leaves the
                                        // logo empty so the share board uses its default.
                                        logo = bean.getPicList().get(0).getThumb();
                                    } catch (Exception e) {
                                        logo = "";
                                    }
                                    // The share title is built from the poster's nickname, and the
                                    // first picture's thumbnail is the share image.
                                    new MShareBoard(activity, bean.getId() + "", "来自" + bean.getUser().getNickName() + "的朋友圈", logo, bean.getContent(), CommonUtils.getInstance().getBannerId(), 15).showPopupWindow();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    MPermissionUtils.showTipsDialog(activity);
                                }
                            });
                }
            }
        });

        TextView comment = holder.getView(R.id.comment);
        // A positive post count is shown as a number; zero shows the comment label instead.
        if (bean.getPostCount() > 0) {
            comment.setText(bean.getPostCount() + "");
        } else {
            comment.setText("评论");
        }
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isLocal) {
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (isLogin) {
                                // Index -1 here marks a reply to the topic itself; taps on a reply
                                // row pass that row's index instead.
                                BusFactory.getInstance().post(new Event.CommentEvent(bean, position, -1));
                            } else {
                                Toasty.normal(activity, "尚未登录或登录失效！").show();
                                RouterManager.routerLogin(activity, 0);
                            }
                        }

                        @Override
                        public void onLoginError(String msg) {

                        }
                    });
                }
            }
        });


        final LikeButton like = holder.getView(R.id.like_btn);
        final TextView likeNum = holder.getView(R.id.like_num);
        // A count below 1 shows the like label in place of a number, matching what applyUnliked
        // shows once a count drops to 0.
        if (bean.getLoveCount() < 1) {
            likeNum.setText("点赞");
        } else {
            likeNum.setText(bean.getLoveCount() + "");
        }
        if (bean.isLove()) {
            like.setLiked(true);
        } else {
            like.setLiked(false);
        }
        // The bean goes in the default tag and the count label in the like_num-keyed tag; the
        // listener reads both back instead of using its own closures.
        like.setTag(bean);
        like.setTag(R.id.like_num, likeNum);
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                // By the time liked fires, the button already shows liked, so the logged-out
                // branch has to call setLiked(false) to revert it.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            TextView likeNum = (TextView) likeButton.getTag(R.id.like_num);
                            CircleHomeBean topic = (CircleHomeBean) likeButton.getTag();
                            // The count is raised before the server call, so the label changes at
                            // once. For example, 4 likes become 5, applyLiked shows the formatted
                            // 5, and only then does loveTopic send the request.
                            topic.setLoveCount(topic.getLoveCount() + 1);
                            applyLiked(likeNum, like, topic.getLoveCount());
                            presenter.loveTopic(topic.getId() + "", topic);
                        } else {
                            like.setLiked(false);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            // This login redirect passes 300, while the other redirects in this
                            // class pass 0.
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String msg) {

                    }
                });
            }

            @Override
            public void unLiked(final LikeButton likeButton) {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if (isLogin) {
                            TextView likeNum = (TextView) likeButton.getTag(R.id.like_num);
                            CircleHomeBean topic = (CircleHomeBean) likeButton.getTag();
                            // This mirrors liked. For example, 1 drops to 0, and applyUnliked
                            // shows the like label instead of "0" before cancelLove is sent.
                            topic.setLoveCount(topic.getLoveCount() - 1);
                            applyUnliked(likeNum, like, topic.getLoveCount());
                            presenter.cancelLove(topic.getId() + "", topic);
                        } else {
                            // A logged-out unlike restores the liked state the tap removed.
                            like.setLiked(true);
                            Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                            RouterManager.routerLogin(activity, 300);
                        }
                    }

                    @Override
                    public void onLoginError(String msg) {

                    }
                });
            }
        });

        NineLayout nl = holder.getView(R.id.nine_layout);
        // The grid shows thumbnails from buildImages, while a tap opens the browser with the
        // full-size images.
        nl.setGap(10);
        List<Image> list = buildImages(bean.getPicList());
        nl.setAdapter(new Adapter(activity, list));
        nl.setOnItemClickListerner(new NineLayout.OnItemClickListerner() {
            @Override
            public void onItemClick(View view, int position) {
                // The full-size URLs come from getImage, not getThumb. The position parameter here
                // is the tapped grid index and hides convert's row position.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < bean.getPicList().size(); i++) {
                    list.add(bean.getPicList().get(i).getImage());
                }
                MNImageBrowser.showImageBrowser(activity, view, position, list);

            }
        });

        // The reply adapter is backed by this list. It starts empty and is filled from
        // bean.getPostList() near the end of convert, after the listeners are attached.
        final List<CircleHomeBean.PostList> replyList = new ArrayList<>();
        final MyListView listView = holder.getView(R.id.my_listview);
        // Each reply row is one spannable line. Type 1 renders as "name: content"; any other type
        // renders as "name 回复 replyName: content". Each name opens that user's page, and the
        // content part starts a reply.
        final CommonAdapter replyAdapter = new CommonAdapter<CircleHomeBean.PostList>(activity, R.layout.circle_item_circle_reply_txt, replyList) {
            @Override
            public void convert(com.zhy.adapter.abslistview.ViewHolder holder, final CircleHomeBean.PostList list, final int index) {
                TextView reply = holder.getView(R.id.reply);
                final String name = list.getUser().getNickName();
                String content = ": " + list.getContent();
                SpanUtils spanUtils = new SpanUtils(activity);
                // Only type 1 omits the reply target; the else branch reads list.getReply() to get
                // the target's nickname and username.
                if (list.getType() == 1) {
                    spanUtils.append(name)
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", list.getUser().getUsername());
                                    RouterManager.router("/circle/user", bundle);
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
                                    String username = CommonUtils.getInstance().getUserName();
                                    // The index is looked up in bean.getPostList(), not in
                                    // replyList. Tapping your own comment posts no event.
                                    if (!bean.getPostList().get(index).getUser().getUsername().equals(username)) {
                                        BusFactory.getInstance().post(new Event.CommentEvent(bean, position, index));
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            });
                } else {
                    String replayName = list.getReply().getNickName();
                    spanUtils.append(name)
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", list.getUser().getUsername());
                                    RouterManager.router("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append("回复")
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_content))
                            .append(replayName)
                            .setSpans(new TextAppearanceSpan(activity, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", list.getReply().getUsername());
                                    RouterManager.router("/circle/user", bundle);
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
                                    String username = CommonUtils.getInstance().getUserName();
                                    // This is the same own-comment guard as in the type 1 branch,
                                    // so a reply written by the current user starts no new reply.
                                    if (!bean.getPostList().get(index).getUser().getUsername().equals(username)) {
                                        BusFactory.getInstance().post(new Event.CommentEvent(bean, position, index));
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            });
                }
                reply.setText(spanUtils.create());
                // setMovementMethod makes the TextView focusable, and a focusable child stops the
                // ListView row from getting item clicks. Turning focus off on the next line keeps
                // the row tap and long-click listeners working alongside the spans.
                reply.setMovementMethod(LinkMovementClickMethod.getInstance());
                reply.setFocusable(false);
            }

        };
        listView.setAdapter(replyAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                String username = CommonUtils.getInstance().getUserName();
                // Tapping someone else's comment replies to it. Tapping your own comment posts the
                // -1 topic-level event only when you are also the post's author, because inside
                // this else branch the comment's author is the current user. Otherwise nothing
                // happens.
                if (!bean.getPostList().get(position1).getUser().getUsername().equals(username)) {
                    BusFactory.getInstance().post(new Event.CommentEvent(bean, position, position1));
                } else {
                    if (bean.getPostList().get(position1).getUser().getUsername().equals(bean.getUser().getUsername())) {
                        BusFactory.getInstance().post(new Event.CommentEvent(bean, position, -1));
                    }
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position1, long id) {
                String username = CommonUtils.getInstance().getUserName();
                // Long-click reads from replyList, while tap and the span clicks read from
                // bean.getPostList(). Both hold the same entries, since a delete made through the
                // presenter removes the comment from both.
                if (replyList.get(position1).getUser().getUsername().equals(username)) {
                    new OtherDialog.Builder(activity)
                            .setContentView(R.layout.circle_layout_dialog_delete)
                            .setGravity2(Gravity.BOTTOM)
                            .setOnClick(R.id.delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if (isLogin) {
                                                // The presenter is given replyList, the adapter and
                                                // the bean so it can change the list; refreshList
                                                // then only calls notifyDataSetChanged.
                                                presenter.deletePost(replyList.get(position1).getId() + "", replyList, replyAdapter, bean);
                                            } else {
                                                Toasty.normal(activity, "尚未登录或登录已失效！").show();
                                                RouterManager.routerLogin(activity, 0);
                                            }
                                        }

                                        @Override
                                        public void onLoginError(String msg) {

                                        }
                                    });
                                }
                            }).show();
                } else {
                    new OtherDialog.Builder(activity)
                            .setContentView(R.layout.circle_layout_dialog_other)
                            .setGravity2(Gravity.BOTTOM)
                            .setOnClick(R.id.complain, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if (isLogin) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "2");
                                                // Type "2" goes with the comment's id and author,
                                                // unlike the topic complaint above, which sends type
                                                // "1".
                                                bundle.putString("id", bean.getPostList().get(position1).getId() + "");
                                                bundle.putString("username", bean.getPostList().get(position1).getUser().getUsername());
                                                RouterManager.router("/circle/complain", bundle);
                                            } else {
                                                Toasty.normal(activity, "尚未登录或登录已失效！").show();
                                                RouterManager.routerLogin(activity, 0);
                                            }
                                        }

                                        @Override
                                        public void onLoginError(String msg) {

                                        }
                                    });
                                }
                            }).show();
                }
                return true;
            }
        });

        //初始化评论列表
        if (bean.getPostList() != null) {
            // A null post list skips this block and leaves the reply list empty. The clear before
            // addAll keeps the list at exactly the bean's comments.
            replyList.clear();
            replyList.addAll(bean.getPostList());
            replyAdapter.notifyDataSetChanged();
        }

        ExpandableTextView content = holder.getView(R.id.content);

        String text = bean.getContent();
        SpanUtils spanUtils = new SpanUtils(activity);
        // A priority other than 1 puts the circle_top drawable and two spaces before the tags.
        if (bean.getPriority() != 1) {
            spanUtils.appendImage(R.drawable.circle_top, 2).appendSpace(2);
        }
        for (int i = 0; i < bean.getTagList().size(); i++) {
            // The index copy is what each click span captures, so each tag routes to its own id.
            // The tags render as "#name#" in the circle_content_tag style.
            int index = i;
            spanUtils.append("#" + bean.getTagList().get(i).getName() + "#")
                    .setSpans(new TextAppearanceSpan(activity, R.style.circle_content_tag))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getTagList().get(index).getId() + "");
                            RouterManager.router("/circle/topic", bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    });
        }

        // The body text comes after any icon and tags, and a tap on it opens the detail route with
        // the topic id.
        spanUtils.append(text)
                .setSpans(new TextAppearanceSpan(activity, R.style.circle_content_txt))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId() + "");
                        RouterManager.router("/circle/detail", bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                });
        SpannableStringBuilder spannableString = spanUtils.create();
        // The content view is hidden only when the whole built text, icon and tags included, is
        // empty.
        if (StringUtils.isNotEmpty(spannableString.toString())) {
            content.setVisibility(View.VISIBLE);
            content.setContent(spannableString, position);
            // NoScrollLinkMovementMethod is set as a touch listener on the inner text view instead
            // of as a movement method.
            content.getTextView().setOnTouchListener(new NoScrollLinkMovementMethod());
        } else {
            content.setVisibility(View.GONE);
        }
    }

    /**
     * A single picture keeps its width and height so the grid can size it. For several pictures,
     * each Image gets 0 and 0. For example, one 800 by 600 picture gives Image(thumb, 800, 600),
     * while three pictures give three Image(thumb, 0, 0). An empty list goes through the loop zero
     * times and returns an empty list.
     */
    private List<Image> buildImages(List<CircleHomeBean.PicList> list) {
        List<Image> images = new ArrayList<>();
        if (list.size() == 1) {
            images.add(new Image(list.get(0).getThumb(), list.get(0).getWidth(), list.get(0).getHeight()));
        } else {
            for (int i = 0; i < list.size(); i++) {
                images.add(new Image(list.get(i).getThumb(), 0, 0));
            }
        }
        return images;
    }

    /**
     * This is an inner class, not a nested static one, because getView loads into an ImageView
     * created with the outer activity.
     */
    public class Adapter extends NineAdapter {
        public Adapter(Context context, List<Image> list) {
            super(context, list);
        }

        @Override
        public int getCount() {
            // A null list reports zero items, and getItem returns null for it.
            return list == null ? 0 : list.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public String getUrl(int position) {
            // A null item gives a null URL without any cast.
            return getItem(position) == null ? null : ((Image) getItem(position)).getUrl();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public View getView(int position, View convertView) {
            // Each call creates a new ImageView and ignores convertView. The image is
            // centre-cropped, passed through GlideRoundTransform(4), and shown as
            // cover_normal_default if loading fails.
            ImageView iv = new ImageView(activity);
            Glide.with(activity).load(list.get(position).getUrl())
                    .apply(new RequestOptions().error(R.drawable.cover_normal_default)
                            .centerCrop().transform(new GlideRoundTransform(4)))
                    .into(iv);
            return iv;
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear as plain toasts over the activity.
        Toasty.normal(activity, message).show();
    }

    @Override
    public void refreshList(List<CircleHomeBean.PostList> replyList, CommonAdapter replyAdapter) {
        // Called by the presenter after it changes the reply list; only the adapter is told to
        // redraw.
        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoveSuccess(CircleHomeBean topic) {
        // A like that succeeds posts a sticky praiseRefreshEvent with the topic id and 1, unless
        // readOnly is set.
        if (!readOnly) {
            BusFactory.getInstance().postSticky(new Event.praiseRefreshEvent(topic.getId(), 1));
        }
    }

    @Override
    public void onCancelLoveSuccess(CircleHomeBean topic) {
        // Cancelling a like posts the same event with 0 instead of 1, under the same readOnly
        // guard.
        if (!readOnly) {
            BusFactory.getInstance().postSticky(new Event.praiseRefreshEvent(topic.getId(), 0));
        }
    }

    private void applyLiked(TextView likeNum, LikeButton likeButton, int total) {
        // The count is passed through StringUtils.formatCount instead of being shown raw, unlike
        // the plain number convert shows when a row is first bound.
        likeNum.setText(StringUtils.formatCount(total + ""));
        likeButton.setLiked(true);
    }

    private void applyUnliked(TextView likeNum, LikeButton likeButton, int total) {
        // Any total of 0 or below shows the like label; a positive total is shown formatted as in
        // applyLiked.
        if (total > 0) {
            likeNum.setText(StringUtils.formatCount(total + ""));
        } else {
            likeNum.setText("点赞");
        }
        likeButton.setLiked(false);
    }
}
