/*
 * Binds a feed row with the picture on the right for type "1" news items that use style 2 and have
 * a picture. convert hides the video tag and sets the title, greying it when the item is in the
 * read history. It formats the cover URL through ImageUrlUtils and loads it with the large default
 * cover as its placeholder, then shows the origin label if there is one. The view count and
 * comment count appear only when each reaches its threshold from CommonUtils. A zero or unparsable
 * threshold hides that count.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class ItemCommonRight implements ItemViewDelegate<GlobalNewsBean> {
    /**
     * Supplies resources for the title colors and is the scope passed to each Glide load.
     */
    public Context context;

    public ItemCommonRight(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_commonright;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Only style 2 matches, so a style 1 item of the same type is not bound here.
        return ("1".equals(item.getType()) && item.getNewsStyle() == 2 && item.isHasPicture()) ? true : false;
    }

    @Override
    public void convert(final ViewHolder holder, final GlobalNewsBean t, int position) {
        ImageView ivState = holder.getView(R.id.video_tag);
        // The video tag is hidden on every bind of this row.
        ivState.setVisibility(View.GONE);
        TextView title = holder.getView(R.id.title);
        title.setText(t.getTitle());
        // The title is reset to black first so that a recycled row does not keep the grey of an
        // earlier item.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // Already read items get a gray title
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")) {
            Map<String, String> map = CommonUtils.getInstance().getReadHistory();
            // Only the keys are compared, and the loop stops at the first matching id.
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
            // "0" hides the count for every item, and a non-numeric setting lands in the catch.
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
        RoundedImageView roundedImageView = holder.getView(R.id.cover);
        // This row uses the large default cover while loading and on error, where the left and
        // large rows use the normal one.
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(t.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(roundedImageView);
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
