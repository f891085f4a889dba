/*
 * Renders list items of type "4" with newsStyle 1 as an advertisement banner row for a multi-type
 * RecyclerView adapter. convert sets the title and turns it grey when the news id is a key in the
 * read history from CommonUtils and Hawk. It then loads the cover through Glide, after passing its
 * URL through ImageUrlUtils.formatUrl.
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
 * @desc 广告横幅
 */

public class ItemAdvCommon implements ItemViewDelegate<GlobalNewsBean> {
    public Context context;

    public ItemAdvCommon(Context context){
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_advcommon;
    }

    /**
     * Sibling delegates in this package take type "4" with newsStyle 0 and 2, so a given item
     * matches at most one of the three.
     */
    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        if ("4".equals(item.getType()) && item.getNewsStyle() == 1) return true;
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean t, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(t.getTitle());
        // Black is set before the history check so a reused row that was grey for a read item is
        // reset.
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
        // The same default drawable is passed for both Glide options, covering loading and failed
        // covers alike.
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);
    }
}
