/*
 * Renders circle posts (type "15", newsStyle 2) with up to three thumbnails for a multi-type
 * RecyclerView adapter. convert fills the title, greyed for read items in the CommonUtils read
 * history, plus a "#origin#" topic and a nickname that falls back to "匿名". It also shows a read
 * count gated by the configured minimum. The picture count is taken from getCommentNum: 0 hides
 * the whole image row, 1 to 3 show that many cards, and any other value shows all three cards plus
 * a "共N张" total label.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * @desc 圈子动态--带图片的样式
 */

public class ItemCirclePicture implements ItemViewDelegate<GlobalNewsBean> {
    /**
     * Context for color lookups and for scoping the Glide requests.
     */
    public Context context;

    public ItemCirclePicture(Context context){
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_pic;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        if ("15".equals(item.getType()) && item.getNewsStyle() == 2) return true;
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean t, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(t.getTitle());
        // Reset to black before the history check so reused rows lose grey left from a previously
        // shown read item.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        if (CommonUtils.getInstance().hasHistory() && Hawk.contains("readHistory")){
            Map<String, String> mapReadHistory = CommonUtils.getInstance().getReadHistory();
            for (Map.Entry<String, String> readHistory : mapReadHistory.entrySet()) {
                String newId = readHistory.getKey();
                if (t.getNewsId().equals(newId)){
                    title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                    break;
                }
            }
        }
        TextView topic = (TextView) holder.getView(R.id.topic_name);
        if (StringUtils.isNotEmpty(t.getOrigin())){
            topic.setVisibility(View.VISIBLE);
            // For an origin of "abc" this shows "#abc#"; an empty origin hides the topic.
            topic.setText("#" + t.getOrigin() + "#");
        }else {
            topic.setVisibility(View.GONE);
        }
        TextView nickName = (TextView) holder.getView(R.id.nickName);
        // The catalog id is shown as the nickname; an empty one falls back to "匿名".
        if (StringUtils.isNotEmpty(t.getCatalogId())) nickName.setText(t.getCatalogId());
        else nickName.setText("匿名");

        TextView scan = (TextView) holder.getView(R.id.scan);
        try {
            // A minimum of 0 disables the read counter; an unreadable configuration value lands in
            // the catch and hides it too.
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {
                scan.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(t.getScanNum() + "")) scan.setVisibility(View.GONE);
                else {
                    if (t.getScanNum() >= minPlay){
                        scan.setText (StringUtils.formatCount(t.getScanNum() + "") + "阅");
                        scan.setVisibility(View.VISIBLE);
                    }else {
                        scan.setVisibility(View.GONE);//配置中的浏览量限制数字未达到配置，不显示
                    }
                }
            }
        } catch (Exception e){
            scan.setVisibility(View.GONE);
        }


        LinearLayout imageLayout = (LinearLayout) holder.getView(R.id.image_layout);//图片布局父布局
        RoundedImageView imageOne = (RoundedImageView) holder.getView(R.id.image_one);//第一张图片
        CardView layoutOne = (CardView) holder.getView(R.id.image_one_layout);//第一张图片的父布局
        RoundedImageView imageTwo = (RoundedImageView) holder.getView(R.id.image_two);//第二张图片
        CardView layoutTwo = (CardView) holder.getView(R.id.image_two_layout);//第二张图的父布局
        RoundedImageView imageThree = (RoundedImageView) holder.getView(R.id.image_three);//第三张图片
        CardView layoutThree = (CardView) holder.getView(R.id.image_three_layout);//第三张图的父布局
        TextView countText = (TextView) holder.getView(R.id.photo_tag);//共有几张图片的文字
        // This value decides which thumbnail cards are visible and the total shown in the count
        // label.
        int numPictures = t.getCommentNum();
        // Exactly one of four mutually exclusive branches runs. Each branch sets imageLayout and
        // every card explicitly, because a recycled holder may keep the visibility of a post with
        // a different count.
        if (numPictures != 0){
            //只有一张图片
            if (numPictures == 1) {
                imageLayout.setVisibility(View.VISIBLE);
                layoutOne.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the unused slots taking their space in the row.
                layoutTwo.setVisibility(View.INVISIBLE);
                layoutThree.setVisibility(View.INVISIBLE);
                // The count label is hidden for one to three pictures; it only appears in the
                // branch for other counts.
                countText.setVisibility(View.GONE);
                // Each thumbnail uses the same normal-size default drawable as its placeholder and
                // on error.
                Glide.with(context).load(t.getPictureOne()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageOne);
            }
            //有两张图片
            if (numPictures == 2) {
                imageLayout.setVisibility(View.VISIBLE);
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.VISIBLE);
                layoutThree.setVisibility(View.INVISIBLE);
                countText.setVisibility(View.GONE);
                Glide.with(context).load(t.getPictureOne()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageOne);
                Glide.with(context).load(t.getPictureTwo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageTwo);
            }
            //如果有三张图片
            if (numPictures == 3){
                imageLayout.setVisibility(View.VISIBLE);
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.VISIBLE);
                layoutThree.setVisibility(View.VISIBLE);
                countText.setVisibility(View.GONE);
                Glide.with(context).load(t.getPictureOne()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageOne);
                Glide.with(context).load(t.getPictureTwo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageTwo);
                Glide.with(context).load(t.getPictureThree()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageThree);
            }
            //其余数量（大于三张等），显示前三张图片和总数
            if (numPictures > 3 || numPictures < 0){
                // Negative values land here as well as values above three; for a count of 5 the
                // first three pictures load and the label reads "共5张".
                imageLayout.setVisibility(View.VISIBLE);
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.VISIBLE);
                layoutThree.setVisibility(View.VISIBLE);
                countText.setVisibility(View.VISIBLE);
                Glide.with(context).load(t.getPictureOne()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageOne);
                Glide.with(context).load(t.getPictureTwo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageTwo);
                Glide.with(context).load(t.getPictureThree()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(imageThree);
                // Looks up the same photo_tag view already held as countText.
                TextView tvCount = (TextView) holder.getView(R.id.photo_tag);
                tvCount.setText("共" + t.getCommentNum() + "张");
            }
        }else {
            // Only the parent is hidden; the cards inside keep whatever the last bind set, which
            // does not show while the parent is GONE.
            imageLayout.setVisibility(View.GONE);
        }
    }
}
