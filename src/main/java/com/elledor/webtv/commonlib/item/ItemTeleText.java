/*
 * Binds a news item of type "14" into the teletext list row. It sets the title and tints it by
 * read history, and loads the cover through Glide. It shows a status label chosen by the item's
 * origin code, and shows a participation count only when that count reaches a threshold read from
 * CommonUtils. The adapter calls isForViewType to route an item here, then uses
 * getItemViewLayoutId for the row layout and calls convert each time a row is bound.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemTeleText implements ItemViewDelegate<GlobalNewsBean> {

    /**
     * Used for colour resources and as the context passed to Glide.with, so image loads follow
     * this context's lifecycle.
     */
    public Context context;

    public ItemTeleText(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_teletext;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "14".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean news, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(news.getTitle());
        // Reset to black on every bind because rows are recycled; without this, a row last used
        // for a read item would stay gray for an unread one.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));

        // Gray out the title of news that is already in the read history
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")) {
            // Only the keys of the read-history map are compared with the news id; the values are
            // ignored and the loop stops at the first match.
            for (Map.Entry<String, String> entry : CommonUtils.getInstance().getReadHistory().entrySet()) {
                String value = entry.getKey();
                if (news.getNewsId().equals(value)) {
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }


        RoundedImageView ivCover = holder.getView(R.id.cover);
        // The same drawable is used as the placeholder while loading and as the error image if the
        // cover fails.
        Glide.with(context).load(news.getCover()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(ivCover);

        TextView tvStatus = holder.getView(R.id.status);
        TextView tvStartTime = holder.getView(R.id.start_time);
        // Each origin case sets the visibility of both views on its own, so a recycled row does
        // not keep the previous item's labels; any origin other than "2", "6" or "7" hides both.
        switch (news.getOrigin()) {
            case "2":
                tvStatus.setText("直播");
                tvStatus.setVisibility(View.VISIBLE);
                tvStartTime.setVisibility(View.GONE);
                break;
            case "6":
                tvStatus.setText("预告");
                tvStatus.setVisibility(View.VISIBLE);
                tvStartTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(DateUtils.formatDate(news.getPublishDate()));

                tvStartTime.setVisibility(View.GONE);
                break;
            case "7":
                tvStatus.setText("回顾");
                tvStatus.setVisibility(View.VISIBLE);
                tvStartTime.setVisibility(View.GONE);
                break;
            default:
                tvStatus.setVisibility(View.GONE);
                tvStartTime.setVisibility(View.GONE);
                break;

        }
        TextView scan = holder.getView(R.id.scan_num);
        try {
            // A threshold of 0 hides the count. A threshold that does not parse as an int throws,
            // and the catch hides the count as well. Example: with threshold 1000, 1500 views
            // shows formatCount("1500") followed by " 人参与", while 800 views hides it.
            int minPlayNum = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlayNum == 0) {
                scan.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty("" + news.getScanNum())) {
                    scan.setVisibility(View.GONE);
                } else {
                    if (news.getScanNum() >= minPlayNum) {
                        scan.setText(StringUtils.formatCount("" + news.getScanNum()) + " 人参与");
                        scan.setVisibility(View.VISIBLE);
                    } else {
                        scan.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            scan.setVisibility(View.GONE);
        }

    }
}
