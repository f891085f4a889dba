/*
 * Binds a type "0" live item with exactly one image into a row with the time, author, collapsible
 * text, a day header and one large picture. The picture loads the compressed URL, while a tap
 * opens the image browser at index 0 over the full-size URLs built by toImages. convert reads the
 * item list given at construction to decide whether the row above is from the same day.
 */
package com.elledor.webtv.module_live.utils.ItemViewDelegete;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.Image;
import com.elledor.webtv.commonlib.entity.live.TeleTextLiveBean;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_live.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SingleIconItemDelegete implements ItemViewDelegate<TeleTextLiveBean> {
    public Context context;
    /**
     * Must match the adapter's displayed list, because the header check reads the entry at
     * position - 1.
     */
    public List<TeleTextLiveBean> items;

    public SingleIconItemDelegete(Context context, List<TeleTextLiveBean> items) {
        this.context = context;
        this.items=items;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_item_teletext_live_singleicon;
    }

    @Override
    public boolean isForViewType(TeleTextLiveBean item, int position) {
        // Exactly one image is required here, which is why get(0) below has an element to read.
        // Any other count of type "0" images goes to the grid delegate.
        if (("0".equalsIgnoreCase(item.getType())) && item.getImages().size()==1) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, final TeleTextLiveBean liveBean, final int position) {
        TextView time = (TextView) holder.getView(R.id.item_time);
        time.setText(DateUtils.formatTime(liveBean.getPublishtime()));

        TextView author = (TextView) holder.getView(R.id.item_author);
        if (StringUtils.isEmpty(liveBean.getAuthor())) {
            author.setVisibility(View.GONE);
        } else {
            author.setVisibility(View.VISIBLE);
            author.setText(StringUtils.toDisplayText(liveBean.getAuthor()));
        }
        final ExpandableTextView textView = (ExpandableTextView) holder.getView(R.id.item_content);
        //判断是否为空
        if (StringUtils.isEmpty(liveBean.getContent())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setContent(liveBean.getContent(),position);
        }

        TextView date = (TextView) holder.getView(R.id.item_date);
        LinearLayout topLayout = (LinearLayout) holder.getView(R.id.top_layout);

        // Row 0 always shows the date header, and later rows hide it when isSameDay matches the
        // previous item. For example, three posts from one day show a single header above the
        // first of them.
        if (position != 0) {
            if (items.size()>0){
                if (DateUtils.isSameDay(liveBean.getPublishtime(), items.get(position - 1).getPublishtime())) {
                    topLayout.setVisibility(View.GONE);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    date.setText(DateUtils.formatDate(liveBean.getPublishtime()));
                }
            }else {
                // An empty list hides the header instead of indexing position - 1.
                topLayout.setVisibility(View.GONE);
            }
        } else {
            topLayout.setVisibility(View.VISIBLE);
            date.setText(DateUtils.formatDate(liveBean.getPublishtime()));
        }

        //图片单独显示
        ImageView imageView = (ImageView) holder.getView(R.id.item_sign_image);
        // The row shows the compressed URL, while the full URL is used only by the browser opened
        // on tap.
        Glide.with(context).load(liveBean.getImages().get(0).getCompressUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.cover_video_default)
                        .error(R.drawable.cover_video_default))
                .into(imageView);
        // The item is tagged under its own resource-id key, and the click handler reads it from
        // the clicked view.
        imageView.setTag(R.id.live_single_image,liveBean);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeleTextLiveBean teleTextLiveBean1= (TeleTextLiveBean) v.getTag(R.id.live_single_image);
                List<Image> list = toImages(teleTextLiveBean1.getImages());
                ArrayList<String> arrayList= new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    arrayList.add(list.get(i).getUrl());
                }
                // The browser opens at index 0; with one image, the list has a single entry.
                MNImageBrowser.showImageBrowser(context, v, 0, arrayList);
            }
        });
    }

    /**
     * Unlike the grid delegate, this copies each image's full URL rather than its thumbnail, with
     * both numeric fields set to 0.
     */
    private List<Image> toImages(List<TeleTextLiveBean.Images> images) {
        List<Image> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            list.add(new Image(images.get(i).getUrl(), 0, 0));
        }
        return list;
    }
}
