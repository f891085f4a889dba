/*
 * Binds advertisement rows, items of type "101", into a card with a title, a cover image and an ad
 * tag. The title is grayed when the newsId is in the read history. Glide loads the cover with
 * custom options, and the tag text depends on newsStyle. The Activity passed in supplies colours
 * and scopes the image request.
 */
package com.elledor.webtv.commonlib.item;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemOtherAdv implements ItemViewDelegate<GlobalNewsBean> {

    public Activity activity;

    public ItemOtherAdv(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_advcommon;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "101".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        TextView title = holder.getView(R.id.title);
        ImageView cover = holder.getView(R.id.cover);
        title.setText(bean.getTitle());
        // The colour is reset to black on each bind so a recycled row does not keep the gray read
        // colour.
        title.setTextColor(activity.getResources().getColor(R.color.global_black_lv1));
        boolean flag = false;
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
                    title.setTextColor(activity.getResources().getColor(R.color.global_gray_lv1));
                }
            }
        }
        // This card uses getCustomOptions with an extra argument of 4 and passes the same default
        // drawable for both drawable arguments.
        Glide.with(activity).load(bean.getCover()).apply(GlideOptionsUtils.getInstance().getCustomOptions(R.drawable.cover_large_default, R.drawable.cover_large_default,4)).into(cover);
        TextView tag = holder.getView(R.id.tag);
        // A newsStyle of 0 shows "广告"; any other value shows "下载广告".
        if (bean.getNewsStyle() == 0) {
            tag.setText("广告");
        } else {
            tag.setText("下载广告");
        }
    }

}
