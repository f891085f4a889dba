/*
 * Binds list rows whose livetype is "liveNews", using the same teletext row layout as
 * InteractionItemView. Each bind sets the title and participant count, loads the logo through
 * Glide with a default cover on error, and hides the tag-type view. It then shows or hides the
 * status icon according to the row's numeric status.
 */
package com.elledor.webtv.module_live.teletext.newlivelist.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.LiveRoomBean;
import com.elledor.webtv.module_live.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OmnimediaItemView implements ItemViewDelegate<LiveRoomBean> {
    public Context context;

    public OmnimediaItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_item_teletext_list;
    }

    @Override
    public boolean isForViewType(LiveRoomBean item, int position) {
        // Matches only the exact string "liveNews"; InteractionItemView and TagItemView claim the
        // other livetype values.
        return item.getLivetype().equals("liveNews");
    }

    @Override
    public void convert(ViewHolder holder, final LiveRoomBean bean, int position) {
        holder.setText(R.id.item_live_title, bean.getTitle());
        String joinNum = bean.getHitcount();
        // An empty hitcount falls back to the text starting with "0".
        if (!StringUtils.isEmpty(joinNum)) {
            holder.setText(R.id.item_live_friends, joinNum + "人参与");
        } else {
            holder.setText(R.id.item_live_friends, "0人参与");
        }
        ImageView logo = holder.getView(R.id.item_live_logo);
        holder.setVisible(R.id.item_live_tagtype, false);
        // Unlike the interactive row, this view's visibility is set by the switch below on every
        // bind.
        ImageView statusImg = holder.getView(R.id.live_status);
        Glide.with(context)
                .load(bean.getLogo())
                .apply(new RequestOptions().error(R.drawable.cover_large_default))
                .into(logo);
        // The status string is parsed as an int. Status 2 and 6 both show icon_lives_live, 3 shows
        // icon_lives_end and 7 shows icon_lives_review. Any other value sets the icon to GONE,
        // which also clears an icon left on a recycled row.
        switch (Integer.parseInt(bean.getStatus())) {
            case 2:
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.icon_lives_live);
                break;
            case 3:
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.icon_lives_end);
                break;
            case 7:
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.icon_lives_review);
                break;
            case 6:
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.icon_lives_live);
                break;
            default:
                statusImg.setVisibility(View.GONE);
                break;
        }
    }
}
