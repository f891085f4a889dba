package com.elledor.webtv.commonlib.utils.AddPictureView;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.elledor.webtv.commonlib.R;

import java.util.List;

/**
 * 功能模块:
 */
public abstract class GridImageViewAdapter<T> {

    /**
     * 创建图片时的回调
     * 必须重写该方法
     *
     * @param iv
     * @param uri
     */
    public abstract void loadImage(Context context, ImageView iv, T uri);

    /**
     * 加号按钮的回调
     *
     * @param context
     * @param dataList
     */
    public abstract void onAddClick(Context context, List<T> dataList);

    /**
     * 子项点击的回调
     *
     * @param context
     * @param position
     */
    public void onItemClick(Context context, int position, List<T> dataList) {
    }

    /**
     * 加号按钮的图标
     * 默认的是 add_image
     *
     * @return
     */
    @DrawableRes
    public int getAddIconRes() {
        // Subclasses can override this to change the add-button icon.
        return R.drawable.add_image;
    }

    /**
     * gridImageView的模式，单列或者多列
     */
    public int getMode() {
        // Subclasses can return MODE_SCROLL for one horizontally scrolling row.
        return GridImageView.MODE_FIXED;
    }
}
