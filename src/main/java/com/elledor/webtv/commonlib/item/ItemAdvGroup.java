/*
 * Renders list items of type "4" with newsStyle 2 in the advgroup row layout for a multi-type
 * RecyclerView adapter. convert writes the title and greys it when the item's news id is a key of
 * the read-history map from CommonUtils. It then loads the cover with Glide from the URL returned
 * by ImageUrlUtils.formatUrl.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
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

/**
 * @desc 广告样式（newsStyle 为 2）
 */

public class ItemAdvGroup implements ItemViewDelegate<GlobalNewsBean> {
    public Context context;

    public ItemAdvGroup(Context context){
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_advgroup;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // A null type gives false because the literal is the receiver of equals; newsStyle is only
        // compared once the type matches.
        if ("4".equals(item.getType()) && item.getNewsStyle() == 2) return true;
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean t, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(t.getTitle());
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // The map is read only when CommonUtils reports history and Hawk holds the "readHistory"
        // key; the loop stops at the first key equal to the news id.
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
        RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);
        // Placeholder and error arguments use the same cover drawable.
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);
    }
}
