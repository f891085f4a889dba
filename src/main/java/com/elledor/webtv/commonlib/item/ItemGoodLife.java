/*
 * Binds type "6" news rows into a card with a title, a cover image, an optional category label and
 * a "more" link. convert sets the title colour from the shared read history, loads the cover, and
 * gives both clickable views their router paths. The context passed in supplies colours and scopes
 * the Glide request.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemGoodLife implements ItemViewDelegate<GlobalNewsBean> {

    public Context context;

    public ItemGoodLife(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_goodlife;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "6".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(bean.getTitle());
        // The colour is reset to black on every bind because rows are recycled; without it, a row
        // once grayed would stay gray for an unread item.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        boolean flag = false;
        // The title turns gray only when history is enabled, the "readHistory" key exists in Hawk
        // storage, and this newsId is one of the read-history keys; map values are never compared.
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
        Glide.with(context).load(bean.getCover()).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);
        // Each bind sets a new listener in place of the old one, so a recycled cover always opens
        // the detail page with the newsId of the bean now shown.
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("newsId", bean.getNewsId());
                RouterManager.router("/news/goodLifeDetail", bundle, R.anim.open_next, R.anim.close_main);
            }
        });
        String catalogId = bean.getCatalogId();
        TextView origin = holder.getView(R.id.origin);
        // A switch on a null String throws NullPointerException, so null becomes an empty string,
        // which reaches the default case and hides the label.
        if (catalogId == null) {
            catalogId = "";
        }
        // Only catalog ids "9836", "9837" and "9838" show a label; any other id hides the view
        // with GONE so it takes no space.
        switch (catalogId) {
            case "9836":
                origin.setText("新趣汇 趣物");
                origin.setVisibility(View.VISIBLE);
                break;
            case "9837":
                origin.setText("新趣汇 汇生活");
                origin.setVisibility(View.VISIBLE);
                break;
            case "9838":
                origin.setText("新趣汇 新知");
                origin.setVisibility(View.VISIBLE);
                break;
            default:
                origin.setVisibility(View.GONE);
                break;
        }
        final TextView more = holder.getView(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.router("/news/goodlife");
            }
        });
    }

}
