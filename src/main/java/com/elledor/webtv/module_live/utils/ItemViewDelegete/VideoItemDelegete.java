/*
 * Binds video live items (type "1") into rows with the time, author, collapsible text, a day
 * header and a cover image that opens a player. The cover is decoded as a bitmap so that its
 * orientation can set the view size before the image is drawn. A tap stops any audio clip running
 * through MediaListManager, then routes to the player screen with the video URL and cover in a
 * Bundle.
 */
package com.elledor.webtv.module_live.utils.ItemViewDelegete;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextLiveBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.utils.MediaListManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VideoItemDelegete implements ItemViewDelegate<TeleTextLiveBean> {
    public Context context;
    /**
     * Must be the adapter's displayed list, because the header check compares each row with the
     * entry at position - 1.
     */
    public List<TeleTextLiveBean> items;

    public VideoItemDelegete(Context context, List<TeleTextLiveBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_item_teletext_live_video;
    }

    @Override
    public boolean isForViewType(TeleTextLiveBean item, int position) {
        // Any item of type "1" comes here, whatever its images.
        if ("1".equalsIgnoreCase(item.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, TeleTextLiveBean teleTextLiveBean, final int position) {
        TextView time = (TextView) holder.getView(R.id.item_time);
        time.setText(DateUtils.formatTime(teleTextLiveBean.getPublishtime()));

        TextView author = (TextView) holder.getView(R.id.item_author);
        if (StringUtils.isEmpty(teleTextLiveBean.getAuthor())) {
            author.setVisibility(View.GONE);
        } else {
            author.setVisibility(View.VISIBLE);
            author.setText(StringUtils.toDisplayText(teleTextLiveBean.getAuthor()));
        }
        final ExpandableTextView textView = (ExpandableTextView) holder.getView(R.id.item_content);
        //判断是否为空
        if (StringUtils.isEmpty(teleTextLiveBean.getContent())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setContent(teleTextLiveBean.getContent(), position);
        }

        TextView date = (TextView) holder.getView(R.id.item_date);
        LinearLayout topLayout = (LinearLayout) holder.getView(R.id.top_layout);

        // Row 0 always gets the header. A later row gets it only if its publish day differs from
        // the previous row's, and an empty list hides it.
        if (position != 0) {
            if (items.size() > 0) {
                if (DateUtils.isSameDay(teleTextLiveBean.getPublishtime(), items.get(position - 1).getPublishtime())) {
                    topLayout.setVisibility(View.GONE);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    date.setText(DateUtils.formatDate(teleTextLiveBean.getPublishtime()));
                }
            } else {
                topLayout.setVisibility(View.GONE);
            }

        } else {
            topLayout.setVisibility(View.VISIBLE);
            date.setText(DateUtils.formatDate(teleTextLiveBean.getPublishtime()));
        }


        final ImageView coverView = (ImageView) holder.getView(R.id.video_cover);
        // The cover is loaded asBitmap so onResourceReady receives the pixel size. If loading
        // fails, the portrait default drawable is shown through the error path and the size is not
        // changed.
        Glide.with(context).asBitmap().load(teleTextLiveBean.getVideoCover())
                .apply(new RequestOptions().error(R.drawable.video_list_portrait_default))
                .into(new BitmapImageViewTarget(coverView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                        // A 720×1280 cover is taller than wide, so the view becomes 337 wide by
                        // 600 tall. A 1280×720 or square cover gets 600 by 337. LayoutParams
                        // values are raw pixels.
                        if (height > width) {//竖屏
                            layoutParams.height = 600;
                            layoutParams.width = 337;
                        } else {//横屏
                            layoutParams.width = 600;
                            layoutParams.height = 337;
                        }
                        coverView.setLayoutParams(layoutParams);
                        // The super call, made after the resize, is what puts the bitmap into the
                        // view.
                        super.onResourceReady(resource, transition);
                    }
                });

        RelativeLayout videoLayout = (RelativeLayout) holder.getView(R.id.video_layout);
        // The item is stored as the layout's tag, and the listener reads the bound item from the
        // clicked view.
        videoLayout.setTag(teleTextLiveBean);
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeleTextLiveBean liveBean = (TeleTextLiveBean) v.getTag();
                //先判断是否有音频正在播放，有则停止
                final MediaListManager manager = MediaListManager.getInstance();
                // Audio is stopped first so a radio clip does not keep playing under the video,
                // and its button is reset to the duration text.
                if (manager.isPlaying()) {
                    manager.stop();
                    manager.getScoopButton().stopPlay();
                    manager.getScoopButton().setContent(manager.getLiveBean().getAudioDuration());
                }
                Bundle bundle = new Bundle();
                // The bundle keys and the route path are plain strings, so they must match what
                // the receiving screen looks up.
                bundle.putString("IntentKey_VideoUrl", liveBean.getVideoUrl());
                bundle.putString("IntentKey_VideoCover", liveBean.getVideoCover());
                RouterManager.router("/player/videoEmptyControl", bundle);
            }
        });
    }
}
