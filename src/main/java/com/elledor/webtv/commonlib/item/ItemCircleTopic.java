/*
 * Binds a feed row for news items whose type is "16". isForViewType claims the item,
 * getItemViewLayoutId names the row layout, and convert fills that row each time it is bound.
 * convert wraps the title in hash marks and greys it when the news id is a key in the shared read
 * history. It then shows the origin text and the cover image. A participant count appears only
 * when it reaches the minimum that CommonUtils holds.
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

public class ItemCircleTopic implements ItemViewDelegate<GlobalNewsBean> {

    /**
     * Supplies resources for the title colors and is the scope passed to each Glide load.
     */
    public Context context;

    public ItemCircleTopic(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_topic;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Only the type string decides and position is ignored; a null type gives false.
        return "16".equals(item.getType()) ? true : false;
    }

    @Override
    public void convert(final ViewHolder holder, final GlobalNewsBean t, int position) {
        TextView title = holder.getView(R.id.title);
        // A title of "Budget" is shown as "#Budget#".
        title.setText("#" + t.getTitle() + "#");
        // The title is reset to black first because a recycled row may still carry the grey of an
        // earlier item.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // Already read items get a gray title
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")) {
            Map<String, String> map = CommonUtils.getInstance().getReadHistory();
            // Only the keys are compared, and the loop stops at the first id that matches.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String newsId = entry.getKey();
                if (t.getNewsId().equals(newsId)) {
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }
        TextView content = holder.getView(R.id.content);
        content.setText(t.getOrigin());
        RoundedImageView roundedImageView = holder.getView(R.id.cover);
        Glide.with(context).load(t.getCover()).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_normal_default, R.drawable.cover_normal_default)).into(roundedImageView);

        TextView scan = holder.getView(R.id.scan);
        try {
            // With a threshold of "100", a count of 250 is shown and 99 is hidden. A threshold of
            // "0" hides the count for every item, and a non-numeric setting throws into the catch,
            // which also hides it.
            int playInt = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (playInt == 0) {
                scan.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty(t.getScanNum() + "")) {
                scan.setVisibility(View.GONE);
            } else {
                if (t.getScanNum() >= playInt) {
                    scan.setText(StringUtils.formatCount(t.getScanNum() + "") + " 人参与");
                    scan.setVisibility(View.VISIBLE);
                } else {
                    scan.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            scan.setVisibility(View.GONE);
        }
    }
}
