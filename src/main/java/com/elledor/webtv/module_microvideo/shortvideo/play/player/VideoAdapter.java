/*
 * Adapts a list of ShortVideoBean into full-screen pages, each holding a video view, a cover, a
 * title, the author and the like, comment and share counts. setData swaps the whole list and
 * redraws. Binding fills the texts and cover and wires four tap targets to one
 * OnItemClickListener, which gets the tapped view, the bean and the position at tap time.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-screen page per short video: player, cover, like, comment and share counts.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, ShortVideoBean bean, int position);
    }

    private final Activity activity;
    /**
     * setData stores the caller's list itself, so later changes to that list show up here after a
     * notify.
     */
    private List<ShortVideoBean> data = new ArrayList<>();
    private OnItemClickListener listener;

    public VideoAdapter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
    }

    public void setData(List<ShortVideoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ShortVideoBean getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.micro_item_short_video_play, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        ShortVideoBean bean = data.get(position);
        // The cover is made visible at every bind, so a recycled page starts with the cover over
        // the video. The progress bar is likewise reset to 0.
        holder.coverImage.setVisibility(View.VISIBLE);
        Glide.with(activity).load(bean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default)).into(holder.coverImage);
        holder.title.setText(bean.getTitle());
        holder.nickName.setText(bean.getUserNickName());
        // Appending "" turns each count into text before setText is called.
        holder.likeNum.setText(bean.getThumbsCount() + "");
        holder.commentNum.setText(bean.getCommentNumber() + "");
        holder.forwardNum.setText(bean.getShareCount() + "");
        holder.progressBar.setProgress(0);
        // The same callback serves four views; the passed view lets the receiver tell which one
        // was tapped.
        for (View v : new View[]{holder.comment, holder.commentNum, holder.forwardNum, holder.likeNum}) {
            v.setOnClickListener(view -> {
                if (listener != null) {
                    // The position is read at tap time, so it follows later moves. It can be
                    // RecyclerView.NO_POSITION (-1) if the item was removed.
                    listener.onItemClick(view, bean, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setData gives 0 items.
        return data == null ? 0 : data.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ListVideoView videoView;
        public ImageView coverImage;
        public ProgressBar progressBar;
        public View pauseIcon;
        public TextView commentNum, likeNum, forwardNum, comment, title, nickName;

        VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            coverImage = itemView.findViewById(R.id.cover_image);
            progressBar = itemView.findViewById(R.id.progress_bar);
            pauseIcon = itemView.findViewById(R.id.pause_icon);
            commentNum = itemView.findViewById(R.id.comment_num);
            likeNum = itemView.findViewById(R.id.like_num);
            forwardNum = itemView.findViewById(R.id.forword_num);
            comment = itemView.findViewById(R.id.comment);
            title = itemView.findViewById(R.id.title);
            nickName = itemView.findViewById(R.id.user_nickname);
        }
    }
}
