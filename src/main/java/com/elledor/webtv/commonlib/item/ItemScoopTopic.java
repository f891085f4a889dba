/*
 * Claims items of type "17" so the adapter renders them with the topic-list row layout.
 */
package com.elledor.webtv.commonlib.item;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

//爆料-->话题列表
public class ItemScoopTopic implements ItemViewDelegate<GlobalNewsBean> {

    public ItemScoopTopic() {
        super();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_scoop_topic;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // ItemNoPicture's rule also excludes type "17", so a picture-less item of this type is not
        // claimed there.
        return "17".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {

    }
}
