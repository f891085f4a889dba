/*
 * Binds short-video rows, items of type "7", into a title and a cover image. The title is grayed
 * when the newsId is a key in the shared read history. Glide loads the cover against the given
 * context with the video default drawable.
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

public class ItemSmallVideo implements ItemViewDelegate<GlobalNewsBean> {

    public Context context;

    public ItemSmallVideo(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_smallvideo;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "7".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, final GlobalNewsBean bean, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(bean.getTitle());
        // The colour is reset to black on each bind because recycled rows would otherwise keep the
        // gray read colour.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        boolean flag = false;
        // Graying needs all three conditions: history enabled, the "readHistory" key present in
        // Hawk, and this newsId among the history keys. Only keys are compared.
        if (CommonUtils.getInstance().hasHistory()) {
            if (Hawk.contains("readHistory")) {
                for (Map.Entry<String, String> entry : CommonUtils.getInstance().getReadHistory().entrySet()) {
                    String key = entry.getKey();
                    if (bean.getNewsId().equals(key)) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                }
            }
        }
        RoundedImageView cover = holder.getView(R.id.cover);
        // This uses cover_video_default, not the large cover drawable the other cards use, for
        // both option arguments.
        Glide.with(context).load(bean.getCover()).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_video_default, R.drawable.cover_video_default)).into(cover);
    }
}
