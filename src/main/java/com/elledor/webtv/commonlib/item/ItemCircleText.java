/*
 * Renders circle posts of type "15" with newsStyle 1, which carry no pictures, in the circle_text
 * row layout. convert writes the title, a "#origin#" topic, a nickname with a "匿名" fallback, and a
 * read count shown only when it reaches the CommonUtils minimum. It sets no colors and loads no
 * images, so it keeps no Context and has only the default constructor.
 */
package com.elledor.webtv.commonlib.item;

import android.view.View;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * @desc 圈子动态--无图片的样式
 */

public class ItemCircleText implements ItemViewDelegate<GlobalNewsBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_text;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // The picture variant of circle posts accepts newsStyle 2 for the same type.
        if ("15".equals(item.getType()) && item.getNewsStyle() == 1) return true;
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean t, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(t.getTitle());

        TextView topic = (TextView) holder.getView(R.id.topic_name);
        if (StringUtils.isNotEmpty(t.getOrigin())){
            topic.setVisibility(View.VISIBLE);
            // An origin of "abc" displays as "#abc#"; an empty one hides the topic with GONE.
            topic.setText("#" + t.getOrigin() + "#");
        }else {
            topic.setVisibility(View.GONE);
        }
        TextView nickName = (TextView) holder.getView(R.id.nickName);
        if (StringUtils.isNotEmpty(t.getCatalogId())) nickName.setText(t.getCatalogId());
        else nickName.setText("匿名");

        TextView scan = (TextView) holder.getView(R.id.scan);
        try {
            // A minimum of 0 turns the counter off, and a value parseInt rejects is caught below
            // and hides it; otherwise a scan number at or above the minimum is shown with "阅".
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {
                scan.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(t.getScanNum() + "")) scan.setVisibility(View.GONE);
                else {
                    if (t.getScanNum() >= minPlay){
                        scan.setText (StringUtils.formatCount(t.getScanNum() + "") + "阅");
                        scan.setVisibility(View.VISIBLE);
                    }else {
                        scan.setVisibility(View.GONE);//配置中的浏览量限制数字未达到配置，不显示
                    }
                }
            }
        } catch (Exception e){
            scan.setVisibility(View.GONE);
        }
    }
}
