/*
 * Binds items of types "11", "12" and "13" into the union row. It sets the title with a
 * read-history tint, hides the video tag, loads a cover through ImageUrlUtils and Glide, and sets
 * a text tag chosen by the type. Its view-type check does not look at newsStyle, so it also
 * accepts every item that ItemUnionLarge accepts. Which delegate the adapter picks for those items
 * depends on how the adapter orders its delegates.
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

public class ItemUnion implements ItemViewDelegate<GlobalNewsBean> {

    public Context context;

    public ItemUnion(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_union;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "11".equals(item.getType()) || "12".equals(item.getType()) || "13".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean news, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(news.getTitle());
        // Reset on every bind so recycled rows start from the unread colour before the history
        // lookup.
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
        // Hidden on every bind; this row never shows the video tag.
        videoTag.setVisibility(View.GONE);

        RoundedImageView cover = holder.getView(R.id.cover);
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(news.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);

        TextView mTag = holder.getView(R.id.tag);
        // String.valueOf turns a null type into "null", which falls to the default label instead
        // of throwing inside the string switch. For items routed by isForViewType, only the three
        // listed cases are reached.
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
