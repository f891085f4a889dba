/*
 * Binds a three-image feed row for type "1" news items that use style 4 and have a picture.
 * convert sets the title and greys it when the news id is a key in the read history. It fills
 * three image slots from the first, second and third picture URLs, formatting each one through
 * ImageUrlUtils. It shows the origin label when one is present, and shows the view and comment
 * counts only when they reach their thresholds from CommonUtils. The three slots share one set of
 * request options built on each bind.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemCommonThreePics implements ItemViewDelegate<GlobalNewsBean> {

    /**
     * Supplies resources for the title colors and is the scope passed to each Glide load.
     */
    public Context context;

    public ItemCommonThreePics(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_photo;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Only style 4 matches, so items of the same type with other styles go to the one-picture
        // delegates.
        return ("1".equals(item.getType()) && item.getNewsStyle() == 4 && item.isHasPicture()) ? true : false;
    }

    @Override
    public void convert(final ViewHolder holder, final GlobalNewsBean t, int position) {

        TextView title = holder.getView(R.id.title);
        title.setText(t.getTitle());
        // The title is reset to black before the history check so that a recycled row does not
        // stay grey.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // Already read items get a gray title
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")) {
            Map<String, String> map = CommonUtils.getInstance().getReadHistory();
            // Only the keys are compared, and the loop stops at the first match.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String newsId = entry.getKey();
                if (t.getNewsId().equals(newsId)) {
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }
        TextView scan = holder.getView(R.id.scan);
        try {
            // With a threshold of "100", a count of 250 is shown and 99 is hidden. A threshold of
            // "0" hides the count for every item, and a non-numeric setting falls into the catch.
            int playInt = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (playInt == 0) {
                scan.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty(t.getScanNum() + "")) {
                scan.setVisibility(View.GONE);
            } else {
                if (t.getScanNum() >= playInt) {
                    scan.setText(StringUtils.formatCount(t.getScanNum() + "") + "阅");
                    scan.setVisibility(View.VISIBLE);
                } else {
                    scan.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            scan.setVisibility(View.GONE);
        }

        RoundedImageView cover_one = holder.getView(R.id.cover_one);
        RoundedImageView cover_two = holder.getView(R.id.cover_two);
        RoundedImageView cover_three = holder.getView(R.id.cover_three);
        // The large default cover serves as both the placeholder and the error image for all three
        // slots.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default);

        // A missing picture uses INVISIBLE rather than GONE, so the slot keeps its space and the
        // other images stay in place. For example, an item with only a first and third picture
        // leaves a blank gap in the middle.
        if (StringUtils.isEmpty(t.getPictureOne())) {
            cover_one.setVisibility(View.INVISIBLE);
        } else {
            // The slot is made visible again because a recycled row may have hidden it for an
            // earlier item.
            cover_one.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getPictureOne())).apply(options).into(cover_one);
        }
        if (StringUtils.isEmpty(t.getPictureTwo())) {
            cover_two.setVisibility(View.INVISIBLE);
        } else {
            cover_two.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getPictureTwo())).apply(options).into(cover_two);
        }
        if (StringUtils.isEmpty(t.getPictureThree())) {
            cover_three.setVisibility(View.INVISIBLE);
        } else {
            cover_three.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getPictureThree())).apply(options).into(cover_three);
        }

        TextView gatherTxt = holder.getView(R.id.gather_txt);
        // The visibility is set in both branches so that a recycled row keeps no old label.
        if (StringUtils.isNotEmpty(t.getOrigin())) {
            gatherTxt.setVisibility(View.VISIBLE);
            gatherTxt.setText(t.getOrigin());
        } else {
            gatherTxt.setVisibility(View.GONE);
        }

        TextView comment = holder.getView(R.id.comment);
        try {
            // With a comment threshold of "5", 12 comments are shown with a suffix and 4 are
            // hidden. A threshold of "0" hides the comment count for every item.
            int commentInt = Integer.parseInt(CommonUtils.getInstance().getCommentNum());
            if (commentInt == 0) {
                comment.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty(t.getCommentNum() + "")) {
                comment.setVisibility(View.GONE);
            } else {
                if (t.getCommentNum() >= commentInt) {
                    comment.setText(StringUtils.formatCount(t.getCommentNum() + "") + "评");
                    comment.setVisibility(View.VISIBLE);
                } else {
                    comment.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A parsing or formatting failure hides the comment count instead of breaking the
            // bind.
            comment.setVisibility(View.GONE);
        }
    }
}
