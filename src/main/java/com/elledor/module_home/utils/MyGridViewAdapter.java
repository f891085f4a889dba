/*
 * Supplies grid cells for a list of menu entries, each showing a title and an optional icon loaded
 * with Glide. Views are recycled through a ViewHolder stored as the view's tag. Because a recycled
 * cell keeps its previous state, every bind resets visibility and text size explicitly.
 */
package com.elledor.module_home.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elledor.module_home.R;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.utils.config.HomeThemeColorUtil;

import java.util.List;

/**
 * 版面导航adapter
 */

public class MyGridViewAdapter extends BaseAdapter {
    public Context context;
    public List<HomeBean.SecMenus> list;

    public MyGridViewAdapter(Context context,List<HomeBean.SecMenus> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0, so callers must read entries
        // from list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position,View convertView,ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.home_item_home_fragment_navigation, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            // The colour is the same for every cell, so it is set only once at inflation and
            // survives recycling.
            holder.titleView.setTextColor(HomeThemeColorUtil.getHomeTabColor());
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility, because a recycled cell may have been hidden by an earlier
        // entry.
        if (StringUtils.isEmpty(list.get(position).getMenuName())){
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(list.get(position).getMenuName());
            holder.titleView.setVisibility(View.VISIBLE);
        }
        // The title is 15 when it stands alone and shrinks to 11 when it shares the cell with an
        // icon.
        if (StringUtils.isEmpty(list.get(position).getMenuImg())){
            holder.iconView.setVisibility(View.GONE);
            holder.titleView.setTextSize(15);
        }else{
            holder.titleView.setTextSize(11);
            holder.iconView.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getMenuImg()).into(holder.iconView);
        }
        return convertView;
    }


    public class ViewHolder{
        public TextView titleView;
        public ImageView iconView;
    }

}
