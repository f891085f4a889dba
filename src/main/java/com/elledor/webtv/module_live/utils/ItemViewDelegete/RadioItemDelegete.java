/*
 * Binds audio live items (type "2") into rows with the time, author, collapsible text, a day
 * header and a ScoopButton that plays the clip through the shared MediaListManager singleton.
 * Binding any such row stops a clip that is already playing. A click releases all video players,
 * resets the last active button, stops without restarting when the same item is tapped again, and
 * otherwise starts the new clip. Progress reaches the UI through a listener that stores the button
 * and text in fields and posts message 0 to a Handler, which writes the text onto that button.
 */
package com.elledor.webtv.module_live.utils.ItemViewDelegete;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextLiveBean;
import com.elledor.webtv.commonlib.utils.view.ScoopButton;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.utils.MediaListManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class RadioItemDelegete implements ItemViewDelegate<TeleTextLiveBean> {
    public Context context;
    public final List<TeleTextLiveBean> items;
    /**
     * progressText and currentButton hold the latest values from the progress listener. The
     * handler reads both only when message 0 is delivered, so a newer update written before
     * delivery means the newest text is shown.
     */
    public String progressText ;
    public ScoopButton currentButton;
    /**
     * The default Handler constructor binds to the looper of the thread that creates the delegate,
     * so messages are handled there.
     */
    public final Handler handler = new MyHandler(this);
    public RadioItemDelegete(Context context, List<TeleTextLiveBean> items) {
        this.context = context;
        this.items=items;
    }

    /**
     * The handler is static and holds the delegate only through a WeakReference, so queued
     * messages do not keep the delegate reachable.
     */
    public static class MyHandler extends Handler{
        public final WeakReference<RadioItemDelegete> owner;
        public MyHandler(RadioItemDelegete radioItemDelegete){
            this.owner = new WeakReference<RadioItemDelegete>(radioItemDelegete);
        }
        @Override
        public void handleMessage(final Message msg){
            super.handleMessage(msg);
            RadioItemDelegete delegete = owner.get();
            // Only code 0 is acted on; any other message is ignored.
            if (msg.what == 0){
                delegete.currentButton.setContent(delegete.progressText);
            }
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_item_teletext_live_radio;
    }

    @Override
    public boolean isForViewType(TeleTextLiveBean item, int position) {
        if ("2".equalsIgnoreCase(item.getType())) {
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
            textView.setContent(teleTextLiveBean.getContent(),position);
        }

        TextView date = (TextView) holder.getView(R.id.item_date);
        LinearLayout topLayout = (LinearLayout) holder.getView(R.id.top_layout);

        if (position != 0) {
            // With an empty list the header is hidden instead of reading position - 1. Otherwise
            // the header appears only when this row's day differs from the row above, and row 0
            // always shows it.
            if (items.size()>0){
                if (DateUtils.isSameDay(teleTextLiveBean.getPublishtime(), items.get(position - 1).getPublishtime())) {
                    topLayout.setVisibility(View.GONE);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    date.setText(DateUtils.formatDate(teleTextLiveBean.getPublishtime()));
                }
            }else {
                topLayout.setVisibility(View.GONE);
            }

        } else {
            topLayout.setVisibility(View.VISIBLE);
            date.setText(DateUtils.formatDate(teleTextLiveBean.getPublishtime()));
        }

        final ScoopButton radioButton = (ScoopButton) holder.getView(R.id.radio_button);
        // The button starts with the clip duration, which is also the text restored whenever
        // playback stops.
        radioButton.setContent(teleTextLiveBean.getAudioDuration());
        // The item is stored as the button's plain tag, and the click handler reads it back from
        // the clicked view.
        radioButton.setTag(teleTextLiveBean);

        //先判断是否有音频正在播放，有则停止
        final MediaListManager manager = MediaListManager.getInstance();
        // Binding any radio row stops whatever clip is playing and puts its button back to the
        // duration text.
        if (manager.isPlaying()) {
            manager.stop();
            manager.getScoopButton().stopPlay();
            manager.getScoopButton().setContent(manager.getLiveBean().getAudioDuration());
        }

        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GSYVideoManager.releaseAllVideos() runs first on every click, before audio playback begins.
                GSYVideoManager.releaseAllVideos();


                final ScoopButton button = (ScoopButton) v;
                final TeleTextLiveBean liveBean = (TeleTextLiveBean) v.getTag();


                final MediaListManager manager = MediaListManager.getInstance();
                //先手动停止播放
                if (manager.getScoopButton() != null) {
                    manager.getScoopButton().stopPlay();
                    // In this file the bean and the button are set together, so a non-null button
                    // means there is a bean to take the duration from.
                    manager.getScoopButton().setContent(manager.getLiveBean().getAudioDuration());
                }
                if (manager.isPlaying()) {
                    manager.stop();
                    manager.getScoopButton().stopPlay();
                    manager.getScoopButton().setContent(manager.getLiveBean().getAudioDuration());
                    // Tapping the row whose clip is playing only stops it. Tapping row B while row
                    // A plays stops A and falls through to start B.
                    if (manager.getLiveBean().getId() == liveBean.getId()) {
                        return;
                    }
                }

                // Bean, button and progress listener are registered before play, so callbacks from
                // the first progress tick already find them.
                button.startPlay();
                manager.setLiveBean(liveBean);
                manager.setScoopButton(button);
                manager.setProgressListener(new MediaListManager.OnProgressListener() {
                    @Override
                    public void onProgress(final ScoopButton scoopButton, final String progress) {
                        currentButton = scoopButton;
                        progressText = progress;
                        // The update is posted from a new thread, so the button text is changed on
                        // the handler's looper thread and not on the calling thread.
                        new Thread(new Runnable(){
                            @Override
                            public void run(){
                                handler.sendEmptyMessage(0);
                            }
                        }).start();
                    }
                });
                manager.play(liveBean.getVideoUrl(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On completion, the manager's current button is reset to its duration
                        // text; this is not necessarily the button of the row this listener was
                        // created in.
                        MediaListManager manager = MediaListManager.getInstance();
                        manager.getScoopButton().stopPlay();
                        manager.getScoopButton().setContent(manager.getLiveBean().getAudioDuration());
                    }
                });
            }
        });
    }
}
