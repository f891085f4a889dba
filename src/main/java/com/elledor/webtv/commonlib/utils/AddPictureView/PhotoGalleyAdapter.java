/*
 * Backs a grid of photo file paths. Each cell is an ImageView inflated from a layout and filled by
 * Glide with a center-cropped image loaded from a file URI. Tapping a cell toggles its path in the
 * static mSelectedImage list and switches a color filter on or off to mark selection. Because the
 * selection list is static, it is shared by all adapter instances and outlives them. The list
 * overload of notifyDataSetChanged can clear the paths, append new ones, or do both, and then
 * redraws.
 */
package com.elledor.webtv.commonlib.utils.AddPictureView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 功能模块:扫描手机图片适配器
 */
public class PhotoGalleyAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * 图片路径
     */
    public List<String> mList;

    /**
     * 已选中图片的集合
     */
    public static List<String> mSelectedImage = new LinkedList<>();

    /**
     * LayoutInflater
     */
    public LayoutInflater mLayoutInflater;

    /**
     * 构造器
     *
     * @param context
     */
    public PhotoGalleyAdapter(Context context) {
        this(context, null);
    }

    /**
     * 构造器
     *
     * @param context
     * @param list
     */
    public PhotoGalleyAdapter(Context context, List<String> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        if (list == null) {
            list = new ArrayList<>();
        }
        // A null list becomes an empty one, so getCount never sees null.
        mList = list;
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    /**
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    /**
     * @see android.widget.Adapter#getView(int, View, ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String path = getItem(position);

        ImageView avoidView;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_grid_photo, parent, false);
            avoidView = (ImageView) convertView;
        } else {
            avoidView = ((ImageView) convertView);
        }
        // A recycled convertView may still carry another path's filter, so the selection state is
        // applied again on every bind.
        if (mSelectedImage.contains(path)) {
            avoidView.setColorFilter(Integer.MIN_VALUE);
        } else {
            avoidView.setColorFilter(null);
        }
        // Final copy of the view for use inside the anonymous listener.
        final ImageView clickView = avoidView;
        // 点击切换选中状态
        avoidView.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on every bind, so the path it toggles always matches the
            // item currently shown.
            @Override
            public void onClick(View v) {
                if (mSelectedImage.contains(path)) {
                    mSelectedImage.remove(path);
                    clickView.setColorFilter(null);
                } else {
                    mSelectedImage.add(path);
                    clickView.setColorFilter(Integer.MIN_VALUE);
                }
            }
        });
        // The file scheme is prepended because the list holds plain file system paths.
        Glide.with(mContext)
                .load("file://" + path).apply(new RequestOptions().centerCrop())
                .into(avoidView);

        return avoidView;
    }

    public void notifyDataSetChanged(List<String> data, boolean clear) {
        if (clear) {
            mList.clear();
        }
        // With clear set and no new data, the adapter still redraws, so the grid empties.
        if (data == null || data.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }
}
