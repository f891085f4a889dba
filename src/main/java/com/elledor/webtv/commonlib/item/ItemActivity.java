/*
 * Binds list items whose type is "19" into the activity row layout, as one delegate of a
 * multi-type RecyclerView adapter from the zhy adapter library. isForViewType picks the items and
 * getItemViewLayoutId names the row layout. convert fills a recycled row: the title, greyed when
 * its news id appears in the read history kept by CommonUtils and Hawk, then the cover via Glide,
 * then the catalog id text. Last comes a participation count, shown only when it reaches the
 * configured minimum.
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

/**
 * @desc 活动样式的模板
 */

public class ItemActivity implements ItemViewDelegate<GlobalNewsBean> {
    /**
     * Context used for color resources and as the scope of Glide requests; set once by the
     * constructor.
     */
    public Context context;

    public ItemActivity(Context context){
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_activity;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // The constant is compared first, so a null type returns false.
        if ("19".equals(item.getType())) return true;
        return false;
    }

    /**
     * Every view state is set on each call, because the holder may still carry colors and
     * visibilities from an item it showed before.
     */
    @Override
    public void convert(ViewHolder holder, GlobalNewsBean t, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(t.getTitle());
        // Reset to black first so a row that was greyed for a read item does not stay grey after
        // reuse.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // Both the history flag and the stored "readHistory" key must be present; only map keys
        // are compared with the news id, and the values are not read.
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
        Glide.with(context).load(t.getCover()).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_error_large_default, R.drawable.cover_error_large_default)).into(cover);

        TextView content = (TextView) holder.getView(R.id.content);
        // An empty catalog id hides the view with GONE, so it takes no space in the row.
        if (StringUtils.isNotEmpty(t.getCatalogId())){
            content.setVisibility(View.VISIBLE);
            content.setText(t.getCatalogId());
        }else {
            content.setVisibility(View.GONE);
        }
        TextView scan = (TextView) holder.getView(R.id.scan_num);
        try {
            // The threshold comes from configuration as a string; a non-numeric or null value
            // makes parseInt throw, and the catch below hides the count.
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {
                scan.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(t.getScanNum() + "")){
                    scan.setVisibility(View.GONE);
                }else {
                    // For example, with a minimum of 100, a scan number of 250 shows
                    // formatCount("250") followed by " 人参与", while 99 hides the view.
                    if (t.getScanNum() >= minPlay){
                        scan.setText (StringUtils.formatCount(t.getScanNum() + "") + " 人参与");
                        scan.setVisibility(View.VISIBLE);
                    }else {
                        scan.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e){
            scan.setVisibility(View.GONE);
            if (e.getMessage() != null){
                String log = e.getMessage();
            }
        }
    }
}
