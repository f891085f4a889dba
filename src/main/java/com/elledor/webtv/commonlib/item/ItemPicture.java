/*
 * Binds photo-set news rows, items of type "2" that have a picture, into a card with a title, up
 * to three images, a view count, a source label and a comment count. convert reads the shared read
 * history to colour the title and reads two count thresholds from CommonUtils. Each image URL
 * passes through ImageUrlUtils.formatUrl before Glide loads it against the given context.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemPicture implements ItemViewDelegate<GlobalNewsBean> {

    public Context context;

    public ItemPicture(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_photo;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // This reads the hasPicture field directly. A type "2" item without a picture is not
        // claimed here; ItemNoPicture's rule accepts it instead.
        return "2".equals(item.getType()) && item.hasPicture;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(bean.getTitle());
        // The colour is reset to black on every bind because rows are recycled. It turns gray
        // below when history is enabled and the newsId is a read-history key.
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
        TextView scan = holder.getView(R.id.scan);
        try {
            // The minimum view count is stored as a string. A value of 0 hides the count; a
            // non-numeric value throws and the catch hides it; otherwise scanNum must reach the
            // minimum. For example, with min 10, scanNum 9 hides the view and scanNum 12 shows
            // formatCount("12") plus "阅".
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
        // Each of the three slots is handled on its own, so a missing first picture still leaves
        // the second and third loaded.
        RoundedImageView coverOne = holder.getView(R.id.cover_one);
        RoundedImageView coverTwo = holder.getView(R.id.cover_two);
        RoundedImageView coverThree = holder.getView(R.id.cover_three);
        // INVISIBLE keeps the empty slot's space, unlike GONE, so the images that are present stay
        // in their own positions instead of shifting left.
        if (StringUtils.isEmpty(bean.getPictureOne())) {
            coverOne.setVisibility(View.INVISIBLE);
        } else {
            coverOne.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(bean.getPictureOne())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(coverOne);
        }
        if (StringUtils.isEmpty(bean.getPictureTwo())) {
            coverTwo.setVisibility(View.INVISIBLE);
        } else {
            coverTwo.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(bean.getPictureTwo())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(coverTwo);
        }

        if (StringUtils.isEmpty(bean.getPictureThree())) {
            coverThree.setVisibility(View.INVISIBLE);
        } else {
            coverThree.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(bean.getPictureThree())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(coverThree);
        }

        //采集来源icon
        TextView gather = holder.getView(R.id.gather_txt);
        TextView comment = holder.getView(R.id.comment);
        // 采集来源：bean.getOrigin()，无则不显示该icon
        if (StringUtils.isNotEmpty(bean.getOrigin())) {
            gather.setVisibility(View.VISIBLE);
            gather.setText(bean.getOrigin());
        } else {
            gather.setVisibility(View.GONE);
        }
        // 评论数：区域配置参数和配置显示则显示否则不显示
        try {
            // This uses the same threshold rule as the view count. For example, with min 5,
            // commentNum 5 shows "评" and commentNum 4 hides the view.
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
