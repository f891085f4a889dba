/*
 * Renders type "10" list items that have a picture in the commonleft row layout for a multi-type
 * RecyclerView adapter. convert hides the video tag icon, fills the title and greys it for read
 * items found in the CommonUtils read history, and shows the origin text. It shows the scan and
 * comment counts only when each meets its own configured minimum from CommonUtils. The cover is
 * loaded with Glide from a URL passed through ImageUrlUtils.formatUrl.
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

/**
 * @desc 抓取的其他站点的新闻
 */

public class ItemCatchNews implements ItemViewDelegate<GlobalNewsBean> {
    public Context context;

    public ItemCatchNews(Context context){
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_commonleft;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Items of type "10" without a picture are not accepted here.
        if ("10".equals(item.getType()) && item.isHasPicture()) return true;
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean t, int position) {
        ImageView tag = (ImageView) holder.getView(R.id.video_tag_icon);
        // Hidden on every bind, since this delegate never shows the tag and a recycled row could
        // have it visible.
        tag.setVisibility(View.GONE);
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(t.getTitle());
        // Black first, then grey if the news id is a key of the read-history map, so recycled rows
        // do not keep a stale color.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")){
            Map<String, String> mapReadHistory = CommonUtils.getInstance().getReadHistory();
            for (Map.Entry<String, String> readHistory : mapReadHistory.entrySet()) {
                String newId = readHistory.getKey();
                if (t.getNewsId().equals(newId)){
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }

        TextView gather = (TextView) holder.getView(R.id.gather_txt);
        // An empty origin removes the view with GONE rather than leaving a blank label.
        if (StringUtils.isNotEmpty(t.getOrigin())){
            gather.setVisibility(View.VISIBLE);
            gather.setText(t.getOrigin());
        }else {
            gather.setVisibility(View.GONE);
        }
        TextView scan = (TextView) holder.getView(R.id.scan);
        try {
            // A minimum of 0 turns the read counter off; a configuration value that parseInt
            // cannot read is caught and also hides it.
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {
                scan.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(t.getScanNum() + "")){
                    scan.setVisibility(View.GONE);
                }else {
                    // With a minimum of 50, a scan number of 50 shows formatCount("50") plus "阅",
                    // and 49 hides the view.
                    if (t.getScanNum() >= minPlay){
                        scan.setText (StringUtils.formatCount(t.getScanNum() + "") + "阅");
                        scan.setVisibility(View.VISIBLE);
                    }else {
                        scan.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e){
            scan.setVisibility(View.GONE);
        }

        TextView comment = (TextView) holder.getView(R.id.comment);
        try {
            // The comment counter uses its own threshold from CommonUtils.getCommentNum with the
            // same rules: 0 disables it, a count at or above the threshold shows with "评", and
            // anything else or a failed parse hides it.
            int minComment = Integer.parseInt(CommonUtils.getInstance().getCommentNum());
            if (minComment == 0) comment.setVisibility(View.GONE);
            else {
                if (StringUtils.isEmpty(t.getCommentNum() + ""))
                    comment.setVisibility(View.GONE);
                else {
                    if (t.getCommentNum() >= minComment){
                        comment.setText(StringUtils.formatCount(t.getCommentNum() + "") + "评");
                        comment.setVisibility(View.VISIBLE);
                    }else {
                        comment.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            comment.setVisibility(View.GONE);
        }
        RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);
    }
}
