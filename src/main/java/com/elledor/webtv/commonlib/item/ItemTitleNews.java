/*
 * Binds a news item of type "8" that has a picture into the common left-image row. It sets the
 * title with a read-history tint and shows an optional read count and comment count, each gated by
 * its own threshold from CommonUtils. It also loads the cover through ImageUrlUtils and Glide, and
 * shows the origin text when there is one. The video tag icon in this layout is hidden on every
 * bind, and every optional view has its visibility set on every path, so recycled rows carry no
 * state over.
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

public class ItemTitleNews implements ItemViewDelegate<GlobalNewsBean> {
    public Context context;

    public ItemTitleNews(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_commonleft;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Items of type "8" without a picture do not match this delegate.
        return "8".equals(item.getType()) && item.isHasPicture();
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean news, int position) {
        ImageView videoTag = holder.getView(R.id.video_tag_icon);
        videoTag.setVisibility(View.GONE);
        TextView title = holder.getView(R.id.title);
        title.setText(news.getTitle());
        // Reset before the history check so a recycled row does not stay gray from an earlier read
        // item.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));

        // Gray out the title of news that is already in the read history
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")) {
            for (Map.Entry<String, String> entry : CommonUtils.getInstance().getReadHistory().entrySet()) {
                String value = entry.getKey();
                if (news.getNewsId().equals(value)) {
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }

        TextView scan = holder.getView(R.id.scan);
        try {

            // A threshold of 0, or one that does not parse, hides the view. Otherwise the count
            // shows with "阅" only when it is at least the threshold; for example, threshold 50
            // with 120 reads gives formatCount("120") + "阅".
            int minPlayNum = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlayNum == 0) {
                scan.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty("" + news.getScanNum())) {
                    scan.setVisibility(View.GONE);
                } else {
                    if (news.getScanNum() >= minPlayNum) {
                        scan.setText(StringUtils.formatCount("" + news.getScanNum()) + "阅");
                        scan.setVisibility(View.VISIBLE);
                    } else {
                        scan.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            scan.setVisibility(View.GONE);
        }

        RoundedImageView cover = holder.getView(R.id.cover);
        // The cover URL passes through ImageUrlUtils.formatUrl before loading. cover_large_default
        // fills both option slots, so loading and failure show the same image.
        Glide.with(context).load(ImageUrlUtils.getInstance().formatUrl(news.getCover())).apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default)).into(cover);
        TextView gatherTxt = holder.getView(R.id.gather_txt);
        // The origin string is shown exactly as stored, so any non-empty value becomes visible
        // text.
        if (StringUtils.isNotEmpty(news.getOrigin())) {
            gatherTxt.setVisibility(View.VISIBLE);
            gatherTxt.setText(news.getOrigin());
        } else {
            gatherTxt.setVisibility(View.GONE);
        }

        TextView commentTxt = holder.getView(R.id.comment);
        try {
            // This threshold comes from getCommentNum and is parsed in its own try block, so a bad
            // comment threshold hides only the comment view and leaves the read count alone.
            int minCommentNum = Integer.parseInt(CommonUtils.getInstance().getCommentNum());
            if (minCommentNum == 0) {
                commentTxt.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty("" + news.getCommentNum())) {
                    commentTxt.setVisibility(View.GONE);
                } else {
                    if (news.getCommentNum() >= minCommentNum) {
                        commentTxt.setText(StringUtils.formatCount("" + news.getCommentNum()) + "评");
                        commentTxt.setVisibility(View.VISIBLE);
                    } else {
                        commentTxt.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            commentTxt.setVisibility(View.GONE);
        }
    }
}
