/*
 * Binds a type "0" live item whose image count is anything but one into a row showing the time, an
 * optional author, collapsible text, a day header and a nine-cell image grid. The adapter picks
 * this delegate through isForViewType and then calls convert for each bound row. convert reads the
 * item list given at construction to compare a row with the one above it. Grid cells load
 * thumbnail URLs, while a tap opens the image browser over the full URLs of the same item.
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
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.entity.Image;
import com.elledor.webtv.commonlib.entity.live.TeleTextLiveBean;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineAdapter;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineLayout;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_live.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MoreIconItemDelegete implements ItemViewDelegate<TeleTextLiveBean> {
    public Context context;
    /**
     * Must be the same list, in the same order, that the adapter displays, because convert reads
     * index position - 1 as the row directly above.
     */
    public List<TeleTextLiveBean> beans;

    public MoreIconItemDelegete(Context context, List<TeleTextLiveBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_item_teletext_live_icon;
    }

    @Override
    public boolean isForViewType(TeleTextLiveBean item, int position) {
        // A type "0" item with 3 images lands here, and so does one with 0 images, which gives an
        // empty grid. Exactly one image goes to the single-image delegate instead.
        if (("0".equalsIgnoreCase(item.getType())) && item.getImages().size() != 1) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, final TeleTextLiveBean liveBean, final int position) {
        TextView time = (TextView) holder.getView(R.id.item_time);
        time.setText(DateUtils.formatTime(liveBean.getPublishtime()));

        TextView author = (TextView) holder.getView(R.id.item_author);
        // Visibility is set in both branches because a recycled row keeps whatever state the
        // previous item left on it.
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
            textView.setContent(liveBean.getContent(), position);
        }

        TextView date = (TextView) holder.getView(R.id.item_date);
        LinearLayout topLayout = (LinearLayout) holder.getView(R.id.top_layout);

        // Day header: row 0 always shows the date, and a later row shows it only when its publish
        // time falls on a different day from the row above. For example, if rows 4 and 5 are from
        // the same day, row 5 gets no header.
        if (position != 0) {
            if (beans.size()>0){
                if (DateUtils.isSameDay(liveBean.getPublishtime(), beans.get(position - 1).getPublishtime())) {
                    topLayout.setVisibility(View.GONE);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    date.setText(DateUtils.formatDate(liveBean.getPublishtime()));
                }
            }else {
                topLayout.setVisibility(View.GONE);
            }

        } else {
            topLayout.setVisibility(View.VISIBLE);
            date.setText(DateUtils.formatDate(liveBean.getPublishtime()));
        }


        NineLayout nineLayout = (NineLayout) holder.getView(R.id.nine_layout);
        nineLayout.setGap(10);//每张图片之间的距离
        List<Image> images = toImages(liveBean.getImages());
        // A new adapter is built on every bind, so the grid reflects this row's images and not
        // those of the item the holder showed before.
        Adapter adapter = new Adapter(context, images);
        nineLayout.setAdapter(adapter);
        // The click handler reads the item back from the clicked view's tag under this same
        // resource-id key.
        nineLayout.setTag(R.id.live_nineLayout, liveBean);
        nineLayout.setOnItemClickListerner(new NineLayout.OnItemClickListerner() {
            @Override
            public void onItemClick(View v, int index) {
                TeleTextLiveBean teleTextLiveBean = (TeleTextLiveBean) v.getTag(R.id.live_nineLayout);
                ArrayList<String> strings = new ArrayList<>();
                // The browser list is built from getUrl of each image, not the thumbnail URLs the
                // grid loads, and the browser opens at the tapped index.
                for (int i = 0; i < teleTextLiveBean.getImages().size(); i++) {
                    strings.add(teleTextLiveBean.getImages().get(i).getUrl());
                }
                MNImageBrowser.showImageBrowser(context, v, index, strings);
            }
        });

    }

    /**
     * Wraps each image's thumbnail URL in an Image with both numeric fields set to 0. Order is
     * kept, so grid cell i shows image i.
     */
    private List<Image> toImages(List<TeleTextLiveBean.Images> images) {
        List<Image> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            list.add(new Image(images.get(i).getThumbnailUrl(), 0, 0));
        }
        return list;
    }

    /**
     * Grid adapter over the Image list handed to the base class. A null list yields a count of 0
     * and a null item.
     */
    public class Adapter extends NineAdapter {

        public Adapter(Context context, List<Image> data) {
            super(context, data);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public String getUrl(int position) {
            // When getItem returns null, this returns null instead of failing on the cast.
            return getItem(position) == null ? null : ((Image) getItem(position)).getUrl();
        }

        @Override
        public View getView(int position, View view) {
            // A fresh ImageView is built on each call and the passed view is not reused. Glide
            // fills it asynchronously, shows the default cover while loading and on error,
            // center-crops the image and then applies GlideRoundTransform.
            ImageView imageView = new ImageView(context);
            Glide.with(context).load(list.get(position).getUrl())
                    .apply(new RequestOptions()
                            .error(R.drawable.cover_normal_default)
                            .placeholder(R.drawable.cover_normal_default)
                            .centerCrop()
                            .transform(new GlideRoundTransform(4)))
                    .into(imageView);
            return imageView;
        }
    }
}
