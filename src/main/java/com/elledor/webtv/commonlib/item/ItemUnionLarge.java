/*
 * Binds items of types "11", "12" and "13" whose newsStyle is 2 into the large union row. It uses
 * the same title tint, hidden video tag and type-based tag as ItemUnion. The cover loads the raw
 * URL directly through Glide, with cover_error_large_default as both placeholder and error image,
 * rather than going through ImageUrlUtils.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemUnionLarge implements ItemViewDelegate<GlobalNewsBean> {

    public Context context;

    public ItemUnionLarge(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_union_large;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Both conditions must hold, so an item of a matching type with any other newsStyle is not
        // claimed here.
        return ("11".equals(item.getType()) || "12".equals(item.getType()) || "13".equals(item.getType())) && item.getNewsStyle() == 2;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean news, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(news.getTitle());
        // Reset on every bind so a recycled row does not keep gray from a previously read item.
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
        videoTag.setVisibility(View.GONE);

        RoundedImageView cover = holder.getView(R.id.cover);
        // news.getCover() goes to Glide unchanged, and a missing or failed cover shows the same
        // drawable as the placeholder.
        Glide.with(context).load(news.getCover()).apply(new RequestOptions().error(R.drawable.cover_error_large_default).placeholder(R.drawable.cover_error_large_default)).into(cover);

        TextView mTag = holder.getView(R.id.tag);
        // The default branch cannot be reached for items routed here, since isForViewType matches
        // only the three listed types.
        switch (String.valueOf(news.getType())) {
            case "11":
                mTag.setText("镇街");
                break;
            case "12":
                mTag.setText("行局");
                break;
            case "13":
                mTag.setText("专题");
                mTag.setTextColor(context.getResources().getColor(R.color.tag_red));
                break;
            default:
                mTag.setText("未知");
                break;
        }
    }
}
