/*
 * Renders list items of type "4" with newsStyle 0 in the advlarge row layout for a multi-type
 * RecyclerView adapter. convert sets the title and switches it to grey when the news id is a key
 * in the read history from CommonUtils and Hawk. It loads the cover URL into Glide as given,
 * without the ImageUrlUtils formatting that the other two type "4" delegates apply.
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
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * @desc 单图广告样式  横向大图
 */

public class ItemAdvLarge implements ItemViewDelegate<GlobalNewsBean> {
    public Context context;

    public ItemAdvLarge(Context context){
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_advlarge;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        if ("4".equals(item.getType()) && item.getNewsStyle() == 0) return true;
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean t, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(t.getTitle());
        // Resetting to black on every bind clears grey left over from a recycled row that showed a
        // read item.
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
        RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);
        // The cover string goes to Glide unchanged; the same drawable serves while loading and on
        // failure.
        Glide.with(context).load(t.getCover()).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);
    }
}
