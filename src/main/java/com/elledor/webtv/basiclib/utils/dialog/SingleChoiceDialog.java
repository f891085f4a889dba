/*
 * Builds a bottom-anchored list dialog from layout_easy_list_dialog. setupDialog creates the
 * dialog with the list style, sizes and positions the window, attaches an empty ListAdapter to the
 * ListView and makes the cancel view close the dialog. Items added through the builder go into
 * that adapter's list, and once it holds ten or more the list height is capped to a share of the
 * screen height. Tapping an item dismisses the dialog and passes the item text and its position to
 * an OnItemClickListener.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elledor.webtv.basiclib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleChoiceDialog {
    public static class Builder {
        public Dialog dialog;

        public ViewHolder viewHolder;

        public ListAdapter adapter;

        public Context context;

        public View contentView;

        public DisplayMetrics metrics;

        public WindowManager windowManager;

        public Builder(Context context) {
            this.context = context;
            setupDialog();
        }


        private void setupDialog() {
            // Uses the list style from DialogUtils, not the plain dialog style.
            dialog = new Dialog(context, DialogUtils.getListDialogStyle());
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_easy_list_dialog, null);
            dialog.setContentView(contentView);
            viewHolder = new ViewHolder(contentView);

            metrics = new DisplayMetrics();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Width is 95% of the screen width, e.g. 1080 px gives 1026 px.
            layoutParams.width = (int) (metrics.widthPixels * 0.95);

            layoutParams.gravity = Gravity.BOTTOM;
            // With bottom gravity, y is the offset up from the bottom edge; it is taken from the
            // width, so 1080 px gives 27 px.
            layoutParams.y = (int) (metrics.widthPixels * 0.025);
            dialog.getWindow().setAttributes(layoutParams);


            // The adapter starts with an empty ArrayList, so items added later are appended to it.
            adapter = new ListAdapter(this.context);
            viewHolder.list.setAdapter(adapter);


            viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


        }


        public Builder setTitle(CharSequence title) {
            viewHolder.title.setText(title);
            return this;
        }

        public Builder setTitle(CharSequence title, int color) {
            viewHolder.title.setText(title);
            viewHolder.title.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /**
         * Takes a resolved color value, not a resource id, unlike setTitle and setItemColor.
         */
        public Builder setCancelTextColor(int color) {
            viewHolder.cancelButton.setTextColor(color);
            return this;
        }


        /**
         * The item text color, a color resource id like setTitle's.
         */
        public Builder setItemColor(int color) {
            adapter.itemColor = ContextCompat.getColor(context, color);
            adapter.notifyDataSetChanged();
            return this;
        }

        public Builder setItems(List<String> items) {
            // Appends to the current items instead of replacing them.
            adapter.addItems(items);

            // At ten or more items the list height becomes 65% of the screen height, e.g. 1920 px
            // gives 1248 px; with fewer items the layout's height stays, and nothing here resets
            // the cap once set.
            if (adapter.getCount() >= 10) {
                ViewGroup.LayoutParams layoutParams = viewHolder.list.getLayoutParams();
                layoutParams.height = (int) (metrics.heightPixels * 0.65);
            }

            return this;
        }


        public Builder setItems(String[] items) {
            // Arrays.asList wraps the array, and addAll copies its elements into the adapter's own
            // list.
            adapter.addItems(Arrays.asList(items));

            if (adapter.getCount() >= 10) {
                ViewGroup.LayoutParams layoutParams = viewHolder.list.getLayoutParams();
                layoutParams.height = (int) (metrics.heightPixels * 0.65);
            }

            return this;
        }


        public Builder addItem(String item) {
            adapter.addItem(item);

            if (adapter.getCount() >= 10) {
                ViewGroup.LayoutParams layoutParams = viewHolder.list.getLayoutParams();
                layoutParams.height = (int) (metrics.heightPixels * 0.65);
            }

            return this;
        }

        public Builder setOnItemClickListener(final OnItemClickListener onItemClickListener) {

            viewHolder.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog is dismissed first; then the item text is looked up by position
                    // in the adapter's current list.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick2(getAdapterOf(Builder.this).getItems().get(position), position);
                    }
                }
            });

            return this;
        }

        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }


        /**
         * Lets the item click listener reach the adapter of its builder.
         */
        public static ListAdapter getAdapterOf(Builder builder) {
            return builder.adapter;
        }

        public class ViewHolder {
            public TextView title;

            public TextView cancelButton;

            public ListView list;

            public LinearLayout layout;


            public ViewHolder(View root) {
                this.title = (TextView) root.findViewById(R.id.dialog_title);
                this.cancelButton = (TextView) root.findViewById(R.id.dialog_cancel);
                this.list = (ListView) root.findViewById(R.id.dialog_list);
                this.layout = (LinearLayout) root.findViewById(R.id.dialog_layout);
            }

        }
    }

    /**
     * Adapts a list of strings to rows of item_easy_list_dialog, showing each string in
     * item_title.
     */
    public static class ListAdapter extends BaseAdapter {
        public Context context;
        public List<String> items;
        /** Set by Builder.setItemColor; 0 keeps the layout's color. */
        public int itemColor;


        /**
         * Keeps the given list itself, so addItem and addItems change the caller's list too.
         */
        public ListAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public ListAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated only when none is recycled; its holder is stored as the tag
            // so recycled rows skip the id lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_easy_list_dialog, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(items.get(position));
            if (itemColor != 0) {
                // Applied on every bind, so recycled rows all get the same color.
                holder.title.setTextColor(itemColor);
            }

            return convertView;
        }


        public void addItems(List<String> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void addItem(String item) {
            this.items.add(item);
            notifyDataSetChanged();
        }


        public class ViewHolder {
            public TextView title;

            public ViewHolder(View root) {
                this.title = (TextView) root.findViewById(R.id.item_title);
            }
        }
    }

    /**
     * Receives the tapped item's text and its position in the adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick2(String item, int position);
    }

}
