/*
 * Binds a news item of type "0" without a picture into a text-only top row, setting only the title
 * and graying it when the news id is a key in the read history.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemTopNoPicture implements ItemViewDelegate<GlobalNewsBean> {
    public Context context;

    public ItemTopNoPicture(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_top_no_picture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Together with ItemTopNews, this splits type "0" items by the picture flag, so each such
        // item matches exactly one of the two delegates.
        return "0".equals(item.getType()) && !item.isHasPicture() && !"2".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean news, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(news.getTitle());
        // Reset to black first so a recycled row only turns gray when the current item is found in
        // the history.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // Gray out the title of news that is already in the read history
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")) {
            // Only map keys are compared with the news id, and a match ends the loop early.
            for (Map.Entry<String, String> entry : CommonUtils.getInstance().getReadHistory().entrySet()) {
                String value = entry.getKey();
                if (news.getNewsId().equals(value)) {
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }
    }
}
