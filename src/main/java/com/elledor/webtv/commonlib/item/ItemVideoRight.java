/*
 * Binds a news list entry to a right-cover video row for a multi-type RecyclerView adapter.
 * isForViewType selects the row and convert fills the recycled views. It claims only type "3"
 * entries with style 2 that have a picture, and always shows the video tag. convert greys titles
 * whose news id appears among the read-history keys, shows read and comment counts only when they
 * reach CommonUtils thresholds, and loads the cover through ImageUrlUtils.formatUrl and Glide. An
 * empty source label is hidden.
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

public class ItemVideoRight implements ItemViewDelegate<GlobalNewsBean> {
    /**
     * Resolves the title colours and serves as the Glide load context; it must be non-null before
     * binding.
     */
    public Context context;

    public ItemVideoRight(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_commonright;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Style 2 is exclusive to this row among the video delegates: styles 0 and 1 belong to
        // ItemVideoLeft and style 3 to ItemVideoLarge.
        return ("3".equals(item.getType()) && item.getNewsStyle() == 2) && item.isHasPicture();
    }

    @Override
    public void convert(ViewHolder holder, final GlobalNewsBean t, int position) {

        // 视频图标
        ((ImageView)holder.getView(R.id.video_tag)).setVisibility(View.VISIBLE);

        // 新闻标题
        TextView title = holder.getView(R.id.title);
        // The colour is forced back to black below before the history check, since a recycled row
        // may still be grey from an item that was already read.
        title.setText(t.getTitle());
        // 是否读
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // Only the map keys are compared with the news id, which must be non-null. The scan stops
        // at the first match and runs only when both the CommonUtils flag and the Hawk
        // "readHistory" key are present.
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
            // With a threshold of 100, a scan count of 250 shows formatCount("250") plus "阅"; 99
            // hides the view, as does a threshold of 0.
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
            // An unparsable threshold or any other exception in the block hides the count.
            scan.setVisibility(View.GONE);
        }

        // 封面图片
        RoundedImageView cover = holder.getView(R.id.cover);
        // The cover URL is rewritten by formatUrl before loading, and the same default drawable
        // fills both Glide option slots.
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);

        // 来源
        TextView source = holder.getView(R.id.gather_txt);
        // Both branches set visibility so recycled rows do not keep an old source.
        if (StringUtils.isNotEmpty(t.getOrigin())) {
            source.setVisibility(View.VISIBLE);
            source.setText(t.getOrigin());
        } else {
            source.setVisibility(View.GONE);
        }

        // 评论数
        TextView comment = holder.getView(R.id.comment);
        try {
            // The same threshold rule applies: with a threshold of 5, a comment count of 12 shows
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
            // Any failure in the block leaves the comment count hidden.
            comment.setVisibility(View.GONE);
        }

    }

}
