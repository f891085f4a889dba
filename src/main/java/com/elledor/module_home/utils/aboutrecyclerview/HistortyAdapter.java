/*
 * Shows a list of strings in a RecyclerView and reports row taps through OnItemViewClickListener.
 * The list is kept by reference, so removeItem, which HistoryCallback calls on a swipe, also
 * changes the caller's list. Each click reads the row's position at tap time, so positions stay
 * correct after earlier rows are removed.
 */
package com.elledor.module_home.utils.aboutrecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.module_home.R;

import java.util.List;

public class HistortyAdapter extends RecyclerView.Adapter<HistortyAdapter.ViewHolder>{

    public List<String> items;

    public HistortyAdapter(List<String> items){
        this.items = items;
    }



    /**
     * 删除项目
     * @param position
     */
    public void removeItem(int position){
        // position must be between 0 and size-1, or remove throws. The item is removed before
        // notifying, because RecyclerView then reads getItemCount and expects it to be one lower.
        items.remove(position);
        // notifyItemRemoved leaves the other rows bound with old positions; their click
        // listeners read the current adapter position when tapped.
        this.notifyItemRemoved(position);
    }


    // 总共有多少item
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_search_history_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    //定义接口接口回调
    public interface OnItemViewClickListener{
        public void onItemClick(int position);
    }


    public  OnItemViewClickListener listener;


    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 拿出Textview设置数据
        holder.textView.setText(items.get(position));
        // 事件是给Viewholder中的itemview设置
        final View itemView = holder.itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fails if no listener has been set; the position is read from the holder at
                // click time.
                int current = holder.getAdapterPosition();
                // A row whose removal is still animating has no adapter position, so its click is
                // dropped.
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(current);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        /**
         * This field shadows the base class's itemView; both refer to the same view passed to the
         * constructor.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.search_history_item_text);
            this.itemView = itemView;
        }

    }


}
