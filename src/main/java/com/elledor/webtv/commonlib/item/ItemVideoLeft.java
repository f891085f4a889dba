/*
 * Binds a news list entry to a left-cover video row, used by a multi-type RecyclerView adapter
 * that asks isForViewType and then calls convert. It matches more entries than the other video
 * rows: type "3" with style 0 or 1, and every type "5" or "9", always requiring a picture. convert
 * toggles a tag icon from a constructor flag and greys already-read titles. It shows read and
 * comment counts only at or above thresholds from CommonUtils. It passes the cover URL through
 * ImageUrlUtils.formatUrl before Glide loads it, and hides an empty source label.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemVideoLeft implements ItemViewDelegate<GlobalNewsBean> {
    /**
     * Needed for colour lookups and as the Glide load context, so it must be non-null when convert
     * runs.
     */
    public Context context;
    /**
     * Only the two-argument constructor sets this; the default false keeps the tag icon visible.
     */
    public boolean hideTagIcon = false;

    public ItemVideoLeft(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_commonleft;
    }

    /**
     * Lets a caller reuse this row while suppressing the video tag icon, for example in lists
     * where every entry is already a video.
     */
    public ItemVideoLeft(Context context, boolean hideTagIcon) {
        this.context = context;
        this.hideTagIcon = hideTagIcon;
    }
    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // The outer parentheses make hasPicture apply to all three type alternatives. A type "5"
        // entry with a picture matches at any style, while type "3" with style 3 goes to
        // ItemVideoLarge.
        return (("3".equals(item.getType()) && (item.getNewsStyle() == 1 || item.getNewsStyle() == 0))
                || "5".equals(item.getType()) || "9".equals(item.getType()))
                && item.isHasPicture();
    }

    @Override
    public void convert(ViewHolder holder, final GlobalNewsBean t, int position) {
        // Visibility is set in both branches because a recycled holder may carry the other state.
        ImageView videoTagIcon = (ImageView)holder.getView(R.id.video_tag_icon);
        if(hideTagIcon){
            videoTagIcon.setVisibility(View.GONE);
        }else{
            videoTagIcon.setVisibility(View.VISIBLE);
        }
        TextView title = holder.getView(R.id.title);

        // 新闻标题
        title.setText(t.getTitle());
        // 是否读
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // The title was reset to black just above, so only ids found among the history map's keys
        // turn grey. The loop stops at the first match, and the news id must be non-null.
        if(CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")){
            Map<String, String> historyMap =  CommonUtils.getInstance().getReadHistory();
            for(Map.Entry<String, String> entry : historyMap.entrySet()){
                String id =  entry.getKey();
                if (t.getNewsId().equals(id)){
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }

        // 阅读数
        TextView scan =  holder.getView(R.id.scan);
        try {
            // With a threshold of 100, a scan count of 250 shows formatCount("250") plus "阅",
            // while 99 or a threshold of 0 hides the view.
            int num = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if(num == 0){
                scan.setVisibility(View.GONE);
            }else {
                String num11 = t.getScanNum() + "";
                if (StringUtils.isEmpty(num11)) {
                    scan.setVisibility(View.GONE);
                } else if (t.getScanNum() >= num) {
                    scan.setText(StringUtils.formatCount(t.getScanNum() + "") + "阅");
                    scan.setVisibility(View.VISIBLE);
                } else {
                    scan.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception in the block, including an unparsable threshold string, leaves the
            // count hidden.
            scan.setVisibility(View.GONE);
        }

        // 封面图片
        RoundedImageView cover = holder.getView(R.id.cover);
        // Unlike ItemVideoLarge, the cover URL is first rewritten by ImageUrlUtils.formatUrl. The
        // same default drawable fills both Glide option slots.
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);

        // 来源
        TextView source = holder.getView(R.id.gather_txt);
        // Setting visibility in both branches stops a recycled row from showing a previous item's
        // source.
        if (StringUtils.isNotEmpty(t.getOrigin())) {
            source.setVisibility(View.VISIBLE);
            source.setText(t.getOrigin());
        } else {
            source.setVisibility(View.GONE);
        }

        // 评论数
        TextView comment = holder.getView(R.id.comment);
        try {
            // Mirrors the read-count rule: with a threshold of 5, a comment count of 12 shows
            // formatCount("12") plus "评".
            int num = Integer.parseInt(CommonUtils.getInstance().getCommentNum());
            if(num == 0){
                comment.setVisibility(View.GONE);
            }else {
                String num1 = t.getCommentNum() + "";
                if (StringUtils.isEmpty(num1)) {
                    comment.setVisibility(View.GONE);
                } else if (t.getCommentNum() >= num) {
                    comment.setText(StringUtils.formatCount(t.getCommentNum() + "") + "评");
                    comment.setVisibility(View.VISIBLE);
                } else {
                    comment.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the block hides the comment count.
            comment.setVisibility(View.GONE);
        }

    }

}
