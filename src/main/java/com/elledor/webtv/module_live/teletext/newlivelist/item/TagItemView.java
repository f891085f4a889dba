/*
 * Binds section-header rows whose livetype is "tag". The header title depends on the row's type. A
 * "more" view is shown only when the row is limited. Tapping it opens the teletext list route only
 * for type "1".
 */
package com.elledor.webtv.module_live.teletext.newlivelist.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elledor.webtv.commonlib.entity.live.LiveRoomBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TagItemView implements ItemViewDelegate<LiveRoomBean> {
    public Context context;

    public TagItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_item_newlive_list_tag;
    }

    @Override
    public boolean isForViewType(LiveRoomBean item, int position) {
        return item.getLivetype().equals("tag");
    }

    @Override
    public void convert(ViewHolder holder, final LiveRoomBean bean, int position) {
        // Type "1" gets the all-media live title; every other type, including unexpected ones,
        // gets the interactive live title.
        if (bean.getType().equals("1")) {
            holder.setText(R.id.live_tag_title, "全媒体直播");
        } else {
            holder.setText(R.id.live_tag_title, "互动直播");
        }

        // A new listener replaces any previous one on each bind, so a recycled header never acts
        // on an earlier row's bean.
        holder.getView(R.id.live_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For types other than "1" the click does nothing, even though the view may be
                // visible.
                if (bean.getType().equals("1")) {
                    // The bundle passes the header title and the raw type string to the routed
                    // screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "全媒体直播");
                    bundle.putString("type", bean.getType());
                    RouterManager.router("/live/teletextList", bundle);
                }
            }
        });

        // Visibility is set in both branches, so a recycled header never keeps the previous row's
        // state.
        if (bean.isLimited()) {
            holder.setVisible(R.id.live_more, true);
        } else {
            holder.setVisible(R.id.live_more, false);
        }
    }
}
