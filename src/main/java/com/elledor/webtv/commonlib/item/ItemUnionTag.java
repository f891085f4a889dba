/*
 * Binds an item of type "100" into a title row that shows the title and an optional counter built
 * from scanNum and newsStyle. Unlike the other delegates, it takes no Context and does no
 * read-history tint or image loading.
 */
package com.elledor.webtv.commonlib.item;

import android.view.View;
import android.widget.TextView;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemUnionTag implements ItemViewDelegate<GlobalNewsBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_union_title;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "100".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean news, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(news.getTitle());
        TextView numTag = holder.getView(R.id.numtag);
        // If either value is 0 the counter is hidden; otherwise it reads scanNum/newsStyle, so 3
        // and 10 give "3/10".
        if (news.getScanNum() == 0 || news.getNewsStyle() == 0) {
            numTag.setVisibility(View.GONE);
        } else {
            numTag.setVisibility(View.VISIBLE);
            numTag.setText(news.getScanNum() + "/" + news.getNewsStyle());
        }
    }
}
