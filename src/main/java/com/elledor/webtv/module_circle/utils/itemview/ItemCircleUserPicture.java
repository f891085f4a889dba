/*
 * Binds circle entries whose type is 2 into the shared circle_item_circle_user row layout of a
 * multi-type RecyclerView adapter. convert draws a day header only when the entry starts a new
 * day, judged against the previous element of the beans list. It then loads the preview image with
 * Glide, hides the video tag, and shows a picture count when the entry has pictures. The beans
 * list must be the same list, in the same order, that the adapter binds, because position is used
 * to index it.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ItemCircleUserPicture implements ItemViewDelegate<CircleHomeBean> {
    public Context context;
    /**
     * Read only in convert, to fetch the previous entry at position - 1. It must match the
     * adapter's data order, or headers land on the wrong rows.
     */
    public final List<CircleHomeBean> beans;

    public ItemCircleUserPicture(Context context, List<CircleHomeBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.circle_item_circle_user;
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, CircleHomeBean bean, int position) {
        TextView date = holder.getView(R.id.date);
        // Position 0 always gets a header. Later rows get one only when their creation day differs
        // from the previous row's; otherwise the header is made INVISIBLE, so it keeps its space
        // and rows stay aligned.
        if (position != 0) {
            if (!DateUtils.isSameDay(bean.getGmtCreate(), beans.get(position - 1).getGmtCreate())) {
                date.setVisibility(View.VISIBLE);
                String str = DateUtils.formatCircleDate(bean.getGmtCreate());
                SpanUtils spanUtils = new SpanUtils(context);
                // A formatted date containing '|' is split in two and reversed: for "x|yz", "yz"
                // is appended bold at size 25, then "x" bold at size 14. Without '|', the whole
                // string becomes one bold run at size 20.
                if (str.contains("|")) {
                    spanUtils.append(str.substring(str.indexOf("|") + 1)).setBold().setFontSize(25, true).append(str.substring(0, str.indexOf("|"))).setBold().setFontSize(14, true);
                } else {
                    spanUtils.append(str).setFontSize(20, true).setBold();
                }
                date.setText(spanUtils.create());
            } else {
                date.setVisibility(View.INVISIBLE);
            }
        } else {
            date.setVisibility(View.VISIBLE);
            String str = DateUtils.formatCircleDate(bean.getGmtCreate());
            SpanUtils spanUtils = new SpanUtils(context);
            if (str.contains("|")) {
                spanUtils.append(str.substring(str.indexOf("|") + 1)).setBold().setFontSize(25, true).append(str.substring(0, str.indexOf("|"))).setBold().setFontSize(14, true);
            } else {
                spanUtils.append(str).setFontSize(20, true).setBold();
            }
            date.setText(spanUtils.create());
        }
        ImageView cover = holder.getView(R.id.cover);
        Glide.with(context).load(bean.getPreview()).apply(new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)).into(cover);

        ImageView videoTag = holder.getView(R.id.video_tag);
        // Reset on every bind because rows of other types reuse the same layout and may have made
        // this tag visible.
        videoTag.setVisibility(View.GONE);
        TextView picNum = holder.getView(R.id.picture_num);
        // A null or empty picture list hides the count. Three pictures would show 共3张.
        if (bean.getPicList() != null && bean.getPicList().size() > 0) {
            picNum.setVisibility(View.VISIBLE);
            picNum.setText("共" + bean.getPicList().size() + "张");
        } else {
            picNum.setVisibility(View.INVISIBLE);
        }
        TextView content = holder.getView(R.id.content);
        content.setText(bean.getContent());
    }
}
