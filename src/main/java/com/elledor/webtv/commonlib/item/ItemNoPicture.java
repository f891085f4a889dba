/*
 * Binds text-only news rows: a title, a view count, a source label and a comment count.
 * isForViewType claims items that have no picture and whose type is none of "0", "15", "16", "17"
 * or "18". convert then fills each field, hiding any field that has no data or whose count is
 * below its threshold. Both thresholds come from the shared CommonUtils settings as strings.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemNoPicture implements ItemViewDelegate<GlobalNewsBean> {

    public Context context;

    public ItemNoPicture(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_nopicture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // 同时满足 1.不含图片 2.类型不是0、15、16、17、18
        return !item.isHasPicture() && !"0".equals(item.getType()) && !"15".equals(item.getType()) && !"16".equals(item.getType()) && !"17".equals(item.getType()) && !"18".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        TextView title = holder.getView(R.id.newslist_nopic_title);
        // An empty title hides the view instead of leaving a blank line.
        if (StringUtils.isNotEmpty(bean.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(bean.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }
        // The colour is reset to black on every bind because the row may be recycled. It turns
        // gray below only when history is on and this newsId is a key in the read history.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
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
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                }
            }
        }
        TextView scan = holder.getView(R.id.newslist_nopic_scan);
        try {
            // The minimum is held as a string. A value of 0 always hides the count. A value that
            // fails to parse throws NumberFormatException, and the catch then hides the view. For
            // example, with min 100, scanNum 250 shows formatCount("250") followed by "阅", while
            // scanNum 50 hides the view.
            int min = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (min == 0) {
                scan.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(bean.getScanNum() + "")) {
                    scan.setVisibility(View.GONE);
                } else {
                    String num = bean.getScanNum() + "";
                    if (bean.getScanNum() >= min) {
                        scan.setText(StringUtils.formatCount(num) + "阅");
                        scan.setVisibility(View.VISIBLE);
                    } else {
                        scan.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            scan.setVisibility(View.GONE);
        }
        // 采集来源：bean.getOrigin()，无则不显示该icon
        TextView gather = holder.getView(R.id.newslist_nopic_gather);
        if (StringUtils.isNotEmpty(bean.getOrigin())) {
            gather.setVisibility(View.VISIBLE);
            gather.setText(bean.getOrigin());
        } else {
            gather.setVisibility(View.GONE);
        }
        TextView comment = holder.getView(R.id.newslist_nopic_comment);
        try {
            // Follows the same rule as the view count, using the comment threshold and the "评"
            // suffix. Any exception, including a bad setting, ends in the catch below with the
            // view hidden.
            int min = Integer.parseInt(CommonUtils.getInstance().getCommentNum());
            if (min == 0) {
                comment.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(bean.getCommentNum() + "")) {
                    comment.setVisibility(View.GONE);
                } else {
                    String num = bean.getCommentNum() + "";
                    if (bean.getCommentNum() >= min) {
                        comment.setText(StringUtils.formatCount(num) + "评");
                        comment.setVisibility(View.VISIBLE);
                    } else {
                        comment.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            comment.setVisibility(View.GONE);
        }
    }

}
