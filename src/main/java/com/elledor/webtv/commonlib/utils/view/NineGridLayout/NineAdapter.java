/*
 * Base for adapters that feed pictures to a NineLayout; subclasses reach the context and the image
 * list through the protected fields. NineLayout calls getCount, and calls getView with a null
 * convertView, so every child view is built fresh.
 */
package com.elledor.webtv.commonlib.utils.view.NineGridLayout;

import android.content.Context;
import android.view.View;

import com.elledor.webtv.commonlib.entity.Image;

import java.util.List;

/**
 * Hands the pictures of a NineLayout to it.
 */
public abstract class NineAdapter {
    protected Context context;
    protected List<Image> list;

    public NineAdapter(Context context, List<Image> list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getCount();

    public abstract String getUrl(int position);

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    public abstract View getView(int position, View convertView);
}
