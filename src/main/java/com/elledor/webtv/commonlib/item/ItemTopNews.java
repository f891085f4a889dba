/*
 * Binds a news item of type "0" that has a picture into the top-left image row. It sets the title
 * with a read-history tint, shows a video tag driven by the top style, and loads a cover through
 * ImageUrlUtils and Glide. Items of type "0" without a picture go to ItemTopNoPicture instead,
 * because the two view-type checks differ only in the picture flag.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemTopNews implements ItemViewDelegate<GlobalNewsBean> {
    public Context context;

    public ItemTopNews(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_topleft;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "0".equals(item.getType()) && item.isHasPicture();
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean news, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(news.getTitle());
        // Reset on every bind so a recycled row does not keep the gray of a previously read item.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // Gray out the title of news that is already in the read history
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")) {
            for (Map.Entry<String, String> entry : CommonUtils.getInstance().getReadHistory().entrySet()) {
                String value = entry.getKey();
                if (news.getNewsId().equals(value)) {
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }

        ImageView videoTag = holder.getView(R.id.video_tag);
        try {
            // The tag shows only for top styles "3", "5", "7" and "9". Because isForViewType
            // admits only items with a picture, the inner check passes for every item routed here.
            // Any exception leaves the tag hidden.
            if ("3".equals(news.getTopStyle()) || "5".equals(news.getTopStyle()) || "7".equals(news.getTopStyle()) || "9".equals(news.getTopStyle())) {
                if (news.isHasPicture()) {
                    videoTag.setVisibility(View.VISIBLE);
                } else {
                    videoTag.setVisibility(View.GONE);
                }
            } else {
                videoTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            videoTag.setVisibility(View.GONE);
        }

        RoundedImageView cover = holder.getView(R.id.cover);
        // cover_large_default fills both option slots, so the row shows the same image while
        // loading and after a failed load.
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(news.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);

    }
}
