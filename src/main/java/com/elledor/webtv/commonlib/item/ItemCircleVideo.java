/*
 * Binds a feed row for news items of type "15" that use style 3. convert sets the title and greys
 * it when the item is in the read history. It shows a topic line wrapped in hash marks, a nickname
 * taken from the catalog id, the cover image, and a view count gated by the shared minimum. Each
 * optional view is set to visible or gone on every bind, so a recycled row keeps nothing from the
 * item it showed before.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemCircleVideo implements ItemViewDelegate<GlobalNewsBean> {

    /**
     * Supplies resources for the title colors and is the scope passed to each Glide load.
     */
    public Context context;

    public ItemCircleVideo(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_video;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Both conditions must hold, so a type "15" item with style 1 is not taken by this
        // delegate.
        return ("15".equals(item.getType()) && item.getNewsStyle() == 3) ? true : false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean t, int position) {
        TextView itemTitle = holder.getView(R.id.item_title);
        itemTitle.setText(t.getTitle());
        // The title is reset to black before the history check so that a recycled row does not
        // stay grey.
        itemTitle.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // Already read items get a gray title
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")) {
            Map<String, String> map = CommonUtils.getInstance().getReadHistory();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Only the keys of the history map are compared, and the loop stops at the first
                // match.
                String newsId = entry.getKey();
                if (t.getNewsId().equals(newsId)) {
                    itemTitle.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }

        TextView topicName = holder.getView(R.id.topic_name);
        // An origin of "Travel" is shown as "#Travel#". An empty origin hides the line and frees
        // its space.
        if (StringUtils.isNotEmpty(t.getOrigin())) {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText("#" + t.getOrigin() + "#");
        } else {
            topicName.setVisibility(View.GONE);
        }

        TextView nickName = holder.getView(R.id.nickName);
        if (StringUtils.isNotEmpty(t.getCatalogId())) {
            // The catalog id text is shown as the nickname; when it is empty, a fixed fallback
            // label is used instead.
            nickName.setText(t.getCatalogId());
        } else {
            nickName.setText("匿名");
        }
        RoundedImageView itemCover = holder.getView(R.id.item_cover);
        Glide.with(context).load(t.getCover()).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_normal_default, R.drawable.cover_normal_default)).into(itemCover);

        TextView scan = holder.getView(R.id.scan);
        try {
            // With a threshold of "100", a count of 250 is shown with its suffix and 99 is hidden.
            // A threshold of "0" hides the count for every item.
            int playInt = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (playInt == 0) {
                scan.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty(t.getScanNum() + "")) {
                scan.setVisibility(View.GONE);
            } else {
                if (t.getScanNum() >= playInt) {
                    scan.setText(StringUtils.formatCount(t.getScanNum() + "") + "阅");
                    scan.setVisibility(View.VISIBLE);
                } else {
                    scan.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A failure while parsing or formatting hides the count instead of breaking the bind.
            scan.setVisibility(View.GONE);
        }
    }
}
