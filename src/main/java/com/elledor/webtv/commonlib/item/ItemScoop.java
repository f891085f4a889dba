/*
 * Binds tip-off list rows, items of type "18", into a title, a body text, a topic tag and a status
 * label; it needs no context and loads no images.
 */
package com.elledor.webtv.commonlib.item;

import android.view.View;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

//爆料列表
public class ItemScoop implements ItemViewDelegate<GlobalNewsBean> {

    public ItemScoop() {
        super();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_scoop;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "18".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(bean.getTitle());
        TextView content = holder.getView(R.id.content);
        // The body text is taken from catalogId and is hidden when that value is empty.
        if (StringUtils.isNotEmpty(bean.getCatalogId())) {
            content.setVisibility(View.VISIBLE);
            content.setText(bean.getCatalogId());
        } else {
            content.setVisibility(View.GONE);
        }
        TextView topicName = holder.getView(R.id.topic_name);
        if (StringUtils.isNotEmpty(bean.getOrigin())) {
            topicName.setVisibility(View.VISIBLE);
            // The origin is wrapped in "#" marks, so an origin of "traffic" shows as "#traffic#".
            topicName.setText("#" + bean.getOrigin() + "#");
        } else {
            topicName.setVisibility(View.GONE);
        }
        //爆料状态
        TextView status = holder.getView(R.id.status);
        // The status is made visible before the switch because a recycled row may have been hidden
        // by the default case.
        status.setVisibility(View.VISIBLE);
        // Livetype values "2", "21" and "22" map to three status labels; any other value hides the
        // status.
        switch (bean.getLivetype()) {
            case "2":
                status.setText("未处理");
                break;
            case "21":
                status.setText("处理中");
                break;
            case "22":
                status.setText("已处理");
                break;
            default:
                status.setVisibility(View.GONE);
                break;
        }
    }

}
